/*
 * RecyclerView adapter over a list of any item type. Every row is inflated from layout_fee_item
 * into a FeeViewHolder, whose three views are filled by Butterknife through the generated binding
 * class. The row count comes from the current list, and setFeeList swaps that list and redraws.
 * onBindViewHolder writes nothing, so rows show the layout as inflated.
 */
package com.veldavik.utmuniversity.adapter.onlinetraining;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;

import java.util.List;

public class EntranceResultAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    OnEntranceResultItemListener onEntranceResultItemListener;
    private List<T> mList;
    private Context mContext;

    public void setOnEntranceResultItemListener(OnEntranceResultItemListener onEntranceResultItemListener) {
        this.onEntranceResultItemListener = onEntranceResultItemListener;
    }

    public EntranceResultAdapter(Context context, List<T> mList) {
        this.mContext = context;
        this.mList = mList;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the parent's layout params.
        // RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_fee_item, parent, false);
        return new FeeViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public void setFeeList(List<T> mList) {
        this.mList = mList;
        // Redraws every row, because no per-item change is reported.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mList == null ? 0 : mList.size();
    }

    public class FeeViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_thumbnail)
        ImageView ivThumbnail;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_intro)
        TextView tvIntro;

        public FeeViewHolder(View view){
            super(view);
            // Fills the three @BindView fields. They must stay non-private for the generated
            // binding to write them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Callback that receives the adapter position of a clicked row.
     */
    public interface OnEntranceResultItemListener {
        public void onClick(int position);
    }
}
