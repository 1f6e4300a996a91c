/*
 * Binds the same question rows as AdapterCauHoi, but for a ListView. getView inflates item_cauhoi
 * only when no view comes back for reuse and caches the text view and RadioGroup in a ViewHolder
 * stored as the view's tag. It then binds the question name and its saved answer. Because rows are
 * reused, the group's tag always names the question it shows now, and its listener writes each
 * choice into that question's selectedId.
 */
package com.veldavik.utmuniversity.adapter.danhgiagv;

import android.app.Activity;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.CauHoi;

import java.util.List;

public class AdapterCauHoi1 extends BaseAdapter {
    Activity mActivity;
    List<CauHoi> mListCauHoi;
    public AdapterCauHoi1(Activity activity, List<CauHoi> listCauHoi){
        this.mActivity = activity;
        this.mListCauHoi = listCauHoi;
    }

    @Override
    public int getCount() {
        // The list must be non-null here.
        return mListCauHoi.size();
    }

    @Override
    public Object getItem(int position) {
        return mListCauHoi.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;

        // A null convertView means a new row. Otherwise the holder saved in the tag spares the
        // findViewById lookups.
        if (convertView == null){
            holder = new ViewHolder();
            LayoutInflater  inflater =  (LayoutInflater)mActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = inflater.inflate(R.layout.item_cauhoi, null);
            holder.mTvCauhoi = (TextView) convertView.findViewById(R.id.mTvCauhoi);
            holder.mRG =(RadioGroup) convertView.findViewById(R.id.mRG);
            convertView.setTag(holder);
        }
        else {
            holder = (ViewHolder) convertView.getTag();
        }

        holder.mTvCauhoi.setText(mListCauHoi.get(position).getName());
        // As in AdapterCauHoi, the group keeps its position in the tag and shows that question's
        // own answer, so a reused row never shows another question's choice.
        holder.mRG.setTag(position);
        // The previous listener may still be attached while the group is restored or cleared. It
        // reads the tag already updated above, so it rewrites the new question's own value.
        if (mListCauHoi.get(position).selectedId != -1) {
            holder.mRG.check(mListCauHoi.get(position).selectedId);
        } else {
            holder.mRG.clearCheck();
        }
        holder.mRG.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Logs the checked id beside the position captured when this row was bound.
                Log.e("POSITION", (checkedId + "________________" + position));
                mListCauHoi.get((int) group.getTag()).selectedId = checkedId;
            }
        });

        return convertView;
    }

    private class ViewHolder{
        public  TextView mTvCauhoi;
        public RadioGroup mRG;
    }

}
