/*
 * Checks the notification list and detail screens, push handling and the notification listener,
 * with the test server started before each test. openList signs a student in and lands on the
 * notification list. rowWith finds rows by their message text rather than by position. Pushes are
 * played by reading, through reflection, the received and opened handlers the app gave OneSignal
 * out of its private init builder, and feeding them OSNotification objects built by push. The last
 * test calls UTMNotificationListenerService directly with posted and removed status-bar
 * notifications and reads the count it keeps in preferences.
 */
package com.veldavik.utmuniversity;

import static com.veldavik.utmuniversity.TestSupport.click;
import static com.veldavik.utmuniversity.TestSupport.next;
import static com.veldavik.utmuniversity.TestSupport.open;
import static com.veldavik.utmuniversity.TestSupport.row;
import static com.veldavik.utmuniversity.TestSupport.signIn;
import static com.veldavik.utmuniversity.TestSupport.start;
import static com.veldavik.utmuniversity.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.onesignal.OSNotification;
import com.onesignal.OSNotificationOpenResult;
import com.onesignal.OSNotificationPayload;
import com.onesignal.OneSignal;
import com.veldavik.utmuniversity.activity.FeeDetailActivity;
import com.veldavik.utmuniversity.activity.MainActivity;
import com.veldavik.utmuniversity.activity.NewsDetailActivity;
import com.veldavik.utmuniversity.activity.NotificationDetailActivity;
import com.veldavik.utmuniversity.activity.NotificationListActivity;
import com.veldavik.utmuniversity.activity.QuestionActivity;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.adapter.SwipeToDeleteCallback;
import com.veldavik.utmuniversity.model.NotificationItem;
import com.veldavik.utmuniversity.notification.UtmNotificationManager;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.service.UTMNotificationListenerService;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

/** Issue 8: the notification list and detail, a push received and opened (the test plays OneSignal), the listener. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobsTest {
    /**
     * The Robolectric application, used for string resources and to read the broadcasts and
     * started activities its shadow records.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /** Signs in through LoginActivity as the user does, then opens the notification list from the home tile. */
    static NotificationListActivity openList(String id, String password) {
        // The sign-in result is what starts MainActivity, so the home screen runs as the signed-in
        // student before the notification tile is tapped.
        MainActivity main = start(signIn(id, password), MainActivity.class);
        return open(main, R.id.btn_notification, NotificationListActivity.class);
    }

    /**
     * Scans every adapter position and returns the first whose tv_body text equals the message
     * exactly, or -1 when none does. The tests assert -1 to show a row is gone. Each row reached
     * through row is expected to have a tv_body view.
     */
    static int rowWith(RecyclerView list, String message) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            TextView body = row(list, i).findViewById(R.id.tv_body);
            if (message.equals(body.getText().toString())) {
                return i;
            }
        }
        return -1;
    }

    /** Plays OneSignal: the handler the app registered through OneSignal.startInit(...).init(). */
    static Object handler(String field) throws Exception {
        // mInitBuilder is a private static field of OneSignal, hence get(null). It holds the
        // builder filled by startInit(...).init(), so the app must have run that first; otherwise
        // b is null and getClass throws.
        Field builder = OneSignal.class.getDeclaredField("mInitBuilder");
        builder.setAccessible(true);
        Object b = builder.get(null);
        // The handler field is looked up on the builder's runtime class by name, so a wrong name
        // throws NoSuchFieldException.
        Field f = b.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return f.get(b);
    }

    /**
     * Builds a notification whose title and body are both the given title and whose additionalData
     * is parsed from the JSON text, which the tests use for id and type. Malformed JSON throws
     * JSONException.
     */
    static OSNotification push(String title, String data) throws Exception {
        OSNotification notification = new OSNotification();
        notification.payload = new OSNotificationPayload();
        notification.payload.title = title;
        notification.payload.body = title;
        notification.payload.additionalData = new JSONObject(data);
        return notification;
    }

    @Test
    public void notificationListRefreshesAndDeletesOnSwipe() throws Exception {
        NotificationListActivity activity = openList("SV001", "123456");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(9, list.getAdapter().getItemCount()); // the student's seven and the two public ones
        // The swipe callback is a private field. It is taken by reflection so that onSwiped can be
        // called as if the row were swiped, with no touch gesture.
        Field callback = NotificationListActivity.class.getDeclaredField("mSwipeToDeleteCallback");
        callback.setAccessible(true);
        // shared is one of the two public notifications, so its deletion is checked against a
        // second student at the end.
        String shared = "Tin mới: Hội thảo việc làm ngành kế toán";
        // Starts at 9 and drops by one for each deletion: 9, then 8, then 7.
        int count = 9;
        for (String gone : new String[] {"Chúc mừng bạn đã hoàn thành hồ sơ nhập học", shared}) {
            // The position is looked up again on each pass because the first deletion shifts the
            // rows after it.
            int position = rowWith(list, gone);
            ((SwipeToDeleteCallback) callback.get(activity)).onSwiped(list.findViewHolderForAdapterPosition(position), 0);
            // After settle the adapter must already be one row shorter. The refresh that follows
            // reloads the list and must not bring the row back, which shows the deletion outlasts
            // a reload.
            TestSupport.settle();
            assertEquals(--count, list.getAdapter().getItemCount());

            activity.onRefresh();
            TestSupport.settle();
            assertEquals(count, list.getAdapter().getItemCount());
            assertEquals(-1, rowWith(list, gone));
        }

        // The public notification is gone for this student only.
        PreferenceUtils.logOut();
        RecyclerView otherList = openList("SV002", "abc123").findViewById(R.id.recycler_view);
        // The public row only has to appear somewhere in SV002's list; its position is not
        // checked.
        assertTrue(rowWith(otherList, shared) >= 0);
    }

    @Test
    public void notificationTapOpensTheScreenOfItsType() {
        NotificationListActivity activity = openList("SV001", "123456");
        RecyclerView list = activity.findViewById(R.id.recycler_view);

        // A news message opens NewsDetailActivity, whose title is the message without its leading
        // "Tin mới: " part.
        click(row(list, rowWith(list, "Tin mới: Lễ khai giảng năm học 2023-2024")));
        Activity news = next(activity, NewsDetailActivity.class);
        assertEquals("Lễ khai giảng năm học 2023-2024", text(news, R.id.tv_title));

        // A fee notice opens FeeDetailActivity, titled with the whole message.
        click(row(list, rowWith(list, "Thông báo nộp học phí học kỳ 1")));
        Activity fee = next(activity, FeeDetailActivity.class);
        assertEquals("Thông báo nộp học phí học kỳ 1", text(fee, R.id.tv_title));

        // The next two messages both land on TabActivity titled "Lịch", and the marks message
        // lands on TabActivity titled with string_main_check_mark.
        click(row(list, rowWith(list, "Thời khoá biểu tuần này đã thay đổi")));
        assertEquals("Lịch", text(next(activity, TabActivity.class), R.id.tv_title));
        click(row(list, rowWith(list, "Đã có lịch thi học kỳ 2")));
        assertEquals("Lịch", text(next(activity, TabActivity.class), R.id.tv_title));
        click(row(list, rowWith(list, "Đã có điểm môn Lập trình Java")));
        assertEquals(app.getString(R.string.string_main_check_mark), text(next(activity, TabActivity.class), R.id.tv_title));

        // An answered-question message opens QuestionActivity on page 1 of its ViewPager, not the
        // default page 0.
        click(row(list, rowWith(list, "Câu hỏi của bạn đã được trả lời")));
        QuestionActivity question = next(activity, QuestionActivity.class);
        assertEquals(1, ((android.support.v4.view.ViewPager) question.findViewById(R.id.view_pager)).getCurrentItem());
    }

    @Test
    public void notificationDetailShowsTheMessage() {
        NotificationListActivity activity = openList("SV001", "123456");
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        click(row(list, rowWith(list, "Trường thông báo tuyển sinh cao học năm 2024")));
        NotificationDetailActivity detail = next(activity, NotificationDetailActivity.class);
        assertEquals("Trường thông báo tuyển sinh cao học năm 2024", text(detail, R.id.tv_body));
        assertEquals("Tuyển sinh", text(detail, R.id.tv_type));
        // The creation time is shown as hour:minute, then year/month/day, as in 07:00 2024/05/01.
        assertEquals("07:00 2024/05/01", text(detail, R.id.tv_created_at));
    }

    @Test
    public void pushReceivedIsStoredAfterTheListClosedAndOpenedByType() throws Exception {
        // A list screen is created and destroyed before the push arrives, so storing the push must
        // not depend on a live list.
        Robolectric.buildActivity(NotificationListActivity.class).setup().destroy();
        // The unread count is read first so the check below is relative: one push must add exactly
        // one.
        int before = UtmNotificationManager.getInstance().getUnReadNotificationCount();

        // OneSignal delivers a received push on its own worker thread.
        OneSignal.NotificationReceivedHandler received = (OneSignal.NotificationReceivedHandler) handler("mNotificationReceivedHandler");
        OSNotification notification = push("Tin mới: Kết quả thi Olympic Tin học", "{\"id\": \"3\", \"type\": 3}");
        Thread worker = new Thread(() -> received.notificationReceived(notification));
        worker.start();
        // join waits for the handler to return, and settle then gives any work it handed on a
        // chance to finish before the count is read.
        worker.join();
        TestSupport.settle();
        assertEquals(before + 1, UtmNotificationManager.getInstance().getUnReadNotificationCount());
        NotificationItem[] stored = UtmNotificationManager.getInstance().getAllNotification();
        // The new item is expected last in getAllNotification, carrying the push title and type 3
        // from additionalData.
        NotificationItem last = stored[stored.length - 1];
        assertEquals("Tin mới: Kết quả thi Olympic Tin học", last.getTitle_display());
        assertEquals(3, last.getType());
        List<String> actions = new ArrayList<>();
        // The actions of all broadcasts sent are gathered, and the change-notification action must
        // be among them wherever it falls.
        for (Intent sent : shadowOf(app).getBroadcastIntents()) {
            actions.add(sent.getAction());
        }
        assertTrue(actions.contains("com.veldavik.utmuniversity.change.notification"));

        // Opened while the notification list is on screen.
        Robolectric.buildActivity(NotificationListActivity.class).setup();
        OneSignal.NotificationOpenedHandler opened = (OneSignal.NotificationOpenedHandler) handler("mNotificationOpenedHandler");
        OSNotificationOpenResult result = new OSNotificationOpenResult();
        result.notification = push("Tin mới", "{\"id\": \"3\", \"type\": 3}");
        // The push title is only "Tin mới", yet the detail shows the full news title. So the
        // screen opened for type 3 loads its content by the id 3, not from the push.
        opened.notificationOpened(result);
        Activity news = start(shadowOf(app).getNextStartedActivity(), NewsDetailActivity.class);
        assertEquals("Kết quả thi Olympic Tin học", text(news, R.id.tv_title));

        // Type 10 has no id and must open QuestionActivity. The test also requires
        // FLAG_ACTIVITY_NEW_TASK, which Android needs for an activity started from outside an
        // activity context.
        result.notification = push("Hỏi đáp", "{\"type\": 10}");
        opened.notificationOpened(result);
        Intent faq = shadowOf(app).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), faq.getComponent().getClassName());
        assertTrue((faq.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
    }

    @Test
    public void listenerCountsTheAppsNotifications() {
        ServiceController<UTMNotificationListenerService> controller =
                Robolectric.buildService(UTMNotificationListenerService.class).create();
        UTMNotificationListenerService service = controller.get();
        Notification n = new Notification();
        // own carries the app's package name and other a different one, so the service's package
        // check can be told apart.
        StatusBarNotification own = new StatusBarNotification(app.getPackageName(), app.getPackageName(), 1, null,
                0, 0, 0, n, Process.myUserHandle(), 0);
        StatusBarNotification other = new StatusBarNotification("com.other", "com.other", 1, null,
                0, 0, 0, n, Process.myUserHandle(), 0);

        // Two posts from the app and one from another package must leave the count at 2, one per
        // own post.
        service.onNotificationPosted(own);
        service.onNotificationPosted(own);
        service.onNotificationPosted(other);
        assertEquals(2, PreferenceUtils.getInt(PrefsKey.KEY_NUMBER_NOTIFICATION, 0));
        // Three removals against a count of 2 must end at 0, not -1: the test expects the count to
        // stop at zero.
        service.onNotificationRemoved(own);
        service.onNotificationRemoved(own);
        service.onNotificationRemoved(own);
        assertEquals(0, PreferenceUtils.getInt(PrefsKey.KEY_NUMBER_NOTIFICATION, 0));
        // At least one broadcast must have been sent by the service during these calls.
        assertFalse(shadowOf(app).getBroadcastIntents().isEmpty());
    }
}
