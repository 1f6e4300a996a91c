/*
 * Shows a vertical list of CauHoi items taken from the MySingleton instance and hands submission
 * to LoadDSKhoa.guidapan. onCreate builds a LoadDSKhoa, binds the RecyclerView to an AdapterCauHoi
 * over the singleton's list, and wires a back icon and a submit button. The activity keeps no
 * answers of its own, so whatever guidapan sends comes from state held outside this class.
 */
package com.veldavik.utmuniversity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import com.veldavik.utmuniversity.adapter.danhgiagv.AdapterCauHoi;
import com.veldavik.utmuniversity.model.CauHoi;
import com.veldavik.utmuniversity.singleton.MySingleton;
import com.veldavik.utmuniversity.volley.LoadDSKhoa;

import java.util.List;

public class StartFeedbackActivity extends AppCompatActivity {
    AppCompatImageView iv_back;
    Button mSubmit;
    AdapterCauHoi mAdapterCauHoi;
    RecyclerView mRe_dsCauHoi;
    LoadDSKhoa mLoad;
    List<CauHoi> mListCauHoi;
    MySingleton mySingleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start_feedback);
        mLoad = new LoadDSKhoa();
        mySingleton = MySingleton.getInstance();
        mRe_dsCauHoi = (RecyclerView) findViewById(R.id.mRe_dsCauHoi);
        iv_back = (AppCompatImageView) findViewById(R.id.iv_back);
        // The rows come only from what getmListCauHoi returns at this moment; nothing in this
        // activity loads or refreshes them later.
        mAdapterCauHoi = new AdapterCauHoi(this, mySingleton.getmListCauHoi());
        mRe_dsCauHoi.setLayoutManager(
                new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mRe_dsCauHoi.setAdapter(mAdapterCauHoi);

        iv_back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        //Submit
        mSubmit = (Button) findViewById(R.id.mSubmit);

        mSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity itself is passed as the argument, giving guidapan a context tied to
                // this screen.
                mLoad.guidapan(StartFeedbackActivity.this);
            }
        });
    }


}
