/*
 * Shows a start screen whose btn_start_test button swaps the fragment in the activity's llfragment
 * container for a new Fragment_Test under the tag musicplayer.
 */
package com.veldavik.utmuniversity.khaothi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veldavik.utmuniversity.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class BlankFragment extends Fragment {

    private FragmentTransaction fragTransaction;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_blank, container, false);
        Button btn_start_test = (Button) view.findViewById(R.id.btn_start_test);
        btn_start_test.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transaction is committed without addToBackStack, so Back does not return to
                // this screen after the replace.
                fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment_Test fragment = new Fragment_Test();
                fragTransaction.replace(R.id.llfragment, fragment, "musicplayer");
                fragTransaction.commit();
            }
        });
        return view;
    }
}
