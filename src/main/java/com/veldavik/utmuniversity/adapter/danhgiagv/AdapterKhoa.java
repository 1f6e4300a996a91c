/*
 * Lists faculty names in a RecyclerView using CauHoi items and the item_dskhoa row layout, and
 * forwards a tap on a row to the OnItemClickListener set through setOnItemClickListener. The call
 * passes the row's position and view, so the caller can find the faculty in its own list.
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
import com.veldavik.utmuniversity.model.CauHoi;
import com.veldavik.utmuniversity.singleton.MySingleton;

import java.util.List;

public class AdapterKhoa extends RecyclerView.Adapter<AdapterKhoa.UserViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    Activity mActyvity;
    List<CauHoi> mList_dsKhoa;
    OnItemClickListener mOnItemClickListener;

    /**
     * The faculties arrive as CauHoi objects, and only getName is read from them.
     */
    public AdapterKhoa(Activity activity, List<CauHoi> listKhoa) {
        this.mActyvity = activity;
        this.mList_dsKhoa = listKhoa;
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
        // No getItemViewType override exists, so each row has type 0 and is inflated here.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(mActyvity).inflate(R.layout.item_dskhoa, parent, false);
            return new UserViewHolder(itemView);
        }
        return (UserViewHolder) holder;
    }

    @Override
    public void onBindViewHolder(final UserViewHolder myuserViewHolder, final int position) {
        if (myuserViewHolder instanceof UserViewHolder) {
            MySingleton mySingleton = MySingleton.getInstance();
            CauHoi cauHoi = mList_dsKhoa.get(position);
            // Only the name is shown. The row keeps no other state.
            myuserViewHolder.mTV_Khoa.setText(cauHoi.getName());
            myuserViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the position captured when the row was bound, not a fresh adapter
                    // position.
                    mOnItemClickListener.onItemClick(position, myuserViewHolder.itemView);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The list must be non-null here.
        return mList_dsKhoa.size();
    }

    public class UserViewHolder extends RecyclerView.ViewHolder {
        TextView mTV_Khoa;

        public UserViewHolder(View view) {
            super(view);
            mTV_Khoa = (TextView) view.findViewById(R.id.mTV_Khoa);
        }
    }

}
