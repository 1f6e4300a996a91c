/*
 * Shows one news article: a title, an intro and an HTML body rendered in a WebView. onCreate reads
 * either a NewsItem or a NotificationData from the intent, binds whatever is already known, then
 * always requests the full item from the API and rebinds from the parsed reply. A ProgressDialog
 * stays up during the request and the page load. It is dismissed on page finish, load error, empty
 * body, unsuccessful reply or network failure.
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
import com.veldavik.utmuniversity.model.NewsItem;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;

import retrofit2.Call;
import retrofit2.Response;

public class NewsDetailActivity extends BaseActivity {
    @BindView(R.id.webview_content)
    WebView mWebViewContent;
    @BindView(R.id.tv_title)
    TextView mTvTitle;
    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    NewsItem mNewsItem;
    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    private NotificationData mNotificationData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_news_detail);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // Only one extra is read. When both are present the NewsItem wins, and mNotificationData
        // stays null.
        if (intent != null && intent.hasExtra("key_news_item")) {
            mNewsItem = (NewsItem) intent.getSerializableExtra("key_news_item");
        } else if (intent != null && intent.hasExtra("key_notification_data")) {
            mNotificationData = (NotificationData) intent.getSerializableExtra("key_notification_data");
        }

        apiService = ApiClient.getClient().create(ApiInterface.class);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");

        onBindView();
        getNewsFromAPI();
    }

    /**
     * Does nothing while mNewsItem is null, and an empty title or intro leaves that view
     * unchanged. Each call installs a fresh WebViewClient before loading, so page start shows the
     * dialog and finish or error hides it.
     */
    public void onBindView() {
        if (mNewsItem != null) {
            if (!TextUtils.isEmpty(mNewsItem.getName())) {
                mTvTitle.setText(mNewsItem.getName());
            }

            if (!TextUtils.isEmpty(mNewsItem.getIntrotext())) {
                mTvIntro.setText(mNewsItem.getIntrotext());
            }

            if (!TextUtils.isEmpty(mNewsItem.getContent())) {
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
                mWebViewContent.loadDataWithBaseURL("", mNewsItem.getContent(), "text/html", "UTF-8", "");
            } else {
                mProgressDialog.dismiss();
            }
        }
    }

    private void getNewsFromAPI() {
        String userId = PreferenceUtils.getString(PrefsKey.KEY_USER_ID, null);
        // newsId stays 0 when neither extra yields an id, and the request is still sent with 0. A
        // notification id of "1234" becomes 1234, while an id containing any non-digit character
        // is ignored.
        long newsId = 0;
        if (mNotificationData != null && !TextUtils.isEmpty(mNotificationData.getId()) && TextUtils.isDigitsOnly(mNotificationData.getId())) {
            newsId = Long.valueOf(mNotificationData.getId());
        }
        // A news item passed in the intent takes precedence over the notification id
        if (mNewsItem != null) {
            newsId = mNewsItem.getId();
        }

        // Retrofit delivers the reply later through mNewsCallBack, so showing the dialog after
        // enqueueing still happens before any result arrives.
        apiService.chitiettt(newsId, userId).enqueue(mNewsCallBack);
        mProgressDialog.show();
    }

    /**
     * The body is parsed twice. It is read first as the status envelope, and only on success as
     * the news detail, which replaces mNewsItem and is rebound, reloading the WebView.
     */
    private retrofit2.Callback<String> mNewsCallBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            if (requestResponse != null && requestResponse.isSuccess()) {
                mNewsItem = DataParser.parseNewsDetail(response.body());
                onBindView();
            } else {
                mProgressDialog.dismiss();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable throwable) {
            mProgressDialog.dismiss();
        }
    };

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }
}
