/*
 * Lists the user's notifications, reloading them on every resume and on pull-to-refresh, and lets
 * the user open or delete one. A tap maps the notification's type, and whether it carries an
 * object id, to a target screen, and builds the intent extras that screen reads. A swipe removes
 * the row locally and then sends the delete request; mNeedDeletedItem and mNeedDeletedPosition let
 * the delete callback reinsert the row when the request fails. Both the list and delete requests
 * share one progress dialog, which is shown when a request is sent and dismissed in its callbacks.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.NotificationListAdapter;
import com.veldavik.utmuniversity.adapter.SwipeToDeleteCallback;
import com.veldavik.utmuniversity.model.NotificationData;
import com.veldavik.utmuniversity.model.NotificationModel;
import com.veldavik.utmuniversity.model.NotificationType;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.notification.UtmNotificationManager;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import java.util.ArrayList;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class NotificationListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener  {
  @BindView(R.id.swipe_refresh_layout)
  SwipeRefreshLayout mSwipeRefreshLayout;
  @BindView(R.id.rootView)
  View mRootView;
  @BindView(R.id.recycler_view)
  RecyclerView mRecyclerView;
  /**
   * Backing list that the tap and swipe handlers index by position. It is replaced wholesale when
   * a list response arrives and is handed to the adapter after every change.
   */
  ArrayList<NotificationModel> mListNotification = new ArrayList<>();
  private LinearLayoutManager mLinearLayoutManager;
  NotificationListAdapter mNotificationListAdapter;
  ProgressDialog mProgressDialog;
  ApiInterface apiService;
  /**
   * The last swiped row and its index, kept for reinsertion if the delete fails. Each swipe
   * overwrites both.
   */
  NotificationModel mNeedDeletedItem;
  int mNeedDeletedPosition;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_notification_list);
    ButterKnife.bind(this);

    // This activity itself receives the pull-to-refresh callbacks, through onRefresh.
    mSwipeRefreshLayout.setOnRefreshListener(this);
    mNotificationListAdapter = new NotificationListAdapter(this);
    mNotificationListAdapter.setOnNotificationItemListener(mOnNotificationItemListener);

    mLinearLayoutManager = new LinearLayoutManager(this);
    mRecyclerView.setAdapter(mNotificationListAdapter);
    mRecyclerView.setLayoutManager(mLinearLayoutManager);

    mProgressDialog = new ProgressDialog(NotificationListActivity.this);
    mProgressDialog.setCanceledOnTouchOutside(false);
    mProgressDialog.setMessage("Vui lòng đợi...");
    apiService = ApiClient.getClient().create(ApiInterface.class);

    mSwipeRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.colorAccent));

    // swipe an item to delete that notification.
    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(mSwipeToDeleteCallback);
    itemTouchHelper.attachToRecyclerView(mRecyclerView);
  }

  @Override
  protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
  }

  @Override
  protected void onResume() {
    super.onResume();
    // Loading here rather than in onCreate reloads the list each time the screen returns to the
    // foreground, for instance after coming back from a detail screen.
    getAllNotification();
  }

  @OnClick(R.id.iv_back)
  public void onBackClick() {
    // As the task root, MainActivity is started in a fresh task that clears this one; otherwise
    // finish returns to the previous screen.
    if (isTaskRoot()) {
      Intent intent = new Intent(NotificationListActivity.this, MainActivity.class);
      intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
      startActivity(intent);
    } else {
      finish();
    }
  }

  @Override
  public void onBackPressed() {
    onBackClick();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    UtmNotificationManager.getInstance().closeRealm();
  }

  // Opens the screen matching the tapped notification's type.
  NotificationListAdapter.OnNotificationItemListener mOnNotificationItemListener = (position) -> {

    // Default target, kept for any type that the switch below does not match.
    Class clazz = NotificationDetailActivity.class;
    NotificationModel item = mListNotification.get(position);

    NotificationData argData = new NotificationData();
    // An object_id of 0 means there is no linked object, so the id stays null, and
    // TextUtils.isEmpty below treats null as empty. Example: TYPE_NEWS with object_id 42 opens
    // NewsDetailActivity, while TYPE_NEWS with object_id 0 opens TabActivity.
    if (item.getObject_id() != 0) {
      argData.setId(String.valueOf(item.getObject_id()));
    } else {
      argData.setId(null);
    }
    argData.setType(item.getType());
    switch (argData.getType()) {
      case NotificationType.TYPE_ENTRANCE_EXAM:
        // An entrance-exam notification without an object id opens NotificationDetailActivity,
        // which reads "notification_item_id" before "key_notification_data".
        clazz = TextUtils.isEmpty(argData.getId()) ? NotificationDetailActivity.class : NewsDetailActivity.class;
        break;
      case NotificationType.TYPE_SCHEDULE:
        clazz = TabActivity.class;
        break;
      case NotificationType.TYPE_NEWS:
        clazz = TextUtils.isEmpty(argData.getId()) ? TabActivity.class : NewsDetailActivity.class;
        break;
      case NotificationType.TYPE_CONTEST_SCHEDULE:
        clazz = TabActivity.class;
        break;
      case NotificationType.TYPE_TUITION_FEE:
        clazz = TextUtils.isEmpty(argData.getId()) ? TabActivity.class : FeeDetailActivity.class;
        break;
      case NotificationType.TYPE_STUDENT_FEE_HISTORY:
        clazz = TabActivity.class;
        break;
      case NotificationType.TYPE_MARK:
        clazz = TabActivity.class;
        break;
      case NotificationType.TYPE_ENTRANCE_MARK:
        clazz = TabActivity.class;
        break;
      case NotificationType.TYPE_DEGREE_MARK:
        clazz = TabActivity.class;
        break;
      case NotificationType.TYPE_FAQ:
        clazz = QuestionActivity.class;
        break;
    }
    Intent notifIntent = new Intent(NotificationListActivity.this, clazz);
    // Both extras go to every target screen, whichever one the switch chose.
    notifIntent.putExtra("notification_item_id", mListNotification.get(position).getId());
    notifIntent.putExtra("key_notification_data", argData);
    // These extras choose where TabActivity opens. A later put on the same key overwrites an
    // earlier one; for example, TYPE_MARK receives "key_subtab_mark" here and again further down.
    if (argData.getType() == NotificationType.TYPE_MARK || argData.getType() == NotificationType.TYPE_ENTRANCE_MARK || argData.getType() == NotificationType.TYPE_DEGREE_MARK) {
      notifIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_mark");
    }
    if (argData.getType() == NotificationType.TYPE_SCHEDULE || argData.getType() == NotificationType.TYPE_CONTEST_SCHEDULE) {
      notifIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_schedule");
      if (argData.getType() == NotificationType.TYPE_SCHEDULE) {
        notifIntent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_schedule");
      } else {
        notifIntent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_contest_schedule");
      }
    }
    if (argData.getType() == NotificationType.TYPE_NEWS) notifIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_news");
    if (argData.getType() == NotificationType.TYPE_TUITION_FEE) {
      if (TextUtils.isEmpty(argData.getId())) {
        notifIntent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_fee");
      } else {
        notifIntent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_fee_news");
      }
      notifIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_fee");
    }
    if (argData.getType() == NotificationType.TYPE_STUDENT_FEE_HISTORY) {
      notifIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_fee");
      notifIntent.putExtra("key_intent_tab_activity_inner_tab", "key_subtab_fee");
    }
    if (argData.getType() == NotificationType.TYPE_MARK) notifIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_mark");
    // FAQ stores an int under the same key that the other types fill with strings.
    if (argData.getType() == NotificationType.TYPE_FAQ) notifIntent.putExtra("key_intent_tab_activity_subtab", 1);
    startActivity(notifIntent);
  };

  @Override
  public void onRefresh() {
    // The swipe spinner is stopped at once, because the progress dialog shown by
    // getAllNotification marks the loading instead.
    mSwipeRefreshLayout.setRefreshing(false);
    getAllNotification();
  }

  SwipeToDeleteCallback mSwipeToDeleteCallback = new SwipeToDeleteCallback() {
    @Override
    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
      final int position = viewHolder.getAdapterPosition();
      mNeedDeletedPosition = position;
      // The item is captured before removal, so the delete request and any reinsertion both use
      // the removed object.
      mNeedDeletedItem = mListNotification.get(mNeedDeletedPosition);
      // Removed locally before the server answers. A failed or refused delete puts the row back.
      mListNotification.remove(position);
      mNotificationListAdapter.setNotificationList(mListNotification);

      // real delete API.
      deleteNotification(String.valueOf(mNeedDeletedItem.getId()));
    }
  };

  private void showDeleteShackBar() {
    Snackbar.make(mRootView, "Bạn đã xoá một thông báo từ UTM Mobile!", Snackbar.LENGTH_SHORT)
        .setAction("Hoàn tác", new View.OnClickListener() {

          @Override
          public void onClick(View view) {
          }
        })
        .addCallback(new Snackbar.Callback() {

          @Override
          public void onDismissed(Snackbar snackbar, int event) {
          }
        });
  }

  private void deleteNotification(String id) {
    mProgressDialog.show();
    // The stored authorization token goes with the delete, with an empty string when none is
    // saved.
    Call<String> call = apiService.deleteNotification(id, PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, ""));
    call.enqueue(mNotificationDeleteCallBack);
  }

  private void getAllNotification() {
    mProgressDialog.show();
    // "0" is sent as the user id when none is stored.
    String userId = PreferenceUtils.getString(PrefsKey.KEY_USER_ID, "0");
    Call<String> call = apiService.getNotificationList(userId);
    call.enqueue(mNotificationListCallBack);
  }

  private retrofit2.Callback<String> mNotificationDeleteCallBack = new retrofit2.Callback<String>() {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
      mProgressDialog.dismiss();
      // An HTTP error status is routed to onFailure with a null Throwable, so the row is
      // reinserted just as on a network failure. A successful status keeps the local removal
      // without parsing the body.
      if (!response.isSuccessful()) onFailure(call, null);
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
      mProgressDialog.dismiss();
      // Reinserts at the saved index. For example, a row swiped away at index 3 goes back to index
      // 3.
      mListNotification.add(mNeedDeletedPosition, mNeedDeletedItem);
      mNotificationListAdapter.setNotificationList(mListNotification);
    }
  };

  private retrofit2.Callback<String> mNotificationListCallBack = new retrofit2.Callback<String>() {
    @Override
    public void onResponse(Call<String> call, Response<String> response) {
      RequestResponse responseObject = DataParser.getResponse(response.body());
      mProgressDialog.dismiss();
      KeyboardUtil.hideSoftKeyboard(NotificationListActivity.this);
      if (responseObject != null && responseObject.isSuccess()) {
        // Replacing the field means later taps and swipes index into the same fresh list that the
        // adapter shows.
        mListNotification = DataParser.parseNotificationList(response.body());
        mNotificationListAdapter.setNotificationList(mListNotification);
      } else {
        // The "message" comes from the body that came (the error body on an HTTP error). Non-JSON
        // text or no "message" key lands in the catch and is shown as a toast.
        try {
          // On an HTTP error body() carries nothing, so the error body is parsed instead. Text
          // that is not JSON, or that has no "message" key, ends up as a toast.
          JSONObject jObjError = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
          String reason = jObjError.getString("message");
          showMessageDialog(reason).show();
        } catch (Exception e) {
          Toast.makeText(NotificationListActivity.this, e.getMessage(), Toast.LENGTH_LONG).show();
        }
      }
    }

    @Override
    public void onFailure(Call<String> call, Throwable t) {
      // No response reached the app here, so only a fixed retry message can be shown.
      mProgressDialog.dismiss();
      KeyboardUtil.hideSoftKeyboard(NotificationListActivity.this);
      /*handler unexpected error. */
      String error = "Không thể tải danh sách các thông báo, vui lòng thử lại!";
      showMessageDialog(error).show();
    }
  };
}
