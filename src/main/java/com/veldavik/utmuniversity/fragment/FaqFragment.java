/*
 * Loads the question-and-answer list when the view is created and again on each pull of the swipe
 * layout, showing it through the adapter. onCreateView wires the list and the refresh listener.
 * onViewCreated turns the spinner on itself and then calls loadQuestions. Each load creates a
 * fresh service, and its callback stops the spinner.
 */
package com.veldavik.utmuniversity.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.QuestionAdapter;
import com.veldavik.utmuniversity.model.QuestionModel;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * QuestionActivity's FAQ page: the answered questions from dshoidap, refreshed by a pull.
 */
public class FaqFragment extends Fragment {
    SwipeRefreshLayout mSwipeRefreshLayout;
    TextView mTvEmpty;
    QuestionAdapter mQuestionAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_faq, container, false);
        RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
        mSwipeRefreshLayout = view.findViewById(R.id.siwpe_layout);
        mTvEmpty = view.findViewById(R.id.tv_empty);
        mQuestionAdapter = new QuestionAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mQuestionAdapter);
        // A pull shows the layout's own spinner and then calls loadQuestions.
        mSwipeRefreshLayout.setOnRefreshListener(this::loadQuestions);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setRefreshing(true) does not invoke the refresh listener, so the first load is started
        // directly on the next line.
        mSwipeRefreshLayout.setRefreshing(true);
        loadQuestions();
    }

    private void loadQuestions() {
        ApiClient.getClient().create(ApiInterface.class).get_dshoidap().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Returns before touching any view once the fragment's view is gone, so the
                // spinner is stopped only after this check.
                if (getView() == null) return;
                mSwipeRefreshLayout.setRefreshing(false);
                RequestResponse res = DataParser.getResponse(response.body());
                // An unsuccessful or unparsable envelope skips the update, leaving the previous
                // list and empty label untouched.
                if (res != null && res.isSuccess()) {
                    ArrayList<QuestionModel> list = DataParser.parseQuestionModels(response.body());
                    mQuestionAdapter.setData(list);
                    // The empty label shows only when the parser returns null.
                    mTvEmpty.setVisibility(list == null ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // A failure only stops the spinner; the list keeps its old content.
                if (getView() != null) mSwipeRefreshLayout.setRefreshing(false);
            }
        });
    }
}
