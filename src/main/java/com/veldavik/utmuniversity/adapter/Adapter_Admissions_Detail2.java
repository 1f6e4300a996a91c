/*
 * Shows Admissions_Detail entries as labeled checkbox rows, and a tap flips the entry's check flag
 * and adds one to its click count. Unlike a full redraw, the tap updates only the tapped row's
 * checkbox and model in place. Binding first copies the model flag into the checkbox and then
 * copies the checkbox back into the model, so the two agree after every bind. The list is held by
 * reference, so the caller's objects carry the flags and counts.
 */
package com.veldavik.utmuniversity.adapter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.interface_click.OnItemClickListener;
import com.veldavik.utmuniversity.model.Admissions_Detail;
import com.veldavik.utmuniversity.singleton.MySingleton;

import java.util.List;

public class Adapter_Admissions_Detail2 extends RecyclerView.Adapter<Adapter_Admissions_Detail2.UserViewHolder> {
    MySingleton mySingleton;

    Activity mActivity;
    List<Admissions_Detail> mList;
    private OnItemClickListener listener;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private int  onClick = 0;
    private int visibleThreshold = 5;
    private int lastVisibleItem = 0;
    private int totalItemCount = 0;
    private int firstVisibleItem = 0;
    private int visibleItemCount = 0;
    private int previousTotal = 0;

    /**
     * Shared by all rows: each bind overwrites it with that entry's count and each tap with the
     * tapped entry's new count, so it holds whichever of these happened last.
     */
    private  int handclap;
    public Adapter_Admissions_Detail2(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Keeps the given list itself, not a copy.
     */
    public Adapter_Admissions_Detail2(List<Admissions_Detail> mList, Activity mActivity) {
        this.mActivity = mActivity;
        this.mList = mList;
    }

    /**
     * Stores the listener, and a later call replaces the earlier one.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.listener = itemClickListener;
    }

    @NonNull
    @Override
    public UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the item kind gets a row inflated from item_admission_detail, using the activity as
        // the inflater's context.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mActivity).inflate(R.layout.item_admission_detail, parent, false);
            UserViewHolder vh = new UserViewHolder(view);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull final UserViewHolder userViewHolder, int position) {
        //Khởi tạo tham chiếu đến singleton
        mySingleton = MySingleton.getInstance();

        // Captured as final so the tap listener below edits this bound object itself rather than
        // looking the entry up again by position.
        final Admissions_Detail mChoose_number = mList.get(position);
        userViewHolder.mTV_industry.setText(mChoose_number.getIndustry());
        handclap=0;

        handclap= mChoose_number.getCount_click();

        // Setting the checkbox from the flag on each bind means a recycled row drops the tick of
        // the entry it showed before.
        if(mChoose_number.isCheck()==true){
            userViewHolder.mCKB_industry.setChecked(true);

        }else {
            userViewHolder.mCKB_industry.setChecked(false);

        }
        userViewHolder.mLN_Admission_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tapped item's own count is incremented and written back, so it survives
                // rebinding and other rows' binds do not change it.
                handclap = mChoose_number.getCount_click() + 1;
                mChoose_number.setCount_click(handclap);
                // Checkbox and flag are flipped together with no notify call, so only this row
                // changes; e.g. an unchecked entry with count 2 becomes checked with count 3.
                if(mChoose_number.isCheck()==true){
                    userViewHolder.mCKB_industry.setChecked(false);
                    mChoose_number.setCheck(false);
                    Log.e("Check_Box",mChoose_number.getIndustry());
                    Log.e("Check_Box",handclap+"");
                }else {
                    userViewHolder.mCKB_industry.setChecked(true);
                    mChoose_number.setCheck(true);
                    Log.e("Check_Box",mChoose_number.getIndustry());
                    Log.e("Check_Box",handclap+"");
                }

            }
        });

        // Reads back the state that was just set from the flag above, so the flag is written with
        // its own value; the log records only the label.
        if(userViewHolder.mCKB_industry.isChecked()==true){
            mChoose_number.setCheck(true);
            Log.e("Check_Box",mChoose_number.getIndustry());
        }else {
            mChoose_number.setCheck(false);
            Log.e("Check_Box",mChoose_number.getIndustry());
        }
    }

    @Override
    public int getItemCount() {
        // Reads mList directly, so the list must be set before RecyclerView asks for the count.
        return mList.size();
    }

    /**
     * Holds the row layout that takes taps, the checkbox and the label, each found by id once for
     * each inflated view.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        LinearLayout mLN_Admission_Detail;
        CheckBox mCKB_industry;
        TextView mTV_industry;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);

            mLN_Admission_Detail = itemView.findViewById(R.id.mLN_Admission_Detail);
            mCKB_industry = itemView.findViewById(R.id.mCKB_industry);
            mTV_industry = itemView.findViewById(R.id.mTV_industry);
        }
    }
}
