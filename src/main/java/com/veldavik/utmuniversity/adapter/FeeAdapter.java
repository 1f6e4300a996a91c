/*
 * Shows a mixed list of FeeItem entries in a RecyclerView: entries flagged isCategory become
 * header rows, and the rest become fee rows with a thumbnail, title and intro. getItemViewType
 * maps each entry's flag to one of two type codes. onCreateViewHolder uses that code to inflate
 * either a header layout wrapped in CategoryViewHolder or a fee layout wrapped in FeeViewHolder,
 * and onBindViewHolder fills the row according to the holder's type. setFeeList replaces the
 * shared list and redraws. Only fee rows get a click handler, which forwards the bound position to
 * the listener set at tap time.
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
import com.veldavik.utmuniversity.adapter.onlinetraining.CategoryViewHolder;
import com.veldavik.utmuniversity.model.FeeItem;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FeeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * These type codes are returned by getItemViewType and checked when creating and binding rows,
     * so they must stay distinct.
     */
    private final int TYPE_CATEGORY = 0;
    private final int TYPE_FEE_ITEM = 1;
    private Context mContext;
    private List<FeeItem> mFeeList;
    OnFeeItemListener onFeeItemListener;

    public void setOnFeeItemListener(OnFeeItemListener onFeeItemListener) {
        this.onFeeItemListener = onFeeItemListener;
    }

    public FeeAdapter(Context context, List<FeeItem> feeList) {
        mContext = context;
        mFeeList = feeList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any type other than TYPE_CATEGORY falls through to a fee row.
        if (viewType == TYPE_CATEGORY) {
            View v = LayoutInflater.from(parent.getContext()).
                    inflate(R.layout.layout_category_video_item, parent, false);
            return new CategoryViewHolder(v);
        }
        View v = LayoutInflater.from(parent.getContext()).
                inflate( R.layout.layout_fee_item, parent, false);
        return new FeeViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Throws for an out-of-range position, like getItemViewType.
        FeeItem currentItem = mFeeList.get(position);
        // The holder's type is the one RecyclerView passed to onCreateViewHolder, so in the else
        // branch the holder is a FeeViewHolder and the casts hold.
        if (holder.getItemViewType() == TYPE_CATEGORY) {
            // Header rows show only the entry's name and get no click listener.
            if (holder instanceof CategoryViewHolder) {
                ((CategoryViewHolder) holder).setCategoryTitle(currentItem.getName());
            }
        } else {
            if (!TextUtils.isEmpty(currentItem.getIntroimage())) {
                // The placeholder and error image are the same drawable, so a recycled fee row
                // never keeps the previous item's picture while loading or after a failure.
                Picasso.with(mContext).load(currentItem.getIntroimage()).placeholder(R.drawable.no_image_holder)
                        .error(R.drawable.no_image_holder).into(((FeeViewHolder)holder).ivThumbnail);
            } else {
                // A reused row drops the earlier item's pending load and picture.
                Picasso.with(mContext).cancelRequest(((FeeViewHolder)holder).ivThumbnail);
                ((FeeViewHolder)holder).ivThumbnail.setImageResource(R.drawable.no_image_holder);
            }

            // Empty text is set explicitly so a reused row does not keep the previous item's title
            // or intro.
            if (TextUtils.isEmpty(currentItem.getName())) {
                ((FeeViewHolder)holder).tvTitle.setText("");
            } else {
                ((FeeViewHolder)holder).tvTitle.setText(currentItem.getName());
            }

            if (TextUtils.isEmpty(currentItem.getIntrotext())) {
                ((FeeViewHolder)holder).tvIntro.setText("");
            } else {
                ((FeeViewHolder)holder).tvIntro.setText(currentItem.getIntrotext());
            }
            // Forwards the position captured at bind time; while no listener is set, the tap does
            // nothing.
            holder.itemView.setOnClickListener(view -> {
                if (onFeeItemListener != null) {
                    onFeeItemListener.onClick(position);
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // For example, an entry with isCategory true gives 0 and a header layout, while false
        // gives 1 and a fee row.
        return mFeeList.get(position).isCategory ? TYPE_CATEGORY: TYPE_FEE_ITEM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind or type lookup runs before data is set.
        return mFeeList == null ? 0 : mFeeList.size();
    }

    /**
     * Takes the list by reference and redraws every row, since no finer change information is
     * kept.
     */
    public void setFeeList(List<FeeItem> eventList) {
        mFeeList = eventList;
        notifyDataSetChanged();
    }

    public class FeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;
        public FeeViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnFeeItemListener {
        public void onClick(int position);
    }


}
