/*
 * Shows a list of Admissions_Detail entries as rows with a text label and a checkbox, and a tap on
 * a row toggles that entry's check flag. The list is held by reference, so each toggle is written
 * into the caller's objects. Every tap calls notifyDataSetChanged. That rebinds every visible row,
 * and each checkbox is then set again from its entry's flag.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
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
import com.veldavik.utmuniversity.model.Admissions_Detail;

import java.util.List;

public class Adapter_Admissions_Detail extends RecyclerView.Adapter<Adapter_Admissions_Detail.UserViewHolder> {
    /**
     * Shared by all rows and reset to 0 by every bind, so a logged value counts clicks only since
     * the latest bind of any row.
     */
    private  int onClick_Current;
    private List<Admissions_Detail> mList;
    private Context mContext;

    /**
     * Row kinds reported by getItemViewType: a null list entry gives VIEW_TYPE_LOADING and any
     * other entry gives VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;

    /**
     * Keeps the caller's list itself, not a copy, so later changes the caller makes show only
     * after a notify call.
     */
    public Adapter_Admissions_Detail(List<Admissions_Detail> mList, Context mContext) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public Adapter_Admissions_Detail.UserViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the item kind gets a row inflated from item_admission_detail; attachToRoot is false
        // because RecyclerView adds the view to the parent itself.
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_admission_detail, parent, false);
            Adapter_Admissions_Detail.UserViewHolder vh = new Adapter_Admissions_Detail.UserViewHolder(view);
            return vh;
        }
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull Adapter_Admissions_Detail.UserViewHolder holder, final int position) {
        onClick_Current=0;
        // The checkbox is set from the model on each bind, so a recycled row does not keep the
        // tick of the entry it showed before.
        final Admissions_Detail mAdmissions_Detail = mList.get(position);
        holder.mTV_industry.setText(mAdmissions_Detail.getIndustry());
        if (mAdmissions_Detail.isCheck()) {
            holder.mCKB_industry.setChecked(true);
            Log.e("onBindViewHolder_____: ",""+true);
        } else {
            holder.mCKB_industry.setChecked(false);
            Log.e("onBindViewHolder: ",""+mAdmissions_Detail.isCheck());
        }
        holder.mLN_Admission_Detail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClick_Current++;
                // Each click flips the item: an unchecked item becomes checked and a checked one
                // unchecked. The counter only counts clicks for the log.
                if(!mList.get(position).isCheck()){
                    mList.get(position).setCheck(true);
                    Log.e("onClick: ",""+onClick_Current );
                }else {
                    mList.get(position).setCheck(false);
                    Log.e("onClick: ",""+onClick_Current );
                }
                // Redraws every row, which reruns onBindViewHolder and copies the new flag into
                // the checkbox; the listener uses the position from its bind, and the full rebind
                // gives each row a fresh listener.
                notifyDataSetChanged();
                Log.e("CHECK_Log", "_____" + position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks its position as the loading kind, but getItemCount still counts it.
        return mList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Holds the label, the checkbox and the clickable row layout, looked up once for each inflated
     * view.
     */
    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView mTV_industry;
        CheckBox mCKB_industry;
        LinearLayout mLN_Admission_Detail;

        public UserViewHolder(@NonNull View itemView) {
            super(itemView);
            mTV_industry = itemView.findViewById(R.id.mTV_industry);
            mCKB_industry = itemView.findViewById(R.id.mCKB_industry);
            mLN_Admission_Detail = itemView.findViewById(R.id.mLN_Admission_Detail);
        }
    }
}
