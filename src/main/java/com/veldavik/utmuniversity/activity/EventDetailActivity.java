/*
 * Shows one event's title, intro and HTML body. onCreate reads an EventItem from the launching
 * intent or, failing that, a NotificationData, and then onBindView fills the views from
 * mEventItem, so if only notification data came, nothing is filled. The body is loaded into a
 * WebView whose client shows the progress dialog while a page loads and hides it when the load
 * finishes or fails.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.EventItem;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;

import retrofit2.Call;
import retrofit2.Response;

public class EventDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;
    @BindView(R.id.webview_content)
    WebView mWebViewContent;

    NotificationData mNotificationData;

    EventItem mEventItem;

    ProgressDialog mProgressDialog;

    ApiInterface apiService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_event_detail);

        ButterKnife.bind(this);
        Intent intent = getIntent();
        // An event item takes priority; notification data is read only when the item extra is
        // absent.
        if (intent != null && intent.hasExtra("key_event_item")) {
            mEventItem = (EventItem) intent.getSerializableExtra("key_event_item");
        } else if (intent != null && intent.hasExtra("key_notification_data")) {
            mNotificationData = (NotificationData) intent.getSerializableExtra("key_notification_data");
        }
        apiService =
                ApiClient.getClient().create(ApiInterface.class);

        // The dialog must exist before onBindView, because the WebView client and the
        // empty-content branch both use it.
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");
        onBindView();

        getEventFromAPI();
    }

    /**
     * Empty fields leave the layout's existing text in place rather than clearing it. Nothing
     * happens when mEventItem is null.
     */
    public void onBindView() {
        if (mEventItem != null) {
            if (!TextUtils.isEmpty(mEventItem.getName())) {
                mTvTitle.setText(mEventItem.getName());
            }

            if (!TextUtils.isEmpty(mEventItem.getIntrotext())) {
                mTvIntro.setText(mEventItem.getIntrotext());
            }

            if (!TextUtils.isEmpty(mEventItem.getContent())) {
                mWebViewContent.setWebViewClient(new WebViewClient() {
                    @Override
                    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                        mProgressDialog.dismiss();
                    }

                    @Override
                    public void onPageStarted(WebView view, String url, Bitmap favicon) {
                        mProgressDialog.show();
                    }

                    @Override
                    public void onPageFinished(WebView view, String url) {
                        mProgressDialog.dismiss();
                    }
                });
                // The HTML string is loaded as UTF-8 text/html with an empty base URL and an empty
                // history URL.
                mWebViewContent.loadDataWithBaseURL("", mEventItem.getContent(), "text/html", "UTF-8", "");

            } else {
                // With no body nothing loads, so the dialog is dismissed here in case it is
                // showing.
                mProgressDialog.dismiss();
            }
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    private void getEventFromAPI() {
    }

    private retrofit2.Callback<String> mEventCallBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse res = DataParser.getResponse(response.body());
            if (res != null && res.isSuccess()) {
                mEventItem = DataParser.parseEventDetail(response.body());
                onBindView();
            } else {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };
}
