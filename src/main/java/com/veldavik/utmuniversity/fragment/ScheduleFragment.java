/*
 * Shows the signed-in user's personal schedule for today or for the week. onViewCreated sets up
 * the list and requests the schedule only if a user id is stored. onResume, swipe, the tab buttons
 * and retry all request again through getPersonalScheduleFromAPI, which cancels the previous call
 * first. The shared callback parses the schedule and the feedback list from the same body. It then
 * shows either the list or an empty-state layout with the server's message. mPersonalScheduleType
 * holds the current tab for every request, and mListFeedbacks is passed on to the feedback screen.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.FeedbackActivity;
import com.veldavik.utmuniversity.activity.ScheduleDetailActivity;
import com.veldavik.utmuniversity.adapter.AttachFileAdapter;
import com.veldavik.utmuniversity.adapter.PersonalScheduleAdapter;
import com.veldavik.utmuniversity.model.AttachFileItem;
import com.veldavik.utmuniversity.model.Feedback;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.SchedulePerson;
import com.veldavik.utmuniversity.model.TodayData;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleFragment extends Fragment {

    Handler mHandler;

    @BindView(R.id.btn_tab_week)
    View mBtnTabWeek;
    @BindView(R.id.btn_tab_today)
    View mBtnTabToday;
    @BindView(R.id.tvToday)
    TextView mTvToday;

    @BindView(R.id.recyclerViewSchedule)
    RecyclerView mRecyclerPersonalSchedule;
    @BindView(R.id.layout_personal_schedule)
    View mLayoutPersonalSchedule;
    @BindView(R.id.layout_no_personal_schedule)
    View mLayoutNoPersonalSchedule;
    @BindView(R.id.tv_empty_schedule)
    TextView mTvEmptySchedule;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;

    ApiInterface apiService;
    ProgressDialog mProgressDialog;

    private LinearLayoutManager mLinearLayoutManager, mPersonalScheduleLinearLayoutManager;
    PersonalScheduleAdapter mPersonalScheduleAdapter;
    AttachFileAdapter mAttachFileAdapter;
    /**
     * Created in onCreate and read only for the date shown in the "today" label.
     */
    TodayData mTodayData;

    ArrayList<AttachFileItem> mAttachFileItems = new ArrayList<>();
    ArrayList<AttachFileItem> mAttachFileItemsFilter = new ArrayList<>();
    ArrayList<SchedulePerson> mSchedulePerson;

    // null requests today's schedule, 2 the week's
    Integer mPersonalScheduleType = null;
    /**
     * Starts empty so the feedback button passes a non-null list before any reply; each successful
     * reply replaces it.
     */
    ArrayList<Feedback> mListFeedbacks = new ArrayList<>();
    /**
     * The last enqueued call, kept so the next request can cancel it.
     */
    Call<String> mPersonalCall;

    public ScheduleFragment() {
        // Required empty public constructor
    }

    /**
     * @return A new instance of fragment ScheduleFragment.
     */
    public static ScheduleFragment newInstance() {
        ScheduleFragment fragment = new ScheduleFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");

        mHandler = new Handler();
        mTodayData = new TodayData();
    }

    /**
     * Swipe down to reload data
     */
    private void setUpSwipeToRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The indicator is stopped immediately; this request path shows no progress dialog.
            mSwipeRefreshLayout.setRefreshing(false);
            getPersonalScheduleFromAPI(mPersonalScheduleType);
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_schedule, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mAttachFileAdapter = new AttachFileAdapter(getContext());
        mAttachFileAdapter.setOnAttachItemListener(mOnAttachItemListener);
        mPersonalScheduleAdapter = new PersonalScheduleAdapter(getContext());
        mPersonalScheduleLinearLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerPersonalSchedule.setAdapter(mPersonalScheduleAdapter);
        mRecyclerPersonalSchedule.setLayoutManager(mPersonalScheduleLinearLayoutManager);
        mRecyclerPersonalSchedule.setHasFixedSize(true);

        // With a stored user id, the list layout is shown and a request is made. On first display
        // onResume runs right after this, so this call is cancelled and replaced by the one there.
        if (!TextUtils.isEmpty(PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""))) {
            mTvToday.setText("Hôm nay: " + mTodayData.todayDateStr);
            mSwipeRefreshLayout.setVisibility(View.VISIBLE);
            mLayoutNoPersonalSchedule.setVisibility(View.GONE);
            getPersonalScheduleFromAPI(mPersonalScheduleType);
        }

        setUpSwipeToRefreshLayout();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads on every return to the fragment, whether or not a user id is stored, using the
        // current tab's type.
        getPersonalScheduleFromAPI(mPersonalScheduleType);
    }

    /**
     * Opens the detail screen for the item at this adapter position in mAttachFileItemsFilter, so
     * the position must index that list.
     */
    AttachFileAdapter.OnAttachItemListener mOnAttachItemListener = position -> {
        Intent mIntent = new Intent(getContext(), ScheduleDetailActivity.class);
        mIntent.putExtra("key_schedule_item", mAttachFileItemsFilter.get(position));
        startActivity(mIntent);
    };

    //region Personal Schedule

    Callback<String> mPersonalCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {

            RequestResponse requestResponse = DataParser.getResponse(response.body());
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    mSchedulePerson = DataParser.parseStudentSchedule(response.body());
                    mListFeedbacks = DataParser.parseFeedbackList(response.body());
                    // A null or empty schedule switches to the empty-state layout showing the
                    // reply's message; otherwise the list is shown and refilled.
                    if (mSchedulePerson == null || mSchedulePerson.size() == 0) {
                        mSwipeRefreshLayout.setVisibility(View.GONE);
                        mLayoutNoPersonalSchedule.setVisibility(View.VISIBLE);
                        mTvEmptySchedule.setText("" + requestResponse.getMessage());
                    } else {
                        mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                        mLayoutNoPersonalSchedule.setVisibility(View.GONE);
                        mPersonalScheduleAdapter.setData(mSchedulePerson);
                    }
                }
            }
            // Dismissed after every response, successful or not; only onRetry shows the dialog,
            // and dismissing a dialog that is not showing does nothing.
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Retrofit reports cancelled calls here as well, so a call replaced by a newer request
            // only dismisses the dialog and leaves the list untouched.
            mProgressDialog.dismiss();
        }
    };

    @OnClick(R.id.btn_tab_today)
    public void onTabToday() {
        // Clearing the rows first keeps the other tab's items from showing while the new request
        // is pending.
        mPersonalScheduleAdapter.setData(null);
        mPersonalScheduleType = null;
        mBtnTabToday.setBackground(getResources().getDrawable(R.drawable.left_round_bg_focus));
        mBtnTabWeek.setBackground(getResources().getDrawable(R.drawable.right_round_bg));
        getPersonalScheduleFromAPI(mPersonalScheduleType);
    }

    @OnClick(R.id.btn_tab_week)
    public void onTabWeek() {
        mPersonalScheduleAdapter.setData(null);
        // 2 asks the server for the week's schedule; the today tab sends null instead.
        mPersonalScheduleType = 2;
        mBtnTabWeek.setBackground(getResources().getDrawable(R.drawable.right_round_bg_focus));
        mBtnTabToday.setBackground(getResources().getDrawable(R.drawable.left_round_bg));
        getPersonalScheduleFromAPI(mPersonalScheduleType);
    }

    @OnClick(R.id.btn_retry)
    public void onRetry() {
        // The only request path that shows the progress dialog; the callback dismisses it on
        // success or failure.
        mProgressDialog.show();
        getPersonalScheduleFromAPI(mPersonalScheduleType);
    }

    @OnClick(R.id.btn_feedback)
    public void onBtnFeedback() {
        Intent feedback = new Intent(getContext(), FeedbackActivity.class);
        feedback.putExtra("type", "schedule");
        // Passes the feedback list from the last successful reply, or the initial empty list if
        // none has arrived.
        feedback.putExtra("data", mListFeedbacks);
        startActivity(feedback);
    }

    private void getPersonalScheduleFromAPI(Integer mPersonalScheduleType) {
        // An empty string is sent when no token is stored. The type is passed through as given:
        // null for today, 2 for the week. The request before it is cancelled, so a late reply for
        // the other tab never fills the list.
        String mAuthorizationToken = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        if (mPersonalCall != null) mPersonalCall.cancel();
        mPersonalCall = apiService.getPersonalSchedule(mAuthorizationToken, mPersonalScheduleType);
        mPersonalCall.enqueue(mPersonalCallBack);
    }
    //endregion
}
