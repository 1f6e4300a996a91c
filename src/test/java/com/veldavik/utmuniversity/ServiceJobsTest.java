/*
 * Covers the entrance-mark lookup, the student file list and upload, and the admissions form,
 * against the test server started before each test. The portrait comes back as an activity result
 * to the picker intent. Other categories are chosen through FilePickerDialog, whose private
 * selection listener pickFiles calls by reflection with files that file writes into the app's
 * cache. After an upload, a new StudentFileActivity lists what the server kept. For admissions,
 * the test reads the record the server stored under "dangky". Refusals are checked through the
 * latest toast or dialog.
 */
package com.veldavik.utmuniversity;

import static com.veldavik.utmuniversity.TestSupport.click;
import static com.veldavik.utmuniversity.TestSupport.home;
import static com.veldavik.utmuniversity.TestSupport.layout;
import static com.veldavik.utmuniversity.TestSupport.next;
import static com.veldavik.utmuniversity.TestSupport.open;
import static com.veldavik.utmuniversity.TestSupport.signIn;
import static com.veldavik.utmuniversity.TestSupport.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldavik.utmuniversity.activity.AdmissionsDetailActivity;
import com.veldavik.utmuniversity.activity.CreateStudentFileActivity;
import com.veldavik.utmuniversity.activity.DetailMasterEntranceActivity;
import com.veldavik.utmuniversity.activity.StudentFileActivity;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.activity.ViewFileOnlineActivity;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import server.UtmServer;

/** Issue 9: entrance marks, student files, upload, admissions (J23, J28-J30). */
@RunWith(RobolectricTestRunner.class)
public class ServiceJobsTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    @Test
    public void entranceMarkLookupOpensDetail() {
        TabActivity tab = open(home(), R.id.btn_entrance_2, TabActivity.class);
        ((EditText) tab.findViewById(R.id.edt_keyword)).setText("CH001");
        // Searching for CH001 gives a single row, which is the first child tapped below.
        click(tab, R.id.btn_search);
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Thí sinh: Nguyễn Thị Mai"));
        click(list.getChildAt(0));
        DetailMasterEntranceActivity detail = next(tab, DetailMasterEntranceActivity.class);
        assertEquals("Nguyễn Thị Mai - CH001", ((TextView) detail.findViewById(R.id.tv_name_and_sbd)).getText().toString());
    }

    @Test
    public void entranceMarkLookupWithoutKeywordAsksForOne() {
        TabActivity tab = open(home(), R.id.btn_entrance_2, TabActivity.class);
        // With the keyword box left empty, the search is refused with a toast.
        click(tab, R.id.btn_search);
        assertEquals("Vui lòng nhập họ tên hoặc số báo danh!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void studentFilesListedAndOpened() {
        signIn("SV001", "123456");
        StudentFileActivity files = open(home(), R.id.btn_student_file, StudentFileActivity.class);
        RecyclerView list = files.findViewById(R.id.recyclerView);
        List<String> shown = texts(list);
        assertTrue(shown.contains("Ảnh chân dung"));
        // The index in the list of shown texts is used directly as the child index to tap, and it
        // has to be past 0.
        int row = shown.indexOf("bang-diem-sv001.pdf");
        assertTrue(row > 0);
        click(list.getChildAt(row));
        Intent open = shadowOf(files).getNextStartedActivity();
        assertEquals(ViewFileOnlineActivity.class.getName(), open.getComponent().getClassName());
        // Only the ending of file_url is checked, so any server prefix in front of files/ passes.
        assertTrue(open.getStringExtra("file_url").endsWith("files/bang-diem-sv001.pdf"));

        // A link with its own query string reaches the viewer whole.
        click(list.getChildAt(shown.indexOf("giay-khen-sv001.pdf")));
        ViewFileOnlineActivity viewer = next(files, ViewFileOnlineActivity.class);
        // The viewer loads a URL whose url query parameter holds the file link. The link's own
        // ?lan=2&kieu=pdf must come back whole when that parameter is read, which holds only if it
        // was encoded inside the outer URL; otherwise the & would end the parameter early.
        String loaded = shadowOf((WebView) viewer.findViewById(R.id.webview)).getLastLoadedUrl();
        assertTrue(Uri.parse(loaded).getQueryParameter("url").endsWith("files/giay-khen-sv001.pdf?lan=2&kieu=pdf"));
    }

    @Test
    public void studentFilesUploadedShowInTheList() throws Exception {
        signIn("SV002", "abc123");
        StudentFileActivity files = open(home(), R.id.btn_student_file, StudentFileActivity.class);
        CreateStudentFileActivity create = open(files, R.id.btn_create_new, CreateStudentFileActivity.class);
        // The system's image picker answers ImagePicker's request with a picture.
        click(create, R.id.btn_add_portrait_image);
        // The portrait button starts a request for a result with ACTION_GET_CONTENT. That same
        // intent is answered with RESULT_OK and a file URI as the chosen picture.
        Intent pick = shadowOf(create).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        Intent picked = new Intent().setData(Uri.fromFile(file("chan-dung-j29.png")));
        shadowOf(create).receiveResult(pick, Activity.RESULT_OK, picked);
        // The file picker: closed without a choice, then two files chosen, one of them removed, and
        // one more chosen for the same category.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(create, R.id.btn_add_identical_image);
        // The first picker dialog is cancelled with no choice. Idling runs what the cancel posts
        // before the button is tried again.
        Dialog closed = ShadowDialog.getLatestDialog();
        closed.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        pickFiles(create, R.id.btn_add_identical_image, "cmnd-truoc-j29.pdf", "cmnd-sau-j29.pdf");
        // The second try must open a new dialog rather than reuse the cancelled one.
        assertNotSame(closed, ShadowDialog.getLatestDialog());
        ViewGroup identical = create.findViewById(R.id.layout_identical_image_files);
        assertEquals(2, identical.getChildCount());
        // Child 1 is cmnd-sau-j29.pdf, the second file picked, so the later list must not show it.
        click(identical.getChildAt(1).findViewById(R.id.iv_remove_file));
        assertEquals(1, identical.getChildCount());
        // A second pick for the same category adds to what remains instead of replacing it: 1 row
        // becomes 2.
        pickFiles(create, R.id.btn_add_identical_image, "cmnd-them-j29.pdf");
        assertEquals(2, identical.getChildCount());
        click(create, R.id.btn_update_student_files);
        // Only the toast's prefix is checked.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Success"));

        // A fresh list screen, then settle, so the rows come from the server after the upload.
        StudentFileActivity again = Robolectric.buildActivity(StudentFileActivity.class).setup().get();
        TestSupport.settle();
        RecyclerView list = again.findViewById(R.id.recyclerView);
        // Joined with | so that one contains check searches every row, and a failure message shows
        // the whole list.
        String shown = String.join("|", texts(list));
        assertTrue(shown, shown.contains("chan-dung-j29.png"));
        assertTrue(shown, shown.contains("cmnd-truoc-j29.pdf"));
        assertTrue(shown, shown.contains("cmnd-them-j29.pdf"));
        assertFalse(shown, shown.contains("cmnd-sau-j29.pdf"));
    }

    @Test
    public void uploadRefusedByTheServerSaysSo() throws Exception {
        signIn("SV002", "abc123");
        StudentFileActivity files = open(home(), R.id.btn_student_file, StudentFileActivity.class);
        CreateStudentFileActivity create = open(files, R.id.btn_create_new, CreateStudentFileActivity.class);
        // The server no longer knows the session the app still holds.
        PreferenceUtils.commitString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "het-han");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        // One file is picked so the upload is not refused as empty and the refusal has to come
        // from the server.
        pickFiles(create, R.id.btn_add_school_report, "hoc-ba-j29.pdf");
        click(create, R.id.btn_update_student_files);
        // The toast text is also the assertion message, so a failure shows what was said.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Error"));
    }

    /** Clicks a category's button and chooses these files (made in the app's cache) in the file picker it opens. */
    private static void pickFiles(Activity activity, int buttonId, String... names) throws Exception {
        click(activity, buttonId);
        // The latest dialog must be the FilePickerDialog this button just opened; the cast fails
        // otherwise.
        FilePickerDialog dialog = (FilePickerDialog) ShadowDialog.getLatestDialog();
        // callbacks is the dialog's private DialogSelectionListener. Calling onSelectedFilePaths
        // on it hands the paths to the screen the way the dialog does when files are chosen.
        Field callbacks = FilePickerDialog.class.getDeclaredField("callbacks");
        callbacks.setAccessible(true);
        String[] paths = new String[names.length];
        // Each name is written as a real file first, so every path handed over exists.
        for (int i = 0; i < names.length; i++) paths[i] = file(names[i]).getPath();
        ((DialogSelectionListener) callbacks.get(dialog)).onSelectedFilePaths(paths);
    }

    @Test
    public void uploadWithNothingPickedAsksForAFile() {
        signIn("SV002", "abc123");
        StudentFileActivity files = open(home(), R.id.btn_student_file, StudentFileActivity.class);
        CreateStudentFileActivity create = open(files, R.id.btn_create_new, CreateStudentFileActivity.class);
        // Nothing has been picked, so the send is refused before any upload.
        click(create, R.id.btn_update_student_files);
        assertEquals("Vui lòng thêm ít nhất một tài liệu trong hồ sơ sinh viên để cập nhật!",
                ShadowToast.getTextOfLatestToast());
    }

    /** Opens the admissions form from home, types a name, birth date and phone (if any), picks a major and sends. */
    private static void sendAdmissions(String phone, int major) {
        AdmissionsDetailActivity form = open(home(), R.id.btn_user_admissionsdetail, AdmissionsDetailActivity.class);
        ((EditText) form.findViewById(R.id.mEDT_Admissions_detail_name)).setText("Pham Minh Duc");
        ((EditText) form.findViewById(R.id.mEDT_Admissions_detail_day)).setText("7");
        ((EditText) form.findViewById(R.id.mEDT_Admissions_detail_month)).setText("3");
        ((EditText) form.findViewById(R.id.mEDT_Admissions_detail_years)).setText("2001");
        // With a null phone, the phone field is left as the form opened it.
        if (phone != null) {
            ((EditText) form.findViewById(R.id.mEDT_Admissions_detail_phone_number)).setText(phone);
        }
        RecyclerView majors = form.findViewById(R.id.mRecyclerview_Admissions);
        // Laying out the list creates its children so that getChildAt(major) finds the row to tap.
        layout(majors);
        click(majors.getChildAt(major).findViewById(R.id.mLN_Admission_Detail));
        click(form, R.id.mBTN_Send_admissions);
    }

    @Test
    public void admissionsSendsWhatWasTyped() {
        // Row 2's major is stored as Interest "Kế toán#", its name followed by #.
        sendAdmissions("0901234567", 2);
        Dialog confirm = ShadowDialog.getLatestDialog();
        // Sending shows a confirmation dialog, and the test presses its OK button before waiting
        // for the success toast.
        click(confirm.findViewById(R.id.ok_dialog));
        TestSupport.waitFor(() -> "Đăng Ký Tuyển sinh Thành công !".equals(ShadowToast.getTextOfLatestToast()));
        JsonArray stored = UtmServer.stored("dangky").getAsJsonArray();
        JsonObject last = stored.get(stored.size() - 1).getAsJsonObject();
        assertEquals("Pham Minh Duc", last.get("Name").getAsString());
        // Day 7, month 3 and year 2001 are stored as DoB 2001-03-07: year first, with month and
        // day padded to two digits.
        assertEquals("2001-03-07", last.get("DoB").getAsString());
        assertEquals("0901234567", last.get("Phone").getAsString());
        assertEquals("Kế toán#", last.get("Interest").getAsString());
    }

    @Test
    public void admissionsWithoutPhoneShowsTheDialog() {
        // Row 0 is picked, so only the phone is missing, and the form answers with a dialog
        // carrying the message instead of sending.
        sendAdmissions(null, 0);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertNotNull(dialog.findViewById(R.id.ok_dialog));
        assertTrue(texts(dialog.getWindow().getDecorView()).contains(
                "Vui lòng nhập đầy đủ họ tên, số điện thoại, ngày sinh và chọn ít nhất một ngành!"));
    }

    /** A small file in the app's cache, as a picker would hand it over. */
    static File file(String name) throws IOException {
        // Writes the name itself as content, so the file is never empty, and overwrites a file of
        // the same name from an earlier call. try-with-resources closes the stream even if the
        // write fails.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(name.getBytes("UTF-8"));
        }
        return file;
    }
}
