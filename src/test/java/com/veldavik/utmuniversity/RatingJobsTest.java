/*
 * Covers asking a question, rating a teacher and the examination screen, each against the test
 * server started before every test. askPage fills and sends the question form, and the three
 * question tests tell success from each refusal by the latest toast. The rating test empties the
 * lists held in MySingleton and waits until sign-in and home have loaded them again. It then fills
 * RateTeacherActivity and StartFeedbackActivity and reads what the server stored under "danhgia".
 * The examination test checks that confirming moves to the subject page, and that after recreate
 * it is still there and the only fragment.
 */
package com.veldavik.utmuniversity;

import static com.veldavik.utmuniversity.TestSupport.click;
import static com.veldavik.utmuniversity.TestSupport.home;
import static com.veldavik.utmuniversity.TestSupport.layout;
import static com.veldavik.utmuniversity.TestSupport.next;
import static com.veldavik.utmuniversity.TestSupport.open;
import static com.veldavik.utmuniversity.TestSupport.signIn;
import static com.veldavik.utmuniversity.TestSupport.start;
import static com.veldavik.utmuniversity.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.Spinner;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldavik.utmuniversity.activity.MainActivity;
import com.veldavik.utmuniversity.activity.QuestionActivity;
import com.veldavik.utmuniversity.activity.RateTeacherActivity;
import com.veldavik.utmuniversity.khaothi.Fragment_Chon_Mon_Hoc;
import com.veldavik.utmuniversity.khaothi.Khao_Thi_Activity;
import com.veldavik.utmuniversity.singleton.MySingleton;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import server.UtmServer;

/** Issue 9: Q&A, teacher rating, examination (J31-J33). */
@RunWith(RobolectricTestRunner.class)
public class RatingJobsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * Opens the question screen from home and checks it starts on page 0, the form. It fills
     * phone, email and question exactly as given, blanks included, then sends; the caller checks
     * the resulting toast.
     */
    private static QuestionActivity askPage(String phone, String email, String question) {
        QuestionActivity q = open(home(), R.id.btn_user_question, QuestionActivity.class);
        assertEquals(0, ((ViewPager) q.findViewById(R.id.view_pager)).getCurrentItem());
        ((EditText) q.findViewById(R.id.edt_phone)).setText(phone);
        ((EditText) q.findViewById(R.id.edt_email)).setText(email);
        ((EditText) q.findViewById(R.id.edt_content)).setText(question);
        click(q, R.id.btn_send_question);
        return q;
    }

    @Test
    public void questionAskedShowsOnTheFaqPage() {
        // A phone with an empty email is enough for the question to be sent.
        askPage("0933333333", "", "Thư viện mở cửa đến mấy giờ?");
        assertEquals("Gửi câu hỏi thành công, nhà trường sẽ trả lời sớm!", ShadowToast.getTextOfLatestToast());
        // A type-10 notification opens the screen on page 1, the FAQ list.
        QuestionActivity faq = start(new Intent(RuntimeEnvironment.getApplication(), QuestionActivity.class)
                .putExtra("key_intent_tab_activity_subtab", 1), QuestionActivity.class);
        assertEquals(1, ((ViewPager) faq.findViewById(R.id.view_pager)).getCurrentItem());
        // The FAQ list on page 1 must already contain the question sent above.
        RecyclerView list = faq.findViewById(R.id.recycler_view);
        assertTrue(texts(list).contains("Thư viện mở cửa đến mấy giờ?"));
    }

    @Test
    public void questionWithoutPhoneOrEmailAsksForOne() {
        // A phone of one space with an empty email is still refused, as the expected toast shows,
        // so blank input counts as missing.
        askPage(" ", "", "Thư viện mở cửa đến mấy giờ?");
        assertEquals("Vui lòng nhập số điện thoại hoặc địa chỉ email!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyQuestionAsksForIt() {
        // An email is given so that only the empty question can cause the refusal.
        askPage("", "hv3@utm.example", "");
        assertEquals("Vui lòng nhập câu hỏi của bạn!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void teacherRatingIsSentAndStored() {
        MySingleton s = MySingleton.getInstance();
        // The four lists are cleared first, so the wait below passes only once this test has
        // loaded them again, not on leftovers from an earlier test.
        s.getmListKhoa().clear();
        s.getmListDiaDiem().clear();
        s.getmListGiangVien().clear();
        s.getmListCauHoi().clear();
        signIn("SV001", "123456");
        MainActivity main = home();
        // The sizes 2, 2, 3 and 3 are what the test server returns for the four lists, and the
        // spinner positions chosen below index into them.
        TestSupport.waitFor(() -> s.getmListKhoa().size() == 2 && s.getmListDiaDiem().size() == 2
                && s.getmListGiangVien().size() == 3 && s.getmListCauHoi().size() == 3);
        // The home button with id btn_fee is the one that leads to RateTeacherActivity.
        RateTeacherActivity rate = open(main, R.id.btn_fee, RateTeacherActivity.class);
        ((Spinner) rate.findViewById(R.id.mSP_DiaDiem)).setSelection(1);
        ((Spinner) rate.findViewById(R.id.mSP_Nganh)).setSelection(0);
        ((Spinner) rate.findViewById(R.id.mSP_Giangvien)).setSelection(2);
        // Laying out the window and idling the looper let the spinners' selections take effect
        // before the text fields are filled and the rating starts.
        layout(rate.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) rate.findViewById(R.id.mSP_Hocky)).setText("HK2 2023-2024");
        ((EditText) rate.findViewById(R.id.mSP_Lophoc)).setText("K20-CNTT1");
        click(rate, R.id.mBTn_Batdaudanhgia);
        StartFeedbackActivity feedback = next(rate, StartFeedbackActivity.class);
        RecyclerView questions = feedback.findViewById(R.id.mRe_dsCauHoi);
        layout(questions);
        // The first three question rows get radio4, radio3 and radio1, stored as diem 4, 3 and 1
        // for question ids 1, 2 and 3.
        click(questions.getChildAt(0).findViewById(R.id.radio4));
        click(questions.getChildAt(1).findViewById(R.id.radio3));
        click(questions.getChildAt(2).findViewById(R.id.radio1));
        click(feedback, R.id.mSubmit);
        TestSupport.waitFor(() -> "Gửi đánh giá thành công. Cảm ơn bạn!".equals(ShadowToast.getTextOfLatestToast()));

        JsonArray stored = UtmServer.stored("danhgia").getAsJsonArray();
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("SV001", last.get("user_id").getAsString());
        // Position 1 of mSP_DiaDiem is stored as id_vitri 2, position 0 of mSP_Nganh as id_khoa 1,
        // and position 2 of mSP_Giangvien as id_giangvien 3, given the server's order.
        assertEquals("2", last.get("id_vitri").getAsString());
        assertEquals("1", last.get("id_khoa").getAsString());
        assertEquals("3", last.get("id_giangvien").getAsString());
        assertEquals("HK2 2023-2024", last.get("hocky").getAsString());
        assertEquals("K20-CNTT1", last.get("lophoc").getAsString());
        assertEquals("[{\"id\":\"1\",\"diem\":4},{\"id\":\"2\",\"diem\":3},{\"id\":\"3\",\"diem\":1}]",
                last.get("cautraloi").toString());
    }

    @Test
    public void examinationGoesFromRoomToSubjects() {
        signIn("SV001", "123456");
        MainActivity main = home();
        click(main, R.id.btn_testing);
        // Built from main's started intent by hand to keep the controller, which recreate needs
        // below.
        ActivityController<Khao_Thi_Activity> controller =
                Robolectric.buildActivity(Khao_Thi_Activity.class, shadowOf(main).getNextStartedActivity()).setup();
        Khao_Thi_Activity exam = controller.get();
        click(exam, R.id.btn_xacnhan);
        assertTrue(exam.getSupportFragmentManager().findFragmentByTag("musicplayer") instanceof Fragment_Chon_Mon_Hoc);
        RecyclerView subjects = exam.findViewById(R.id.mRecyclerview_DanhSach_Mon_Thi);
        assertTrue(subjects.isShown());

        // Turning the phone keeps the subject page, alone.
        exam = controller.recreate().get();
        // Exactly one fragment after recreate: the restored subject page, with no second one added
        // on top when the activity is created again.
        assertEquals(1, exam.getSupportFragmentManager().getFragments().size());
        assertTrue(exam.getSupportFragmentManager().findFragmentByTag("musicplayer") instanceof Fragment_Chon_Mon_Hoc);
    }
}
