/*
 * Binds a list of StudentMark to plain TextView rows built in code, with no layout file, and
 * passes the tapped position to an optional listener.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavik.utmuniversity.model.StudentMark;

import java.util.List;

/**
 * Students found by a fee search (FeeFragment never shows this list). Each row is the student id
 * and name; a tap reports the position.
 */
public class StudentFeeAdapter extends RecyclerView.Adapter<StudentFeeAdapter.ViewHolder> {
    private List<StudentMark> mList;
    private OnStudentFeeListener mListener;

    /**
     * context is not stored. The list is held by reference, so changes made to it show after a
     * notify call.
     */
    public StudentFeeAdapter(Context context, List<StudentMark> list) {
        mList = list;
    }

    public void setOnStudentFeeListener(OnStudentFeeListener listener) {
        mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView view = new TextView(parent.getContext());
        // Padding is given in pixels, not dp.
        view.setPadding(24, 24, 24, 24);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentMark item = mList.get(position);
        ((TextView) holder.itemView).setText(item.getIdmsv() + " - " + item.getHodem() + " " + item.getTen());
        holder.itemView.setOnClickListener(v -> {
            // Taps do nothing until setOnStudentFeeListener has been called.
            if (mListener != null) mListener.onClick(position);
        });
    }

    @Override
    public int getItemCount() {
        // A null list shows zero rows instead of throwing.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(TextView itemView) {
            super(itemView);
        }
    }

    public interface OnStudentFeeListener {
        void onClick(int position);
    }
}
