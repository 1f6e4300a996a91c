package com.veldavik.utmuniversity;

import static com.veldavik.utmuniversity.TestSupport.click;
import static com.veldavik.utmuniversity.TestSupport.next;
import static com.veldavik.utmuniversity.TestSupport.open;
import static com.veldavik.utmuniversity.TestSupport.row;
import static com.veldavik.utmuniversity.TestSupport.signIn;
import static com.veldavik.utmuniversity.TestSupport.start;
import static com.veldavik.utmuniversity.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DownloadManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.veldavik.utmuniversity.activity.FeeDetailActivity;
import com.veldavik.utmuniversity.activity.FeedbackActivity;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.activity.MainActivity;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.activity.ViewFileOnlineActivity;
import com.veldavik.utmuniversity.widget.NewMessageNotification;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;

/** Issue 7: timetable, exam schedule, marks, fees and their discussions (jobs J15-J20). */
@RunWith(RobolectricTestRunner.class)
public class StudyJobsTest {
    private Application app;

    @Before
    public void setUp() {
        TestSupport.startServer();
        app = RuntimeEnvironment.getApplication();
    }

    /** Signs the seed student in through LoginActivity and returns the MainActivity it opens. */
    private static MainActivity signedIn() {
        return start(signIn("SV001", "123456"), MainActivity.class);
    }

    private static String screen(Activity activity) {
        return String.join("|", texts(activity.getWindow().getDecorView())) + "|";
    }

    @Test
    public void timetableTabHasTimetableAndExamInnerTabs() {
        TabActivity tab = open(signedIn(), R.id.btn_schedule, TabActivity.class);
        String timetable = screen(tab);
        assertTrue(timetable, timetable.contains("Lịch|") && timetable.contains("Hôm nay: "));
        click(tab, R.id.btn_tab_contest_schedule);
        String exams = screen(tab);
        assertTrue(exams.contains("INT2204") && !exams.contains("Hôm nay: "));
        click(tab, R.id.btn_tab_schedule);
        assertTrue(screen(tab).contains("Hôm nay: "));
    }

    /** The timetable's rows, each as "subject: slots". */
    private static List<String> timetableRows(Activity tab) {
        TestSupport.layout(tab.getWindow().getDecorView());
        RecyclerView list = tab.findViewById(R.id.recyclerViewSchedule);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = row(list, i);
            rows.add(((TextView) row.findViewById(R.id.tv_subject)).getText() + ": "
                    + ((TextView) row.findViewById(R.id.tv_date)).getText());
        }
        return rows;
    }

    @Test
    public void timetableShowsTodayAndWeek() {
        TabActivity tab = open(signedIn(), R.id.btn_schedule, TabActivity.class);
        List<String> today = timetableRows(tab);
        click(tab, R.id.btn_tab_week);
        List<String> week = timetableRows(tab);
        assertEquals(3, week.size());

        // Today's rows are the week's rows with a slot today, each showing only today's slots.
        int weekday = Calendar.getInstance().get(Calendar.DAY_OF_WEEK);
        String day = weekday == Calendar.SUNDAY ? "Chủ nhật" : "thứ " + weekday;
        List<String> expected = new ArrayList<>();
        for (String row : week) {
            String[] parts = row.split(": ", 2);
            List<String> slots = new ArrayList<>();
            for (String slot : parts[1].split(", ")) {
                if (slot.endsWith(day)) slots.add(slot);
            }
            if (!slots.isEmpty()) expected.add(parts[0] + ": " + String.join(", ", slots));
        }
        assertEquals(expected, today);
    }

    @Test
    public void examScheduleShowsExams() {
        TabActivity tab = open(signedIn(), R.id.btn_schedule, TabActivity.class);
        click(tab, R.id.btn_tab_contest_schedule);
        String exams = screen(tab);
        assertTrue(exams, exams.contains("Cơ sở dữ liệu") && exams.contains("P.205") && exams.contains("13:30 2024/06/14"));
    }

    @Test
    public void examWithoutTimeIsListedAndLoadingStopsWithTheScreen() {
        TabActivity tab = open(start(signIn("SV002", "abc123"), MainActivity.class), R.id.btn_schedule, TabActivity.class);
        click(tab, R.id.btn_tab_contest_schedule);
        String exams = screen(tab);
        assertTrue(exams, exams.contains("Thuế") && exams.contains("Giờ thi sẽ thông báo sau"));

        // Leaving while the list loads takes its dialog away with the screen.
        TestSupport.whileServerWaits(() -> {
            ActivityController<TabActivity> again = Robolectric.buildActivity(TabActivity.class, new Intent(app, TabActivity.class)
                    .putExtra("key_intent_tab_activity_subtab", "key_subtab_schedule")
                    .putExtra("key_intent_tab_activity_inner_tab", "key_subtab_contest_schedule")).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            again.pause();
            assertFalse(loading.isShowing());
        });
    }

    @Test
    public void marksAskSignedOutUserToSignIn() {
        TabActivity tab = start(new Intent(app, TabActivity.class).putExtra("key_intent_tab_activity_subtab", "key_subtab_mark"),
                TabActivity.class);
        assertEquals(View.VISIBLE, tab.findViewById(R.id.layout_need_sign_in).getVisibility());
        click(tab, R.id.btn_sign_in);
        assertEquals(LoginActivity.class.getName(), shadowOf(tab).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void marksShowTableWhenSignedIn() {
        TabActivity tab = open(signedIn(), R.id.btn_contest_result, TabActivity.class);
        String marks = screen(tab);
        assertTrue(marks, marks.contains("Nguyễn Văn An") && marks.contains("Lập trình Java (INT2204)")
                && marks.contains("Tiếng Anh 3 (ENG1003)"));
    }

    @Test
    public void marksArrivingAfterTheScreenWasLeftShowOnReturn() {
        signedIn();
        List<ActivityController<TabActivity>> opened = new ArrayList<>();
        // The student switches to another app before the marks arrive.
        TestSupport.whileServerWaits(() -> opened.add(Robolectric.buildActivity(TabActivity.class,
                new Intent(app, TabActivity.class).putExtra("key_intent_tab_activity_subtab", "key_subtab_mark"))
                .setup().pause().saveInstanceState(new Bundle()).stop()));
        ActivityController<TabActivity> marks = opened.get(0);
        TestSupport.settle();
        marks.restart().resume();
        TestSupport.settle();
        assertTrue(screen(marks.get()).contains("Lập trình Java (INT2204)"));
    }

    @Test
    public void feesOwnAnnouncementsDetailDownloadAndViewOnline() throws Exception {
        MainActivity main = signedIn();
        click(main, R.id.layout_nav_student);
        TabActivity tab = open(main, R.id.layout_nav_fee, TabActivity.class);
        String own = screen(tab);
        assertTrue(own, own.contains("Nguyễn Văn An") && own.contains("SV001") && own.contains("10,000,000 vnđ"));

        click(tab, R.id.btn_tab_annoucement);
        String list = screen(tab);
        assertTrue(list, list.contains("Thông báo học phí") && list.contains("Miễn giảm học phí")
                && list.contains("Thông báo nộp học phí học kỳ 1"));

        android.support.v7.widget.RecyclerView rows = tab.findViewById(R.id.recycler_view);
        click(rows.findViewHolderForAdapterPosition(1).itemView);
        FeeDetailActivity detail = next(tab, FeeDetailActivity.class);
        assertTrue(screen(detail).contains("Hạn nộp đến 30/09/2023."));

        // Download: the test plays DownloadManager's part (write the file, announce completion).
        // As on a device, the public Download folder lies in external storage (Robolectric splits the two).
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath());
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(detail, R.id.btn_download_attach);
        DownloadManager dm = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        long id = shadowOf(dm).getRequestCount() - 1;
        DownloadManager.Request request = shadowOf(dm).getRequest(id);
        File file = new File(shadowOf(request).getDestination().getPath());
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write("%PDF-1.4".getBytes());
        }
        app.sendBroadcast(new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));
        TestSupport.settle();
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(nm).getNotification("NewMessage", 0);
        assertEquals("Thông báo nộp học phí học kỳ 1", shadowOf(notification).getContentTitle().toString());

        Intent action = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildService(NewMessageNotification.NotificationActionService.class, action).create().startCommand(0, 1);
        TestSupport.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent view = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file.getCanonicalPath(), new File(view.getData().getPath()).getCanonicalPath());

        ViewFileOnlineActivity online = open(detail, R.id.btn_view_online, ViewFileOnlineActivity.class);
        String url = shadowOf((WebView) online.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(url, url.startsWith("https://docs.google.com/") && url.contains("thong-bao-hoc-phi-hk1.pdf"));
    }

    @Test
    public void discussionFromEachScreenShowsAndPostsComments() {
        MainActivity main = signedIn();
        TabActivity schedule = open(main, R.id.btn_schedule, TabActivity.class);
        discuss(schedule, "Tuần này lớp Java có học bù không ạ?|20:00 2024/05/02", "Lịch học tuần sau?");
        click(schedule, R.id.btn_tab_contest_schedule);
        discuss(schedule, "Phòng thi P.301 ở tầng mấy ạ?|19:35 2024/05/05", "Thi lại khi nào?");
        discuss(open(main, R.id.btn_contest_result, TabActivity.class), "Môn Thuế khi nào có điểm phúc khảo?",
                "Khi nào có điểm?");
        click(main, R.id.layout_nav_student);
        discuss(open(main, R.id.layout_nav_fee, TabActivity.class), "Có thể nộp học phí qua chuyển khoản không?",
                "Hạn nộp học phí?");
    }

    private void discuss(TabActivity tab, String shown, String comment) {
        FeedbackActivity feedback = open(tab, R.id.btn_feedback, FeedbackActivity.class);
        assertTrue(screen(feedback).contains(shown));
        ((EditText) feedback.findViewById(R.id.edt_comment)).setText(comment);
        click(feedback, R.id.btn_publish);
        String after = screen(feedback);
        assertTrue(after, after.contains(comment + "|") && after.contains("Nguyễn Văn An"));
    }

    @Test
    public void discussionIgnoresEmptyComment() {
        TabActivity tab = open(signedIn(), R.id.btn_schedule, TabActivity.class);
        FeedbackActivity feedback = open(tab, R.id.btn_feedback, FeedbackActivity.class);
        android.support.v7.widget.RecyclerView comments = feedback.findViewById(R.id.recycler_view);
        int before = comments.getAdapter().getItemCount();
        ((EditText) feedback.findViewById(R.id.edt_comment)).setText("   ");
        click(feedback, R.id.btn_publish);
        assertEquals(before, comments.getAdapter().getItemCount());
    }
}
