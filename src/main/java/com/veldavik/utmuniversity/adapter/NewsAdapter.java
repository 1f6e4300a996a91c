/*
 * Shows a list of news items as rows with a rounded thumbnail, a title and an intro text, and
 * reports row taps to a listener. The list comes from the constructor or setNewsList, and
 * getItemCount reads its size. onBindViewHolder copies one item into a recycled holder whose views
 * ButterKnife has found. Taps reach the listener only if one was set before the tap.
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
import com.veldavik.utmuniversity.model.NewsItem;
import com.veldavik.utmuniversity.widget.RoundedTransformation;
import com.squareup.picasso.Picasso;

import java.util.List;

public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewsViewHolder> {
    private List<NewsItem> mNewsList;
    private Context mContext;
    /**
     * Package-private and may stay null; the tap handler checks it on every tap.
     */
    OnNewsItemListener onNewsItemListener;

    public void setOnNewsItemListener(OnNewsItemListener onNewsItemListener) {
        this.onNewsItemListener = onNewsItemListener;
    }

    public interface OnNewsItemListener {
        void onClick(int position);
    }

    public NewsAdapter(Context context, List<NewsItem> newsList) {
        this.mContext = context;
        this.mNewsList = newsList;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_news_item, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        // Needs a non-null list; getItemCount returns 0 for a null list, so no row is bound then.
        NewsItem item = mNewsList.get(position);

        // Picasso shows the placeholder while loading and again on failure, and clips the image
        // with the corner radius from the resources.
        if (!TextUtils.isEmpty(item.getIntroimage())) {
            Picasso.with(mContext)
                    .load(item.getIntroimage())
                    .placeholder(R.drawable.no_image_holder)
                    .error(R.drawable.no_image_holder)
                    .transform(new RoundedTransformation(mContext.getResources()
                            .getDimensionPixelOffset(R.dimen.radius_corner), 0))
                    .into(holder.ivThumbnail);
        } else {
            // A reused row drops the earlier item's pending load and picture.
            Picasso.with(mContext).cancelRequest(holder.ivThumbnail);
            holder.ivThumbnail.setImageResource(R.drawable.no_image_holder);
        }

        // Both text fields are set on every bind, even to empty, so a recycled row does not keep
        // the previous item's text.
        if (TextUtils.isEmpty(item.getName())) {
            holder.tvTitle.setText("");
        } else {
            holder.tvTitle.setText(item.getName());
        }

        if (TextUtils.isEmpty(item.getIntrotext())) {
            holder.tvIntro.setText("");
        } else {
            holder.tvIntro.setText(item.getIntrotext());
        }

        // The handler reports the position given at bind time, not the holder's current position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onNewsItemListener != null) {
                    onNewsItemListener.onClick(position);
                }
            }
        });
    }

    /**
     * Replaces the list reference and redraws all rows; no per-item change is reported.
     */
    public void setNewsList(List<NewsItem> newsList) {
        mNewsList = newsList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mNewsList == null? 0 : mNewsList.size());
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail) ImageView ivThumbnail;
        @BindView(R.id.tv_title) TextView tvTitle;
        @BindView(R.id.tv_intro) TextView tvIntro;
        public NewsViewHolder(View itemView) {
            super(itemView);
            // Fills the three annotated fields from the inflated row; a missing id fails here.
            ButterKnife.bind(this, itemView);

        }
    }
}
