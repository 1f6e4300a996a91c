/*
 * Displays a remote file in a WebView, taking the file's URL and display name from the launching
 * intent's extras. onCreate inflates the layout, binds the views, reads the extras, installs a
 * page-load client that drives a progress dialog, and then starts the load. The back icon finishes
 * the activity.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;

public class ViewFileOnlineActivity extends BaseActivity {

    @BindView(R.id.webview)
    WebView mWebView;

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    String mFileUrl;
    String mFileName;

    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_file_online);

        // Must follow setContentView, because binding looks the views up in the inflated layout.
        ButterKnife.bind(this);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");

        // Either key may be absent. A missing file_name leaves the layout's title text as it is,
        // and a missing file_url leaves mFileUrl null for the load below.
        if (getIntent() != null && getIntent().getExtras() != null) {
            if (getIntent().getExtras().containsKey("file_url"))
                mFileUrl = getIntent().getExtras().getString("file_url");
            if (getIntent().getExtras().containsKey("file_name")) {
                mFileName = getIntent().getExtras().getString("file_name");
                mTvTitle.setText(mFileName);
            }
        }

        // The dialog is shown when a page starts and dismissed when it finishes or fails, so an
        // error does not leave it stuck on screen.
        mWebView.setWebViewClient(new WebViewClient() {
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
        mWebView.getSettings().setUseWideViewPort(false);
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setBuiltInZoomControls(true);
        // The document is rendered through Google Docs' embedded viewer; the file URL is encoded as
        // one query value, so its own query string stays part of it.
        mWebView.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(mFileUrl));

    }

    @Override
    protected void onDestroy() {
        // A page still loading leaves the dialog showing; it goes with the screen.
        mProgressDialog.dismiss();
        super.onDestroy();
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        this.finish();
    }
}
