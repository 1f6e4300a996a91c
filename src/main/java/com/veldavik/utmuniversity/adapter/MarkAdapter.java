/*
 * Lists MarkItem records in a RecyclerView, one numbered row each, with a title built from two
 * fields, a class name, a unit value and one average mark. onCreateViewHolder inflates the mark
 * row, and ScheduleViewHolder binds its views through ButterKnife. onBindViewHolder fills every
 * text view on each bind, using a fixed Vietnamese text when a field is empty. setMarkList swaps
 * the shared list and redraws all rows, and taps forward the bound position to whatever listener
 * is set at that moment.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.MarkItem;

import java.util.List;

public class MarkAdapter extends RecyclerView.Adapter<MarkAdapter.ScheduleViewHolder> {

    private Context mContext;
    private List<MarkItem> mMarkItemList;
    /**
     * Read when a tap happens, so it may be set or changed after rows are bound.
     */
    OnMarkItemListener onMarkItemListener;

    public void setOnMarkItemListener(OnMarkItemListener onMarkItemListener) {
        this.onMarkItemListener = onMarkItemListener;
    }

    public MarkAdapter(Context context, List<MarkItem> markItems) {
        mContext = context;
        mMarkItemList = markItems;
    }

    @NonNull
    @Override
    public ScheduleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate( R.layout.layout_mark_item, parent, false);
        return new ScheduleViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull ScheduleViewHolder holder, final int position) {
        // Throws for an out-of-range position, so the list must not shrink without a notify call.
        MarkItem item = mMarkItemList.get(position);

        if (!TextUtils.isEmpty(item.getTenmonhoc())) {
            // For example, getTenmonhoc "A" and getIdmmh "B" show as "A (B)"; only getTenmonhoc is
            // checked for emptiness.
            String name = item.getTenmonhoc() + " (" + item.getIdmmh() + ")";
            holder.tvMajor.setText(name);
        } else {
            // Each branch sets text, so a recycled row never keeps the previous record's values.
            holder.tvMajor.setText("Không xác định");
        }

        if (!TextUtils.isEmpty(item.getTenlop())) {
            holder.tvMajorClass.setText(item.getTenlop());
        } else {
            holder.tvMajorClass.setText("<Không có tên lớp>");
        }

        if (!TextUtils.isEmpty(item.getDvht())) {
            holder.tvDvht.setText(String.valueOf(item.getDvht()));
        } else {
            holder.tvDvht.setText("<Không có số đơn vị học trình>");
        }

        // Prefer the second average when present, otherwise fall back to the first
        if (!TextUtils.isEmpty(item.getDiemtb2())) {
            holder.tvDiemTb1.setText(String.valueOf(item.getDiemtb2()));
        } else if (!TextUtils.isEmpty(item.getDiemtb1())) {
            holder.tvDiemTb1.setText(String.valueOf(item.getDiemtb1()));
        } else {
            // The placeholder shows only when both averages are empty.
            holder.tvDiemTb1.setText("<Chưa có thông tin>");
        }

        // Row numbers start at 1: position 0 shows "1." and position 4 shows "5.".
        holder.tvPositionNumber.setText((position + 1) + ".");

        // Forwards the position captured at bind time; while no listener is set, taps are ignored.
        holder.itemView.setOnClickListener(view -> {
            if (onMarkItemListener != null) {
                onMarkItemListener.onClick(position);
            }
        });
    }

    public void setMarkList(List<MarkItem> markList) {
        // Replaces the list by reference and redraws every row.
        mMarkItemList = markList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so no bind runs before data is set.
        return mMarkItemList == null ? 0 : mMarkItemList.size();

    }
    /**
     * Holds the mark row's views; the two layout containers are bound, but this adapter never
     * changes them.
     */
    public class ScheduleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_major)
        TextView tvMajor;
        @BindView(R.id.tv_major_class)
        TextView tvMajorClass;
        @BindView(R.id.layout_dvht)
        View layoutDvht;
        @BindView(R.id.tv_dvht)
        TextView tvDvht;
        @BindView(R.id.layout_mark_1)
        View layoutMark1;
        @BindView(R.id.tv_diem_tb1)
        TextView tvDiemTb1;
        @BindView(R.id.tv_position)
        TextView tvPositionNumber;

        public ScheduleViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnMarkItemListener {
        public void onClick(int position);
    }
}
