/*
 * Lists the signed-in student's exam schedule in a RecyclerView and lets the user refresh, retry
 * or open feedback. onViewCreated wires up the adapter, the layout manager and swipe-to-refresh;
 * onResume fetches with the stored token and onPause cancels the latest request.
 * mContestScheduleCallBack fills the adapter or shows an empty layout with the server's message,
 * and keeps the reply's feedback list for the feedback button. Refresh, retry and resume all go
 * through getScheduleFromAPI, so the progress dialog is the single loading indicator.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.FeedbackActivity;
import com.veldavik.utmuniversity.adapter.ContestScheduleAdapter;
import com.veldavik.utmuniversity.model.ContestScheduleItem;
import com.veldavik.utmuniversity.model.Feedback;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ContestScheduleFragment extends Fragment {

    public static ContestScheduleFragment newInstance() {
        ContestScheduleFragment fragment = new ContestScheduleFragment();
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.layout_empty)
    View mLayoutEmpty;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.btn_feedback)
    View mBtnFeedback;
    @BindView(R.id.siwpe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    ContestScheduleAdapter mContestScheduleAdapter;
    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Holds only the latest request; each fetch overwrites it, and onPause cancels that one.
     */
    Call<String> mContestScheduleCall;

    ArrayList<ContestScheduleItem> mContestScheduleItems = new ArrayList<>();
    /**
     * Starts empty and is replaced after every successful reply, so the feedback button sends the
     * most recent list.
     */
    ArrayList<Feedback> mListFeedbacks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    private void setUpSwipeToRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is turned off at once; the progress dialog shown by
            // getScheduleFromAPI marks the load instead.
            mSwipeRefreshLayout.setRefreshing(false);
            getScheduleFromAPI();
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_contest_schedule, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        // The adapter starts empty and is filled by setData in the callback; it exists before the
        // first fetch from onResume can reply.
        mContestScheduleAdapter = new ContestScheduleAdapter(getContext());
        mRecyclerView.setAdapter(mContestScheduleAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // A fixed size tells RecyclerView that data changes do not resize it, so it can skip a
        // full layout pass.
        mRecyclerView.setHasFixedSize(true);
        setUpSwipeToRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetches on each resume, so returning from FeedbackActivity reloads the schedule.
        getScheduleFromAPI();
    }

    @Override
    public void onPause() {
        // The request made on resume stops with the screen, and onResume asks again.
        mContestScheduleCall.cancel();
        mProgressDialog.dismiss();
        super.onPause();
    }

    @OnClick(R.id.btn_retry)
    public void onRetry() {
        // Retry re-runs the same fetch and replaces mContestScheduleCall.
        getScheduleFromAPI();
    }

    @OnClick(R.id.btn_feedback)
    public void onFeedbackBtn() {
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        intent.putExtra("type", "contest_schedule");
        intent.putExtra("data", mListFeedbacks);
        startActivity(intent);
    }

    Callback<String> mContestScheduleCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    mContestScheduleItems = DataParser.parseContestScheduleList(response.body());
                    // A null or empty list shows layout_empty with the server's message: zero
                    // items hides layout_content and leaves the adapter's old data as it is.
                    if (mContestScheduleItems != null && mContestScheduleItems.size() > 0) {
                        mContestScheduleAdapter.setData(mContestScheduleItems);
                        mLayoutContent.setVisibility(View.VISIBLE);
                        mLayoutEmpty.setVisibility(View.GONE);
                    } else {
                        mLayoutContent.setVisibility(View.GONE);
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                        mTvEmpty.setText(requestResponse.getMessage());
                    }
                    // Parsed after either branch, so an empty schedule still updates the feedback
                    // list.
                    mListFeedbacks = DataParser.parseFeedbackList(response.body());
                }
            }
            // Runs for every HTTP response; onFailure only closes the dialog and keeps the layouts
            // as they were.
            KeyboardUtil.hideSoftKeyboard(getActivity());
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

    private void getScheduleFromAPI() {
        String token =
                PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN,"");
        mContestScheduleCall = apiService.getLichThi(token);
        mContestScheduleCall.enqueue(mContestScheduleCallBack);
        mProgressDialog.show();
    }
}
