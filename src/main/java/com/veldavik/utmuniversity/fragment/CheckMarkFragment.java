/*
 * Shows the signed-in student's marks. On each resume it checks the stored login flag: signed out,
 * it shows the sign-in layout; signed in, it fetches the mark list with the stored token.
 * mMarkCallBack parses marks and feedback entries from the same reply and switches between the
 * result container, which hosts a DetailMarkFragment built from the list, and an empty layout
 * carrying the server's message. The three layouts are shown one at a time, and the feedback
 * button passes the last parsed feedback list to FeedbackActivity.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.DetailMarkFragment;
import com.veldavik.utmuniversity.activity.FeedbackActivity;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.model.Feedback;
import com.veldavik.utmuniversity.model.MarkItem;
import com.veldavik.utmuniversity.model.NotificationData;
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

public class CheckMarkFragment extends Fragment {

    /**
     * Stores the notification data as a serializable argument under key_notification_data.
     */
    public static CheckMarkFragment newInstance(NotificationData notificationData) {
        CheckMarkFragment fragment = new CheckMarkFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_notification_data", notificationData);
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.layout_need_sign_in)
    View mLayoutSignIn;
    @BindView(R.id.layout_empty)
    View mLayoutEmpty;
    @BindView(R.id.tv_empty)
    TextView mTvEmpty;
    @BindView(R.id.result_container)
    FrameLayout mLayoutResultContainer;

    /**
     * Replaced by each successful reply; showResultFragment hands this list to the detail
     * fragment.
     */
    ArrayList<MarkItem> mMarkItemArrayList = new ArrayList<>();


    ProgressDialog mProgressDialog;
    ApiInterface apiService;
    /**
     * Starts empty, so tapping feedback before any reply sends an empty list.
     */
    ArrayList<Feedback> mListFeedbacks = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tìm kiếm...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_check_mark, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Checked on every resume, so coming back from LoginActivity after signing in triggers the
        // fetch without extra wiring.
        boolean isLoggedIn =
                PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false);
        if(!isLoggedIn){
            mLayoutSignIn.setVisibility(View.VISIBLE);
            mLayoutResultContainer.setVisibility(View.GONE);
            mLayoutEmpty.setVisibility(View.GONE);
        }else{
            getMarkOfStudentId();
        }
    }

    /**
     * Puts a new DetailMarkFragment built from the current list into result_container. Any
     * existing child there is removed first, so repeated fetches do not stack fragments. The child
     * manager ties the detail fragment's lifecycle to this one. A reply that comes after the screen
     * was left or its state saved still commits, without crashing; onResume fetches again.
     */
    public void showResultFragment() {
        FragmentManager fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        Fragment fragment = fragmentManager.findFragmentById(R.id.result_container);
        // Built before the branch, so both paths add a fragment holding the same current list.
        DetailMarkFragment detailMarkFragment = DetailMarkFragment.newInstance(mMarkItemArrayList);
        if (fragment != null) {
            transaction.remove(fragment);
            // Only this path sets a tag; the next call finds the child by container id, so a
            // fragment added by either path gets replaced.
            transaction.add(R.id.result_container, detailMarkFragment, "detail_mark_fragment");
            transaction.commitAllowingStateLoss();
        } else {
            transaction.add(R.id.result_container, detailMarkFragment);
            transaction.commitAllowingStateLoss();
        }
    }

    @OnClick(R.id.btn_retry)
    public void onBtnRetry() {
        // Retries with the stored token without checking the login flag again.
        getMarkOfStudentId();

    }

    @OnClick(R.id.btn_sign_in)
    public void OnSignIn() {
        Intent intent = new Intent(getContext(), LoginActivity.class);
        startActivity(intent);
    }

    @OnClick(R.id.btn_feedback)
    public void onBtnFeedback(){
        Intent intent = new Intent(getContext(), FeedbackActivity.class);
        intent.putExtra("type", "mark");
        // Carries the list from the last successful reply; a failed or unsuccessful fetch leaves
        // the earlier list in place.
        intent.putExtra("data", mListFeedbacks);
        startActivity(intent);
    }

    Callback<String> mMarkCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            // A null parse or an unsuccessful reply changes no layout, so whatever was showing
            // stays and only the dialog closes.
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    mMarkItemArrayList = DataParser.parseMarkList(response.body());
                    mListFeedbacks = DataParser.parseFeedbackList(response.body());
                    // A null list is treated like an empty one: zero items shows layout_empty with
                    // the server's message instead of a detail fragment.
                    if(mMarkItemArrayList != null && mMarkItemArrayList.size() > 0){
                        mLayoutSignIn.setVisibility(View.GONE);
                        mLayoutResultContainer.setVisibility(View.VISIBLE);
                        mLayoutEmpty.setVisibility(View.GONE);
                        showResultFragment();
                    }else{
                        mTvEmpty.setText(requestResponse.getMessage());
                        mLayoutSignIn.setVisibility(View.GONE);
                        mLayoutResultContainer.setVisibility(View.GONE);
                        mLayoutEmpty.setVisibility(View.VISIBLE);
                    }
                    // Only successful replies hide the keyboard.
                    KeyboardUtil.hideSoftKeyboard(getActivity());
                }
            }
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // On failure the layouts stay as they were; only the dialog closes.
            mProgressDialog.dismiss();
        }
    };

    private void getMarkOfStudentId() {
        String token =
                PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN,"");
        apiService.get_dsdiemthi(token).enqueue(mMarkCallBack);
        mProgressDialog.show();
    }
}
