/*
 * Feeds a RecyclerView with one row per EventItem, each showing a thumbnail loaded by Picasso, a
 * title and an intro text. The RecyclerView reads the size from getItemCount, onCreateViewHolder
 * inflates a row whose holder binds its views through ButterKnife, and onBindViewHolder fills that
 * row from the list entry at its position. setEventList swaps the shared list and redraws every
 * row. Taps are forwarded as positions to whatever listener is set when the tap happens.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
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
import com.veldavik.utmuniversity.model.EventItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<EventAdapter.EventViewHolder> {

    /**
     * Used only to get the Picasso instance for thumbnail loads.
     */
    private Context mContext;
    /**
     * Kept by reference from the constructor or setEventList, so changes the caller makes show up
     * only after a notify call.
     */
    private List<EventItem> mEventList;
    /**
     * Read at tap time rather than at bind time, so a listener set after rows are bound still
     * receives clicks; while it is null, taps are ignored.
     */
    OnEventItemListener onEventItemListener;

    public void setOnEventItemListener(OnEventItemListener onEventItemListener) {
        this.onEventItemListener = onEventItemListener;
    }

    public EventAdapter(Context context, List<EventItem> eventList) {
        mContext = context;
        mEventList = eventList;
    }

    @NonNull
    @Override
    public EventViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate( R.layout.layout_event_item, parent, false);
        return new EventViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull EventViewHolder holder, final int position) {
        // Throws for an out-of-range position, so the list must not shrink without a notify call.
        EventItem currentItem = mEventList.get(position);
        if (!TextUtils.isEmpty(currentItem.getIntroimage())) {
            // The same drawable serves as placeholder and error image, so while loading or after a
            // failure the row never shows the previous item's picture.
            Picasso.with(mContext).load(currentItem.getIntroimage()).placeholder(R.drawable.no_image_holder)
                    .error(R.drawable.no_image_holder).into(holder.ivThumbnail);
        } else {
            // A reused row drops the earlier item's pending load and picture.
            Picasso.with(mContext).cancelRequest(holder.ivThumbnail);
            holder.ivThumbnail.setImageResource(R.drawable.no_image_holder);
        }

        if (TextUtils.isEmpty(currentItem.getName())) {
            // Setting empty text rather than skipping clears text left by the item this recycled
            // row showed before.
            holder.tvTitle.setText("");
        } else {
            holder.tvTitle.setText(currentItem.getName());
        }

        if (TextUtils.isEmpty(currentItem.getIntrotext())) {
            holder.tvIntro.setText("");
        } else {
            holder.tvIntro.setText(currentItem.getIntrotext());
        }
        // A new listener replaces the old one on each bind, so a reused row reports its current
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onEventItemListener != null) {
                    // Reports the position captured when this row was bound, not a fresh lookup.
                    onEventItemListener.onClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the adapter can be shown before data arrives and
        // onBindViewHolder is not called.
        return mEventList == null ? 0 : mEventList.size();

    }
    public void setEventList(List<EventItem> eventList) {
        mEventList = eventList;
        // Redraws all rows, since no finer change information is kept.
        notifyDataSetChanged();
    }
    public class EventViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        public EventViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnEventItemListener {
        public void onClick(int position);
    }
}
