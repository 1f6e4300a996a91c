/*
 * Shows a mixed list of lesson items: category entries become header rows, and the rest become
 * video rows with a title and a YouTube thumbnail. getItemViewType picks the row kind from each
 * item's isCategory flag, and onCreateViewHolder inflates the matching layout. onBindViewHolder
 * casts the holder back by that same kind. Taps on video rows pass the LessonItem itself to the
 * listener; header rows get no tap handler.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.onlinetraining.CategoryViewHolder;
import com.veldavik.utmuniversity.adapter.onlinetraining.LessonViewHolder;
import com.veldavik.utmuniversity.common.Common;
import com.veldavik.utmuniversity.model.LessonItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class OnlineLessonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<LessonItem> mLessonList;
    private Context mContext;
    OnLessonItemListener onLessonItemListener;

    /**
     * View type codes returned by getItemViewType and matched in both switches below.
     */
    private final int TYPE_CATEGORY = 0;
    private final int TYPE_VIDEO = 1;

    public OnlineLessonAdapter(Context context, List<LessonItem> lessonList) {
        mContext = context;
        mLessonList = lessonList;
    }

    public void setOnLessonItemListener(OnLessonItemListener onLessonItemListener) {
        this.onLessonItemListener = onLessonItemListener;
    }

    public interface OnLessonItemListener {
        void onClick(LessonItem item);
    }

    @Override
    public int getItemViewType(int position) {
        // A category item yields 0 and gets the header layout; every other item yields 1.
        if (mLessonList.get(position).isCategory) {
            return TYPE_CATEGORY;
        }
        return TYPE_VIDEO;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stays null for a type other than 0 or 1; getItemViewType produces only those two.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case TYPE_CATEGORY:
                View categoryView = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_category_video_item, parent, false);
                viewHolder = new CategoryViewHolder(categoryView);
                break;
            case TYPE_VIDEO:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.layout_video_item, parent, false);
                viewHolder = new LessonViewHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        final LessonItem item = mLessonList.get(i);
        // The holder's type was fixed when it was created for that type, so the casts below match
        // the holder's class.
        switch (viewHolder.getItemViewType()) {
            case TYPE_CATEGORY:
                ((CategoryViewHolder) viewHolder).setCategoryTitle(item.getCatName());
                break;
            case TYPE_VIDEO:
                if (!TextUtils.isEmpty(item.getName())) {
                    ((LessonViewHolder) viewHolder).tvTitle.setText(item.getName());
                } else {
                    ((LessonViewHolder) viewHolder).tvTitle.setText("");
                }
                if (!TextUtils.isEmpty(item.getYoutubeId())) {
                    // Common builds the thumbnail address from the video id; Picasso shows the
                    // video placeholder while loading and on error.
                    String thumbnailUrl = Common.getYoutubeVideoThumbnail(item.getYoutubeId());
                    Picasso.with(mContext)
                            .load(thumbnailUrl)
                            .placeholder(R.drawable.ic_video_placeholder)
                            .error(R.drawable.ic_video_placeholder)
                            .into(((LessonViewHolder) viewHolder).ivThumbnail);
                } else {
                    // A reused row drops the earlier video's pending load and picture.
                    Picasso.with(mContext).cancelRequest(((LessonViewHolder) viewHolder).ivThumbnail);
                    ((LessonViewHolder) viewHolder).ivThumbnail.setImageResource(R.drawable.ic_video_placeholder);
                }

                // Captures the item rather than the position, so the listener receives the object
                // bound to this row.
                viewHolder.itemView.setOnClickListener(view -> {
                    if (onLessonItemListener != null) {
                        onLessonItemListener.onClick(item);
                    }
                });
                break;
        }
    }

    /**
     * Swaps the list and redraws every row, which also recomputes each row's type.
     */
    public void setLessonItemList(List<LessonItem> lessonList) {
        mLessonList = lessonList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list gives 0 rows, so getItemViewType and binding are not reached.
        return (mLessonList == null? 0 : mLessonList.size());
    }
}
