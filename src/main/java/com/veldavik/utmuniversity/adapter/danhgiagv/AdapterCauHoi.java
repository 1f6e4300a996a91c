/*
 * Shows CauHoi items in a RecyclerView, one row per question with its name and a RadioGroup of
 * answers, and keeps each choice in that question's selectedId. onBindViewHolder restores the
 * saved choice into the group, then attaches a listener that writes later changes back through the
 * position held in the group's tag. The answers therefore live in the shared list, not in the
 * views.
 */
package com.veldavik.utmuniversity.adapter.danhgiagv;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.CauHoi;

import java.util.ArrayList;
import java.util.List;

public class AdapterCauHoi extends RecyclerView.Adapter<AdapterCauHoi.CellHolder> {
    List<CauHoi> mListCauHoi = new ArrayList<>();
    Activity mActivity;
    int ITEM_VIEW = 0;
    private int mPosition = -1;

    /**
     * The list is kept by reference, so choices land in the caller's own CauHoi objects.
     */
    public AdapterCauHoi(Activity activity, List<CauHoi> listCauHoi){
        this.mListCauHoi = listCauHoi;
        this.mActivity = activity;
    }

    @NonNull
    @Override
    public CellHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(mActivity).inflate(R.layout.item_cauhoi, parent, false);
        return new CellHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final CellHolder holder, final int position) {
        // Asks RecyclerView not to recycle this holder, so its group is not handed to another
        // question when scrolled away.
        holder.setIsRecyclable(false);
        final CauHoi cauHoi = mListCauHoi.get(position);
        if (holder instanceof CellHolder) {
            holder.txtNumber.setText(cauHoi.getName());

            // the position is kept on the group so the listener knows which question it belongs to
            holder.mRG.setTag(position);
            // A selectedId of -1 means unanswered, and clearCheck empties the group. This runs
            // before the new listener is set, so any earlier listener that fires here reads the
            // tag just set and writes to this same question.
            if (cauHoi.selectedId != -1){
                holder.mRG.check(cauHoi.selectedId);
            } else {
                holder.mRG.clearCheck();
            }
            holder.mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup group, int checkedId) {
                    // clearCheck reports -1, which stores -1 and marks the question unanswered
                    // again.
                    int tag = (int) group.getTag();
                    mListCauHoi.get(tag).selectedId = checkedId;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mListCauHoi == null ? 0 : mListCauHoi.size();
    }


    @Override
    public long getItemId(int position) {
        // Ids just follow the position.
        return position;
    }

    int type_Click_Ticket = 0;

    class CellHolder extends RecyclerView.ViewHolder {
        TextView txtNumber;
        RadioButton radioButton1, radioButton2, radioButton3, radioButton4;
        RadioGroup mRG;

        public CellHolder(@NonNull View itemView) {
            super(itemView);
            txtNumber = (TextView) itemView.findViewById(R.id.mTvCauhoi);
            mRG = (RadioGroup) itemView.findViewById(R.id.mRG);
            radioButton1 = (RadioButton) itemView.findViewById(R.id.radio1);
            radioButton2 = (RadioButton) itemView.findViewById(R.id.radio2);
            radioButton3 = (RadioButton) itemView.findViewById(R.id.radio3);
            radioButton4 = (RadioButton) itemView.findViewById(R.id.radio4);
        }

    }


}
