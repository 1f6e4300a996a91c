/*
 * Inflates the fragment_fragment__chon__mon__hoc layout and keeps a reference to its recycler
 * view. No adapter or layout manager is set here, so this code puts no rows into that list.
 */
package com.veldavik.utmuniversity.khaothi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavik.utmuniversity.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_Chon_Mon_Hoc extends Fragment {
    RecyclerView mRecyclerview_DanhSach_Mon_Thi;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            View view = inflater.inflate(R.layout.fragment_fragment__chon__mon__hoc, container, false);
            // The cast assumes that the view with this id is a RecyclerView.
            mRecyclerview_DanhSach_Mon_Thi = (RecyclerView) view.findViewById(R.id.mRecyclerview_DanhSach_Mon_Thi);
            return view;
    }
}
