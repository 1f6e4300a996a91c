/*
 * Shows one schedule attachment's title, intro and a web preview of the file, and lets the user
 * download it. The screen starts from a schedule item or notification data in the launching intent
 * and binds whatever it already has. It then asks the server for the detail and rebinds when the
 * response parses as a success. Downloads go through the system DownloadManager, and a receiver
 * registered in onCreate and unregistered in onDestroy posts a notification when this screen's
 * download finishes. One progress dialog is shared by the request and the page loads; each one's
 * callbacks dismiss it.
 */
package com.veldavik.utmuniversity.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.common.Common;
import com.veldavik.utmuniversity.model.AttachFileItem;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.NotificationType;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.widget.NewMessageNotification;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ScheduleDetailActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView mTvTitle;

    @BindView(R.id.tv_intro)
    TextView mTvIntro;

    @BindView(R.id.btn_download_attach)
    View mBtnDownloadFile;

    @BindView(R.id.webview_content)
    WebView mWebViewContent;

    ApiInterface apiService;


    /**
     * The item being shown; a successful response replaces it, and the download click and the
     * completion receiver both read it.
     */
    AttachFileItem mAttachFileItem;
    /**
     * Set only when the intent has no "key_schedule_item"; its type decides which detail endpoint
     * is called.
     */
    NotificationData mNotificationData;
    ProgressDialog mProgressDialog;

    /**
     * Stays null until an item with a non-empty attachment URL has been bound.
     */
    private Uri Download_Uri;
    private DownloadManager downloadManager;
    private long refid;
    /**
     * Ids of downloads this screen enqueued; each click clears it first, so it holds at most one
     * id.
     */
    ArrayList<Long> list = new ArrayList<>();
    /**
     * Path relative to the public Downloads directory, kept so the completion notification can
     * point at the saved file.
     */
    String mFilePath;

    /**
     * Used by both detail endpoints. The dialog is dismissed on every outcome, but only a response
     * that parses as a success replaces the item and rebinds the views.
     */
    private Callback<String> mCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse mResponse = DataParser.getResponse(response.body());
            mProgressDialog.dismiss();
            if (mResponse != null && mResponse.isSuccess()) {
                mAttachFileItem = DataParser.parseAttachFile(response.body());
                onBindView();
            }

        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

    /**
     * Receives every download-complete broadcast; the id defaults to -1 when the extra is absent.
     */
    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override
        public void onReceive(Context ctxt, Intent intent) {
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // referenceId is a long, so it is boxed and remove(Object) runs, deleting the matching
            // id rather than an index.
            list.remove(referenceId);
            if (list.isEmpty()) {
                NewMessageNotification.notify(ScheduleDetailActivity.this,mAttachFileItem.getName(), "Tải file về thành công, vui lòng vào Download để xem file!", mFilePath);
            }

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_schedule_detail);

        ButterKnife.bind(this);

        Intent mIntent = getIntent();
        // Prefers the serialized schedule item; otherwise the notification data is read and the
        // item stays null until the request fills it.
        if (mIntent != null && mIntent.hasExtra("key_schedule_item"))
            mAttachFileItem = (AttachFileItem) mIntent.getSerializableExtra("key_schedule_item");
        else
            mNotificationData = (NotificationData) mIntent.getSerializableExtra("key_notification_data");

        // Registering here and unregistering in onDestroy ties the receiver to this activity's
        // lifetime.
        downloadManager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
        registerReceiver(onComplete,
                new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        apiService = ApiClient.getClient().create(ApiInterface.class);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");

        // Binding first shows the passed-in item at once; the request below then refreshes it.
        onBindView();
        getDetailScheduleAPI();
    }

    private void getDetailScheduleAPI() {
        // With no item, as when opened from notification data, id 0 is sent.
        long schedule_id = mAttachFileItem == null ? 0 : mAttachFileItem.getId();
        // A contest-schedule notification uses chitietlt; every other case, including opening from
        // a schedule item, uses chitiettkb.
        Call<String> mRequestService = (mNotificationData != null && mNotificationData.getType() == NotificationType.TYPE_CONTEST_SCHEDULE) ? apiService.chitietlt(schedule_id) : apiService.chitiettkb(schedule_id);
        mRequestService.enqueue(mCallBack);
        mProgressDialog.show();
    }

    /**
     * Returns true below API 23 or when write-storage is already granted; otherwise it starts a
     * request with code 1 and returns false, so the calling click does nothing and the user must
     * tap again after granting.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else {
            //permission is automatically granted on sdk<23 upon installation
            return true;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A dismissed or cancelled request gives empty arrays, which count as denied.
        int permission = grantResults.length > 0 ? grantResults[0] : PackageManager.PERMISSION_DENIED;


    }

    /**
     * Does nothing without an item, and an empty name or intro leaves the previous text. Each call
     * installs a new WebViewClient and reloads the preview.
     */
    public void onBindView() {
        if (mAttachFileItem != null) {
            if (!TextUtils.isEmpty(mAttachFileItem.getName()))
                mTvTitle.setText(mAttachFileItem.getName());

            if (!TextUtils.isEmpty(mAttachFileItem.getIntrotext()))
                mTvIntro.setText(mAttachFileItem.getIntrotext());
            // Ties the shared progress dialog to page loading: shown when a page starts, dismissed
            // when it finishes or fails.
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

            mWebViewContent.getSettings().setUseWideViewPort(false);
            mWebViewContent.getSettings().setJavaScriptEnabled(true);
            mWebViewContent.getSettings().setBuiltInZoomControls(true);
            // Loads the attachment through the Google Docs viewer in embedded mode instead of
            // handing the file to the WebView directly. The URL is encoded as one query value.
            mWebViewContent.loadUrl("https://docs.google.com/gview?embedded=true&url=" + Uri.encode(mAttachFileItem.getAttactfile()));

            if (!TextUtils.isEmpty(mAttachFileItem.getAttactfile()))
                Download_Uri = Uri.parse(mAttachFileItem.getAttactfile());
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_download_attach)
    public void onDownloadAttachFile() {
        // Nothing is downloaded until an item with an attachment URL has been bound.
        if (Download_Uri != null && isStoragePermissionGranted()) {
            // Drops any id still pending from an earlier click, so only the newest download leads
            // to the notification.
            list.clear();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);

            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI
                    | DownloadManager.Request.NETWORK_MOBILE);

            request.setAllowedOverRoaming(false);

            request.setTitle(mAttachFileItem.getName());
            request.setDescription(mAttachFileItem.getName());

            request.setVisibleInDownloadsUi(true);

            // The extension runs from the last dot in the URL, so ".../lich.pdf" gives ".pdf".
            String fileExtension = mAttachFileItem.getAttactfile().substring(mAttachFileItem.getAttactfile().lastIndexOf("."));

            // Stored path and destination are the same string, "/UTM_University/" +
            // Common.deAccentVietnamese(name) + extension, under public Downloads.
            mFilePath = "/UTM_University/" + Common.deAccentVietnamese(mAttachFileItem.getName()) + fileExtension;
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/UTM_University/" + Common.deAccentVietnamese(mAttachFileItem.getName()) + fileExtension);

            // The returned id is what the completion broadcast carries as EXTRA_DOWNLOAD_ID.
            refid = downloadManager.enqueue(request);

            list.add(refid);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        unregisterReceiver(onComplete);
    }
}
