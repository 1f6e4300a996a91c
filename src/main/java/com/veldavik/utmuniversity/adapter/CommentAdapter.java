/*
 * Shows feedback entries as comment rows with an avatar, the author name, the comment text and a
 * reformatted time stamp. The caller hands over the whole list through setData, which redraws
 * every row, and with no list the adapter reports zero rows. Binding picks the update time when
 * present and the creation time otherwise. It loads the avatar through CircleTransform and fills
 * the text fields. When the time cannot be parsed, the raw time text is shown.
 */
package com.veldavik.utmuniversity.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.Feedback;
import com.veldavik.utmuniversity.widget.CircleTransform;
import com.squareup.picasso.Picasso;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter<CommentAdapter.ViewHolder> {
    private Context mContext;
    private List<Feedback> mListData;

    public CommentAdapter(Context mContext) {
        this.mContext = mContext;
    }

    @Override
    public CommentAdapter.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_comment_item, viewGroup, false);
        return new CommentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentAdapter.ViewHolder holder, final int position) {
        Feedback item = mListData.get(position);
        String date;
        // A null or empty update time falls back to the creation time, which is used as it stands.
        if (TextUtils.isEmpty(item.getUpdated_at()))
            date = item.getCreated_at();
        else
            date = item.getUpdated_at();
        // The avatar is loaded from the author value; the default avatar image shows while loading
        // and on failure, and the result passes through CircleTransform.
        Picasso.with(mContext)
                .load(item.getAuthor())
                .placeholder(R.drawable.ic_accout_avatar)
                .transform(new CircleTransform())
                .error(R.drawable.ic_accout_avatar)
                .into(holder.ivUserAvatar);
        String newDate;
        try {
            // Input is 24-hour yyyy-MM-dd HH:mm:ss. Output puts the time first, still 24-hour,
            // then the date with slashes.
            SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            SimpleDateFormat myFormat = new SimpleDateFormat("HH:mm yyyy/MM/dd");

            // A value whose time part is 14:07 comes out starting with 14:07 and followed by the
            // date; text that does not match makes parse throw, and a null date also ends in the
            // catch below.
            Date dateParse = dataFormat.parse(date);
            newDate = myFormat.format(dateParse);
        } catch (Exception e) {
            // Unparseable date: show the raw value
            holder.tvDate.setText(date);
            // The remaining fields are filled here as well, because the return skips the normal
            // path below.
            holder.tvContent.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
            holder.tvUserName.setText(item.getAuthor());
            return;
        } catch (Throwable t) {
            holder.tvDate.setText(date);
            throw t;
        }
        holder.tvDate.setText(newDate);
        holder.tvContent.setText(TextUtils.isEmpty(item.getContent()) ? "" : item.getContent());
        holder.tvUserName.setText(item.getAuthor());

    }

    /**
     * Keeps the given list itself; passing null makes the adapter show no rows.
     */
    public void setData(List<Feedback> scheduleList) {
        this.mListData = scheduleList;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return mListData == null ? 0 : mListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_user_avatar)
        ImageView ivUserAvatar;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.tv_date)
        TextView tvDate;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;

        public ViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
