/*
 * Modal dialog that asks for the user's password before opening a student's fee details. Tapping
 * the check button validates that the field is not empty. It then sends the stored user id and the
 * password through the checkPassword API and shows a progress dialog. When both the general
 * response and the password check succeed, the dialog closes and DetailStudentFeeActivity starts
 * with the student's id. Every other outcome only hides the progress and keyboard, leaving the
 * dialog open. The cancel button dismisses without notifying the listener, which hears onCancel
 * only when the dialog is cancelled, for example by the back key.
 */
package com.veldavik.utmuniversity.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.Toast;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.activity.DetailStudentFeeActivity;
import com.veldavik.utmuniversity.common.IntentKey;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.model.StudentMark;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.persistence.PreferenceUtils;
import com.veldavik.utmuniversity.persistence.PrefsKey;
import com.veldavik.utmuniversity.util.KeyboardUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckPasswordDialog {
    private Context mContext;
    private Dialog dialog;
    EditText mEdtPassword;
    View mBtnCancel;
    View mBtnCheckPassword;
    StudentMark mStudentMark;

    ProgressDialog mProgressDialog;
    ApiInterface apiService;
    OnConfirmPasswordListener onConfirmPasswordListener;

    public void setOnConfirmPasswordListener(OnConfirmPasswordListener onConfirmPasswordListener) {
        this.onConfirmPasswordListener = onConfirmPasswordListener;
    }

    /**
     * context must be an AppCompatActivity, because the response callbacks cast it to one to hide
     * the keyboard.
     */
    public CheckPasswordDialog(Context context, StudentMark studentMark) {
        mContext = context;
        mStudentMark = studentMark;
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(context);
        mProgressDialog.setTitle("Đang tạo tài khoản...");
        dialog = new Dialog(context);
        dialog.getWindow().getAttributes().windowAnimations = R.style.CommonDialogAnimation;
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.layout_check_password_dialog);
        // Outside touches are ignored, but the back key still cancels and so triggers onCancel.
        dialog.setCanceledOnTouchOutside(false);

        // Copies the current attributes first, so only the width changes to full screen width. The
        // transparent background lets the layout's own shape show.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.copyFrom(dialog.getWindow().getAttributes());
        params.width = WindowManager.LayoutParams.MATCH_PARENT;

        dialog.getWindow().setAttributes(params);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // Fires only on cancel, not when dismiss() is called by the cancel button or after a
        // successful check.
        dialog.setOnCancelListener(dialogInterface -> {
            if (onConfirmPasswordListener != null) {
                onConfirmPasswordListener.onCancel();
            }
        });

        // Must run after setContentView, since findViewById searches the content set there.
        init();
    }

    private void init() {

        mEdtPassword = dialog.findViewById(R.id.edt_password);
        mBtnCancel = dialog.findViewById(R.id.btn_cancel);
        mBtnCheckPassword = dialog.findViewById(R.id.btn_check_pwd);


        // dismiss rather than cancel, so onCancel is not reported here.
        mBtnCancel.setOnClickListener(view -> {
            dialog.dismiss();
        });

        mBtnCheckPassword.setOnClickListener(view -> {
            if (validate()) {
                checkPasswordAPI();
            }
        });
    }

    private boolean validate() {
        // Only emptiness is checked; a password of spaces passes.
        if (TextUtils.isEmpty(mEdtPassword.getEditableText().toString())) {
            Toast.makeText(mContext, "Vui lòng nhập mật khẩu của bạn!", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void checkPasswordAPI() {
        String password = mEdtPassword.getEditableText().toString();
        // An empty user id is sent as is when none is stored.
        String userId = PreferenceUtils.getString(PrefsKey.KEY_USER_ID, "");

        Call<String> call = apiService.checkPassword(userId, password);
        // enqueue returns at once; Retrofit on Android delivers the callback on the main thread
        // later. The progress dialog is therefore shown before any callback can dismiss it.
        call.enqueue(mCheckPasswordCallBack);
        mProgressDialog.show();
    }

    Callback<String> mCheckPasswordCallBack = new Callback<String>() {
        @Override
        public void onResponse(@NonNull Call<String> call, @NonNull Response<String> response) {
            // The body is parsed twice: first for general request success, then for the password
            // check result.
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            KeyboardUtil.hideSoftKeyboard((AppCompatActivity) mContext);
            // If either check fails, no message is shown and the dialog stays open for another
            // try.
            if (requestResponse != null && requestResponse.isSuccess()) {
                boolean isSuccess = DataParser.parseCheckPass(response.body());
                if (isSuccess) {
                    CheckPasswordDialog.this.dismiss();
                    Intent intent = new Intent(mContext, DetailStudentFeeActivity.class);
                    // The student id comes from the StudentMark given at construction and is read
                    // by the key KEY_STUDENT_ID.
                    intent.putExtra(IntentKey.KEY_STUDENT_ID, mStudentMark.getIdmsv());
                    mContext.startActivity(intent);
                }
            }
            // Runs on every response path, including after the new activity has started.
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(@NonNull Call<String> call, @NonNull Throwable t) {
            // On a network failure, the progress and keyboard are hidden with no message, and the
            // dialog stays open.
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard((AppCompatActivity) mContext);
        }
    };

    public void show() {
        // The isShowing checks make repeated show or dismiss calls do nothing.
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface OnConfirmPasswordListener {
        void onConfirm(StudentMark studentMark);

        void onCancel();
    }
}
