/*
 * Lists attachment items as rows with a thumbnail, a title and intro text, and reports taps by
 * position to an optional listener. The caller supplies or replaces the whole list through
 * setAttachFileList, which redraws every row. Until a list is set, the adapter shows nothing. Each
 * holder gets its view fields from ButterKnife.bind when it is created. Each bind either loads the
 * thumbnail through Picasso or resets it to the placeholder.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.AttachFileItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class AttachFileAdapter extends RecyclerView.Adapter<AttachFileAdapter.AttachItemViewHolder> {
    private List<AttachFileItem> mScheduleList;
    private Context mContext;
    /**
     * Optional, and taps are ignored while it is null.
     */
    AttachFileAdapter.OnAttachItemListener onAttachItemListener;

    public void setOnAttachItemListener(OnAttachItemListener onAttachItemListener) {
        this.onAttachItemListener = onAttachItemListener;
    }

    public AttachFileAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Inflates layout_event_item from the parent's context with attachToRoot false; every row gets
     * this same layout whatever the view type.
     */
    @Override
    public AttachFileAdapter.AttachItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_event_item, viewGroup, false);
        return new AttachFileAdapter.AttachItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(AttachFileAdapter.AttachItemViewHolder holder, final int position) {
        AttachFileItem item = mScheduleList.get(position);
        // Picasso shows the placeholder while loading and the same image if the load fails, so the
        // row shows the placeholder until and unless the picture arrives.
        if (!TextUtils.isEmpty(item.getIntroimage())){
            Picasso.with(mContext)
                    .load(item.getIntroimage())
                    .placeholder(R.drawable.no_image_holder)
                    .error(R.drawable.no_image_holder)
                    .into(holder.ivThumbnail);
        } else {
            // A reused row drops the earlier item's pending load and picture.
            Picasso.with(mContext).cancelRequest(holder.ivThumbnail);
            holder.ivThumbnail.setImageResource(R.drawable.no_image_holder);
        }
        // A null or empty name becomes an empty string, which also clears text left by the entry
        // that a reused row showed before.
        if (TextUtils.isEmpty(item.getName()))
            holder.tvTitle.setText("");
        else
            holder.tvTitle.setText(item.getName());

        if (TextUtils.isEmpty(item.getIntrotext()))
            holder.tvIntro.setText("");
        else
            holder.tvIntro.setText(item.getIntrotext());

        // The listener gets the position from this bind; setAttachFileList redraws all rows, so
        // replacing the list refreshes these captured positions.
        holder.itemView.setOnClickListener((View v) -> {
            if (onAttachItemListener != null){
                onAttachItemListener.onClick(position);
            }
        });
    }

    /**
     * Keeps the given list itself rather than a copy; passing null makes the adapter show no rows.
     */
    public void setAttachFileList(List<AttachFileItem> scheduleList) {
        this.mScheduleList = scheduleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mScheduleList == null ? 0 : mScheduleList.size();
    }

    public class AttachItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        public AttachItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row, taken when that row was last bound.
     */
    public interface OnAttachItemListener {
        void onClick(int position);
    }
}
