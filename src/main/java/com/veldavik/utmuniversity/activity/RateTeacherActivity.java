/*
 * Form screen whose three spinners are fed from lists held in MySingleton. Each selection writes
 * the chosen item's id back into the singleton, and the start button copies two text fields there
 * before launching StartFeedbackActivity, so the next screen reads these choices from shared
 * singleton state rather than from intent extras. onClick also handles the back icon and the
 * Back/Next buttons that step curent_cauhoi through the singleton's question list. Two helper
 * dialogs show a GiangVien list and, after a row is tapped, a second dialog whose radio group
 * records answers into curent.
 */
package com.veldavik.utmuniversity.activity;

import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.StartFeedbackActivity;
import com.veldavik.utmuniversity.adapter.danhgiagv.AdapterGiangVien;
import com.veldavik.utmuniversity.adapter.danhgiagv.CustomAdapterDanhGia;
import com.veldavik.utmuniversity.adapter.danhgiagv.CustomAdapterDanhGia1;
import com.veldavik.utmuniversity.interface_click.OnItemClickListener;
import com.veldavik.utmuniversity.model.GiangVien;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.singleton.MySingleton;
import com.veldavik.utmuniversity.volley.LoadDSKhoa;
import com.google.android.gms.location.LocationListener;

import java.util.ArrayList;
import java.util.List;

public class RateTeacherActivity extends AppCompatActivity implements View.OnClickListener{

    EditText mSP_Hocky;
    EditText mSP_Lophoc;

    CustomAdapterDanhGia mAdapter;
    CustomAdapterDanhGia1 mAdapter1;
    Spinner mSP_DiaDiem;
    Spinner mSP_Nganh;
    Spinner mSP_Giangvien;
    Button mBTn_Batdaudanhgia;

    MySingleton mySingleton;
    AppCompatImageView iv_back;

    /**
     * Replaced with a new empty list whenever the mSP_Nganh selection changes; handed to
     * AdapterGiangVien when the list dialog opens.
     */
    List<GiangVien> mList_dsGiangVienKhoa;
    LoadDSKhoa mGuiData;
    AdapterGiangVien mAdapterGiangVien;

    protected LocationListener locationListener;
    protected LocationManager locationManager;

    int da_chon;

    /**
     * Grows by the checked radio id plus a space each time the group's checked id changes;
     * clearCheck reports -1, so clearing after answering 7 turns "" into "7 -1 ".
     */
    String curent="";

    //BIẾN CHO DIALOG DANH GIÁ
    RecyclerView mRecyclerview_DanhSach_CauHoi;
    TextView mTV_CauHoi;
    TextView mTV_NoiDungCauHoi;
    RadioGroup mRadio_Button_Click;
    TextView mBTN_Back;
    TextView mBTN_Next;

    /**
     * Index into mySingleton.getmListCauHoi(); the Back and Next guards keep it between 0 and
     * size-1 for a non-empty list.
     */
    int curent_cauhoi=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rate_teacher);
        // Fetched before initView, because the spinner adapters read their lists from it.
        mySingleton = MySingleton.getInstance();
        //khởi tạo list giảng viên khoa
        mList_dsGiangVienKhoa = new ArrayList<>();
        initView();
        locationManager = (LocationManager) getSystemService(LOCATION_SERVICE);
        iv_back = findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);
        // Read with "" defaults and only written to the log.
        String email=PreferenceUtils.getString(PrefsKey.KEY_USER_EMAIL,"");
        String nameuser=PreferenceUtils.getString(PrefsKey.KEY_USER_FULL_NAME,"");
        String userID=PreferenceUtils.getString(PrefsKey.KEY_USER_ID,"");
        String userIdentic=PreferenceUtils.getString(PrefsKey.KEY_USER_IDENTICAL,"");

        Log.e("Activity_Main",email+nameuser+"_________________________");
        Log.e("Activity_Main",userID+"_________________________");
        Log.e("Activity_Main",userIdentic+"_________________________");

    }

    private void initView() {
        mSP_Hocky=findViewById(R.id.mSP_Hocky);
        mSP_Lophoc=findViewById(R.id.mSP_Lophoc);
        mBTn_Batdaudanhgia=findViewById(R.id.mBTn_Batdaudanhgia);
        mBTn_Batdaudanhgia.setOnClickListener(RateTeacherActivity.this);
        mSP_DiaDiem=findViewById(R.id.mSP_DiaDiem);
        mSP_Nganh=findViewById(R.id.mSP_Nganh);
        mSP_Giangvien=findViewById(R.id.mSP_Giangvien);
        // mAdapter is reassigned for mSP_Nganh below, but each spinner keeps the adapter it was
        // given, so the location spinner keeps its own.
        mAdapter = new CustomAdapterDanhGia(this,mySingleton.getmListDiaDiem());

        mSP_DiaDiem.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mSP_DiaDiem.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i indexes the same list the adapter was built from, so the stored id
                // matches the shown row. Spinners also report their initial selection, so the id
                // is set to the first row's id without any user action.
                mySingleton.setId_vitri(mySingleton.getmListDiaDiem().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        mAdapter = new CustomAdapterDanhGia(this,mySingleton.getmListKhoa());

        mSP_Nganh.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

        mSP_Nganh.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // Replaces the list with a new empty one; an adapter built earlier keeps the old
                // list.
                mList_dsGiangVienKhoa = new ArrayList<>();

                Toast.makeText(getApplicationContext(),i+" selected",Toast.LENGTH_SHORT).show();
                mySingleton.setId_khoa(mySingleton.getmListKhoa().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });


        mAdapter1 = new CustomAdapterDanhGia1(this,mySingleton.getmListGiangVien());
        mSP_Giangvien.setAdapter(mAdapter1);
        mAdapter1.notifyDataSetChanged();


        mSP_Giangvien.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {

                // Same position-to-id mapping as the other spinners, here against
                // getmListGiangVien().
                mySingleton.setId_giangvien(mySingleton.getmListGiangVien().get(i).getId());
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

    }


    /**
     * Cancel calls the activity's onBackPressed before dismissing the dialog; Choose only
     * dismisses it. The radio listener is attached to mRadio_Button_Click, not to a view inside
     * this dialog.
     */
    private void showDialogLop() {
        final Dialog dialog = new Dialog(RateTeacherActivity.this);
        dialog.setContentView(R.layout.dialog_thongtin_sv);
        Button btnHuyBo=(Button)dialog.findViewById(R.id.mBtnHuyBo);
        Button btnChon=(Button)dialog.findViewById(R.id.mBtnChon);

        dialog.show();

        btnHuyBo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
                dialog.dismiss();
            }
        });
        Log.e("SIZE_LIST_GV",""+mySingleton.getmListGiangVien().size());
        btnChon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        mRadio_Button_Click.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                Log.e("HHHHHHHHHHHHHHHHHHHH",curent+i+"_______________");
                curent=curent+i+" ";
            }
        });
    }




    /**
     * Builds the list from mList_dsGiangVienKhoa as it is when the dialog opens; tapping a row
     * opens the second dialog and closes this one.
     */
    private void showDialogDsGiangVien() {
        final Dialog dialog = new Dialog(RateTeacherActivity.this);
        dialog.setContentView(R.layout.dialog_chon_dsgiangvien);
        RecyclerView rcList=(RecyclerView) dialog.findViewById(R.id.mRe_dsGiangVien);
        rcList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));

        mAdapterGiangVien=new AdapterGiangVien(this,mList_dsGiangVienKhoa);

        rcList.setAdapter(mAdapterGiangVien);
        mAdapterGiangVien.notifyDataSetChanged();

        mAdapterGiangVien.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position, View view) {
                showDialogLop();
                dialog.dismiss();
            }
        });


        dialog.show();

    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:onBackPressed();break;
            // Only steps back when the index is above 0. The header is set from the index before
            // it is decremented, and clearing the radio group resets the answer for the new
            // question.
            case R.id.mBTN_Back:
            {
                if (curent_cauhoi>0){
                    mBTN_Next.setText("Tiếp");
                    mTV_CauHoi.setText("Câu Hỏi "+curent_cauhoi+":");
                    curent_cauhoi--;
                    mTV_NoiDungCauHoi.setText(mySingleton.getmListCauHoi().get(curent_cauhoi).getName());
                    mRadio_Button_Click.clearCheck();

                }
                Log.e("CURENT_PAGE",""+curent_cauhoi);
                Log.e("CURENT_PAGE",""+mySingleton.getmListCauHoi().size());

            };break;
            // Worked example with 5 questions: at index 3, Next moves to 4, which equals size-1,
            // so the label becomes "Gửi Kết Quả". Another press at 4 fails the guard and nothing
            // changes. With one question the index is already 0 = size-1, so the first press only
            // changes the label.
            case R.id.mBTN_Next:
            {
                if (curent_cauhoi<mySingleton.getmListCauHoi().size()-1){
                    mBTN_Next.setText("Tiếp");
                    mTV_CauHoi.setText("Câu Hỏi "+curent_cauhoi+":");
                    curent_cauhoi++;
                    mTV_NoiDungCauHoi.setText(mySingleton.getmListCauHoi().get(curent_cauhoi).getName());
                    mRadio_Button_Click.clearCheck();

                }

                if (curent_cauhoi==mySingleton.getmListCauHoi().size()-1){
                    mBTN_Next.setText("Gửi Kết Quả");
                }

                Log.e("CURENT_PAGE",""+curent_cauhoi);
                Log.e("CURENT_PAGE",""+mySingleton.getmListCauHoi().size());

            };break;
            // Copies both text fields into the singleton before starting the next screen. The
            // activity is not finished, so it stays on the back stack.
            case R.id.mBTn_Batdaudanhgia:
            {
                mySingleton.setHocky(mSP_Hocky.getText().toString());
                mySingleton.setLophoc(mSP_Lophoc.getText().toString());
                Intent intent=new Intent(this, StartFeedbackActivity.class);
                startActivity(intent);
            };break;
        }

    }

}
