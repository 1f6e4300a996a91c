/*
 * Hosts the home screen: a grid of buttons and a left drawer whose entries open other screens,
 * several through one reused TabActivity intent that carries a subtab key. The login flag read
 * from PreferenceUtils decides, in initViews, which entries are enabled and whether login or
 * logout is offered. Unread counts come from getNewfeedCount into mNewsFeed and are drawn as
 * badges by showNumUnreadNotification and showCategoryNotificationCount. Those run on resume,
 * after each reply, after logout and when the registered receiver hears a change broadcast. On
 * start the OneSignal subscription ids are sent to the server, and on create the signing
 * certificates' hashes are logged.
 */
package com.veldavik.utmuniversity.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.util.Base64;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.webkit.URLUtil;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.khaothi.Khao_Thi_Activity;
import com.veldavik.utmuniversity.model.NewsFeed;
import com.veldavik.utmuniversity.model.NewsItem;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.volley.LoadDSKhoa;
import com.veldavik.utmuniversity.widget.CircleTransform;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
import com.squareup.picasso.Picasso;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MainActivity extends BaseActivity  {
    @BindView(R.id.drawer_layout)
    DrawerLayout mDrawerLayout;

    @BindView(R.id.btn_schedule)
    FrameLayout mBtnSchedule;

    @BindView(R.id.btn_contest_result)
    FrameLayout mBtnContestResult;

    @BindView(R.id.btn_fee)
    FrameLayout mBtnFee;

    @BindView(R.id.btn_student_file)
    FrameLayout mBtnStudentFile;

    @BindView(R.id.btn_testing)
    FrameLayout mBtnTesting;

    @BindView(R.id.btn_notification)
    FrameLayout mBtnNotification;

    @BindView(R.id.nav_view)
    NavigationView mNavigationView;

    //// NAVIGATION DRAWER VIEWS
    @BindView(R.id.layout_nav_student_files)
    FrameLayout mBtnNavStudentFile;

    @BindView(R.id.layout_nav_contest_result)
    FrameLayout mBtnNavContestResult;

    @BindView(R.id.layout_nav_log_out)
    View mBtnNavLogout;

    @BindView(R.id.layout_nav_log_in)
    View mBtnNavLogin;

    @BindView(R.id.btn_elearning)
    FrameLayout mBtnElearning;

    @BindView(R.id.layout_nav_fee)
    FrameLayout mBtnNavFee;

    @BindView(R.id.layout_nav_examination)
    FrameLayout mBtnNavExam;

    @BindView(R.id.layout_nav_student)
    FrameLayout mBtnNavStudent;

    @BindView(R.id.layout_nav_schedule)
    FrameLayout mBtnNavSchedule;

    @BindView(R.id.layout_nav_notification)
    FrameLayout mBtnNavNotification;

    @BindView(R.id.layout_nav_rate_teacher)
    FrameLayout mBtnNavRateTeacher;

    @BindView(R.id.iv_user_avatar)
    AppCompatImageView mIvUserAvatar;

    @BindView(R.id.ivSignInOrStudentFile)
    ImageView mIvSignInOrStudentFile;

    @BindView(R.id.tvSignInOrStudentFile)
    TextView mTvSignInOrStudentFile;

    @BindView(R.id.btn_user_admissionsdetail)
    LinearLayout btn_user_admissionsdetail;

    View mBtnEntranceNews;

    @BindView(R.id.btn_entrance_2)
    View mBtnEntranceNews2;

    //// LEFT MENU
    @BindView(R.id.tv_schedule_badge)
    TextView mTvScheduleBadge;

    @BindView(R.id.tv_news_count)
    TextView mTvNewsCount;

    @BindView(R.id.tv_contest_schedule_badge)
    TextView mTvContestScheduleBadge;

    @BindView(R.id.tv_fee_badge)
    TextView mTvFeeBadge;

    @BindView(R.id.tv_event_badge)
    TextView mTvEventBadge;

    @BindView(R.id.tv_notification_count)
    TextView mTvNotificationCount;

    /**
     * Shared by the TabActivity launches; each handler overwrites the same subtab extra before
     * starting it, so only the last click's key is sent.
     */
    Intent mTabActivityIntent;

    ApiInterface apiService;

    NotificationChangeReceiver mNotificationChangeReceiver;

    /**
     * Latest counts from a successful getNewfeedCount reply. It stays null until then and is reset
     * to null on logout, and the badge methods treat null as every count being zero.
     */
    NewsFeed mNewsFeed;

    ArrayList<NewsItem> mNewsItemArrayList = new ArrayList<>();

    private AlertDialog enableNotificationListenerAlertDialog;

    private FrameLayout mBtnTesting1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        loaddata();
        // Views marked with BindView are null until this call, so nothing that touches them may
        // move above it.
        ButterKnife.bind(this);
        mTabActivityIntent = new Intent(this, TabActivity.class);
        // Created here and used by onStart and onResume, which the activity lifecycle runs after
        // onCreate.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // add receiver for receiving change notification
        mNotificationChangeReceiver = new NotificationChangeReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.veldavik.utmuniversity.change.notification");
        // Registered for the life of the activity and unregistered in onDestroy; any broadcast
        // with this action makes the receiver fetch the counts again.
        registerReceiver(mNotificationChangeReceiver, intentFilter);
        // output key hash
        try {
            // Reads this package's signing certificates and logs a Base64 SHA digest of each under
            // the UTM_KEY_HASH tag; a missing package or algorithm is swallowed so startup goes
            // on.
            PackageInfo info = getPackageManager().getPackageInfo(
                    "com.veldavik.utmuniversity",
                    PackageManager.GET_SIGNATURES);
            for (Signature signature : info.signatures) {
                MessageDigest md = MessageDigest.getInstance("SHA");
                md.update(signature.toByteArray());
                Log.d("UTM_KEY_HASH:", Base64.encodeToString(md.digest(), Base64.DEFAULT));
            }

        } catch (PackageManager.NameNotFoundException e) {

        } catch (NoSuchAlgorithmException e) {

        }
    }

    /**
     * Both fab2 and btn_rate open the teacher rating screen, whatever the login state.
     */
    @OnClick({R.id.fab2, R.id.btn_rate})
    public void onRateTeacherClick(){
        startActivity(new Intent(this,RateTeacherActivity.class));
    }

    /**
     * Only opens the drawer; a tap while it is already open does nothing.
     */
    @OnClick(R.id.btn_menu)
    public void onToggleMenu() {
        if (!mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Checked first, so a call while the drawer is already closed does nothing; navigation
     * handlers call it so the drawer is not left open behind the new screen.
     */
    private void closeDrawer() {
        if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
            mDrawerLayout.closeDrawer(Gravity.LEFT);
        }
    }

    @OnClick(R.id.layout_nav_log_in)
    public void onLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("start_from", "in_app");
        // NEW_TASK with CLEAR_TASK removes the current task, this screen included, so back from
        // the login screen does not return here.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
    }

    @OnClick(R.id.layout_nav_log_out)
    public void onLogOutClick() {
        showDialogLogout();
    }

    /**
     * The dialog has no title and cannot be cancelled, so back presses and taps outside are
     * ignored and only the cancel or ok views close it.
     */
    public void showDialogLogout() {
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.dialog);

        TextView tvCancel = (TextView) dialog.findViewById(R.id.cancel_dialog);
        TextView tvOk = (TextView) dialog.findViewById(R.id.ok_dialog);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                closeDrawer();
                // initViews then re-reads the login flag and redraws the buttons and drawer for
                // the new state.
                PreferenceUtils.logOut();
                initViews();
                // The guest's refresh is refused, so the signed-out student's counts go here.
                mNewsFeed = null;
                // With the feed null every count is zero, so these calls hide the total badge and
                // all four category badges.
                showNumUnreadNotification();
                showCategoryNotificationCount();
            }
        });
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; without it the receiver would outlive the
        // activity.
        unregisterReceiver(mNotificationChangeReceiver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Order matters: views first match the login state, the cached feed then redraws the
        // badges at once, and only then is a fresh count requested, whose reply redraws them
        // again.
        initViews();
        showNumUnreadNotification();
        showCategoryNotificationCount();
        getNotificationInfo();
    }


    /**
     * Both branches set the enabled state and the visibility of login and logout, so repeated
     * calls switch cleanly between guest and signed-in modes.
     */
    private void initViews() {
        boolean isLogged = PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false);
        if (isLogged) {
            //// avatar
            String avatar = PreferenceUtils.getString(PrefsKey.KEY_USER_AVATAR, "");
            // Only a valid URL starts a Picasso load, cropped round by CircleTransform, with the
            // default picture shown while loading or on error; otherwise the view keeps its
            // current image.
            if (URLUtil.isValidUrl(avatar)) {
                Picasso.with(this).load(avatar)
                        .transform(new CircleTransform())
                        .placeholder(R.drawable.ic_unkonw_user_picture)
                        .error(R.drawable.ic_unkonw_user_picture)
                        .into(mIvUserAvatar);
            }
            // enable all
            setEnabeMode(true);
            setEnableMenu(true);
            mBtnNavLogin.setVisibility(View.GONE);
            mBtnNavLogout.setVisibility(View.VISIBLE);
        } else {
            //// avatar
            mIvUserAvatar.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_unkonw_user_picture));
            // disable all
            setEnabeMode(false);
            setEnableMenu(false);
            mBtnNavLogin.setVisibility(View.VISIBLE);
            mBtnNavLogout.setVisibility(View.GONE);

        }
    }


    /**
     * Enables or disables the eight drawer entries and gives them a transparent foreground when
     * enabled or a translucent white one (alpha 0x33) when not; disabled views do not pass taps on
     * to the click handlers.
     */
    private void setEnableMenu(boolean enable) {
        mBtnNavContestResult.setEnabled(enable);
        mBtnNavExam.setEnabled(enable);
        mBtnNavFee.setEnabled(enable);
        mBtnNavNotification.setEnabled(enable);
        mBtnNavSchedule.setEnabled(enable);
        mBtnNavStudentFile.setEnabled(enable);
        mBtnNavStudent.setEnabled(enable);
        mBtnNavRateTeacher.setEnabled(enable);
        if (enable) {
            mBtnNavContestResult.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavExam.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavStudent.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavFee.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavNotification.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavSchedule.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavStudentFile.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNavRateTeacher.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
        } else {
            mBtnNavContestResult.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavExam.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavStudent.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavFee.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavNotification.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavSchedule.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavStudentFile.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
            mBtnNavRateTeacher.setForeground(new ColorDrawable(Color.parseColor("#33FFFFFF")));
        }
    }

    /**
     * Same pattern for the six home buttons, with a denser white overlay (alpha 0x59) when
     * disabled.
     */
    private void setEnabeMode(boolean state) {

        mBtnSchedule.setEnabled(state);
        mBtnContestResult.setEnabled(state);
        mBtnFee.setEnabled(state);
        mBtnStudentFile.setEnabled(state);
        mBtnTesting.setEnabled(state);
        mBtnNotification.setEnabled(state);
        if (state) {
            mBtnSchedule.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnContestResult.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnFee.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnStudentFile.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnTesting.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
            mBtnNotification.setForeground(new ColorDrawable(Color.parseColor("#00000000")));
        } else {
            mBtnSchedule.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
            mBtnContestResult.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
            mBtnFee.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
            mBtnStudentFile.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
            mBtnTesting.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
            mBtnNotification.setForeground(new ColorDrawable(Color.parseColor("#59FFFFFF")));
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the server gets the current OneSignal ids each time the screen
        // becomes visible.
        onUpdateOneSignal();
    }

    /**
     * The drawer entry and the home button share this handler, as do the other paired ids below.
     */
    @OnClick({R.id.layout_nav_introduction, R.id.btn_introduction})
    public void onBtnIntroduction() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_introduction");
        startActivity(mTabActivityIntent);
        closeDrawer();
    }

    @OnClick({R.id.layout_nav_schedule, R.id.btn_schedule})
    public void onScheduleClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_schedule");
        startActivity(mTabActivityIntent);
        closeDrawer();
    }

    @OnClick({R.id.btn_contest_result, R.id.layout_nav_contest_result})
    public void onContestResultClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_mark");
        startActivity(mTabActivityIntent);
        closeDrawer();
    }

    @OnClick(R.id.layout_nav_fee)
    public void onFeeClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_fee");
        startActivity(mTabActivityIntent);
        closeDrawer();
    }

    @OnClick({R.id.layout_nav_news, R.id.btn_news})
    public void onNewsClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_news");
        startActivity(mTabActivityIntent);
        closeDrawer();
    }

    /**
     * Opens the notification list directly instead of going through TabActivity.
     */
    @OnClick({R.id.btn_notification, R.id.layout_nav_notification})
    public void onAutoSystem() {
        startActivity(new Intent(this, NotificationListActivity.class));
        closeDrawer();
    }

    @OnClick({R.id.btn_elearning, R.id.layout_nav_examination})
    public void onOnlineTrainingClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_online_training");
        startActivity(mTabActivityIntent);
        closeDrawer();
    }

    /**
     * Click counter for the student entry, whose parity decides visibility: 1 shows the sub-items,
     * 2 hides them, 3 shows them again.
     */
    int current_menu_nav_student = 0;

    // toggles the student sub-items on every other click
    @OnClick(R.id.layout_nav_student)
    public void onStudentClick() {
        current_menu_nav_student ++;
        if(current_menu_nav_student%2 == 1){
            mBtnNavContestResult.setVisibility(View.VISIBLE);
            mBtnNavFee.setVisibility(View.VISIBLE);
        }else{
            mBtnNavContestResult.setVisibility(View.GONE);
            mBtnNavFee.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.btn_contact)
    public void onContactClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_contact");
        startActivity(mTabActivityIntent);
    }

    @OnClick({R.id.btn_event, R.id.layout_nav_event})
    public void onEventClick() {
        startActivity(new Intent(this, Khao_Thi_Activity.class));
    }

    /**
     * Unlike the drawer handlers, this one does not close the drawer.
     */
    @OnClick({R.id.fab})
    public void onEntranceClick() {
        mTabActivityIntent.putExtra("key_intent_tab_activity_subtab", "key_subtab_entrance");
        startActivity(mTabActivityIntent);
    }

    @OnClick({R.id.layout_nav_student_files, R.id.btn_student_file})
    public void onStudentFile() {
        // Guests are sent to login without clearing the task, unlike onLogin, so back returns
        // here.
        closeDrawer();
        boolean isLogged = PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false);
        if (isLogged) {
            Intent intent = new Intent(this, StudentFileActivity.class);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("start_from", "in_app");
            startActivity(intent);
        }
    }

    @OnClick(R.id.btn_user_admissionsdetail)
    public void OnClickAdmissionDetail() {
        startActivity(new Intent(this,AdmissionsDetailActivity.class));
    }

    /**
     * Opens the question screen whatever the login state.
     */
    @OnClick(R.id.btn_user_question)
    public void onUserQuestion(){

            Intent intent = new Intent(this,QuestionActivity.class);
            startActivity(intent);

    }

    @OnClick(R.id.btn_edit_avatar)
    public void onUpdateAvatar() {
        // A guest's tap does nothing.
        boolean isLogged = PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false);
        if (isLogged) {
            startActivity(new Intent(this, EditUserInfoActivity.class));
        }
    }

    // Upadte player id one signal
    private Callback<String> mUpdateOneSignalCallBack = new Callback<String>() {
        // The reply is ignored; the ids are sent again on the next onStart.
        @Override
        public void onResponse(Call<String> call, Response<String> response) {

        }

        // Failures are ignored as well.
        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }
    };

    private void onUpdateOneSignal() {
        OSPermissionSubscriptionState status =
                OneSignal.getPermissionSubscriptionState();
        boolean isOnNotification = status.getPermissionStatus().getEnabled();
        // The OneSignal user id and push token come from the current subscription state and are
        // sent with the stored authorization token.
        String userId = status.getSubscriptionStatus().getUserId();
        String pushToken = status.getSubscriptionStatus().getPushToken();
        String authorizationToken = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        apiService.updatePlayerIdOneSignal(authorizationToken, userId, pushToken).enqueue(mUpdateOneSignalCallBack);
    }

    /**
     * Asynchronous: returns at once, and the badges change only when mNewsCallBack handles the
     * reply.
     */
    public void getNotificationInfo() {
        String auth = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        apiService.getNewfeedCount(auth).enqueue(mNewsCallBack);
    }

    // get news info
    private Callback<String> mNewsCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // The body is parsed twice, first for the success flag and then for the counts; an
            // unparseable body or an unsuccessful reply keeps the previous mNewsFeed and badges.
            RequestResponse res = DataParser.getResponse(response.body());
            if (res == null) return;
            if (res.isSuccess()) {
                mNewsFeed = DataParser.parseNewsFeed(response.body());
                // Retrofit on Android delivers callbacks on the main thread, so the badge views
                // can be updated here directly.
                showNumUnreadNotification();
                showCategoryNotificationCount();
            }
        }

        // A network failure likewise leaves the old counts shown until the next refresh.
        @Override
        public void onFailure(Call<String> call, Throwable t) {

        }
    };



    /**
     * Shows getTotalCount on the notification badge when positive, so a total of 3 shows "3";
     * zero, a negative total or a null feed hides it.
     */
    private void showNumUnreadNotification() {
        // badge for news
        int count = 0;
        if (mNewsFeed != null) {
            count = mNewsFeed.getTotalCount();
        }
        if (count > 0) {
            mTvNotificationCount.setVisibility(View.VISIBLE);
            mTvNotificationCount.setText(String.valueOf(count));
        } else {
            mTvNotificationCount.setVisibility(View.GONE);
        }
    }

    /**
     * Fills four badges, each from its own sum with count reset to zero first, so a null feed
     * hides all of them. Example: getThoikhoabieu 2 and getLichthi 1 give 3 on the schedule badge.
     */
    private void showCategoryNotificationCount() {
        int count = 0;
        if (mNewsFeed != null) {
            count = mNewsFeed.getThoikhoabieu() + mNewsFeed.getLichthi();
        }
        if (count > 0) {
            mTvScheduleBadge.setVisibility(View.VISIBLE);
            mTvScheduleBadge.setText(String.valueOf(count));
        } else {
            mTvScheduleBadge.setVisibility(View.GONE);
        }
        count = 0;
        if (mNewsFeed != null) {
            // The news badge sums three fields, so 1 + 0 + 4 shows 5.
            count = mNewsFeed.getTintuc() + mNewsFeed.getSukien() + mNewsFeed.getTuyensinh();
        }
        if (count > 0) {
            mTvNewsCount.setVisibility(View.VISIBLE);
            mTvNewsCount.setText(String.valueOf(count));
        } else {
            mTvNewsCount.setVisibility(View.GONE);
        }

        count = 0;
        if (mNewsFeed != null) {
            // The contest and fee badges each take a single field.
            count = mNewsFeed.getTracuudiemthi();
        }
        if (count > 0) {
            mTvContestScheduleBadge.setVisibility(View.VISIBLE);
            mTvContestScheduleBadge.setText(String.valueOf(count));
        } else {
            mTvContestScheduleBadge.setVisibility(View.GONE);
        }

        count = 0;
        if (mNewsFeed != null) {
            count = mNewsFeed.getHocphi();
        }
        if (count > 0) {
            mTvFeeBadge.setVisibility(View.VISIBLE);
            mTvFeeBadge.setText(String.valueOf(count));
        } else {
            mTvFeeBadge.setVisibility(View.GONE);
        }

    }

    /**
     * Starts four loads on one LoadDSKhoa, each given this activity; onCreate calls it before
     * ButterKnife.bind.
     */
    private void loaddata(){
        LoadDSKhoa loadds = new LoadDSKhoa();
        loadds.LoadDSKhoa(this);
        loadds.LoadDSGiangVien(this);
        loadds.LoadDSCauHoi(this);
        loadds.LoadDiaDiem(this);
    }

    /**
     * Notification change receiver
     */
    public class NotificationChangeReceiver extends BroadcastReceiver {

        /**
         * A receiver registered without a handler runs on the main thread, so the request starts
         * from the UI thread as it does in onResume.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            // The counts are fetched again; their reply redraws the total and per-category badges.
            getNotificationInfo();
        }
    }
}
