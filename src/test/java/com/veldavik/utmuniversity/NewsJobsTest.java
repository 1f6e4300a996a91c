/*
 * Drives the home-screen entries for the school introduction, contact page, news list and online
 * lessons through Robolectric, against the test server that setUp starts before each test. Each
 * test reaches a screen through TestSupport's open, click and next helpers. It then checks either
 * the HTML given to a WebView, read back by html, or the rows of a RecyclerView. The contact test
 * also checks that destroying the screen while the server holds the page request takes the loading
 * dialog down. The lessons test checks the category spinner and the search box as two filters over
 * the same list.
 */
package com.veldavik.utmuniversity;

import static com.veldavik.utmuniversity.TestSupport.click;
import static com.veldavik.utmuniversity.TestSupport.home;
import static com.veldavik.utmuniversity.TestSupport.next;
import static com.veldavik.utmuniversity.TestSupport.open;
import static com.veldavik.utmuniversity.TestSupport.row;
import static com.veldavik.utmuniversity.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.veldavik.utmuniversity.activity.MainActivity;
import com.veldavik.utmuniversity.activity.NewsDetailActivity;
import com.veldavik.utmuniversity.activity.PlayVideoActivity;
import com.veldavik.utmuniversity.activity.TabActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Issue 8: introduction, contact, news and online training, each from the home screen. */
@RunWith(RobolectricTestRunner.class)
public class NewsJobsTest {

    @Before
    public void setUp() {
        // Each test checks page HTML, list counts and titles that come from this server, so it is
        // started before every test.
        TestSupport.startServer();
    }

    /**
     * Reads the data of the last loadDataWithBaseURL call that Robolectric's shadow recorded on
     * the WebView with this id. Only content put in that way is seen, not a page loaded by URL,
     * and the cast fails if the id is not a WebView.
     */
    static String html(Activity activity, int webViewId) {
        return shadowOf((WebView) activity.findViewById(webViewId)).getLastLoadDataWithBaseURL().data;
    }

    @Test
    public void introductionShowsTheSchoolPage() {
        TabActivity tab = open(home(), R.id.btn_introduction, TabActivity.class);
        assertTrue(html(tab, R.id.webview).contains("Thành lập năm 2007"));
    }

    @Test
    public void contactShowsTheAddress() {
        MainActivity main = home();
        TabActivity tab = open(main, R.id.btn_contact, TabActivity.class);
        assertTrue(html(tab, R.id.webview).contains("lienhe@utm.example"));

        // Closing the screen while the page loads takes its dialog away with it.
        click(main, R.id.btn_contact);
        // The second screen is built and destroyed inside whileServerWaits, so the page request is
        // still unanswered. That lets the dialog found right after setup be checked as showing
        // before teardown and gone after it.
        TestSupport.whileServerWaits(() -> {
            ActivityController<TabActivity> again =
                    Robolectric.buildActivity(TabActivity.class, shadowOf(main).getNextStartedActivity()).setup();
            Dialog loading = ShadowDialog.getLatestDialog();
            assertTrue(loading.isShowing());
            // Pause, stop and destroy run in the order the system uses. The dialog has to go with
            // this teardown, since the page has not finished loading.
            again.pause().stop().destroy();
            assertFalse(loading.isShowing());
        });
    }

    @Test
    public void newsListOpensTheDetail() {
        TabActivity tab = open(home(), R.id.btn_news, TabActivity.class);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals(3, list.getAdapter().getItemCount());
        // Row 1 is the second news item; its title and a phrase from its body are checked on the
        // detail screen the tap starts.
        click(row(list, 1));
        NewsDetailActivity detail = next(tab, NewsDetailActivity.class);
        assertEquals("Hội thảo việc làm ngành kế toán", ((TextView) detail.findViewById(R.id.tv_title)).getText().toString());
        assertTrue(html(detail, R.id.webview_content).contains("hội trường A"));
    }

    @Test
    public void onlineTrainingListsFiltersAndPlaysLessons() {
        TabActivity tab = open(home(), R.id.btn_elearning, TabActivity.class);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals(5, list.getAdapter().getItemCount()); // two category headers, three lessons

        Spinner spinner = tab.findViewById(R.id.video_category_spinner);
        assertEquals(3, spinner.getCount()); // "Tất cả" and the two categories
        // The server lists the category with the higher id first; each label shows its own lessons.
        spinner.setSelection(1);
        // The selection callback runs from the main looper, so idling it lets the list be filtered
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tiếng Anh", spinner.getSelectedItem());
        // Each filtered list is the category header followed by its lessons: one lesson under
        // index 1, two under index 2.
        assertEquals(Arrays.asList("Tiếng Anh", "Unit 1: Greetings"), texts(list));
        spinner.setSelection(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Tin học cơ bản", spinner.getSelectedItem());
        assertEquals(Arrays.asList("Tin học cơ bản", "Bài 1: Làm quen với máy tính", "Bài 2: Soạn thảo văn bản"), texts(list));
        // Index 0 is the entry for every category, so the search below starts from the full five
        // rows.
        spinner.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();

        tab.findViewById(R.id.btn_search_open).performClick();
        ((EditText) tab.findViewById(R.id.edt_search_video)).setText("soạn thảo");
        // The filter is only checked after 900 ms of looper time, so a search that waits after
        // typing has run by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertEquals(3, list.getAdapter().getItemCount()); // both headers, one lesson

        // There is no upper bound. The loop walks rows until the first one with a lesson-name
        // view, which skips the headers; in this filtered list that row is the single lesson.
        for (int i = 0; ; i++) {
            View item = row(list, i);
            if (item.findViewById(R.id.tv_video_name) != null) {
                click(item);
                break;
            }
        }
        PlayVideoActivity play = next(tab, PlayVideoActivity.class);
        assertEquals("Bài 2: Soạn thảo văn bản", ((TextView) play.findViewById(R.id.tv_video_name)).getText().toString());
    }
}
