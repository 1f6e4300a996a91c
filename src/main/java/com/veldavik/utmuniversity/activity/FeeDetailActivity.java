/*
 * Shows one fee item, with its name, intro, HTML content and an optional attachment that can be
 * downloaded or opened online. onCreate takes either a serialized FeeItem or NotificationData from
 * the intent, binds what the item already holds, then asks the server for the detail by id. On
 * success the callback replaces mFeeItem and binds again. Downloads go through the system
 * DownloadManager, and on Android 6.0 and up they wait for write-storage permission. A completion
 * receiver, registered in onCreate and removed in onDestroy, posts a notification once no tracked
 * download id remains.
 */
package com.veldavik.utmuniversity.activity;

import android.app.DownloadManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.common.Common;
import com.veldavik.utmuniversity.model.FeeItem;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.widget.NewMessageNotification;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class FeeDetailActivity extends BaseActivity {
    @BindView(R.id.tv_title) TextView mTvTitle;
    @BindView(R.id.tv_intro) TextView mTvIntro;
    @BindView(R.id.webview_content) WebView mWebViewContent;
    @BindView(R.id.btn_download_attach) View mBtnDownloadFile;
    @BindView(R.id.layout_handle_file) View mLayoutHandleFile;
    FeeItem mFeeItem;
    private NotificationData mNotificationData;
    private DownloadManager downloadManager;
    private long refid;
    /**
     * Set only by onBindView when the item has an attachment, with spaces percent-encoded; the
     * download request is built from it.
     */
    private Uri Download_Uri;
    ProgressDialog mProgressDialog;
    ApiInterface apiService;
    /**
     * Relative path under the public Downloads folder, recorded at enqueue time and passed to the
     * completion notification.
     */
    String mFilePath;

    /**
     * Ids of downloads started from this screen and not yet reported complete by the receiver.
     */
    ArrayList<Long> list = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_detail);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        // A FeeItem extra wins; the notification extra is read only when no FeeItem extra is
        // present.
        if (intent != null && intent.hasExtra("key_schedule_item")) {
            mFeeItem = (FeeItem) intent.getSerializableExtra("key_schedule_item");
        } else {
            mNotificationData = (NotificationData) intent.getSerializableExtra("key_notification_data");
        }
        apiService = ApiClient.getClient().create(ApiInterface.class);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Đang tải...");

        downloadManager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
        // Paired with unregisterReceiver in onDestroy, so the receiver lives exactly as long as
        // the activity.
        registerReceiver(onComplete, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));

        // Binding before the request shows whatever the passed FeeItem already carries while the
        // full detail loads.
        onBindView();
        getDetailTuitionFee();
    }

    private void getDetailTuitionFee() {
        // The id stays 0 when the notification id is missing, empty or not all digits. A FeeItem
        // id, when present, overrides the notification id.
        long id = 0;
        if (mNotificationData != null && !TextUtils.isEmpty(mNotificationData.getId()) && TextUtils.isDigitsOnly(mNotificationData.getId())) {
            id = Long.valueOf(mNotificationData.getId());
        }
        if (mFeeItem != null) {
            id = mFeeItem.getId();
        }
        // The request is queued before the dialog is shown; both callbacks dismiss it.
        apiService.chitietthp(id).enqueue(mCallBack);
        mProgressDialog.show();
    }

    private Callback<String> mCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // The same body is parsed twice: first for the success status, then for the fee item
            // itself.
            RequestResponse baseResponse = DataParser.getResponse(response.body());
            mProgressDialog.dismiss();
            if (baseResponse != null && baseResponse.isSuccess()) {
                mFeeItem = DataParser.parseFeeItem(response.body());
                // Binding again fills the views from the server's item and sets Download_Uri when
                // an attachment is present.
                onBindView();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

    /**
     * Returns true only when the permission is usable right now; otherwise it asks with request
     * code 1 and returns false, and the download resumes from onRequestPermissionsResult.
     */
    public boolean isStoragePermissionGranted() {
        if (Build.VERSION.SDK_INT >= 23) {//Android 6.0 trở lên mới có runtime permission
            if (checkSelfPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    == PackageManager.PERMISSION_GRANTED) {
                return true;
            } else {
                ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission
                        .WRITE_EXTERNAL_STORAGE}, 1);
                return false;
            }
        } else { //dưới Android 6.0 chỉ cần add permission trong AndroidManifest
            return true;
        }
    }

    public void onBindView() {
        if (mFeeItem != null) {
            if (!TextUtils.isEmpty(mFeeItem.getName())) {
                mTvTitle.setText(mFeeItem.getName());
            }
            if (!TextUtils.isEmpty(mFeeItem.getIntrotext())) {
                mTvIntro.setText(mFeeItem.getIntrotext());
            }
            if (!TextUtils.isEmpty(mFeeItem.getContent())) {
                // The HTML is loaded with an empty base URL and no history URL.
                mWebViewContent.loadDataWithBaseURL("", mFeeItem.getContent(), "text/html", "UTF-8", "");
            }

            // The whole attachment area, including both file buttons, is hidden when there is no
            // file.
            if (!TextUtils.isEmpty(mFeeItem.getAttactfile())) {
                mLayoutHandleFile.setVisibility(View.VISIBLE);
                // Spaces are the only characters encoded, e.g. "fee list.pdf" becomes
                // "fee%20list.pdf".
                Download_Uri = Uri.parse(mFeeItem.getAttactfile().replaceAll(" ", "%20"));
            } else {
                mLayoutHandleFile.setVisibility(View.GONE);
            }
        }
    }

    @OnClick(R.id.iv_back) public void onBackClick() {
        // When this screen is the only one in the task, for example when opened by itself, back
        // starts a fresh notification list in a cleared task instead of leaving the app.
        if (isTaskRoot()) {
            Intent intent = new Intent(this, NotificationListActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            finish();
        }
    }

    /**
     * System back follows the same route as the on-screen back icon.
     */
    @Override public void onBackPressed() {
        onBackClick();
    }

    @OnClick(R.id.btn_download_attach) public void onDownloadAttachFile() {
        if (isStoragePermissionGranted()) {
            // Clearing first means only the id of this latest request is tracked.
            list.clear();
            DownloadManager.Request request = new DownloadManager.Request(Download_Uri);
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            request.setAllowedOverRoaming(false);
            request.setTitle(mFeeItem.getName());
            request.setDescription(mFeeItem.getName());
            request.setVisibleInDownloadsUi(true);
            // The extension runs from the last dot, dot included, so "fee.pdf" gives ".pdf".
            final String ext = mFeeItem.getAttactfile().substring(mFeeItem.getAttactfile().lastIndexOf("."));
            mFilePath = "/UTM_University/" + Common.deAccentVietnamese(mFeeItem.getName()) + ext;
            Log.i("VV", "Saved to path: " + mFilePath);
            // The destination rebuilds the same path stored in mFilePath.
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, "/UTM_University/" + Common
                    .deAccentVietnamese(mFeeItem.getName()) + ext);
            // The id returned here is the one the completion broadcast carries back.
            refid = downloadManager.enqueue(request);
            list.add(refid);
        }
    }

    @OnClick(R.id.btn_view_online) public void onViewFileOnline() {
        Intent intent = new Intent(this, ViewFileOnlineActivity.class);
        // The raw attachment string is passed, not the percent-encoded Download_Uri.
        intent.putExtra("file_url", mFeeItem.getAttactfile());
        intent.putExtra("file_name", mFeeItem.getName());
        startActivity(intent);
    }

    BroadcastReceiver onComplete = new BroadcastReceiver() {
        @Override public void onReceive(Context context, Intent intent) {
            // Gives -1 when the broadcast has no id extra.
            long referenceId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);

            // The primitive long is boxed, so remove(Object) drops the matching id by value rather
            // than an index; an unknown id leaves the list unchanged.
            list.remove(referenceId);

            // Notifies only when no tracked id remains after the removal.
            if (list.isEmpty()) {
                NewMessageNotification.notify(FeeDetailActivity.this, mFeeItem.getName(), "Tải " +
                        "file về thành công, vui lòng vào Download để xem file!", mFilePath);
            }
        }
    };

    @Override protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(onComplete);
    }

    @Override public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull
            int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The request code is not checked; any grant in the first slot restarts the download.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            onDownloadAttachFile();
        }
    }
}
