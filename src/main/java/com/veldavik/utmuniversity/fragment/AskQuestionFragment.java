/*
 * Collects a phone number or email plus a question, posts them to the server with this device's
 * OneSignal user id, and on a successful reply shows the server's message and clears the form.
 * onCreate builds the API service and a progress dialog, onCreateView binds the three inputs
 * through ButterKnife, and onViewCreated reads the OneSignal id once, before any send can happen.
 * The send button enqueues the request, and the shared callback closes the dialog on every
 * outcome.
 */
package com.veldavik.utmuniversity.fragment;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.veldavik.utmuniversity.R;
import com.veldavik.utmuniversity.model.RequestResponse;
import com.veldavik.utmuniversity.network.ApiClient;
import com.veldavik.utmuniversity.network.ApiInterface;
import com.veldavik.utmuniversity.network.DataParser;
import com.veldavik.utmuniversity.util.KeyboardUtil;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AskQuestionFragment extends Fragment {

    /**
     * Takes no arguments; all input comes from the form.
     */
    public static AskQuestionFragment newInstance() {
        AskQuestionFragment fragment = new AskQuestionFragment();
        return fragment;
    }

    @BindView(R.id.edt_phone)
    EditText mEdtPhone;
    @BindView(R.id.edt_email)
    EditText mEdtEmail;
    @BindView(R.id.edt_content)
    EditText mEdtContent;
    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    /**
     * Filled in onViewCreated and reused by every send from this view, so a later change in the
     * OneSignal subscription is not seen until the view is created again.
     */
    private String mDeviceIdOneSignal;

    public AskQuestionFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        // Built here with the fragment's context, so the fragment must be attached; onSendQuestion
        // shows it and each callback path dismisses it.
        mProgressDialog = new ProgressDialog(getContext());
        mProgressDialog.setMessage("Đang tải...");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.layout_ask_question_fragment, container, false);
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @OnClick(R.id.btn_send_question)
    public void onSendQuestion() {
        // Values are trimmed, so input of only spaces counts as empty in the checks below.
        String phoneNumber = mEdtPhone.getEditableText().toString().trim();
        String email = mEdtEmail.getEditableText().toString().trim();
        String content = mEdtContent.getEditableText().toString().trim();
        // Either contact is enough: phone "0901" with an empty email passes, while both empty
        // stops here with a toast and sends nothing.
        if (TextUtils.isEmpty(phoneNumber) && TextUtils.isEmpty(email)) {
            Toast.makeText(getContext(), "Vui lòng nhập số điện thoại hoặc địa chỉ email!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(getContext(), "Vui lòng nhập câu hỏi của bạn!", Toast.LENGTH_SHORT).show();
            return;
        }
        // The request runs asynchronously, and mSendQuestionCallBack receives its result.
        apiService.sendQuestion(phoneNumber, email, content, mDeviceIdOneSignal, "", 1).enqueue(mSendQuestionCallBack);
        mProgressDialog.show();
    }

    Callback<String> mSendQuestionCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            RequestResponse requestResponse = DataParser.getResponse(response.body());
            // A null parse or an unsuccessful reply leaves the form filled, so the user can send
            // again without retyping.
            if (requestResponse != null) {
                if (requestResponse.isSuccess()) {
                    Toast.makeText(getContext(), requestResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    mEdtPhone.setText("");
                    mEdtEmail.setText("");
                    mEdtContent.setText("");
                }
            }
            // Runs for every HTTP response, successful or not; onFailure only closes the dialog.
            KeyboardUtil.hideSoftKeyboard(getActivity());
            mProgressDialog.dismiss();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            mProgressDialog.dismiss();
        }
    };

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getDeviceIdOneSignal();
    }

    private void getDeviceIdOneSignal() {
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        boolean isEnable = status.getPermissionStatus().getEnabled();
        mDeviceIdOneSignal = status.getSubscriptionStatus().getUserId();
    }
}
