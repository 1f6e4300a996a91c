/*
 * Shows a person's schedule as rows of date, subject, class name and room. The adapter starts with
 * no list. setData supplies it and redraws, and onBindViewHolder copies the four strings of one
 * SchedulePerson into the row's text views.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.SchedulePerson;

import java.util.List;

public class PersonalScheduleAdapter extends RecyclerView.Adapter<PersonalScheduleAdapter.ViewHolder> {
    private List<SchedulePerson> mScheduleList;
    private Context mContext;
    /**
     * Package-private listener field with its setter; may be null.
     */
    OnAttachItemListener onAttachItemListener;

    public void setOnAttachItemListener(OnAttachItemListener onAttachItemListener) {
        this.onAttachItemListener = onAttachItemListener;
    }

    public interface OnAttachItemListener {
        void onClick(int position);
    }

    public PersonalScheduleAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_personal_schedule_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Requires setData to have run with a non-null list; before that getItemCount gives 0 and
        // no bind happens.
        SchedulePerson item = mScheduleList.get(position);

        // All four fields are set on every bind, so a recycled row shows only this item's values.
        holder.tvDate.setText(item.getScheduleDateStr());
        holder.tvClassName.setText(item.getClassNameStr());
        holder.tvSubject.setText(item.getMonhoc());
        holder.tvClassRoom.setText(item.getPlace());
    }

    /**
     * Replaces the list reference and refreshes all rows at once.
     */
    public void setData(List<SchedulePerson> scheduleList) {
        mScheduleList = scheduleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mScheduleList == null? 0 : mScheduleList.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_subject) TextView tvSubject;
        @BindView(R.id.tv_class_name) TextView tvClassName;
        @BindView(R.id.tv_class_room) TextView tvClassRoom;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the four annotated text fields from the inflated row.
            ButterKnife.bind(this, itemView);

        }
    }
}
