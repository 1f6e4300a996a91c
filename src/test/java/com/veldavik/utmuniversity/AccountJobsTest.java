/*
 * Robolectric tests that drive the app's real activities against the UtmServer test server, which
 * TestSupport starts before each test. They check what the screens show and what lands in
 * preferences or in the server's student records. Local helpers launch the login screen, sign up
 * fresh accounts with unique ids and open TabActivity on a chosen subtab. TestSupport.settle() is
 * called after each action that goes over the network, before the assertions. SV001 is shared by
 * several tests, so tests that change a profile or password sign up their own account instead.
 */
package com.veldavik.utmuniversity;

import static com.veldavik.utmuniversity.TestSupport.click;
import static com.veldavik.utmuniversity.TestSupport.home;
import static com.veldavik.utmuniversity.TestSupport.open;
import static com.veldavik.utmuniversity.TestSupport.signIn;
import static com.veldavik.utmuniversity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavik.utmuniversity.activity.AdmissionsDetailActivity;
import com.veldavik.utmuniversity.activity.ChangePasswordActivity;
import com.veldavik.utmuniversity.activity.EditUserInfoActivity;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.activity.MainActivity;
import com.veldavik.utmuniversity.activity.NotificationListActivity;
import com.veldavik.utmuniversity.activity.QuestionActivity;
import com.veldavik.utmuniversity.activity.RateTeacherActivity;
import com.veldavik.utmuniversity.activity.StudentFileActivity;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.khaothi.Khao_Thi_Activity;
import com.veldavik.utmuniversity.model.NewsFeed;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.UtmServer;

/** Issue 6: start, sign in/up, home, log out, profile, password, device, TabActivity, share (J1-J11, J14). */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * Mixed into new student ids with nanoTime, so repeated sign-ups do not reuse an id already
     * stored on the server.
     */
    private static int sNewAccounts;

    @Before
    public void setUp() {
        // The avatar test calls this again later just to read the host, so repeated calls return
        // the running server's address.
        TestSupport.startServer();
    }

    private static Context app() {
        return RuntimeEnvironment.getApplication();
    }

    private static LoginActivity launch() {
        // setup() drives LoginActivity through create, start, resume and visible, so its views can
        // be queried right away.
        Intent launcher = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        return Robolectric.buildActivity(LoginActivity.class, launcher).setup().get();
    }

    /**
     * setText fires any text watchers the activity registered, as typing would.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /** Signs up a new account on the sign-up tab; returns its user id. */
    static String signUp(String password) {
        // Example: a third sign-up at nanoTime 12345678 gives "TEST3-45678". The modulo keeps the
        // suffix to at most five digits.
        String id = "TEST" + (++sNewAccounts) + "-" + System.nanoTime() % 100000;
        LoginActivity login = launch();
        click(login, R.id.btn_tab_sign_up);
        type(login, R.id.edt_sign_up_fullname, "Lê Văn Thử");
        type(login, R.id.edt_sign_up_email, "thu@utm.example");
        type(login, R.id.edt_sign_up_phone, "0900000001");
        type(login, R.id.edt_sign_up_studentid, id);
        type(login, R.id.edt_sign_up_password, password);
        type(login, R.id.edt_confirm_password, password);
        // The sign-up reply arrives asynchronously, so settle() runs before the result is checked.
        login.findViewById(R.id.btn_form_sign_up).performClick();
        TestSupport.settle();
        // A successful sign-up finishes LoginActivity, so a refused one fails here rather than
        // later in the calling test.
        assertTrue(login.isFinishing());
        return id;
    }

    private static TabActivity tab(String subtab) {
        // The extra key is the same one the home tiles put in their intents, as the tile test
        // checks.
        return TestSupport.start(new Intent(app(), TabActivity.class).putExtra("key_intent_tab_activity_subtab", subtab),
                TabActivity.class);
    }

    private static Object shownFragment(TabActivity tab) {
        // Fragment transactions are committed asynchronously on the main looper, so it is idled
        // before the container is read.
        shadowOf(Looper.getMainLooper()).idle();
        return tab.getSupportFragmentManager().findFragmentById(R.id.fragment_tab_container);
    }

    @Test
    public void j1_launcherShowsSignInTab() {
        LoginActivity login = launch();
        assertEquals(View.VISIBLE, login.findViewById(R.id.layout_sign_in).getVisibility());
        assertEquals(View.GONE, login.findViewById(R.id.layout_sign_up).getVisibility());
    }

    @Test
    public void j2_signInStoresAccountAndOpensHome() {
        // signIn returns the next started intent, which must target the home screen.
        Intent next = signIn("SV001", "123456");
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false));
        assertEquals("SV001", PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""));
        assertEquals("Nguyễn Văn An", PreferenceUtils.getString(PrefsKey.KEY_USER_FULL_NAME, ""));
        assertEquals("K20-CNTT1", PreferenceUtils.getString(PrefsKey.KEY_USER_ID_CLASS, ""));
        // Only non-emptiness is checked, because the server chooses the token value.
        assertFalse(PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "").isEmpty());
    }

    @Test
    public void j2_emptyOrWrongPasswordIsRefused() {
        LoginActivity login = launch();
        type(login, R.id.edt_sign_in_account, "SV001");
        // With the password empty, the check fails locally and the toast appears at once, so no
        // settle() is needed.
        click(login, R.id.btn_form_sign_in);
        assertEquals("Vui lòng nhập mật khẩu!", ShadowToast.getTextOfLatestToast());
        type(login, R.id.edt_sign_in_password, "sai-mat-khau");
        login.findViewById(R.id.btn_form_sign_in).performClick();
        TestSupport.settle();
        assertEquals("Mã sinh viên hoặc mật khẩu không đúng", ShadowToast.getTextOfLatestToast());
        // A refused sign-in must neither mark the user as logged in nor leave the login screen.
        assertFalse(PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false));
        assertFalse(login.isFinishing());
    }

    @Test
    public void j3_signUpSignsTheNewAccountIn() {
        String id = signUp("matkhau1");
        assertTrue(PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false));
        assertEquals(id, PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""));
        assertEquals("0900000001", PreferenceUtils.getString(PrefsKey.KEY_USER_TEL, ""));
        // The server record is read directly to confirm the password really reached it.
        assertEquals("matkhau1", UtmServer.studentField(id, "password"));
    }

    @Test
    public void j3_differentConfirmationIsRefused() {
        LoginActivity login = launch();
        click(login, R.id.btn_tab_sign_up);
        type(login, R.id.edt_sign_up_fullname, "Lê Văn Sai");
        type(login, R.id.edt_sign_up_email, "sai@utm.example");
        type(login, R.id.edt_sign_up_phone, "0900000002");
        type(login, R.id.edt_sign_up_studentid, "TESTSAI");
        type(login, R.id.edt_sign_up_password, "matkhau1");
        type(login, R.id.edt_confirm_password, "matkhau2");
        login.findViewById(R.id.btn_form_sign_up).performClick();
        TestSupport.settle();
        assertEquals("Mật khẩu xác nhận không khớp!", ShadowToast.getTextOfLatestToast());
        // The mismatch is caught before any request, so the server has no such student and the
        // lookup returns "".
        assertEquals("", UtmServer.studentField("TESTSAI", "password"));
    }

    @Test
    public void j4_useNowOpensHomeAsGuest() {
        // Without signing in, tiles that need an account are disabled, news stays open and the
        // drawer offers sign-in.
        MainActivity main = open(launch(), R.id.btn_use_now, MainActivity.class);
        for (int id : new int[] {R.id.btn_schedule, R.id.btn_contest_result, R.id.btn_fee, R.id.btn_student_file,
                R.id.btn_testing, R.id.btn_notification, R.id.layout_nav_schedule, R.id.layout_nav_rate_teacher}) {
            assertFalse(main.findViewById(id).isEnabled());
        }
        assertTrue(main.findViewById(R.id.btn_news).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nav_log_in).getVisibility());
    }

    @Test
    public void j5_socialSignInStartsAndPasswordButtonsWork() {
        LoginActivity login = launch();
        click(login, R.id.btn_login_by_fb);
        // Only the started intent is checked, because Robolectric records it without running the
        // social sign-in screen.
        assertEquals("com.facebook.FacebookActivity", shadowOf(login).getNextStartedActivity().getComponent().getClassName());
        click(login, R.id.btn_login_by_google);
        assertEquals("com.google.android.gms.auth.api.signin.internal.SignInHubActivity",
                shadowOf(login).getNextStartedActivity().getComponent().getClassName());

        EditText password = login.findViewById(R.id.edt_sign_in_password);
        // Setting the password transformation first gives the show-password toggle a known
        // starting state.
        password.setTransformationMethod(PasswordTransformationMethod.getInstance());
        click(login, R.id.btn_show_pwd);
        assertFalse(password.getTransformationMethod() instanceof PasswordTransformationMethod);

        // Password reset only shows a dialog whose message names the training office.
        click(login, R.id.btn_reset_password);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString()
                .contains("phòng đào tạo"));
    }

    @Test
    public void j6_homeShowsBadgesAvatarAndOpensEachTile() throws IOException {
        signIn("SV001", "123456");
        MainActivity main = home();
        // The server counts SV001's unread notifications (seed: 7; other tests may read some).
        NewsFeed feed = DataParser.parseNewsFeed(ApiClient.getClient().create(ApiInterface.class)
                .getNewfeedCount(PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "")).execute().body());
        // Expected badge values come from the same server call the app makes, so the test holds
        // however many notifications other tests have already read.
        assertTrue(feed.getTotalCount() > 0);
        assertEquals(String.valueOf(feed.getTotalCount()), text(main, R.id.tv_notification_count));
        // Example: 2 timetable and 3 exam-schedule items give a schedule badge of "5". Each badge
        // sums its own categories.
        assertEquals(String.valueOf(feed.getThoikhoabieu() + feed.getLichthi()), text(main, R.id.tv_schedule_badge));
        assertEquals(String.valueOf(feed.getTintuc() + feed.getSukien() + feed.getTuyensinh()),
                text(main, R.id.tv_news_count));
        assertEquals(String.valueOf(feed.getTracuudiemthi()), text(main, R.id.tv_contest_schedule_badge));
        assertEquals(String.valueOf(feed.getHocphi()), text(main, R.id.tv_fee_badge));
        assertTrue(main.findViewById(R.id.btn_schedule).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nav_log_out).getVisibility());
        // Picasso loads the avatar in the background, so the test polls until the image view holds
        // a PicassoDrawable.
        TestSupport.waitFor(() -> ((android.widget.ImageView) main.findViewById(R.id.iv_user_avatar)).getDrawable()
                .getClass().getSimpleName().equals("PicassoDrawable"));

        // Each row pairs a view id with either the subtab string TabActivity should receive or the
        // activity class it should start. btn_fee is expected to start RateTeacherActivity, while
        // the drawer's fee entry opens the fee subtab.
        Object[][] targets = {
                {R.id.btn_schedule, "key_subtab_schedule"}, {R.id.layout_nav_schedule, "key_subtab_schedule"},
                {R.id.btn_contest_result, "key_subtab_mark"}, {R.id.layout_nav_contest_result, "key_subtab_mark"},
                {R.id.layout_nav_fee, "key_subtab_fee"}, {R.id.btn_news, "key_subtab_news"},
                {R.id.layout_nav_news, "key_subtab_news"}, {R.id.btn_elearning, "key_subtab_online_training"},
                {R.id.layout_nav_elearning, "key_subtab_online_training"}, {R.id.btn_introduction, "key_introduction"},
                {R.id.layout_nav_intro, "key_introduction"}, {R.id.btn_contact, "key_subtab_contact"},
                {R.id.btn_entrance_2, "key_subtab_entrance"},
                {R.id.btn_fee, RateTeacherActivity.class}, {R.id.layout_nav_rate_teacher, RateTeacherActivity.class},
                {R.id.btn_student_file, StudentFileActivity.class},
                {R.id.layout_nav_student_files, StudentFileActivity.class},
                {R.id.btn_testing, Khao_Thi_Activity.class}, {R.id.layout_nav_examination, Khao_Thi_Activity.class},
                {R.id.btn_notification, NotificationListActivity.class},
                {R.id.layout_nav_notification, NotificationListActivity.class},
                {R.id.btn_user_question, QuestionActivity.class},
                {R.id.btn_user_admissionsdetail, AdmissionsDetailActivity.class},
                {R.id.btn_update_user_account, EditUserInfoActivity.class}};
        for (Object[] t : targets) {
            // getNextStartedActivity removes one intent per call, so each click's intent is
            // checked before the next click.
            click(main, (Integer) t[0]);
            Intent next = shadowOf(main).getNextStartedActivity();
            if (t[1] instanceof String) {
                assertEquals(TabActivity.class.getName(), next.getComponent().getClassName());
                assertEquals(t[1], next.getStringExtra("key_intent_tab_activity_subtab"));
            } else {
                assertEquals(((Class<?>) t[1]).getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void j7_logOutFromHomeDrawerAfterConfirming() {
        signIn("SV001", "123456");
        MainActivity main = home();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_notification_count).getVisibility());
        click(main, R.id.layout_nav_log_out);
        // Logging out from home asks for confirmation, and only the dialog's OK button logs out.
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_dialog).performClick();
        TestSupport.settle();
        // All five badges must be hidden, not merely show zero.
        for (int badge : new int[] {R.id.tv_notification_count, R.id.tv_schedule_badge, R.id.tv_news_count,
                R.id.tv_contest_schedule_badge, R.id.tv_fee_badge}) {
            assertEquals(View.GONE, main.findViewById(badge).getVisibility());
        }
        assertFalse(PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false));
        // The token is gone after log-out, so later server calls from this screen carry no
        // account.
        assertEquals("", PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, ""));
        assertFalse(main.findViewById(R.id.btn_schedule).isEnabled());
        assertEquals(View.VISIBLE, main.findViewById(R.id.layout_nav_log_in).getVisibility());
    }

    @Test
    public void j7_logOutFromTabDrawer() {
        signIn("SV001", "123456");
        TabActivity tab = tab("key_subtab_news");
        assertEquals("Nguyễn Văn An", text(tab, R.id.tv_user_fullname));
        // The tab drawer logs out with no dialog and no network wait, so the header and menu are
        // checked right away.
        click(tab, R.id.layout_nav_log_out);
        assertFalse(PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false));
        // Once logged out, the header shows the app name in place of the user's name.
        assertEquals("UTM Mobile", text(tab, R.id.tv_user_fullname));
        assertFalse(tab.findViewById(R.id.layout_nav_schedule).isEnabled());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_nav_log_in).getVisibility());
    }

    private static EditUserInfoActivity editProfile() {
        return open(home(), R.id.btn_update_user_account, EditUserInfoActivity.class);
    }

    @Test
    public void j8_editProfileWithoutAvatar() {
        // A fresh account keeps these edits from changing SV001, which other tests read.
        String id = signUp("matkhau1");
        EditUserInfoActivity edit = editProfile();
        assertEquals("Lê Văn Thử", text(edit, R.id.edt_fullname));
        assertEquals(id, text(edit, R.id.edt_studentid));
        type(edit, R.id.edt_phone, "0911222333");
        type(edit, R.id.edt_class_id, "K21-KT1");
        edit.findViewById(R.id.btn_save_account).performClick();
        TestSupport.settle();
        assertEquals("Cập nhật tài khoản thành công!", ShadowToast.getTextOfLatestToast());
        assertEquals("0911222333", PreferenceUtils.getString(PrefsKey.KEY_USER_TEL, ""));
        assertEquals("K21-KT1", PreferenceUtils.getString(PrefsKey.KEY_USER_ID_CLASS, ""));
        // The server copy is checked too, proving the change was sent and not only stored locally.
        assertEquals("0911222333", UtmServer.studentField(id, "tel"));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void j8_editProfileWithNewAvatar() throws IOException {
        String id = signUp("matkhau1");
        EditUserInfoActivity edit = editProfile();
        click(edit, R.id.ivAvatar);
        // The avatar tap starts a content picker, and its intent is kept so a result can be
        // delivered for it.
        Intent picker = shadowOf(edit).getNextStartedActivity();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // A small file written to the app's cache directory is returned to the activity as the
        // picked content, by file URI.
        File picture = new File(edit.getCacheDir(), "chan-dung.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        shadowOf(edit).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        type(edit, R.id.edt_class_id, "K21-KT1");
        edit.findViewById(R.id.btn_save_account).performClick();
        TestSupport.settle();
        // The server stores the avatar with a {host} placeholder, so the live host is fetched and
        // substituted before comparing.
        String host = TestSupport.startServer();
        String avatar = PreferenceUtils.getString(PrefsKey.KEY_USER_AVATAR, "");
        // The stored link must sit under the server's files path and keep the picked file's name.
        // The message argument prints the actual value on failure.
        assertTrue(avatar, avatar.startsWith(host + "files/") && avatar.endsWith("chan-dung.png"));
        assertEquals(avatar, UtmServer.studentField(id, "introimage").replace("{host}", host));
    }

    @Test
    public void j8_emptyEmailIsRefused() {
        signIn("SV001", "123456");
        EditUserInfoActivity edit = editProfile();
        // Validation is local, so the toast is read without settling and the screen stays open.
        type(edit, R.id.edt_email, "");
        edit.findViewById(R.id.btn_save_account).performClick();
        assertEquals("Địa chỉ email không được để trống!", ShadowToast.getTextOfLatestToast());
        assertFalse(edit.isFinishing());
    }

    /**
     * Opens the password screen from the profile editor, fills the old, new and confirmation
     * fields, submits, and returns once the reply has settled.
     */
    private static ChangePasswordActivity changePassword(String oldPassword, String password, String confirm) {
        ChangePasswordActivity change = open(editProfile(), R.id.btn_change_password, ChangePasswordActivity.class);
        type(change, R.id.edt_old_password, oldPassword);
        type(change, R.id.edt_password, password);
        type(change, R.id.edt_confirm_password, confirm);
        change.findViewById(R.id.btn_change_password).performClick();
        TestSupport.settle();
        return change;
    }

    @Test
    public void j9_changePassword() {
        String id = signUp("matkhau1");
        ChangePasswordActivity change = changePassword("matkhau1", "matkhau9", "matkhau9");
        assertEquals("Cập nhật mật khẩu thành công!", ShadowToast.getTextOfLatestToast());
        assertTrue(change.isFinishing());
        // Changing the password keeps the same user signed in.
        assertEquals(id, PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""));
        assertEquals("matkhau9", UtmServer.studentField(id, "password"));
    }

    @Test
    public void j9_differentPasswordsAreRefused() {
        String id = signUp("matkhau1");
        ChangePasswordActivity change = changePassword("matkhau1", "matkhau9", "matkhau8");
        assertEquals("Xác nhận mật khẩu không khớp! Vui lòng nhập lại!", ShadowToast.getTextOfLatestToast());
        assertFalse(change.isFinishing());
        // A mismatch is refused before sending, so the server keeps the old password.
        assertEquals("matkhau1", UtmServer.studentField(id, "password"));
    }

    @Test
    public void j10_homeRegistersThisDevice() {
        signIn("SV001", "123456");
        // OneSignal (stand-in) hands this install a new player id; the next home start sends it.
        app().getSharedPreferences("OneSignal", Context.MODE_PRIVATE).edit().putString("player_id", "player-2").commit();
        // Starting home is what sends the stored player id, so no extra action follows.
        home();
        assertEquals("player-2", UtmServer.studentField("SV001", "device_id"));
    }

    @Test
    public void j11_sectionsKeepTheirOwnBackStacks() {
        signIn("SV001", "123456");
        TabActivity tab = tab("key_subtab_news");
        assertEquals(app().getString(R.string.string_main_news), text(tab, R.id.tv_title));
        // The first news fragment is kept so the test can check that reselecting news creates a
        // new one and that Back restores this one.
        Object firstNews = shownFragment(tab);
        click(tab, R.id.layout_nav_contact);
        assertEquals(app().getString(R.string.string_main_contact), text(tab, R.id.tv_title));
        assertEquals("ContactFragment", shownFragment(tab).getClass().getSimpleName());
        click(tab, R.id.layout_nav_news);
        assertNotEquals(firstNews, shownFragment(tab));
        // The first Back returns to the earlier news fragment, skipping contact, because each
        // section keeps its own stack. The second Back finishes the activity.
        tab.onBackPressed();
        assertEquals(firstNews, shownFragment(tab));
        tab.onBackPressed();
        assertTrue(tab.isFinishing());

        // Started on the intro section, moving to schedule and then Home finishes TabActivity
        // instead of adding to a stack.
        TabActivity intro = tab("key_introduction");
        assertEquals("IntroFragment", shownFragment(intro).getClass().getSimpleName());
        click(intro, R.id.layout_nav_schedule);
        assertEquals("Lịch", text(intro, R.id.tv_title));
        assertEquals("ScheduleTabFragment", shownFragment(intro).getClass().getSimpleName());
        click(intro, R.id.layout_nav_home);
        assertTrue(intro.isFinishing());
    }

    @Test
    public void j14_shareOffersTheStoreLink() {
        // The share entry is exercised without signing in first.
        TabActivity tab = tab("key_subtab_news");
        click(tab, R.id.layout_nav_share);
        Intent chooser = shadowOf(tab).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The actual send intent travels inside the chooser's EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The shared text must end with the store page link for this app's package.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)
                .endsWith("https://play.google.com/store/apps/details?id=com.veldavik.utmuniversity"));
    }
}
