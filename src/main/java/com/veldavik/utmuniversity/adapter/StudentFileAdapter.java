/*
 * One layout serves both row kinds, and onBindViewHolder picks the kind for each row from whether
 * title is set. Because rows are recycled between kinds, each branch resets the typeface, the icon
 * visibility and the click listener. A link row passes both the link and its shown name to
 * ViewFileOnlineActivity.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.ViewFileOnlineActivity;
import com.veldavik.utmuniversity.model.StudentFileItem;

import java.util.ArrayList;

/**
 * Student file list: a title row per category (item.title) followed by its link rows
 * (item.link). Images show a thumbnail; a link row opens the file in ViewFileOnlineActivity.
 */
public class StudentFileAdapter extends RecyclerView.Adapter<StudentFileAdapter.ViewHolder> {
    private Context mContext;
    private ArrayList<StudentFileItem> mList;

    public StudentFileAdapter(Context context, ArrayList<StudentFileItem> list) {
        mContext = context;
        mList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_student_file_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        StudentFileItem item = mList.get(position);
        // A non-null title makes a heading row even if link is also set. Its listener is cleared
        // so that a click handler left by a recycled link row does not stay attached.
        if (item.title != null) {
            holder.tvName.setText(item.title);
            holder.tvName.setTypeface(null, Typeface.BOLD);
            holder.ivType.setVisibility(View.GONE);
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The shown name is the link's last path segment; a link ending in /docs/transcript.pdf
        // shows transcript.pdf, and a link with no path segment shows the whole link.
        String name = Uri.parse(item.link).getLastPathSegment();
        final String fileName = name != null ? name : item.link;
        holder.tvName.setText(fileName);
        holder.tvName.setTypeface(null, Typeface.NORMAL);
        holder.ivType.setVisibility(View.VISIBLE);
        if (item.isImage()) {
            // Image links load the file itself as the thumbnail, with no_image_holder shown while
            // loading and on error.
            Picasso.with(mContext).load(item.link).placeholder(R.drawable.no_image_holder)
                    .error(R.drawable.no_image_holder).into(holder.ivType);
        } else {
            holder.ivType.setImageResource(R.drawable.ic_file_item);
        }
        // mContext starts the activity, so it must be an activity context, since this intent sets
        // no NEW_TASK flag.
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ViewFileOnlineActivity.class);
            intent.putExtra("file_url", item.link);
            intent.putExtra("file_name", fileName);
            mContext.startActivity(intent);
        });
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows.
        return mList == null ? 0 : mList.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivType;
        TextView tvName;

        ViewHolder(View itemView) {
            super(itemView);
            ivType = itemView.findViewById(R.id.iv_file_type);
            tvName = itemView.findViewById(R.id.tv_file_name);
        }
    }
}
