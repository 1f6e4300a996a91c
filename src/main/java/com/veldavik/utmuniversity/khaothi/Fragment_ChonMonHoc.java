/*
 * Inflates the fragment_fragment__chon_mon_hoc layout and attaches no listeners or data.
 */
package com.veldavik.utmuniversity.khaothi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.veldavik.utmuniversity.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_ChonMonHoc extends Fragment {
        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            // attachToRoot is false because the fragment manager adds the returned view to
            // container itself.
            return inflater.inflate(R.layout.fragment_fragment__chon_mon_hoc, container, false);
        }
}
