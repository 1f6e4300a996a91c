package com.veldavik.utmuniversity.khaothi;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.widget.FrameLayout;

import com.veldavik.utmuniversity.R;

public class Khao_Thi_Activity extends AppCompatActivity {

    // khởi tạo fragment
    private FragmentTransaction fragTransaction;
    private FragmentManager fragmentManager;

    // khởi tạo view
    FrameLayout llfragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_khao__thi_);

        llfragment= (FrameLayout) findViewById(R.id.llfragment);
        // Puts room selection into llfragment as the first screen; later screens replace it using
        // the same tag. A recreated activity keeps the screen it restored.
        if (savedInstanceState == null) {
            fragTransaction = getSupportFragmentManager().beginTransaction();
            Fragment_ChonPhongThi fragment = new Fragment_ChonPhongThi();
            fragTransaction.add(R.id.llfragment, fragment, "musicplayer");
            fragTransaction.commit();
        }
        Log.e("Start_Activity", "True");
    }
}
