/*
 * Shows exam schedule entries as rows, each with five text fields filled from the entry. setData
 * hands over the whole list and redraws every row, and with no list the adapter reports zero rows.
 * Each bind first reformats the entry's time text and then fills the fields. A missing or
 * unparseable time leaves the date field blank.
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
import com.veldavik.utmuniversity.model.ContestScheduleItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ContestScheduleAdapter extends RecyclerView.Adapter<ContestScheduleAdapter.ViewHolder> {
    private List<ContestScheduleItem> mContestScheduleList;
    private Context mContext;

    public ContestScheduleAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public ContestScheduleAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_contest_schedule_item, viewGroup, false);
        return new ContestScheduleAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ContestScheduleAdapter.ViewHolder holder, final int position) {
        ContestScheduleItem item = mContestScheduleList.get(position);
        // Stays empty when the exam time is missing or fails to parse, so the date field shows
        // blank rather than the raw text.
        String newDateTime = "";
        try {
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Same conversion as the comments: the time first, 24-hour, then the date with slashes.
            SimpleDateFormat myFormat = new SimpleDateFormat("HH:mm yyyy/MM/dd");

            // A null entry or a null time throws NullPointerException and a mismatched time throws
            // ParseException; both are caught, so newDateTime stays empty and binding goes on.
            Date dateParse = dataFormat.parse(item.getThoigianthi());
            newDateTime = myFormat.format(dateParse);

        } catch (ParseException | NullPointerException e) {
            e.printStackTrace();
        }


        // A null entry sets no field, so the row keeps whatever text it showed before.
        if (item != null) {
            holder.tvSubjectId.setText(item.getMamonthi());
            holder.tvSubject.setText(item.getTenmonthi());
            holder.tvRoom.setText(item.getPhongthi());
            holder.tvDateTime.setText(newDateTime);
            holder.tvNote.setText(item.getGhichu());
        }
    }

    /**
     * Keeps the given list itself; passing null makes the adapter show no rows.
     */
    public void setData(List<ContestScheduleItem> scheduleList) {
        this.mContestScheduleList = scheduleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mContestScheduleList == null ? 0 : mContestScheduleList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are set before any
     * bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_subject_id)
        TextView tvSubjectId;
        @BindView(R.id.tv_subject)
        TextView tvSubject;
        @BindView(R.id.tv_room)
        TextView tvRoom;
        @BindView(R.id.tv_date_time)
        TextView tvDateTime;
        @BindView(R.id.tv_note)
        TextView tvNote;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
