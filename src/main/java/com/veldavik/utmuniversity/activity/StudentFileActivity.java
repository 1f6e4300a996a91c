/*
 * Shows the signed-in student's uploaded document links, grouped by category, in a RecyclerView.
 * On every resume it picks between a sign-in prompt and the file layout from the stored login
 * flag. It then requests the file record from the API with the stored authorization token, and a
 * progress dialog stays up until the callback returns. A successful response is parsed into a
 * StudentFile. parseListStudentFileItem flattens that into seven category groups and hands the
 * flat list to a fresh adapter. Buttons open the create screen or the login screen, or close the
 * activity.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.adapter.StudentFileAdapter;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.StudentFile;
import com.veldavik.utmuniversity.model.StudentFileItem;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class StudentFileActivity extends BaseActivity {

    @BindView(R.id.layout_need_sign_in)
    View mLayoutNeedSignIn;

    @BindView(R.id.layout_student_file)
    View mLayoutStudentFile;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Replaced by a new instance each time parseListStudentFileItem runs.
     */
    StudentFileAdapter mStudentFileAdapter;
    /**
     * Created once in onCreate and reattached to the RecyclerView on every rebuild.
     */
    private LinearLayoutManager mLinearLayoutManager;

    ApiInterface apiService;
    /**
     * Last successfully parsed record; read by getListStudentFileType, which assumes it is
     * non-null.
     */
    StudentFile mStudentFile;
    /**
     * Flat list of title and link items shown by the adapter.
     */
    ArrayList<StudentFileItem> mListStudentFileItem;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_file);
        ButterKnife.bind(this);
        // One API service per activity, reused for every fetch.
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Vui lòng đợi...");

        mLinearLayoutManager = new LinearLayoutManager(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both steps rerun on each resume, so coming back from the login or create screen
        // refreshes visibility and data.
        initViews();
        getHoSoSinhVien_network();
    }

    private void initViews(){
        Boolean isLoggedIn = PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false);
        if(isLoggedIn){
            mLayoutNeedSignIn.setVisibility(View.GONE);
            mLayoutStudentFile.setVisibility(View.VISIBLE);
        }else {
            mLayoutNeedSignIn.setVisibility(View.VISIBLE);
            mLayoutStudentFile.setVisibility(View.GONE);
        }
    }

    private void getHoSoSinhVien_network(){
        // With no stored token an empty string is sent as the authorization value.
        String auth = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
        Call<String> call = apiService.getHosoSinhVien(auth);
        // enqueue is asynchronous, and on Android Retrofit delivers the callback on the main
        // thread, so the dialog and views can be touched there.
        call.enqueue(mStudentFileCallBack);
        mProgressDialog.show();
    }

    private retrofit2.Callback<String> mStudentFileCallBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // The body is first parsed into a status wrapper. If that yields null or a non-success
            // status, nothing is rebuilt and the list keeps whatever it showed before.
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(StudentFileActivity.this);
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    mStudentFile = DataParser.parseStudentFile(response.body());
                    parseListStudentFileItem();
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Network errors only close the dialog; the previous list stays on screen.
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(StudentFileActivity.this);
        }
    };

    /**
     * Rebuilds the list from scratch. If mStudentFile is null, the adapter receives an empty list.
     * The order of the addAll calls fixes the on-screen order of categories. Example: two portrait
     * links and every other category empty give 7 title items plus 2 link items, 9 rows in all.
     */
    public void parseListStudentFileItem(){

        mListStudentFileItem = new ArrayList<>();

        if(mStudentFile != null) {

            mListStudentFileItem.addAll(getListStudentFileType("anhchandung"));
            mListStudentFileItem.addAll(getListStudentFileType("chungminhthu"));
            mListStudentFileItem.addAll(getListStudentFileType("hocba"));
            mListStudentFileItem.addAll(getListStudentFileType("bangtotnghiep"));
            mListStudentFileItem.addAll(getListStudentFileType("soyeulylich"));
            mListStudentFileItem.addAll(getListStudentFileType("bangdiem"));
            mListStudentFileItem.addAll(getListStudentFileType("tailieukhac"));
        }

        mStudentFileAdapter = new StudentFileAdapter(this, mListStudentFileItem);
        mRecyclerView.setLayoutManager(mLinearLayoutManager);
        mRecyclerView.setAdapter(mStudentFileAdapter);
    }

    // Returns a title item for the given file type followed by one item per link
    ArrayList<StudentFileItem> getListStudentFileType(String typeName){
        // This item becomes the group header; only its title is set.
        StudentFileItem studentFileItem = new StudentFileItem();
        List<String> listLink = null;
        // Stays 0 when a getter returns null, so the loop below is skipped and the null listLink
        // is never read.
        int itemSize = 0;
        ArrayList<StudentFileItem> list = new ArrayList<>();

        // A type name matching no case leaves the title unset, and the method returns a single
        // header with no links.
        switch (typeName){
            case "anhchandung":
                studentFileItem.title = "Ảnh chân dung";
                itemSize = mStudentFile.getAnhchandung() != null ? mStudentFile.getAnhchandung().size() : 0;
                listLink = mStudentFile.getAnhchandung();
                break;
            case "chungminhthu":
                studentFileItem.title = "Chứng minh nhân dân/Căn cước công dân";
                itemSize = mStudentFile.getChungminhthu() != null ? mStudentFile.getChungminhthu().size() : 0;
                listLink = mStudentFile.getChungminhthu();
                break;
            case "hocba":
                studentFileItem.title = "Học bạ";
                itemSize = mStudentFile.getHocba() != null ? mStudentFile.getHocba().size() : 0;
                listLink = mStudentFile.getHocba();
                break;
            case "bangtotnghiep":
                studentFileItem.title = "Bằng tốt nghiệp";
                itemSize = mStudentFile.getBangtotnghiep() != null ? mStudentFile.getBangtotnghiep().size() : 0;
                listLink = mStudentFile.getBangtotnghiep();
                break;
            case "soyeulylich":
                studentFileItem.title = "Sơ yếu lý lịch";
                itemSize = mStudentFile.getSoyeulylich() != null ? mStudentFile.getSoyeulylich().size() : 0;
                listLink = mStudentFile.getSoyeulylich();
                break;
            case "bangdiem":
                studentFileItem.title = "Bảng điểm";
                itemSize = mStudentFile.getBangdiem() != null ? mStudentFile.getBangdiem().size() : 0;
                listLink = mStudentFile.getBangdiem();
                break;
            case "tailieukhac":
                studentFileItem.title = "Tài liệu khác";
                itemSize = mStudentFile.getTailieukhac() != null ? mStudentFile.getTailieukhac().size() : 0;
                listLink = mStudentFile.getTailieukhac();
                break;
        }
        // The header always comes first, even for a category with no links.
        list.add(studentFileItem);
        for (int i = 0; i < itemSize; i++){
            // Link items carry only a link and no title.
            StudentFileItem item = new StudentFileItem();
            item.link = listLink.get(i);
            list.add(item);
        }
        return list;
    }

    @OnClick(R.id.btn_create_new)
    public void onCreateNewFile(){
        startActivity(new Intent(this, CreateStudentFileActivity.class));
    }

    @OnClick(R.id.iv_back)
    public void onBackPress(){
        StudentFileActivity.this.finish();
    }

    @OnClick(R.id.btn_sign_in)
    public void onSignInClick() {
        Intent intent = new Intent(this, LoginActivity.class);
        // Tags the launch with start_from set to in_app for LoginActivity.
        intent.putExtra("start_from", "in_app");
        startActivity(intent);
    }
}
