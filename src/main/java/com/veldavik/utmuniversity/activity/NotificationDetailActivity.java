/*
 * Shows one notification's details. onCreate reads a notification id from the launching intent and
 * requests the detail from the server; the callback parses the answer into mNotificationItem and
 * fills the text views. The id may come as a plain string extra or inside a serialized
 * NotificationData, and when neither yields one the activity finishes before any request is sent.
 * A progress dialog spans the request and is dismissed in both callback paths. Back navigation
 * either finishes or, when this is the task root, starts the notification list in a fresh task.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.NotificationDetailModel;
import com.veldavik.utmuniversity.model.NotificationType;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.util.DateUtils;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationDetailActivity extends BaseActivity {
  @BindView(R.id.tv_title)
  TextView mTvTitle;

  @BindView(R.id.tv_created_at)
  TextView mTvCreatedAt;

  @BindView(R.id.tv_body)
  TextView mTvBody;

  @BindView(R.id.tv_type)
  TextView mTvType;

  /**
   * Shown while the detail request is pending; it is created in onCreate before any request can
   * start.
   */
  ProgressDialog mProgressDialog;
  ApiInterface apiService;
  NotificationDetailModel mNotificationItem;
  /**
   * Set by getNotificationId, and still null when that method finished the activity.
   */
  String notificationId;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_detail);
    ButterKnife.bind(this);

    mProgressDialog = new ProgressDialog(this);
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setMessage("Vui lòng đợi...");
    apiService = ApiClient.getClient().create(ApiInterface.class);
    // The id has to be read before the request below uses it; without one the screen closes.
    getNotificationId();
    // finish() does not end onCreate, so without this check a request would still be sent with a
    // null id.
    if (isFinishing()) return;
    getNotificationDetail();
  }

  private void getNotificationId() {
    // The string extra "notification_item_id" wins over "key_notification_data" when both are
    // present. A NotificationData with a null or empty id counts as missing.
    if (getIntent() != null && getIntent().getExtras() != null) {
      if (getIntent().getExtras().containsKey("notification_item_id")) {
        this.notificationId = getIntent().getExtras().getString("notification_item_id");
      } else if (getIntent().getExtras().containsKey("key_notification_data")) {
        NotificationData data = (NotificationData) getIntent().getExtras().getSerializable("key_notification_data");
        if (data != null && !TextUtils.isEmpty(data.getId())) {
          this.notificationId = data.getId();
        } else {
          finish();
        }
      } else {
        finish();
      }
    } else {
      finish();
    }
  }

  private void getNotificationDetail() {
    Call<String> call = apiService.getNotificationDetail(notificationId);
    call.enqueue(mNotificationDetailCallBack);
    mProgressDialog.show();
  }

  private void bindViews() {
    // A null item clears the body and date but leaves the type text as it was.
    if (mNotificationItem != null) {

      mTvBody.setText(mNotificationItem.getMessage());
      mTvCreatedAt.setText(DateUtils.getNotificationDetailDate(mNotificationItem.getUpdatedAt()));
      // getType() is used directly as an index into NotificationType.sTitle, so it must lie within
      // that array's bounds.
      mTvType.setText(NotificationType.sTitle[mNotificationItem.getType()]);
    } else {
      mTvBody.setText("");
      mTvCreatedAt.setText("");
    }
  }

  private retrofit2.Callback<String> mNotificationDetailCallBack = new retrofit2.Callback<String>() {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
      RequestResponse responseObject = DataParser.getResponse(response.body());
      mProgressDialog.dismiss();
      KeyboardUtil.hideSoftKeyboard(NotificationDetailActivity.this);
      // Only a parsed, successful response fills the screen. Anything else shows the server's
      // "message" from the body that came (the error body on an HTTP error).
      if (responseObject != null && responseObject.isSuccess()) {
        mNotificationItem = DataParser.parseNotificationDetail(response.body());
        bindViews();
      } else {
        try {
          // A body that is not JSON or has no "message" key lands in the catch, and the
          // exception's own text is shown as a toast.
          JSONObject jObjError = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
          String reason = jObjError.getString("message");
          showMessageDialog(reason).show();
        } catch (Exception e) {
          Toast.makeText(NotificationDetailActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
      }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
      // Retrofit calls onFailure when no usable response arrived, for example on a network error,
      // so only a fixed message can be shown.
      mProgressDialog.dismiss();
      KeyboardUtil.hideSoftKeyboard(NotificationDetailActivity.this);
      /*handler unexpected error. */
      String error = "Không thể tải danh sách các thông báo, vui lòng thử lại!";
      showMessageDialog(error).show();
    }
  };

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    // When other activities lie below this one, finishing returns to them. As the task root there
    // is nothing to return to, so the list is started with NEW_TASK and CLEAR_TASK, which also
    // removes this screen.
    if (!isTaskRoot()) {
      finish();
    } else {
      Intent intent = new Intent(NotificationDetailActivity.this, NotificationListActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    }
  }

  @Override
  public void onBackPressed() {
    // Hardware back follows the same route as the on-screen back button.
    onBackClick();
  }
}
