/*
 * Shows two fee tabs: a list of fee items from the API, grouped under category header rows, and
 * one student's fee breakdown fetched with the stored authorization token. A tab click calls
 * toggleTab to swap tab backgrounds and container visibility, then starts an asynchronous Retrofit
 * request. Its callback parses the body with DataParser, fills the list or the detail views, and
 * dismisses the progress dialog that both requests share. Swipe-to-refresh reruns whichever
 * request isAnnoucement selects. onViewCreated must create the adapters before setUpFeeListLayout
 * attaches one, and the launch argument chooses the first tab.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.DetailStudentFeeActivity;
import com.veldavik.utmuniversity.activity.FeeDetailActivity;
import com.veldavik.utmuniversity.activity.FeedbackActivity;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.adapter.FeeAdapter;
import com.veldavik.utmuniversity.adapter.StudentFeeAdapter;
import com.veldavik.utmuniversity.dialog.CheckPasswordDialog;
import com.veldavik.utmuniversity.model.FeeItem;
import com.veldavik.utmuniversity.model.Feedback;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.StudentFee;
import com.veldavik.utmuniversity.model.StudentMark;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The view fields are bound by ButterKnife in onCreateView and are unset before that, so any
 * method touching them must run from onViewCreated onward.
 */
public class FeeFragment extends Fragment {
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.siwpe_layout)
    SwipeRefreshLayout mSwipeRefreshLayout;
    @BindView(R.id.layout_empty)
    View mLayoutEmptyFee;
    /**
     * Container for the announcement list; toggleTab shows it only on that tab and hides it on the
     * other.
     */
    @BindView(R.id.fee_report_list)
    View mLayoutFeeReportList;

    @BindView(R.id.tv_full_name)
    TextView mTvStudentFullName;
    @BindView(R.id.tv_student_id)
    TextView mTvStudentMsv;
    @BindView(R.id.tv_total)
    TextView mTvTotalMoney;
    @BindView(R.id.tv_da_dong)
    TextView mTvDaDong;
    @BindView(R.id.tv_con_thieu)
    TextView mTvConThieu;
    /**
     * The B1, K1 and K2 groups each get a cash line, a transfer line and a date line in
     * populateStudentFee2Views.
     */
    @BindView(R.id.tv_b1_cash)
    TextView mTvB1Cash;
    @BindView(R.id.tv_b1_online_transfer)
    TextView mTvB1Banking;
    @BindView(R.id.tv_date_b1)
    TextView mTvB1Date;
    @BindView(R.id.tv_k1_cash)
    TextView mTvK1Cash;
    @BindView(R.id.tv_k1_online_transfer)
    TextView mTvK1Banking;
    @BindView(R.id.tv_date_k1)
    TextView mTvK1Date;
    @BindView(R.id.tv_k2_cash)
    TextView mTvK2Cash;
    @BindView(R.id.tv_k2_online_transfer)
    TextView mTvK2Banking;
    @BindView(R.id.tv_date_k2)
    TextView mTvK2Date;

    /**
     * Holds the student fee details; it is shown when a StudentFee was parsed, and mLayoutEmptyFee
     * is shown instead when none was.
     */
    @BindView(R.id.scrollView)
    ScrollView mScrollView;

    @BindView(R.id.tv_empty)
    TextView mTvEmptyFee;
    @BindView(R.id.btn_tab_annoucement)
    View mBtnTabAnnoucement;
    @BindView(R.id.btn_tab_check_fee)
    View mBtnTabCheckFee;

    private LinearLayoutManager mLinearLayoutManager;
    private LinearLayoutManager mLinearLayoutManager2;

    ProgressDialog mProgressDialog;
    Handler mHandler;
    /**
     * Replaced wholesale by mFeeCallBack; the adapter is built with the first list, and later data
     * reaches it only through setFeeList in divideIntoMap.
     */
    ArrayList<FeeItem> mFeeItems = new ArrayList<>();
    /**
     * Mirrors the exact rows last handed to the adapter, header rows included, so adapter
     * positions index into it.
     */
    ArrayList<FeeItem> mFeeItemsFilter = new ArrayList<>();
    ArrayList<StudentMark> mStudentFees = new ArrayList<>();
    ApiInterface apiService;
    FeeAdapter mFeeAdapter;
    StudentFeeAdapter mStudentFeeAdapter;
    /**
     * Decides which request the swipe refresh repeats; onViewCreated always sets it through one of
     * the tab handlers.
     */
    private boolean isAnnoucement = true;
    /**
     * A LinkedHashMap so category groups iterate in the order their first item appeared;
     * divideIntoMap clears and rebuilds it on each call.
     */
    HashMap<String, List<FeeItem>> mMapItems = new LinkedHashMap<>();
    ArrayList<String> mItemListIds = new ArrayList<>();
    /**
     * Replaced by each successful check-fee response and handed to FeedbackActivity; it stays
     * empty until such a response arrives.
     */
    ArrayList<Feedback> mListFeedbacks = new ArrayList<>();

    /**
     * The position is looked up in mFeeItemsFilter because that list, not mFeeItems, matches the
     * rows on screen.
     */
    FeeAdapter.OnFeeItemListener mOnScheduleItemListener = position -> {
        Intent intent = new Intent(getContext(), FeeDetailActivity.class);
        intent.putExtra("key_schedule_item", mFeeItemsFilter.get(position));
        startActivity(intent);
    };

    CheckPasswordDialog mCheckPasswordDialog;
    /**
     * On confirmation the student's idmsv is passed to the detail activity; cancelling does
     * nothing.
     */
    CheckPasswordDialog.OnConfirmPasswordListener mOnConfirmPasswordListener = new CheckPasswordDialog.OnConfirmPasswordListener() {
        @Override
        public void onConfirm(@NonNull StudentMark studentMark) {
            Intent intent = new Intent(getContext(), DetailStudentFeeActivity.class);
            intent.putExtra("key_student_id", studentMark.getIdmsv());
            startActivity(intent);
        }

        @Override
        public void onCancel() {

        }
    };

    public FeeFragment() {
    }

    /**
     * The stored inner-tab string is read in onViewCreated; only the exact value "key_subtab_fee"
     * or a missing value opens the check-fee tab.
     */
    public static FeeFragment newInstance(String innerTab) {
        FeeFragment f = new FeeFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key_intent_tab_activity_inner_tab", innerTab);
        f.setArguments(bundle);
        return f;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created in onCreate, before any view exists, so both tab handlers and the callbacks can
        // rely on the client and the dialog.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
        mHandler = new Handler();
    }

    private void setUpSwipeToRefreshLayout() {
        mSwipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorAccent));
        mSwipeRefreshLayout.setOnRefreshListener(() -> {
            // The swipe spinner is stopped at once; the progress dialog shown by the repeated
            // request marks the loading instead.
            mSwipeRefreshLayout.setRefreshing(false);
            if (isAnnoucement) {
                getFeeFromAPI();
            } else {
                getStudentFee();
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_fee, container, false);
        // Binding must come before onViewCreated, which uses the bound views straight away.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mLinearLayoutManager = new LinearLayoutManager(getContext());
        mFeeAdapter = new FeeAdapter(getContext(), mFeeItems);

        mLinearLayoutManager2 = new LinearLayoutManager(getContext());
        mStudentFeeAdapter = new StudentFeeAdapter(getContext(), mStudentFees);

        // mFeeAdapter is created just above because setUpFeeListLayout attaches it and sets its
        // click listener.
        setUpFeeListLayout();
        setUpSwipeToRefreshLayout();
        // For example, "key_subtab_fee" opens the check-fee tab, any other non-null string opens
        // announcements, and no arguments or no key opens check fee.
        if (getArguments() != null && getArguments().getString("key_intent_tab_activity_inner_tab") != null) {
            if (getArguments().getString("key_intent_tab_activity_inner_tab").compareTo("key_subtab_fee") == 0) {
                onTabCheckFeeClick();
            } else {
                onTabAnnoucementClick();
            }
        } else {
            onTabCheckFeeClick();
        }
    }

    private void setUpFeeListLayout() {
        mFeeAdapter.setOnFeeItemListener(mOnScheduleItemListener);
        mRecyclerView.setAdapter(mFeeAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setHasFixedSize(true);
    }

    private void getFeeFromAPI() {
        // Defaults to null when no user id is stored; the value goes to the request unchanged.
        String username = PreferenceUtils.getString(PrefsKey.KEY_USER_ID, null);
        Call<String> call = apiService.get_dsthongbaohocphi(username);
        // enqueue returns immediately, so the dialog shown after it is dismissed by mFeeCallBack
        // on success or failure.
        call.enqueue(mFeeCallBack);
        mProgressDialog.show();
    }

    @OnClick(R.id.btn_tab_annoucement)
    public void onTabAnnoucementClick() {
        // toggleTab first shows the list container; the flag is then set so a later refresh
        // repeats this request, and the adapter is reattached before the fetch.
        toggleTab(true);
        isAnnoucement = true;
        setUpFeeListLayout();
        getFeeFromAPI();
    }

    @OnClick(R.id.btn_tab_check_fee)
    public void onTabCheckFeeClick() {
        toggleTab(false);
        // The flag is set after enqueuing; the callback never reads it, so only later refreshes
        // depend on it.
        getStudentFee();
        isAnnoucement = false;
    }

    @OnClick(R.id.tv_feedback)
    public void onFeedbackClick() {
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        intent.putExtra("type", "fee");
        // Sends whatever feedback list the last successful check-fee response gave, which is an
        // empty list before any success.
        intent.putExtra("data", mListFeedbacks);
        startActivity(intent);
    }

    // check fee
    Callback<String> mStudentFeeCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // One body string is parsed three times: for the status, for the StudentFee, and for
            // the feedback list. The keyboard is hidden on every response.
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            KeyboardUtil.hideSoftKeyboard(getActivity());
            // A null or unsuccessful status leaves all views as they were; only the dialog is
            // dismissed.
            if (requestResponse != null && requestResponse.isSuccess()) {
                StudentFee studentFee = DataParser.parseStudentFee(response.body());
                mListFeedbacks = DataParser.parseFeedbackList(response.body());
                populateStudentFee2Views(studentFee);

                // A non-empty server message replaces the empty-state text, so it is what shows
                // when no StudentFee was parsed.
                if (!TextUtils.isEmpty(requestResponse.getMessage())) {
                    mTvEmptyFee.setText(requestResponse.getMessage());
                }
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(getActivity());
        }
    };

    @OnClick(R.id.tv_retry)
    public void onRetryGetFee() {
        getStudentFee();
    }

    /**
     * The check-fee branch hides only the list; the visibility of the scroll view and the empty
     * layout is set later by populateStudentFee2Views.
     */
    private void toggleTab(boolean isTabAnnoucement) {

        if (isTabAnnoucement) {
            mBtnTabAnnoucement.setBackground(getResources().getDrawable(R.drawable.bg_left_round_focus));
            mBtnTabCheckFee.setBackground(getResources().getDrawable(R.drawable.right_round_bg));

            mLayoutFeeReportList.setVisibility(View.VISIBLE);
            mScrollView.setVisibility(View.GONE);
            mLayoutEmptyFee.setVisibility(View.GONE);
        } else {
            mBtnTabAnnoucement.setBackground(getResources().getDrawable(R.drawable.left_round_bg));
            mBtnTabCheckFee.setBackground(getResources().getDrawable(R.drawable.right_round_bg_focus));

            mLayoutFeeReportList.setVisibility(View.GONE);
        }
    }

    private void populateStudentFee2Views(StudentFee studentFee) {
        // With no parsed fee, the empty layout replaces the details and no text views are touched.
        if (studentFee == null) {
            mScrollView.setVisibility(View.GONE);
            mLayoutEmptyFee.setVisibility(View.VISIBLE);
            return;
        }

        mScrollView.setVisibility(View.VISIBLE);
        mLayoutEmptyFee.setVisibility(View.GONE);

        // For example, hodem "Nguyen Van" and ten "An" give "Nguyen Van An".
        String fullName = studentFee.getHodem() + " " + studentFee.getTen();
        mTvStudentFullName.setText(fullName);
        mTvStudentMsv.setText(studentFee.getIdmsv());
        mTvTotalMoney.setText(studentFee.getTongTienPhaiNop());
        mTvDaDong.setText(studentFee.getTongTienDaNop());
        mTvConThieu.setText(studentFee.getTongTienConThieu());

        mTvB1Cash.setText("Tiền mặt: " + studentFee.getTienmatB1());
        mTvB1Banking.setText("Chuyển khoản: " + studentFee.getChuyenkhoanB1());
        // Each payment date must be non-null; line breaks inside it become spaces so the date
        // stays on one line after its label.
        mTvB1Date.setText("Ngày nộp: " + studentFee.getNgaynopB1().replace("\n", " "));

        mTvK1Cash.setText("Tiền mặt: " + studentFee.getTienmatK1());
        mTvK1Banking.setText("Chuyển khoản: " + studentFee.getChuyenkhoanK1());
        mTvK1Date.setText("Ngày nộp: " + studentFee.getNgaynopK1().replace("\n", " "));

        mTvK2Cash.setText("Tiền mặt: " + studentFee.getTienmatK2());
        mTvK2Banking.setText("Chuyển khoản: " + studentFee.getChuyenkhoanK2());
        mTvK2Date.setText("Ngày nộp: " + studentFee.getNgaynopK2().replace("\n", " "));
    }

    private void getStudentFee() {
        // Uses an empty token when none is stored; the request is still sent.
        String authToken = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        Call<String> call = apiService.getChiTietHocPhi(authToken);
        call.enqueue(mStudentFeeCallBack);
        mProgressDialog.show();
    }

    /**
     * Builds one flat row list: a header row per category followed by its items. For items A (cat
     * 1), B (cat 2) and C (cat 1) with an empty search, the result is [header 1, A, C, header 2,
     * B].
     */
    private void divideIntoMap(ArrayList<FeeItem> list, String searchString) {
        mMapItems.clear();
        mItemListIds.clear();

        // A null list counts as empty, so the adapter receives an empty list and both map fields
        // end up cleared.
        int size = list != null ? list.size() : 0;
        for (int i = 0; i < size; i++) {
            if (mMapItems.containsKey(list.get(i).getCat_id())) {
                mMapItems.get(list.get(i).getCat_id()).add(list.get(i));
            } else {
                List<FeeItem> newList = new ArrayList<>();
                newList.add(list.get(i));
                mMapItems.put(list.get(i).getCat_id(), newList);
                mItemListIds.add(list.get(i).getCat_id());
            }
        }

        ArrayList<FeeItem> result = new ArrayList<>();
        // Headers follow the map's insertion order, the first-seen order kept in mItemListIds.
        for (Map.Entry<String, List<FeeItem>> entry : mMapItems.entrySet()) {
            List<FeeItem> feeItems = entry.getValue();
            // The header name comes from the group's first item; no group is empty, because each
            // is created holding one item.
            String name = feeItems.get(0).getCat_name();
            if (feeItems != null && feeItems.size() > 0) {
                FeeItem category = new FeeItem();
                category.isCategory = true;
                category.setName(name);
                result.add(category);
                // With a search string, every category keeps its header, but only items whose name
                // contains the string, ignoring case, follow it; a category with no match shows a
                // lone header.
                if (TextUtils.isEmpty(searchString)) {
                    result.addAll(feeItems);
                } else {
                    List<FeeItem> nItems = new ArrayList<>();
                    for (FeeItem feeItem : entry.getValue()) {
                        if (feeItem.getName().toLowerCase().contains(searchString.toLowerCase()))
                            nItems.add(feeItem);
                    }
                    result.addAll(nItems);
                }
            }
        }
        // Kept in step with the adapter so click positions resolve to the same rows.
        mFeeItemsFilter = result;
        mFeeAdapter.setFeeList(result);
    }

    Callback<String> mFeeCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            KeyboardUtil.hideSoftKeyboard(getActivity());
            if (requestResponse != null && requestResponse.isSuccess()) {
                // mFeeItems is replaced even by an empty or null parse; in that case the adapter
                // keeps its previous rows and the swipe layout's visibility is left unchanged.
                mFeeItems = DataParser.parseFeeList(response.body());
                if (mFeeItems != null && mFeeItems.size() > 0) {
                    // Reattaches the adapter and its listener before the new rows are set.
                    setUpFeeListLayout();
                    divideIntoMap(mFeeItems, "");
                    mSwipeRefreshLayout.setVisibility(View.VISIBLE);
                }
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(getActivity());
        }
    };

    /**
     * A logged-in user clicking their own idmsv gets the password check. Another row gets the
     * update-user prompt when no user id is stored, or the log-in-as-current-user prompt
     * otherwise; anyone not logged in gets the login prompt.
     */
    StudentFeeAdapter.OnStudentFeeListener mOnStudentFeeListener = position -> {
        if (PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false)) {
            String userName = PreferenceUtils.getString(PrefsKey.KEY_USER_ID, "");
            if (mStudentFees.get(position).getIdmsv().equals(userName)) {
                mCheckPasswordDialog = new CheckPasswordDialog(getActivity(), mStudentFees.get(position));
                mCheckPasswordDialog.setOnConfirmPasswordListener(mOnConfirmPasswordListener);
                mCheckPasswordDialog.show();
            } else {
                if (TextUtils.isEmpty(PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""))) {
                    updateUserRequire().show();
                } else {
                    loginCurrentUserRequire().show();
                }
            }
        } else {
            loginRequiredForCheck().show();
        }
    };

    /**
     * Each of the three dialog builders differs only in its message: the positive button opens
     * LoginActivity and the negative button dismisses the dialog.
     */
    protected AlertDialog loginRequiredForCheck() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.login_required_for_check_fee);
        builder.setPositiveButton(R.string.sign_in, (dialog, which) -> {
            startActivity(new Intent(getContext(), LoginActivity.class));
        });
        builder.setNegativeButton(R.string.ignore, (dialog, which) -> {
            dialog.dismiss();
        });
        return builder.create();
    }

    /**
     * Shown when the clicked row's idmsv differs from the stored user id.
     */
    protected AlertDialog loginCurrentUserRequire() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.login_current_user_require);
        builder.setPositiveButton(R.string.sign_in, (dialog, which) -> {
            startActivity(new Intent(getContext(), LoginActivity.class));
        });
        builder.setNegativeButton(R.string.ignore, (dialog, which) -> {
            dialog.dismiss();
        });
        return builder.create();
    }

    /**
     * Shown when the user is logged in but no user id is stored.
     */
    protected AlertDialog updateUserRequire() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(R.string.app_name);
        builder.setMessage(R.string.update_user_require);
        builder.setPositiveButton(R.string.sign_in, (dialog, which) -> {
            startActivity(new Intent(getContext(), LoginActivity.class));
        });
        builder.setNegativeButton(R.string.ignore, (dialog, which) -> {
            dialog.dismiss();
        });
        return builder.create();
    }
}
