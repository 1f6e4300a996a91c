/*
 * Collects an admission form (name, phone, birth day, month and year, and one or more checked
 * study fields) and posts it as JSON with Volley. onCreate fills a fixed list of Admissions_Detail
 * items shown by Adapter_Admissions_Detail2. The send button rebuilds a '#'-joined string of
 * checked fields into the Admissions_Detail field, then shows either a warning dialog when any
 * input is empty or a confirm dialog. Confirming calls sendData, which builds the body and adds a
 * POST to a new request queue; success and failure only log and toast.
 */
package com.veldavik.utmuniversity.activity;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.Adapter_Admissions_Detail2;
import com.veldavik.utmuniversity.common.Common;
import com.veldavik.utmuniversity.interface_click.OnItemClickListener;
import com.veldavik.utmuniversity.model.Admissions_Detail;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AdmissionsDetailActivity extends AppCompatActivity {
    TextView mTV_Back;
    Button mBTN_Send_admissions;
    /**
     * Holds the checked fields from the latest send click, each followed by '#'; the JSON body in
     * sendData is built from this field directly.
     */
    String Admissions_Detail = "";
    RecyclerView mRecyclerview_Admissions;
    EditText mEDT_Admissions_detail_name, mEDT_Admissions_detail_phone_number, mEDT_Admissions_detail_day,
            mEDT_Admissions_detail_month, mEDT_Admissions_detail_years;
    List<Admissions_Detail> mList_Admissions;
    Adapter_Admissions_Detail2 mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admissions_detail);
        mRecyclerview_Admissions = (RecyclerView) findViewById(R.id.mRecyclerview_Admissions);
        mBTN_Send_admissions = (Button) findViewById(R.id.mBTN_Send_admissions);
        mEDT_Admissions_detail_name = (EditText) findViewById(R.id.mEDT_Admissions_detail_name);
        mEDT_Admissions_detail_phone_number = (EditText) findViewById(R.id.mEDT_Admissions_detail_phone_number);
        mEDT_Admissions_detail_day = (EditText) findViewById(R.id.mEDT_Admissions_detail_day);
        mEDT_Admissions_detail_month = (EditText) findViewById(R.id.mEDT_Admissions_detail_month);
        mEDT_Admissions_detail_years = (EditText) findViewById(R.id.mEDT_Admissions_detail_years);
        mTV_Back = (TextView) findViewById(R.id.mTV_Back);
        mTV_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        LinearLayoutManager layoutManager
                = new LinearLayoutManager(AdmissionsDetailActivity.this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerview_Admissions.setLayoutManager(layoutManager);
        mList_Admissions = new ArrayList<>();
        // The same list object is handed to the adapter, so the items added below are what it
        // shows once told of the change.
        mAdapter = new Adapter_Admissions_Detail2(mList_Admissions, AdmissionsDetailActivity.this);
        mRecyclerview_Admissions.setAdapter(mAdapter);
        // Every field starts unchecked; the order here is the row order and also the order in
        // which names are joined into the Interest string.
        mList_Admissions.add(new Admissions_Detail(false, "Luật kinh tế"));
        mList_Admissions.add(new Admissions_Detail(false, "Tài chính - Ngân hàng"));
        mList_Admissions.add(new Admissions_Detail(false, "Kế toán"));
        mList_Admissions.add(new Admissions_Detail(false, "Quản trị kinh doanh"));
        mList_Admissions.add(new Admissions_Detail(false, "Quản trị dịch vụ du lịch và lữ hành"));
        mList_Admissions.add(new Admissions_Detail(false, "Quản lý nhà nước"));
        mList_Admissions.add(new Admissions_Detail(false, "Bất động sản"));
        mList_Admissions.add(new Admissions_Detail(false, "Logistics và Quản lý chuối cung ứng"));
        mList_Admissions.add(new Admissions_Detail(false, "Kỹ thuật phần mềm"));
        mList_Admissions.add(new Admissions_Detail(false, "Công nghệ thông tin"));
        mList_Admissions.add(new Admissions_Detail(false, "Công nghệ kỹ thuật Ô tô"));
        mList_Admissions.add(new Admissions_Detail(false, "Tiếng Anh"));
        mList_Admissions.add(new Admissions_Detail(false, "Tiếng Nga"));
        mList_Admissions.add(new Admissions_Detail(false, "Tiếng Trung"));
        // Tells the adapter that the list grew after it was attached.
        mAdapter.notifyDataSetChanged();
        // The item click listener only logs the position.
        mAdapter.setItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                Log.e("Position : ", position + "");
            }
        });
        //Button Send Admissions
        mBTN_Send_admissions.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reset first so repeated clicks do not append to the previous result; with Kế
                // toán and Tiếng Anh checked the string becomes "Kế toán#Tiếng Anh#".
                Admissions_Detail = "";
                for (int i = 0; i < mList_Admissions.size(); i++) {
                    if (mList_Admissions.get(i).isCheck()) {
                        Admissions_Detail = Admissions_Detail + mList_Admissions.get(i).getIndustry() + "#";
                        Log.e("________", Admissions_Detail);
                    }
                }
                mAdapter.notifyDataSetChanged();
                Log.e("LENGHT_TEXT", "" + Admissions_Detail.length());
                // Every text box must be non-empty and at least one field checked; contents are
                // not checked for format, so letters typed in the day box still pass.
                if (mEDT_Admissions_detail_day.getText().length() > 0
                        && mEDT_Admissions_detail_month.getText().length() > 0
                        && mEDT_Admissions_detail_years.getText().length() > 0
                        && mEDT_Admissions_detail_name.getText().length() > 0
                        && mEDT_Admissions_detail_phone_number.getText().length() > 0
                        && Admissions_Detail.length() > 0) {
                    showDialogsendData(Admissions_Detail);
                } else {
                    showDialogEntryEditText();
                }
            }

            // Declared inside the anonymous listener, so only the send button's onClick can call
            // it; the dialog closes only through its OK text, because setCancelable(false) blocks
            // the back key and outside taps.
            private void showDialogEntryEditText() {
                final Dialog dialog = new Dialog(AdmissionsDetailActivity.this);
                // no title bar
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setCancelable(false);

                dialog.setContentView(R.layout.dialog_entry_editext);
                TextView dialog_ok = (TextView) dialog.findViewById(R.id.ok_dialog);
                // if button is clicked, close the custom dialog
                dialog_ok.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    /**
     * Asks for confirmation before any network call: the request is sent only when the OK text is
     * tapped, and Cancel just closes the dialog. The parameter shadows the field of the same name.
     */
    private void showDialogsendData(final String Admissions_Detail) {
        final Dialog dialog = new Dialog(this);
        // no title bar
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);

        dialog.setContentView(R.layout.dialog);
        TextView dialog_ok = (TextView) dialog.findViewById(R.id.ok_dialog);
        TextView cancel_dialog = (TextView) dialog.findViewById(R.id.cancel_dialog);
        TextView mTV_content_admissions = (TextView) dialog.findViewById(R.id.mTV_content_admissions);
        TextView mTV_title_admissions = (TextView) dialog.findViewById(R.id.mTV_title_admissions);
        mTV_title_admissions.setText("Đăng Ký Tuyển Sinh");
        mTV_content_admissions.setText("Bạn có chắc chắn đăng ký tuyển sinh không ?");
        // if button is clicked, close the custom dialog
        cancel_dialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissed before sendData so the dialog is gone while the request runs in the
                // background.
                dialog.dismiss();
                sendData(Admissions_Detail);
            }
        });
        dialog.show();
    }

    private void sendData(String admissions_detail) {
        // Name, DoB and Phone are escaped with JSONObject.quote, while Interest is placed between
        // plain quotes. DoB pads each part with %4s or %2s and then turns spaces into zeros: year
        // 2001, month 5, day 7 gives "2001- 5- 7" and then "2001-05-07"; a part longer than its
        // width is kept whole, so a three-digit month stays three digits.
        final String json = "{\n" +
                "\t\"Name\":" + JSONObject.quote(mEDT_Admissions_detail_name.getText().toString()) + ",\n" +
                "\t\"DoB\":" + JSONObject.quote(String.format("%4s-%2s-%2s", mEDT_Admissions_detail_years.getText(),
                mEDT_Admissions_detail_month.getText(), mEDT_Admissions_detail_day.getText()).replace(' ', '0')) + ",\n" +
                "\t\"Phone\":" + JSONObject.quote(mEDT_Admissions_detail_phone_number.getText().toString()) + ",\n" +
                "\t\"Interest\":\"" + Admissions_Detail + "\"\n" +
                "}";
        // POSTs to Common.HOST_NAME followed by api/enroll/add; getBody and getBodyContentType are
        // overridden so the prebuilt JSON string is sent as the raw body with a JSON content type.
        StringRequest myReq = new StringRequest(Request.Method.POST,
                Common.HOST_NAME + "api/enroll/add",
                createMyReqSuccessListener(),
                createMyReqErrorListener()) {
            public byte[] getBody() throws AuthFailureError {
                // getBytes with no argument uses the platform default charset, which on Android is
                // UTF-8, matching the declared content type.
                return json.getBytes();
            }


            @Override
            public String getBodyContentType() {
                return "application/json; charset=utf-8";
            }
        };
        // A new queue is created on each send and the request is added to it; Volley delivers the
        // listener callbacks on the main thread.
        RequestQueue queue = Volley.newRequestQueue(this);
        queue.add(myReq);
    }

    /**
     * Any network or HTTP error ends here; it is logged and a short toast shown, with no retry and
     * no change to the form.
     */
    private Response.ErrorListener createMyReqErrorListener() {
        return new Response.ErrorListener() {
            public void onErrorResponse(VolleyError error) {
                Log.e("____________", "Error data from server - " + error);
                Toast.makeText(getApplicationContext(), "Buy Error", Toast.LENGTH_SHORT).show();
            }
        };
    }

    /**
     * The success toast appears before the body is parsed, so it shows for any response Volley
     * treats as successful; the parsed JSONObject is only logged, and a non-JSON body just prints
     * a stack trace.
     */
    private Response.Listener<String> createMyReqSuccessListener() {
        return new Response.Listener<String>() {
            public void onResponse(String response) {
                Log.e("+++++++++++", "Parse data from server - " + response);
                Toast.makeText(getApplicationContext(), "Đăng Ký Tuyển sinh Thành công !", Toast.LENGTH_SHORT).show();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    Log.e("STATUS_INDUSTRY", "" + response);
                    Log.e("STATUS_INDUSTRY", "" + jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        };
    }

}
