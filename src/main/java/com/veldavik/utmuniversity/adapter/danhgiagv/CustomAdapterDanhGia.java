/*
 * Adapts a list of Khoa for a spinner. getView and getDropDownView both go through initView, so
 * the closed field and the open list draw each faculty the same way, with its name in the mTV_Khoa
 * text view of item_dskhoa.
 */
package com.veldavik.utmuniversity.adapter.danhgiagv;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.interface_click.OnItemClickListener;
import com.veldavik.utmuniversity.model.Khoa;

import java.util.List;

public class CustomAdapterDanhGia extends ArrayAdapter<Khoa> {
    OnItemClickListener mOnItemClickListener;

    public CustomAdapterDanhGia(Context context, List<Khoa> objects) {
        // The resource id is 0 because initView inflates each row itself, so ArrayAdapter's own
        // row building is not used.
        super(context, 0, objects);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    @NonNull
    @Override
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    @Override
    public View getDropDownView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        return initView(position, convertView, parent);
    }

    private View initView(int position, View convertView, ViewGroup parent) {

        // A view handed back for reuse is rebound in place, and only a missing one is inflated.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dskhoa, parent, false);
        }

        TextView txtName = (TextView) convertView.findViewById(R.id.mTV_Khoa);
        Khoa khoa = getItem(position);

        // A null item leaves the text as it was. On a reused view, that is the name from the row
        // it last showed.
        if (khoa != null) {
            txtName.setText(khoa.getName());

        }
        return convertView;
    }
}
