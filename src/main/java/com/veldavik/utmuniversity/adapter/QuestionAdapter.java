/*
 * Lists questions with their answers, dates, a running number and the asker's contact. setData
 * supplies the list and triggers a full redraw. onBindViewHolder then fills each recycled row by
 * position, and getItemCount treats a missing list as empty.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.QuestionModel;

import java.util.List;

public class QuestionAdapter extends RecyclerView.Adapter<QuestionAdapter.ViewHolder> {
    private List<QuestionModel> mListData;
    private Context mContext;

    public QuestionAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_question_answer_item, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Needs setData first; a null list gives 0 rows, so this is not reached.
        QuestionModel item = mListData.get(position);

        // The phone number is shown when it is non-empty; otherwise the email takes its place,
        // even if that is also empty.
        if (!TextUtils.isEmpty(item.getTel())) {
            holder.tvWhoAsk.setText(item.getTel());
        } else {
            holder.tvWhoAsk.setText(item.getEmail());
        }

        holder.tvQuestion.setText(item.getQuestion());
        holder.tvAnswer.setText(item.getAnswer());
        holder.tvDate.setText(item.getCreatedAt());
        // The number counts from 1: position 0 shows "1", position 4 shows "5".
        holder.tvNumber.setText(""+(position + 1));
    }

    /**
     * Replaces the list reference and redraws all rows.
     */
    public void setData(List<QuestionModel> listData) {
        mListData = listData;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mListData == null? 0 : mListData.size());
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_number) TextView tvNumber;
        @BindView(R.id.tv_who_ask) TextView tvWhoAsk;
        @BindView(R.id.tv_question) TextView tvQuestion;
        @BindView(R.id.tv_date) TextView tvDate;
        @BindView(R.id.tv_answer) TextView tvAnswer;

        public ViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the five annotated text fields from the row.
            ButterKnife.bind(this, itemView);

        }
    }
}
