/*
 * Takes credentials from a sign-in form, a sign-up form, Facebook or Google, sends them through
 * the Retrofit ApiInterface, and on a good reply stores the account before leaving the screen.
 * Every request path ends in the shared mAuthCallBack. That callback dismisses the progress
 * dialog, parses the string body with DataParser, and then either calls onAuthSuccess or shows the
 * server's message or a fallback message. mSocialType is set just before each request so that
 * onAuthSuccess can flag a social session and choose where to go next. Facebook and Google results
 * both come back through onActivityResult; the Facebook one goes through mCallbackManager.
 */
package com.veldavik.utmuniversity.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.FacebookSdk;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.SignInButton;
import com.google.android.gms.common.api.ApiException;
import com.onesignal.OSPermissionSubscriptionState;
import com.onesignal.OneSignal;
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

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Sign-in / sign-up screen (the launcher). Opened from inside the app with extra
 * start_from=in_app, it closes back to its opener after signing in; otherwise it goes on to
 * MainActivity.
 */
public class LoginActivity extends BaseActivity {
    /**
     * Request code for the Google sign-in screen. onActivityResult matches it, and any other code
     * is handed to the Facebook CallbackManager.
     */
    private static final int RC_GOOGLE_SIGN_IN = 9001;

    @BindView(R.id.iv_backdrop)
    View mBackDropView;
    @BindView(R.id.layout_content)
    View mLayoutContent;
    @BindView(R.id.btn_tab_login)
    TextView mBtnTabSignIn;
    @BindView(R.id.btn_tab_sign_up)
    TextView mBtnTabSignUp;
    @BindView(R.id.layout_sign_up)
    View mLayoutSignUp;
    @BindView(R.id.layout_sign_in)
    View mLayoutSignIn;
    @BindView(R.id.edt_sign_up_fullname)
    EditText mEdtSignUpName;
    @BindView(R.id.edt_sign_up_email)
    EditText mEdtSignUpEmail;
    @BindView(R.id.edt_sign_up_phone)
    EditText mEdtSignUpPhone;
    @BindView(R.id.edt_sign_up_studentid)
    EditText mEdtSignUpStudentId;
    @BindView(R.id.edt_sign_up_address)
    EditText mEdtSignUpAddress;
    @BindView(R.id.edt_sign_up_password)
    EditText mEdtSignUpPassword;
    @BindView(R.id.edt_confirm_password)
    EditText mEdtSignUpConfirmPassword;
    @BindView(R.id.edt_sign_in_account)
    EditText mEdtSignInAccount;
    @BindView(R.id.edt_sign_in_password)
    EditText mEdtSignInPassword;
    @BindView(R.id.btn_form_sign_up)
    View mBtnSignUpForm;
    @BindView(R.id.btn_form_sign_in)
    View mBtnSignInForm;
    @BindView(R.id.btn_login_by_fb)
    View mBtnLoginByFb;
    /**
     * The SDK's own Facebook button. The styled btn_login_by_fb forwards its click here through
     * performClick, so the callback registered in onCreate receives the result.
     */
    @BindView(R.id.login_button)
    LoginButton mBtnRealFbLogin;
    @BindView(R.id.btn_login_by_google)
    View mBtnLoginByGoodle;
    /**
     * Google's SignInButton. onCreate gives it a listener that calls onLoginGoogle, the same
     * handler as the styled button.
     */
    @BindView(R.id.sign_in_button)
    SignInButton mBtnRealGoogleLogin;
    @BindView(R.id.btn_show_pwd)
    View mBtnShowPwd;

    ApiInterface apiService;
    ProgressDialog mProgressDialog;
    /**
     * Stays null when onCreate returns early to go home, which is why onActivityResult checks it
     * before use.
     */
    CallbackManager mCallbackManager;
    // Set while a Facebook/Google account is being registered; null for a plain sign-in/sign-up.
    String mSocialType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Launched (not opened from inside the app) with a stored session: straight to home.
        if (!isInApp() && PreferenceUtils.getBoolean(PrefsKey.KEY_IS_LOGGED_IN, false)) {
            goToMain();
            // This returns before setContentView and ButterKnife.bind, so no view field is bound
            // and apiService stays null; goToMain has already finished this activity.
            return;
        }
        // LoginButton needs an initialised Facebook SDK before it is inflated.
        if (!FacebookSdk.isInitialized()) {
            FacebookSdk.setApplicationId(getString(R.string.facebook_app_id));
            FacebookSdk.sdkInitialize(getApplicationContext());
        }
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        apiService = ApiClient.getClient().create(ApiInterface.class);
        mProgressDialog = new ProgressDialog(this);
        mProgressDialog.setMessage("Vui lòng đợi...");

        // onActivityResult forwards every result that is not the Google one to this manager, and
        // that is how the Facebook login result reaches the callback below.
        mCallbackManager = CallbackManager.Factory.create();
        mBtnRealFbLogin.setReadPermissions("public_profile", "email");
        mBtnRealFbLogin.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                onFacebookAccount(loginResult.getAccessToken());
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onError(FacebookException error) {
                Toast.makeText(LoginActivity.this, "Đăng nhập Facebook thất bại!", Toast.LENGTH_SHORT).show();
            }
        });
        mBtnRealGoogleLogin.setOnClickListener(v -> onLoginGoogle());
        // Opens on the sign-in tab, which sets both form visibilities and both tab backgrounds
        // through toggleTab.
        onTabSignInClick();
    }

    private boolean isInApp() {
        // equals is called on the literal, so a missing extra gives false rather than an
        // exception.
        return "in_app".equals(getIntent().getStringExtra("start_from"));
    }

    @OnClick(R.id.btn_tab_login)
    public void onTabSignInClick() {
        toggleTab(true);
    }

    @OnClick(R.id.btn_tab_sign_up)
    public void onTabSignUpClick() {
        toggleTab(false);
    }

    /**
     * Exactly one form is shown and the focused background moves to the chosen tab; true selects
     * sign-in.
     */
    private void toggleTab(boolean signIn) {
        mLayoutSignIn.setVisibility(signIn ? View.VISIBLE : View.GONE);
        mLayoutSignUp.setVisibility(signIn ? View.GONE : View.VISIBLE);
        mBtnTabSignIn.setBackgroundResource(signIn ? R.drawable.bg_left_round_focus : R.drawable.left_round_bg);
        mBtnTabSignUp.setBackgroundResource(signIn ? R.drawable.right_round_bg : R.drawable.right_round_bg_focus);
    }

    @OnClick(R.id.btn_form_sign_in)
    public void onFormSignIn() {
        // The account is trimmed but the password is taken as typed, so spaces inside it count.
        String account = mEdtSignInAccount.getEditableText().toString().trim();
        String password = mEdtSignInPassword.getEditableText().toString();
        if (TextUtils.isEmpty(account)) {
            showError(mEdtSignInAccount, "Vui lòng nhập mã học viên!");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            showError(mEdtSignInPassword, "Vui lòng nhập mật khẩu!");
            return;
        }
        // Reset so that onAuthSuccess treats the reply as a plain login, even after an earlier
        // social attempt in this activity.
        mSocialType = null;
        // The call is queued without waiting and the dialog shows at once; the reply arrives later
        // in mAuthCallBack on the main thread. The device id may be null.
        apiService.login(account, password, getOneSignalId(), 1).enqueue(mAuthCallBack);
        mProgressDialog.show();
    }

    /**
     * Required fields are checked in EditUserInfoActivity's order; address may be empty.
     */
    @OnClick(R.id.btn_form_sign_up)
    public void onFormSignUp() {
        SignUpInfo info = new SignUpInfo();
        info.fullname = mEdtSignUpName.getEditableText().toString().trim();
        info.email = mEdtSignUpEmail.getEditableText().toString().trim();
        info.user_id = mEdtSignUpStudentId.getEditableText().toString().trim();
        info.tel = mEdtSignUpPhone.getEditableText().toString().trim();
        info.address = mEdtSignUpAddress.getEditableText().toString().trim();
        info.password = mEdtSignUpPassword.getEditableText().toString();
        // Only the first empty field is reported, so the user fixes one field at a time; each
        // branch shows a toast and focuses that field.
        if (TextUtils.isEmpty(info.fullname)) {
            showError(mEdtSignUpName, "Họ và tên không được để trống!");
        } else if (TextUtils.isEmpty(info.email)) {
            showError(mEdtSignUpEmail, "Địa chỉ email không được để trống!");
        } else if (TextUtils.isEmpty(info.user_id)) {
            showError(mEdtSignUpStudentId, "Mã học viên không được để trống!");
        } else if (TextUtils.isEmpty(info.tel)) {
            showError(mEdtSignUpPhone, "Số điện thoại không được để trống!");
        } else if (TextUtils.isEmpty(info.password)) {
            showError(mEdtSignUpPassword, "Mật khẩu không được để trống!");
        } else if (!info.password.equals(mEdtSignUpConfirmPassword.getEditableText().toString())) {
            showError(mEdtSignUpConfirmPassword, "Mật khẩu xác nhận không khớp!");
        } else {
            // An empty social type marks a plain account on the request, and mSocialType is reset
            // so the reply is not handled as social.
            info.social_type = "";
            mSocialType = null;
            register(info);
        }
    }

    /**
     * Shared by the form path and the social path: it fills the device fields both need and queues
     * the call into mAuthCallBack. The arguments are positional Strings, so swapping two of them
     * would still compile.
     */
    private void register(SignUpInfo info) {
        info.device_id = getOneSignalId();
        info.os_id = "1";
        apiService.register(info.email, info.fullname, info.social_type, info.user_id, info.device_id,
                info.os_id, info.password, info.tel, info.address).enqueue(mAuthCallBack);
        mProgressDialog.show();
    }

    /**
     * Shows the message as a toast and moves focus to the field at fault.
     */
    private void showError(EditText field, String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        field.requestFocus();
    }

    /**
     * The OneSignal player id, or null when OneSignal has none (Retrofit then omits the field).
     */
    private String getOneSignalId() {
        // The state or its subscription status may be null; both are checked before the user id is
        // read.
        OSPermissionSubscriptionState status = OneSignal.getPermissionSubscriptionState();
        return status != null && status.getSubscriptionStatus() != null
                ? status.getSubscriptionStatus().getUserId() : null;
    }

    @OnClick(R.id.btn_login_by_fb)
    public void onLoginFacebook() {
        // Clicks the hidden SDK button in code, so the Facebook flow and its registered callback
        // run as if it had been tapped.
        mBtnRealFbLogin.performClick();
    }

    private void onFacebookAccount(AccessToken token) {
        // The Graph request runs asynchronously. Its lambda gets the profile in object; when
        // object is null, empty strings stand in for name and email.
        GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
            // The id is taken from the token, not the Graph reply, so it is there even when object
            // is null.
            String id = token.getUserId();
            // Saved before registering, so the avatar link is kept even if registration then
            // fails.
            PreferenceUtils.commitString(PrefsKey.KEY_FACEBOOK_AVATAR_LINK,
                    "https://graph.facebook.com/" + id + "/picture?type=large");
            registerSocial("facebook", id, object != null ? object.optString("name") : "",
                    object != null ? object.optString("email") : "");
        });
        Bundle parameters = new Bundle();
        // Asks only for these three fields; email depends on the email read permission set in
        // onCreate.
        parameters.putString("fields", "id,name,email");
        request.setParameters(parameters);
        request.executeAsync();
    }

    @OnClick(R.id.btn_login_by_google)
    public void onLoginGoogle() {
        // requestEmail makes account.getEmail available in onActivityResult, where the result
        // comes back under RC_GOOGLE_SIGN_IN.
        GoogleSignInOptions options = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail().build();
        startActivityForResult(GoogleSignIn.getClient(this, options).getSignInIntent(), RC_GOOGLE_SIGN_IN);
    }

    /**
     * Social accounts sign up (or in again) through register, with the social id as user id and
     * password.
     */
    private void registerSocial(String type, String id, String name, String email) {
        SignUpInfo info = new SignUpInfo();
        info.resetFields();
        info.social_type = type;
        info.user_id = id;
        info.password = id;
        info.fullname = name;
        info.email = email;
        // Set before the request goes out so that onAuthSuccess records a social session and can
        // send a profile without a phone number on to EditUserInfoActivity.
        mSocialType = type;
        // The social id is also kept under KEY_SOCIAL_PASSWORD, since the id doubles as the
        // password.
        PreferenceUtils.commitString(PrefsKey.KEY_SOCIAL_PASSWORD, id);
        register(info);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == RC_GOOGLE_SIGN_IN) {
            try {
                // getResult throws ApiException when sign-in did not succeed, and the catch below
                // then shows the failure toast.
                GoogleSignInAccount account = GoogleSignIn.getSignedInAccountFromIntent(data)
                        .getResult(ApiException.class);
                if (account != null) {
                    registerSocial("google", account.getId(), account.getDisplayName(), account.getEmail());
                }
            } catch (ApiException e) {
                Toast.makeText(this, "Đăng nhập Google thất bại!", Toast.LENGTH_SHORT).show();
            }
        } else if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @OnClick(R.id.btn_show_pwd)
    public void onShowPwd() {
        // If the password is masked now, this click reveals it, and the reverse. The cursor goes
        // back to the end, and the eye button stays selected while the text is visible.
        boolean hidden = mEdtSignInPassword.getTransformationMethod() instanceof PasswordTransformationMethod;
        mEdtSignInPassword.setTransformationMethod(hidden
                ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
        mEdtSignInPassword.setSelection(mEdtSignInPassword.length());
        mBtnShowPwd.setSelected(hidden);
    }

    @OnClick(R.id.btn_use_now)
    public void onUseNow() {
        // Goes home without signing in, so KEY_IS_LOGGED_IN is left as it was.
        goToMain();
    }

    /**
     * The server has no password reset, so the user is told where to get a new one.
     */
    @OnClick(R.id.btn_reset_password)
    public void onResetPassword() {
        showMessageDialog("Vui lòng liên hệ phòng đào tạo của trường để được cấp lại mật khẩu.").show();
    }

    /**
     * Shared by login and both register paths. The dialog is dismissed and the keyboard hidden
     * first, whatever the outcome.
     */
    private Callback<String> mAuthCallBack = new Callback<String>() {
        @Override
        public void onResponse(Call<String> call, Response<String> response) {
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(LoginActivity.this);
            RequestResponse res = DataParser.getResponse(response.body());
            // parseAuthInfo runs only when getResponse reported success. A reply also needs a
            // non-null info to count as signed in; anything else falls through to the message
            // lookup.
            AuthInfo authInfo = res != null && res.isSuccess() ? DataParser.parseAuthInfo(response.body()) : null;
            if (authInfo != null && authInfo.getInfo() != null) {
                onAuthSuccess(authInfo);
                return;
            }
            // The message comes from, in order: the parsed body, then the message field of the
            // error body's JSON (for example an HTTP error where body() is null), then the fixed
            // fallback.
            String message = res != null ? res.getMessage() : null;
            if (TextUtils.isEmpty(message)) {
                try {
                    message = new JSONObject(response.errorBody().string()).getString("message");
                } catch (Exception e) {
                    message = "Đăng nhập không thành công, vui lòng thử lại!";
                }
            }
            Toast.makeText(LoginActivity.this, message, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onFailure(Call<String> call, Throwable t) {
            // Reached when no HTTP reply arrived at all, for example when the network is down.
            mProgressDialog.dismiss();
            KeyboardUtil.hideSoftKeyboard(LoginActivity.this);
            Toast.makeText(LoginActivity.this, "Không thể kết nối tới máy chủ!", Toast.LENGTH_SHORT).show();
        }
    };

    /**
     * Stores the account as EditUserInfoActivity.onAuthSuccess does, marks the session signed in,
     * then leaves the screen.
     */
    private void onAuthSuccess(AuthInfo authInfo) {
        PreferenceUtils.saveAuthInfo(authInfo);
        PreferenceUtils.commitBoolean(PrefsKey.KEY_IS_LOGGED_IN, true);
        // True for Facebook and Google sessions, false for form sign-in or sign-up.
        PreferenceUtils.commitBoolean(PrefsKey.KEY_LOGGED_IN_SOCIAL, mSocialType != null);

        // A social account without a phone number goes on to complete its profile; that screen
        // then opens MainActivity because of the "activity" extra.
        if (mSocialType != null && TextUtils.isEmpty(authInfo.getInfo().getTel())) {
            Intent intent = new Intent(this, EditUserInfoActivity.class);
            intent.putExtra("activity", "login");
            startActivity(intent);
            finish();
            return;
        }
        // When opened from inside the app with an activity below it, finish returns there. If this
        // activity is the task root, nothing is below it, so home opens even though in_app was
        // set.
        if (isInApp() && !isTaskRoot()) {
            finish();
        } else {
            goToMain();
        }
    }

    private void goToMain() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK together with CLEAR_TASK removes every activity in the task, so Back from home
        // cannot return to this screen.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
