/*
 * Lets a signed-in user review and update their profile. onCreate fills the form from values
 * stored in PreferenceUtils, locks the name, student ID and identity fields once they hold a
 * value, and shows the class-ID field only when no class is stored. Tapping the avatar opens
 * ImagePicker for one image, whose result replaces the images list and is previewed. Saving first
 * runs validateUserInfo, which must pass because it builds mUserInfo, then sends a multipart
 * update with or without the picked image. Both update calls report to mUpdateAccountCallBack,
 * which dismisses the progress dialog and, on success, stores the returned auth info and leaves
 * the screen.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.AuthInfo;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.SignUpInfo;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;
import com.veldavik.utmuniversity.widget.CircleTransform;
import com.esafirm.imagepicker.features.ImagePicker;
import com.esafirm.imagepicker.features.ReturnMode;
import com.esafirm.imagepicker.model.Image;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class EditUserInfoActivity extends BaseActivity {

    @BindView(R.id.edt_fullname)
    EditText mEdtFullName;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_studentid)
    EditText mEdtStudentId;
    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_address)
    EditText mEdtAddress;
    @BindView(R.id.btn_change_password)
    TextView mTvChangePassword;
    @BindView(R.id.divider)
    View mDivier;
    @BindView(R.id.edt_identical)
    EditText mEdtIdentical;
    @BindView(R.id.ivAvatar)
    ImageView mImgAvatar;
    @BindView(R.id.layout_class_id)
    View mLayoutClassId;
    @BindView(R.id.edt_class_id)
    EditText mEdtClassId;
    /**
     * Set only by validateUserInfo when every check passes; onSaveAccountClick reads its fields
     * right after that call, so it stays null until the first valid save.
     */
    SignUpInfo mUserInfo;

    /**
     * Shown when an update call is enqueued and dismissed in both branches of the callback.
     */
    ProgressDialog mProgressDialog;
    ApiInterface apiService;

    /**
     * Holds the picker's latest result. Only the first entry is used, both for the preview and as
     * the upload file; an empty list means no new avatar, so the no-file endpoint is used.
     */
    private ArrayList<Image> images = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_user_info);

        ButterKnife.bind(this);
        apiService =
                ApiClient.getClient().create(ApiInterface.class);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Vui lòng đợi...");

        // Accounts flagged as social logins get no change-password entry, so the button and its
        // divider are hidden together.
        if (PreferenceUtils.getBoolean(PrefsKey.KEY_LOGGED_IN_SOCIAL, false)) {
            mTvChangePassword.setVisibility(View.GONE);
            mDivier.setVisibility(View.GONE);
        } else {
            mTvChangePassword.setVisibility(View.VISIBLE);
            mDivier.setVisibility(View.VISIBLE);
        }

        // Only a non-empty string that URLUtil accepts as a URL is loaded; otherwise the layout's
        // default avatar stays. Placeholder and error use the same drawable, so a failed load
        // looks the same as having no avatar.
        String socialAvatar = PreferenceUtils.getString(PrefsKey.KEY_USER_AVATAR, "");
        if (!TextUtils.isEmpty(socialAvatar) && URLUtil.isValidUrl(socialAvatar)) {
            Picasso.with(this).load(socialAvatar)
                    .transform(new CircleTransform())
                    .placeholder(R.drawable.ic_accout_avatar)
                    .error(R.drawable.ic_accout_avatar)
                    .into(mImgAvatar);
        }

        fillUserInfo();
    }

    private void fillUserInfo() {
        mEdtFullName.setText(PreferenceUtils.getString(PrefsKey.KEY_USER_FULL_NAME, ""));
        // A stored name is made read-only, while a blank one stays editable so the user can supply
        // it. The student ID and identity number below follow the same rule.
        if (!TextUtils.isEmpty(mEdtFullName.getEditableText().toString().trim())) {
            mEdtFullName.setEnabled(false);
        }

        mEdtEmail.setText(PreferenceUtils.getString(PrefsKey.KEY_USER_EMAIL, ""));

        mEdtStudentId.setText(PreferenceUtils.getString(PrefsKey.KEY_USER_ID, ""));
        if (!TextUtils.isEmpty(mEdtStudentId.getEditableText().toString().trim())) {
            mEdtStudentId.setEnabled(false);
        }

        mEdtPhone.setText(PreferenceUtils.getString(PrefsKey.KEY_USER_TEL, ""));
        mEdtAddress.setText(PreferenceUtils.getString(PrefsKey.KEY_USER_ADDRESS, ""));
        mEdtIdentical.setText(PreferenceUtils.getString(PrefsKey.KEY_USER_IDENTICAL, ""));
        if (!TextUtils.isEmpty(mEdtIdentical.getEditableText().toString().trim())) {
            mEdtIdentical.setEnabled(false);
        }

        // The class-ID row is needed only when no class is stored; validateUserInfo checks this
        // visibility to decide whether that field is required.
        if (TextUtils.isEmpty(PreferenceUtils.getString(PrefsKey.KEY_USER_ID_CLASS, ""))) {
            mLayoutClassId.setVisibility(View.VISIBLE);
        } else {
            mLayoutClassId.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        onBackPressed();
    }

    @OnClick(R.id.btn_save_account)
    public void onSaveAccountClick() {
        // validateUserInfo shows a toast for the first empty required field and fills mUserInfo,
        // which the calls below read.
        if (validateUserInfo()) {
            File file = null;
            // Only the first picked image is sent. With none picked, file stays null and the
            // no-file endpoint is chosen.
            if (images != null && images.size() > 0) {
                file = new File(images.get(0).getPath());
                String fileName = images.get(0).getName();
            }
            // A stored class ID wins. The typed value is used only when none is stored, which is
            // also the only case in which the class-ID row is shown.
            String id_lop = PreferenceUtils.getString(PrefsKey.KEY_USER_ID_CLASS, "");
            if (TextUtils.isEmpty(id_lop)) {
                id_lop = mEdtClassId.getEditableText().toString().trim();
            }
            MultipartBody.Part body = null;
            Call<String> updateCall = null;
            // An empty string is sent if no token is stored.
            String auth = PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, "");
            if (file != null) {
                RequestBody reqFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                // The image goes in a part named introimage that carries the file's own name.
                body = MultipartBody.Part.createFormData("introimage", file.getName(), reqFile);
                updateCall = apiService.updateProfile(mUserInfo.email,
                        mUserInfo.fullname,
                        mUserInfo.user_id,
                        mUserInfo.tel,
                        mUserInfo.address,
                        auth,
                        body,
                        id_lop,
                        mUserInfo.cmnd);
            } else {
                updateCall = apiService.updateProfileNoFile(mUserInfo.email,
                        mUserInfo.fullname,
                        mUserInfo.user_id,
                        mUserInfo.tel,
                        mUserInfo.address,
                        auth,
                        id_lop,
                        mUserInfo.cmnd);
            }
            // Both endpoints share one callback, and that callback dismisses the dialog shown
            // here.
            updateCall.enqueue(mUpdateAccountCallBack);
            mProgressDialog.show();
        }
    }

    @OnClick(R.id.ivAvatar)
    public void onChangeAvatar() {
        // Opens the picker limited to one image, with videos excluded and the camera allowed; the
        // choice comes back through onActivityResult.
        ImagePicker.create(this)
                .language("in")
                .theme(R.style.ImagePickerTheme)
                .returnMode(ReturnMode.NONE)
                .folderMode(true)
                .includeVideo(false)
                .toolbarArrowColor(Color.RED)
                .toolbarFolderTitle("Thư mục")
                .toolbarImageTitle("Nhấn để chọn")
                .toolbarDoneButtonText("Chọn")
                .language("en")
                .limit(1)
                .showCamera(true)
                .imageDirectory("Camera")
                .imageFullDirectory(Environment.getExternalStorageDirectory().getPath())
                .start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Picker results are consumed here and not passed on to the superclass; every other
        // request falls through to it.
        if (ImagePicker.shouldHandle(requestCode, resultCode, data)) {
            // Get a list of picked images
            images = (ArrayList<Image>) ImagePicker.getImages(data);
            printImages(images);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void printImages(List<Image> images) {
        // A null list leaves the current preview untouched, and an empty list does the same
        // through the size check below.
        if (images == null) return;

        // Only the first image is previewed, loaded from its local path and cropped to a circle
        // like the stored avatar.
        if (images.size() >= 1) {
            String path = images.get(0).getPath();
            Picasso.with(this)
                    .load(Uri.fromFile(new File(path)))
                    .transform(new CircleTransform())
                    .into(mImgAvatar);
        }
    }

    private retrofit2.Callback<String> mUpdateAccountCallBack = new retrofit2.Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            // Success is judged from the parsed body. Otherwise the "message" field of the body
            // that came (the error body on an HTTP error) is shown as a toast, and parse or read
            // errors are only logged.
            RequestResponse res = DataParser.getResponse(response.body());
            // The dialog is dismissed and the keyboard hidden before either branch runs, so the
            // result toast is not covered.
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(EditUserInfoActivity.this);
            if (res != null && res.isSuccess()) {
                // The update counts as done only if the body also parses into auth info;
                // onAuthSuccess treats a null result as a failure.
                AuthInfo authInfo = DataParser.parseAuthInfo(response.body());
                onAuthSuccess(authInfo);
            } else {
                try {
                    // If the JSON has no message key, getString throws JSONException and no toast
                    // appears.
                    JSONObject errObject = new JSONObject(response.isSuccessful() ? response.body() : response.errorBody().string());
                    Toast.makeText(EditUserInfoActivity.this, errObject.getString("message"), Toast.LENGTH_SHORT).show();
                } catch (JSONException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(EditUserInfoActivity.this);
            Toast.makeText(EditUserInfoActivity.this, "Không thể cập nhật tài khoản, vui lòng thử lại!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Saves the new auth info to preferences, then leaves the screen the same way onBackPressed
     * does. An intent extra named activity restarts MainActivity as a fresh task; without it the
     * activity just finishes.
     */
    private void onAuthSuccess(AuthInfo authInfo) {
        if (authInfo != null) {
            PreferenceUtils.saveAuthInfo(authInfo);

            Toast.makeText(this, "Cập nhật tài khoản thành công!", Toast.LENGTH_SHORT).show();

            if (getIntent() != null && getIntent().getExtras() != null
                    && getIntent().getExtras().containsKey("activity")) {
                Intent intent = new Intent(this, MainActivity.class);
                // NEW_TASK with CLEAR_TASK removes every activity in the current task, so
                // MainActivity becomes the only one and back does not return here.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
            } else {
                finish();
            }
        } else {
            Toast.makeText(this, "Không thể cập nhật tài khoản, vui lòng thử lại!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks fields in the order name, email, student ID, class ID (only while its row is visible)
     * and phone, stopping at the first empty one and focusing it. Address and identity number may
     * be blank. mUserInfo is replaced only after every check passes, so a failed check leaves the
     * previous value.
     */
    private boolean validateUserInfo() {
        String fullName = mEdtFullName.getEditableText().toString().trim();
        if (TextUtils.isEmpty(fullName)) {
            Toast.makeText(this, "Họ và tên không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtFullName.requestFocus();
            return false;
        }

        String email = mEdtEmail.getEditableText().toString().trim();
        if (TextUtils.isEmpty(email)) {
            Toast.makeText(this, "Địa chỉ email không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtEmail.requestFocus();
            return false;
        }

        String studentId = mEdtStudentId.getEditableText().toString().trim();
        if (TextUtils.isEmpty(studentId)) {
            Toast.makeText(this, "Mã học viên không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtStudentId.requestFocus();
            return false;
        }

        // Example: with no class stored the row is visible, so an empty class field fails here
        // even when the phone is filled.
        if (mLayoutClassId.getVisibility() == View.VISIBLE
                && TextUtils.isEmpty(mEdtClassId.getEditableText().toString().trim())) {
            Toast.makeText(this, "Mã lớp học không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtClassId.requestFocus();
            return false;
        }

        String phone = mEdtPhone.getEditableText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            Toast.makeText(this, "Số điện thoại không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtPhone.requestFocus();
            return false;
        }


        // The class ID is not part of this object; onSaveAccountClick reads it separately.
        mUserInfo = new SignUpInfo();
        mUserInfo.fullname = fullName;
        mUserInfo.email = email;
        mUserInfo.user_id = studentId;
        String address = mEdtAddress.getEditableText().toString().trim();
        mUserInfo.tel = phone;
        mUserInfo.address = address;
        mUserInfo.cmnd = mEdtIdentical.getEditableText().toString();

        return true;
    }

    @OnClick(R.id.btn_change_password)
    public void onChangePassword() {
        Intent changePasswordIntent = new Intent(this, ChangePasswordActivity.class);
        startActivity(changePasswordIntent);
    }

    @Override
    public void onBackPressed() {
        // When launched with an activity extra, back restarts MainActivity as a fresh task instead
        // of returning to the previous screen; onAuthSuccess uses the same check.
        if (getIntent() != null && getIntent().getExtras() != null
                && getIntent().getExtras().containsKey("activity")) {
            Intent intent = new Intent(this, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            startActivity(intent);
        } else {
            super.onBackPressed();
        }
    }
}
