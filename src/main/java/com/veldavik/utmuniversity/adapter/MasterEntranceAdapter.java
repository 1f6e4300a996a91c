/*
 * Shows MasterEntranceMark records in a RecyclerView, one row per record, with labelled lines for
 * each field and an optional note line. The constructor takes no list, so getItemCount reports
 * zero until setDataList supplies one and triggers a full redraw. onBindViewHolder builds each
 * line by putting a fixed Vietnamese label before the getter's value. Taps forward the bound
 * position to the listener set at tap time.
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
import com.veldavik.utmuniversity.model.MasterEntranceMark;

import java.util.List;

public class MasterEntranceAdapter extends RecyclerView.Adapter<MasterEntranceAdapter.AttachItemViewHolder> {
    private List<MasterEntranceMark> mList;
    /**
     * Read at tap time, so a listener set after binding still receives clicks; while it is null,
     * taps do nothing.
     */
    OnItemClickListener onItemClickListener;
    /**
     * Stored but not read by any method here.
     */
    private Context mContext;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public MasterEntranceAdapter(Context context) {
        mContext = context;
    }

    @NonNull
    @Override
    public AttachItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).
                inflate( R.layout.layout_master_entrance_item, parent, false);
        return new AttachItemViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AttachItemViewHolder holder, final int position) {
        // Reached only after setDataList supplied a list, since a null list gives a count of zero.
        MasterEntranceMark currentItem = mList.get(position);

        // Each line is a label plus the raw value, with no placeholder for empty values, unlike
        // the note line below.
        holder.tvSbd.setText("Số báo danh: " + currentItem.getSoBaoDanh());
        holder.tvName.setText("Thí sinh: " + currentItem.getHoVaTen());
        holder.tvDob.setText("Ngày sinh: " + currentItem.getNgaySinh());
        holder.tvSubject1.setText("Điểm môn 1: " + currentItem.getDiemM1());
        holder.tvSubject2.setText("Điểm môn 2: " + currentItem.getDiemM2());
        holder.tvSubject3.setText("Điểm môn 3: " + currentItem.getDiemM3());
        // Visibility and text are both set on each bind, so a recycled row never keeps the
        // previous record's note; an empty note hides the line entirely.
        if (TextUtils.isEmpty(currentItem.getGhiChu())) {
            holder.tvNote.setVisibility(View.GONE);
            holder.tvNote.setText("");
        } else {
            holder.tvNote.setVisibility(View.VISIBLE);
            holder.tvNote.setText("Ghi chú: " + currentItem.getGhiChu());
        }

        // Forwards the position captured when the row was bound.
        holder.itemView.setOnClickListener(view -> {
            if (onItemClickListener != null) {
                onItemClickListener.onClick(position);
            }
        });
    }
    public void setDataList(List<MasterEntranceMark> dataList) {
        // Kept by reference, and every row is redrawn.
        mList = dataList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setDataList call, which counts as no rows.
        return mList == null ? 0 : mList.size();

    }
    public class AttachItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_sbd_name)
        TextView tvSbd;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_dob)
        TextView tvDob;
        @BindView(R.id.tv_note)
        TextView tvNote;
        @BindView(R.id.tv_subject_1)
        TextView tvSubject1;
        @BindView(R.id.tv_subject_2)
        TextView tvSubject2;
        @BindView(R.id.tv_subject_3)
        TextView tvSubject3;
        public AttachItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public interface OnItemClickListener {
        public void onClick(int position);
    }
}
