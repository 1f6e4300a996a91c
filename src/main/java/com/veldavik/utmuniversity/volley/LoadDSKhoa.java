/*
 * Each Load method sends a GET to the server's api path, parses the reply and refills one of
 * MySingleton's shared lists. guidapan builds a JSON rating from the ids selected in MySingleton
 * and from each loaded question's chosen answer, then POSTs it with the stored token. Requests go
 * through a queue that each instance creates lazily on the application context. Volley delivers
 * callbacks on the main thread, so the lists are changed on that thread. guidapan relies on
 * LoadDSCauHoi having finished and on answers having been picked before it runs.
 */
package com.veldavik.utmuniversity.volley;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.google.gson.Gson;
import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.common.Common;
import com.veldavik.utmuniversity.model.CauHoi;
import com.veldavik.utmuniversity.model.GiangVien;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.singleton.MySingleton;

import org.json.JSONArray;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Teacher rating data over Volley: loads faculties, locations, lecturers and questions into
 * MySingleton's lists (refilled in place, so open screens keep their list objects), and sends the
 * answers (guidapan).
 */
public class LoadDSKhoa {
    private static final String TAG = "LoadDSKhoa";
    /**
     * Created on first use by queue(). One instance reuses it for all of its calls, while separate
     * LoadDSKhoa objects each build their own queue.
     */
    private RequestQueue mQueue;

    public void LoadDSKhoa(Context context) {
        get(context, "dskhoa", response -> fill(MySingleton.getInstance().getmListKhoa(), DataParser.mListdskhoa(response)));
    }

    /**
     * Locations go through the same parser as faculties, so both replies must share one JSON
     * shape.
     */
    public void LoadDiaDiem(Context context) {
        get(context, "diadiem", response -> fill(MySingleton.getInstance().getmListDiaDiem(), DataParser.mListdskhoa(response)));
    }

    public void LoadDSGiangVien(Context context) {
        get(context, "dsgiangvien", response -> fill(MySingleton.getInstance().getmListGiangVien(), parse(response, GiangVien[].class)));
    }

    public void LoadDSCauHoi(Context context) {
        get(context, "dscauhoi", response -> fill(MySingleton.getInstance().getmListCauHoi(), parse(response, CauHoi[].class)));
    }

    /**
     * Posts the rating as JSON: the choices made on RateTeacherActivity, each question's id with
     * its score (radio1..radio4 = 1..4, 0 = unanswered), and the user; then shows the server's
     * message.
     */
    public void guidapan(Context context) {
        // Reads the selection MySingleton holds at the moment of the call, not when the screen was
        // filled.
        MySingleton s = MySingleton.getInstance();
        // Read once and captured for getHeaders, so logging out while the request waits does not
        // change the header sent. With no token, an empty Authorization value is sent.
        final String token = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        final JSONObject body = new JSONObject();
        try {
            body.put("user_id", PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""));
            body.put("id_vitri", s.getId_vitri());
            body.put("id_khoa", s.getId_khoa());
            body.put("id_giangvien", s.getId_giangvien());
            body.put("hocky", s.getHocky());
            body.put("lophoc", s.getLophoc());
            JSONArray answers = new JSONArray();
            int[] radios = {R.id.radio1, R.id.radio2, R.id.radio3, R.id.radio4};
            for (CauHoi cauHoi : s.getmListCauHoi()) {
                int score = 0;
                // Example: a question whose selectedId equals R.id.radio3 matches at i = 2 and
                // scores 3. An id matching none of the four keeps 0.
                for (int i = 0; i < radios.length; i++) {
                    if (cauHoi.selectedId == radios[i]) score = i + 1;
                }
                answers.put(new JSONObject().put("id", cauHoi.getId()).put("diem", score));
            }
            body.put("cautraloi", answers);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The toasts capture the application context, so the callbacks do not hold an activity
        // that may be gone when the reply arrives.
        final Context appContext = context.getApplicationContext();
        // On success, the server's "message" is shown, or the fixed success text if there is none.
        // On failure, the HTTP error body is parsed the same way when one exists. A timeout or
        // lost connection passes null, which message() turns into the fallback text.
        StringRequest request = new StringRequest(Request.Method.POST, Common.HOST_NAME + "api/danhgiagiangvien",
                response -> toast(appContext, message(response, "Gửi đánh giá thành công!")),
                error -> toast(appContext, message(error.networkResponse != null
                        ? new String(error.networkResponse.data, StandardCharsets.UTF_8) : null,
                        "Không thể gửi đánh giá, vui lòng thử lại!"))) {
            @Override
            public byte[] getBody() {
                // Overriding getBody replaces Volley's form encoding, so the JSON object is sent
                // as the raw UTF-8 body.
                return body.toString().getBytes(StandardCharsets.UTF_8);
            }

            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                headers.put("Authorization", token);
                return headers;
            }
        };
        queue(context).add(request);
    }

    private RequestQueue queue(Context context) {
        // newRequestQueue starts its own worker threads, hence the single lazy creation per
        // instance.
        if (mQueue == null) mQueue = Volley.newRequestQueue(context.getApplicationContext());
        return mQueue;
    }

    private void get(Context context, String path, Response.Listener<String> listener) {
        // Failures are only logged under the path name. fill never runs then, so the target list
        // keeps its old contents.
        queue(context).add(new StringRequest(Request.Method.GET, Common.HOST_NAME + "api/" + path, listener,
                error -> Log.e(TAG, path + ": " + error)));
    }

    private static <T> void fill(List<T> target, List<T> items) {
        // Clearing and adding keeps the same list object that screens already hold. A null from
        // parse leaves the list empty.
        target.clear();
        if (items != null) target.addAll(items);
    }

    private static <T> List<T> parse(String json, Class<T[]> type) {
        try {
            // Expects {"data": [...]}. A missing key, non-JSON text or a Gson type mismatch is
            // caught and gives null, which fill turns into an empty list.
            return Arrays.asList(new Gson().fromJson(new JSONObject(json).getJSONArray("data").toString(), type));
        } catch (Exception e) {
            return null;
        }
    }

    private static String message(String json, String fallback) {
        try {
            String message = new JSONObject(json).getString("message");
            // An empty message also falls back, so the toast is never blank.
            return message.isEmpty() ? fallback : message;
        } catch (Exception e) {
            return fallback;
        }
    }

    private static void toast(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
