/*
 * Builds a question screen: a horizontal RecyclerView of four answer cells, A to D, driven by
 * AdapterDapAn, plus previous and next arrows. Both arrow handlers do the same thing. Each
 * replaces the fragment in the activity's llfragment container with a new Fragment_Ket_Qua under
 * the tag musicplayer, without adding to the back stack.
 */
package com.veldavik.utmuniversity.khaothi;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.khaothi.modeldapan.DapAn;
import com.veldavik.utmuniversity.khaothi.modeldapan.Fragment_Ket_Qua;

import java.util.ArrayList;
import java.util.List;

public class Fragment_Test extends Fragment {
    private FragmentTransaction fragTransaction;
    RecyclerView mRecyclerview_DapAn;
    ImageView img_previous_question, img_next_question;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A fresh list and adapter are built on every view creation, so the answer chosen in the
        // adapter is lost when the view is recreated.
        List<DapAn> mListDapAn = new ArrayList<DapAn>();
        mListDapAn.add(new DapAn("A"));
        mListDapAn.add(new DapAn("B"));
        mListDapAn.add(new DapAn("C"));
        mListDapAn.add(new DapAn("D"));
        View view = inflater.inflate(R.layout.fragment__test, container, false);
        mRecyclerview_DapAn = (RecyclerView) view.findViewById(R.id.mRecyclerview_DapAn);

        img_previous_question = (ImageView) view.findViewById(R.id.img_previous_question);
        img_previous_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment_Ket_Qua fragment = new Fragment_Ket_Qua();
                fragTransaction.replace(R.id.llfragment, fragment, "musicplayer");
                fragTransaction.commit();
            }
        });
        img_next_question = (ImageView) view.findViewById(R.id.img_next_question);
        img_next_question.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                fragTransaction = getActivity().getSupportFragmentManager().beginTransaction();
                Fragment_Ket_Qua fragment = new Fragment_Ket_Qua();
                fragTransaction.replace(R.id.llfragment, fragment, "musicplayer");
                fragTransaction.commit();
            }
        });

        // getActivity serves as the adapter's Context for inflating cells and loading the
        // highlight drawable.
        AdapterDapAn danhsachdapan = new AdapterDapAn(mListDapAn,getActivity());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Horizontal orientation lays the four answer cells out in one row.
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerview_DapAn.setLayoutManager(layoutManager);
        mRecyclerview_DapAn.setAdapter(danhsachdapan);


        return view;
    }
}
