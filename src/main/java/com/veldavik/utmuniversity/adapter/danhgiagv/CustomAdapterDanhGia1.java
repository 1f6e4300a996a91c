/*
 * Adapts a list of GiangVien for a spinner the same way CustomAdapterDanhGia does for faculties.
 * getView and getDropDownView share initView, which reuses the item_dskhoa layout and its mTV_Khoa
 * text view to show each lecturer's name.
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
import com.veldavik.utmuniversity.model.GiangVien;

import java.util.List;

public class CustomAdapterDanhGia1 extends ArrayAdapter<GiangVien> {


    public CustomAdapterDanhGia1(Context context, List<GiangVien> objects) {
        // The resource id is 0 because rows are inflated in initView, not by ArrayAdapter.
        super(context, 0, objects);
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

        // Only a missing view is inflated, and a reused one just gets its text replaced.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_dskhoa, parent, false);
        }

        TextView txtName = (TextView) convertView.findViewById(R.id.mTV_Khoa);
        GiangVien khoa = getItem(position);

        // A null item keeps whatever name the reused view showed before.
        if (khoa != null) {
            txtName.setText(khoa.getName());

        }
        return convertView;
    }
}
