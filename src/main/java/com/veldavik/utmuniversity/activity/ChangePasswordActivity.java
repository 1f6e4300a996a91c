/*
 * Lets a signed-in user change a password through a Retrofit call. onCreate inflates the layout,
 * binds the annotated views and click methods, builds the ApiInterface and prepares a progress
 * dialog. A tap on the change button runs validatePasswordForm, sends the old, new and
 * confirmation passwords with the stored authorization token, and shows the progress dialog.
 * mUpdatePasswordCallBack closes it, and on a successful response onAuthSuccess saves the returned
 * token and profile fields to preferences and closes the screen.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.AuthInfo;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.edt_old_password)
    EditText mEdtOldPassword;
    @BindView(R.id.edt_password)
    EditText mEdtPassword;
    @BindView(R.id.edt_confirm_password)
    EditText mEdtConfirmPassword;

    ApiInterface apiService;
    ProgressDialog mProgressDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Must follow setContentView, since binding looks the annotated views up in the inflated
        // layout.
        ButterKnife.bind(this);

        apiService = ApiClient.getClient().create(ApiInterface.class);

        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Vui lòng đợi...");
    }

    @OnClick(R.id.iv_back)
    public void onBackClick() {
        finish();
    }

    @OnClick(R.id.btn_change_password)
    public void onChangePasswordClick() {
        if (validatePasswordForm()) {
            String oldPassword = mEdtOldPassword.getEditableText().toString();
            String password = mEdtPassword.getEditableText().toString();
            String passwordConfirm = mEdtConfirmPassword.getEditableText().toString();

            // The token is read from preferences with an empty-string default, so the call is
            // still sent when none is stored.
            Call<String> call = apiService.changePass(oldPassword, password, passwordConfirm,
                    PreferenceUtils.getString(PrefsKey.KEY_AUTHORIZATION_TOKEN, ""));
            call.enqueue(mUpdatePasswordCallBack);
            // Shown right after enqueue; both callback paths dismiss it.
            mProgressDialog.show();
        }
    }

    /**
     * A null authInfo gives only the failure toast. An empty access token leaves the stored token
     * unchanged, while the five profile fields from getInfo are overwritten every time before the
     * screen finishes.
     */
    private void onAuthSuccess(AuthInfo authInfo) {
        if (authInfo != null) {
            if (!TextUtils.isEmpty(authInfo.getAccessToken())) {
                PreferenceUtils.commitString(PrefsKey.KEY_AUTHORIZATION_TOKEN,
                        authInfo.getAccessToken());
            }
            PreferenceUtils.commitString(PrefsKey.KEY_USER_ID, authInfo.getInfo().getUserId());
            PreferenceUtils.commitString(PrefsKey.KEY_USER_FULL_NAME, authInfo.getInfo().getFullname());
            PreferenceUtils.commitString(PrefsKey.KEY_USER_EMAIL, authInfo.getInfo().getEmail());
            PreferenceUtils.commitString(PrefsKey.KEY_USER_TEL, authInfo.getInfo().getTel());
            PreferenceUtils.commitString(PrefsKey.KEY_USER_ADDRESS, authInfo.getInfo().getAddress());

            Toast.makeText(this, "Cập nhật mật khẩu thành công!", Toast.LENGTH_SHORT).show();
            finish();
        } else {
            Toast.makeText(this, "Không thể cập nhật mật khẩu, vui lòng thử lại!", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Checks in order: old password, new password, confirmation, then whether new and confirmation
     * match. The first failure shows its toast, moves focus to that box and returns false, so only
     * one message shows per tap; on a mismatch focus goes to the new-password box, not the
     * confirmation.
     */
    private boolean validatePasswordForm() {
        String oldPassword = mEdtOldPassword.getEditableText().toString();
        if (TextUtils.isEmpty(oldPassword)) {
            Toast.makeText(this, "Mật khẩu cũ không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtOldPassword.requestFocus();
            return false;
        }

        String password = mEdtPassword.getEditableText().toString();
        if (TextUtils.isEmpty(password)) {
            Toast.makeText(this, "Mật khẩu mới không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtPassword.requestFocus();
            return false;
        }

        String confirmPassword = mEdtConfirmPassword.getEditableText().toString();
        if (TextUtils.isEmpty(confirmPassword)) {
            Toast.makeText(this, "Xác nhận lại mật khẩu mới không được để trống!", Toast.LENGTH_SHORT).show();
            mEdtConfirmPassword.requestFocus();
            return false;
        }

        if (!password.equals(confirmPassword)) {
            Toast.makeText(this, "Xác nhận mật khẩu không khớp! Vui lòng nhập lại!", Toast.LENGTH_SHORT).show();
            mEdtPassword.requestFocus();

            return false;
        }

        return true;
    }

    /**
     * Success needs a body that DataParser.getResponse reads as successful and then a non-null
     * AuthInfo parsed from the same body; anything else, including a network failure, ends in the
     * same retry toast.
     */
    private Callback<String> mUpdatePasswordCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());

            // On both outcomes the dialog is dismissed and the keyboard hidden before the result
            // is handled.
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(ChangePasswordActivity.this);

            if (requestResponse != null && requestResponse.isSuccess()) {
                AuthInfo authInfo = DataParser.parseAuthInfo(response.body());
                onAuthSuccess(authInfo);
            } else {
                Toast.makeText(ChangePasswordActivity.this, "Không thể cập nhật mật khẩu, vui lòng thử lại!", Toast.LENGTH_SHORT).show();
            }
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(ChangePasswordActivity.this);
            Toast.makeText(ChangePasswordActivity.this, "Không thể cập nhật mật khẩu, vui lòng thử lại!", Toast.LENGTH_SHORT).show();
        }
    };
}
