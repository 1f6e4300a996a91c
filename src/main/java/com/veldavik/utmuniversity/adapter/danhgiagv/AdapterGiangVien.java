/*
 * Lists GiangVien names in a RecyclerView and forwards a tap on a row to the OnItemClickListener
 * given through setOnItemClickListener. The call passes the row's position and view, so the caller
 * can look the lecturer up in its own list.
 */
package com.veldavik.utmuniversity.adapter.danhgiagv;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.interface_click.OnItemClickListener;
import com.veldavik.utmuniversity.model.GiangVien;

import java.util.List;

public class AdapterGiangVien extends RecyclerView.Adapter<AdapterGiangVien.UserViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    Activity mActyvity;
    List<GiangVien> mList_dsGiangVienKhoa;
    OnItemClickListener mOnItemClickListener;

    public AdapterGiangVien(Activity activity, List<GiangVien> listGiangVienKhoa) {
        this.mActyvity = activity;
        this.mList_dsGiangVienKhoa = listGiangVienKhoa;
    }

    /**
     * Call this before any row can be tapped, since the click handler calls the listener directly.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @Override
    public UserViewHolder  onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        // getItemViewType is not overridden, so each row has the default type 0 and takes this
        // branch.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(mActyvity).inflate(R.layout.item_giangvien, parent, false);
            return new UserViewHolder(itemView);
        }
        return (UserViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final UserViewHolder myuserViewHolder, final int position) {
        if (myuserViewHolder instanceof UserViewHolder) {
            // The item is read from the caller's list, which is held by reference.
            GiangVien gvGiangVien = mList_dsGiangVienKhoa.get(position);
            myuserViewHolder.mTV_GiangVien.setText(gvGiangVien.getName());
            myuserViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured at bind time, which fits the list as it was
                    // when this row was last bound.
                    mOnItemClickListener.onItemClick(position, myuserViewHolder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here.
        return mList_dsGiangVienKhoa.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView mTV_GiangVien;

        public UserViewHolder(View view) {
            super(view);
            mTV_GiangVien = (TextView) view.findViewById(R.id.mTV_GiangVien);
        }
    }
}
