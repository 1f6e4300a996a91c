/*
 * Binds VideoItem rows into the shared LessonViewHolder, loading each thumbnail from the YouTube
 * id found in the item's URL, and reports taps by position to an optional listener.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.squareup.picasso.Picasso;
import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.onlinetraining.LessonViewHolder;
import com.veldavik.utmuniversity.common.Common;
import com.veldavik.utmuniversity.common.YouTubeHelper;
import com.veldavik.utmuniversity.model.VideoItem;

import java.util.List;

/**
 * Video rows (thumbnail and name) for VideoFragment, which nothing opens. A tap reports the
 * position.
 */
public class VideoAdapter extends RecyclerView.Adapter<LessonViewHolder> {
    private Context mContext;
    private List<VideoItem> mList;
    private OnVideoItemListener mListener;

    public VideoAdapter(Context context, List<VideoItem> list) {
        mContext = context;
        mList = list;
    }

    public void setOnVideoItemListener(OnVideoItemListener listener) {
        mListener = listener;
    }

    /**
     * Keeps the given list by reference and rebinds every row with notifyDataSetChanged.
     */
    public void setVideoList(List<VideoItem> list) {
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public LessonViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LessonViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_video_item, parent, false));
    }

    @Override
    public void onBindViewHolder(LessonViewHolder holder, int position) {
        VideoItem item = mList.get(position);
        holder.tvTitle.setText(item.getName());
        // Null when the URL holds no recognisable id, and then no image load is started for this
        // row.
        String videoId = YouTubeHelper.extractVideoIdFromUrl(item.getUrl());
        if (videoId != null) {
            // The thumbnail address comes from Common.getYoutubeVideoThumbnail; the placeholder
            // shows until the image loads.
            Picasso.with(mContext).load(Common.getYoutubeVideoThumbnail(videoId))
                    .placeholder(R.drawable.ic_video_placeholder).into(holder.ivThumbnail);
        }
        holder.itemView.setOnClickListener(v -> {
            // Taps are ignored until setOnVideoItemListener has been called.
            if (mListener != null) mListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    public interface OnVideoItemListener {
        void onClick(int position);
    }
}
