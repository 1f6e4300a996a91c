package com.veldavik.utmuniversity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.github.angads25.filepicker.controller.DialogSelectionListener;
import com.github.angads25.filepicker.view.FilePickerDialog;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.veldavik.utmuniversity.activity.AdmissionsDetailActivity;
import com.veldavik.utmuniversity.activity.CreateStudentFileActivity;
import com.veldavik.utmuniversity.activity.DetailMasterEntranceActivity;
import com.veldavik.utmuniversity.activity.LoginActivity;
import com.veldavik.utmuniversity.activity.MainActivity;
import com.veldavik.utmuniversity.activity.StudentFileActivity;
import com.veldavik.utmuniversity.activity.TabActivity;
import com.veldavik.utmuniversity.activity.ViewFileOnlineActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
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

    /** Signs in through LoginActivity as the app does when a screen sends the user there. */
    static void signIn(String id, String password) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class);
        intent.putExtra("start_from", "in_app");
        Activity login = Robolectric.buildActivity(LoginActivity.class, intent).setup().get();
        ((EditText) login.findViewById(R.id.edt_sign_in_account)).setText(id);
        ((EditText) login.findViewById(R.id.edt_sign_in_password)).setText(password);
        login.findViewById(R.id.btn_form_sign_in).performClick();
        TestSupport.settle();
        assertTrue(login.isFinishing());
    }

    /** Starts MainActivity, clicks a tile and starts the activity it opened. */
    static <T extends Activity> T openFrom(Activity from, int viewId, Class<T> type) {
        from.findViewById(viewId).performClick();
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, next).setup().get();
        TestSupport.settle();
        return activity;
    }

    static MainActivity main() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TestSupport.settle();
        return main;
    }

    static void layout(View view) {
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 4000);
    }

    static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView) out.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) out.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return out;
    }

    @Test
    public void entranceMarkLookupOpensDetail() {
        TabActivity tab = openFrom(main(), R.id.btn_entrance_2, TabActivity.class);
        ((EditText) tab.findViewById(R.id.edt_keyword)).setText("CH001");
        tab.findViewById(R.id.btn_search).performClick();
        TestSupport.settle();
        RecyclerView list = tab.findViewById(R.id.recycler_view);
        layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(texts(list).contains("Thí sinh: Nguyễn Thị Mai"));
        DetailMasterEntranceActivity detail = openFrom(tab, 0, DetailMasterEntranceActivity.class);
        assertEquals("Nguyễn Thị Mai - CH001", ((TextView) detail.findViewById(R.id.tv_name_and_sbd)).getText().toString());
    }

    @Test
    public void entranceMarkLookupWithoutKeywordAsksForOne() {
        TabActivity tab = openFrom(main(), R.id.btn_entrance_2, TabActivity.class);
        tab.findViewById(R.id.btn_search).performClick();
        assertEquals("Vui lòng nhập họ tên hoặc số báo danh!", ShadowToast.getTextOfLatestToast());
    }
}
