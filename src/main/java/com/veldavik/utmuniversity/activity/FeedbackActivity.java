/*
 * Shows a discussion thread of Feedback entries in a RecyclerView and posts new comments to the
 * server. The starting list and the discussion kind come from the intent extras "data" and "type".
 * The kind chooses both the feedback type sent with each post and the screen title. A post is sent
 * only when a known kind was given and the text is not blank, and on success the returned Feedback
 * is appended and scrolled into view.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.CommentAdapter;
import com.veldavik.utmuniversity.common.Common;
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

public class FeedbackActivity extends BaseActivity {
    @BindView(R.id.recycler_view) RecyclerView mRecyclerView;
    @BindView(R.id.edt_comment) EditText mEdtComment;
    @BindView(R.id.btn_publish) View mBtnPublishCmt;
    @BindView(R.id.tv_title) TextView mTvTitle;
    CommentAdapter mCommentAdapter;
    ArrayList<Feedback> mListFeedback = new ArrayList<>();
    private LinearLayoutManager mLinearLayoutManager;
    ProgressDialog mProgressDialog;

    ApiInterface apiService;
    /**
     * Stays null unless getFeedbackData matches one of the four known kinds, and while null,
     * publishing does nothing.
     */
    String mTypeAddFeedback;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback);
        ButterKnife.bind(this);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Vui lòng đợi...");
        mCommentAdapter = new CommentAdapter(this);
        mLinearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setAdapter(mCommentAdapter);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setHasFixedSize(true);
        getFeedbackData();
    }

    @OnClick(R.id.iv_back) public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_publish) public void onPublishFeedback() {
        // Trimming makes text of only spaces count as empty.
        if (mTypeAddFeedback == null || TextUtils.isEmpty(mEdtComment.getEditableText().toString().trim
                ())) {
            return;
        }
        doAddComment();
    }

    public void doAddComment() {
        String data = mEdtComment.getEditableText().toString().trim();
        // Sends the trimmed text, the kind constant and the stored authorization token, with an
        // empty string when no token is saved.
        apiService.addFeedback(data, mTypeAddFeedback, PreferenceUtils.getString(PrefsKey
                .KEY_AUTHORIZATION_TOKEN, "")).enqueue(mFeedbackCallBack);
        mProgressDialog.show();
    }

    /**
     * On any HTTP response, success or not, the input is cleared and the keyboard hidden; a
     * network failure only dismisses the dialog, so the typed text stays.
     */
    Callback<String> mFeedbackCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse baseResponse = DataParser.getResponse(response.body());
            if (baseResponse != null && baseResponse.isSuccess()) {
                Feedback feedback = DataParser.parseFeedback(response.body());
                if (feedback != null) {
                    // The list can be null when the "data" extra held null.
                    if (mListFeedback == null) mListFeedback = new ArrayList<>();
                    mListFeedback.add(feedback);
                    mCommentAdapter.setData(mListFeedback);
                    // The list has at least one item here, so the index of the newest entry is
                    // valid.
                    mRecyclerView.scrollToPosition(mListFeedback.size() - 1);
                }
            }
            mEdtComment.setText("");
            KeyboardUtil.hideSoftKeyboard(FeedbackActivity.this);
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

    public void getFeedbackData() {
        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("data")) {
            // Replaces the empty default list with the passed one, and later posts are appended to
            // this same list.
            mListFeedback = (ArrayList<Feedback>) getIntent().getExtras().getSerializable("data");
            mCommentAdapter.setData(mListFeedback);
        }

        if (getIntent() != null && getIntent().getExtras() != null && getIntent().getExtras().containsKey("type")) {
            String type = getIntent().getExtras().getString("type");
            // An unrecognized kind leaves mTypeAddFeedback null and the title as the layout set
            // it.
            switch (type) {
                case "schedule":
                    mTypeAddFeedback = Common.FEEDBACK_TYPE_SCHEDULE;
                    mTvTitle.setText("Thảo luận (Thời khoá biểu)");
                    break;
                case "fee":
                    mTypeAddFeedback = Common.FEEDBACK_TYPE_FEE;
                    mTvTitle.setText("Thảo luận (Học phí)");
                    break;
                case "mark":
                    mTypeAddFeedback = Common.FEEDBACK_TYPE_MARK;
                    mTvTitle.setText("Thảo luận (Điểm thi)");
                    break;
                case "contest_schedule":
                    mTypeAddFeedback = Common.FEEDBACK_TYPE_CONTEST_SCHEDULE;
                    mTvTitle.setText("Thảo luận (Lịch thi)");
                    break;
            }
        }
    }
}
