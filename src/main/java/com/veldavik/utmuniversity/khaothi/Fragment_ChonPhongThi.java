/*
 * Inflates the fragment_fragment__chon_phong_thi layout; its btn_xacnhan button replaces the
 * fragment in the activity's llfragment container with a new Fragment_Chon_Mon_Hoc under the tag
 * musicplayer.
 */
package com.veldavik.utmuniversity.khaothi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.veldavik.utmuniversity.R;

/**
 * A simple {@link Fragment} subclass.
 */
public class Fragment_ChonPhongThi extends Fragment {

    // khởi tạo fragment
    private FragmentTransaction fragTransaction;
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Logs at error level every time the fragment's view is created, including after a view is
        // recreated.
        Log.e("Creat_Fragment", "TRUE");

        View view = inflater.inflate(R.layout.fragment_fragment__chon_phong_thi, container, false);
        Button btn_xacnhan = (Button) view.findViewById(R.id.btn_xacnhan);
        btn_xacnhan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The replace is committed without addToBackStack, so this screen is dropped, not
                // kept behind the next one; each screen in the flow reuses the same tag.
                fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment_Chon_Mon_Hoc fragment = new Fragment_Chon_Mon_Hoc();
                fragTransaction.replace(R.id.llfragment, fragment, "musicplayer");
                fragTransaction.commit();
            }
        });
        return view;
    }
}
