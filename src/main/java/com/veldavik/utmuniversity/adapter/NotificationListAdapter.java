/*
 * Lists notifications as rows with a type title, a message and a background that marks unread
 * ones, and forwards row taps to a listener. The adapter starts empty. setNotificationList
 * supplies the list and triggers a full redraw, after which onBindViewHolder fills recycled
 * holders by position.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.NotificationModel;
import com.veldavik.utmuniversity.model.NotificationType;

import java.util.ArrayList;

public class NotificationListAdapter extends RecyclerView.Adapter<NotificationListAdapter.NewsViewHolder> {
    /**
     * Null until setNotificationList runs; getItemCount then reports 0.
     */
    private ArrayList<NotificationModel> mNotificationList;
    private Context mContext;
    OnNotificationItemListener onNotificationItemListener;

    public void setOnNotificationItemListener(OnNotificationItemListener onNotificationItemListener) {
        this.onNotificationItemListener = onNotificationItemListener;
    }

    public interface OnNotificationItemListener {
        void onClick(int position);
    }

    public NotificationListAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public NewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches it.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_notification_item, parent, false);
        return new NewsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(NewsViewHolder holder, final int position) {
        NotificationModel item = mNotificationList.get(position);

        // The item's type is an index into NotificationType.sTitle, so it must lie within that
        // array's bounds.
        holder.tvType.setText(NotificationType.sTitle[item.getType()]);

        if (TextUtils.isEmpty(item.getMessage())) {
            holder.tvBody.setText("");
        } else {
            holder.tvBody.setText(item.getMessage());
        }

        // Only 1 counts as read and gets white; 0 or any other value gets the highlight colour.
        // Setting a colour in both branches resets recycled rows.
        if (item.getIs_read() == 1) {
            holder.layoutContent.setBackgroundColor(Color.WHITE);
        } else {
            holder.layoutContent.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorUtmLight));
        }

        // The lambda keeps the bind-time position and checks for a listener on each tap.
        holder.itemView.setOnClickListener(view -> {
            if (onNotificationItemListener != null) {
                onNotificationItemListener.onClick(position);
            }
        });
    }

    public void setNotificationList(ArrayList<NotificationModel> notificationList) {
        mNotificationList = notificationList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return (mNotificationList == null? 0 : mNotificationList.size());
    }

    public class NewsViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_type) TextView tvType;
        @BindView(R.id.tv_body) TextView tvBody;
        @BindView(R.id.layout_content) View layoutContent;
        public NewsViewHolder(View itemView) {
            super(itemView);
            // ButterKnife fills the type, body and content-area fields from the row.
            ButterKnife.bind(this, itemView);

        }
    }
}
