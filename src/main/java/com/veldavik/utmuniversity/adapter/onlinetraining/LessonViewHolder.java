/*
 * Holds a lesson row's thumbnail and title views. Butterknife fills them in the constructor, so
 * they are set before any adapter reads them, and they are public so an adapter can write image
 * and text directly.
 */
package com.veldavik.utmuniversity.adapter.onlinetraining;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;

public class LessonViewHolder extends RecyclerView.ViewHolder{
    @BindView(R.id.img_video_thumbnail)
    public ImageView ivThumbnail;
    @BindView(R.id.tv_video_name)
    public TextView tvTitle;

    public LessonViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
