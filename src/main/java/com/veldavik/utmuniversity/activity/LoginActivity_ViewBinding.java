/*
 * Binds LoginActivity's sign-in and sign-up screen to its fields and sends clicks on nine views to
 * its handler methods, then undoes all of it in unbind. The constructor finds each view under a
 * root view and assigns it to the activity's field. It also keeps every clickable view in a
 * private field so unbind can later detach its listener. Construction needs the layout in place,
 * because any missing view makes the lookup fail. unbind may run only once per instance.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;
import com.facebook.login.widget.LoginButton;
import com.google.android.gms.common.SignInButton;

/**
 * View binding cho UI đăng nhập, đăng ký của LoginActivity
 */

public class LoginActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the views; unbind sets it to null, and that null is how a second
     * unbind call is detected.
     */
    private LoginActivity target;

    /**
     * Each of the nine fields below holds one view that gets a click listener, so unbind can
     * remove that listener without looking the view up again.
     */
    private View view2131230803;
    private View view2131230804;
    private View view2131230783;
    private View view2131230782;
    private View view2131230785;
    private View view2131230786;
    private View view2131230797;
    private View view2131230810;
    private View view2131230790;

    /**
     * Searches the window's decor view, so the activity's content view must already be set or
     * every required lookup fails.
     */
    @UiThread
    public LoginActivity_ViewBinding(LoginActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LoginActivity_ViewBinding(final LoginActivity target, View source) {
        this.target = target;

        // Reused for each clickable view in turn before it is stored in its own field.
        View view;
        target.mBackDropView = Utils.findRequiredView(source, R.id.iv_backdrop, "field 'mBackDropView'");
        target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
        // The description names both the field and the handler method, so a lookup failure reports
        // everything that depends on this view.
        view = Utils.findRequiredView(source, R.id.btn_tab_login, "field 'mBtnTabSignIn' and method 'onTabSignInClick'");
        // castView checks that the found view really is a TextView and fails instead of assigning
        // a view of the wrong type.
        target.mBtnTabSignIn = Utils.castView(view, R.id.btn_tab_login, "field 'mBtnTabSignIn'", TextView.class);
        view2131230803 = view;
        // The debouncing listener drops further clicks, on this or any other debounced view, until
        // the main thread runs the re-enable it posts. A double tap therefore calls
        // onTabSignInClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabSignInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_tab_sign_up, "field 'mBtnTabSignUp' and method 'onTabSignUpClick'");
        target.mBtnTabSignUp = Utils.castView(view, R.id.btn_tab_sign_up, "field 'mBtnTabSignUp'", TextView.class);
        view2131230804 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onTabSignUpClick();
            }
        });
        target.mLayoutSignUp = Utils.findRequiredView(source, R.id.layout_sign_up, "field 'mLayoutSignUp'");
        target.mLayoutSignIn = Utils.findRequiredView(source, R.id.layout_sign_in, "field 'mLayoutSignIn'");
        // Fields with no click handler use the single lookup-and-cast call; there is no temporary
        // view to keep for unbind.
        target.mEdtSignUpName = Utils.findRequiredViewAsType(source, R.id.edt_sign_up_fullname, "field 'mEdtSignUpName'", EditText.class);
        target.mEdtSignUpEmail = Utils.findRequiredViewAsType(source, R.id.edt_sign_up_email, "field 'mEdtSignUpEmail'", EditText.class);
        target.mEdtSignUpPhone = Utils.findRequiredViewAsType(source, R.id.edt_sign_up_phone, "field 'mEdtSignUpPhone'", EditText.class);
        target.mEdtSignUpStudentId = Utils.findRequiredViewAsType(source, R.id.edt_sign_up_studentid, "field 'mEdtSignUpStudentId'", EditText.class);
        target.mEdtSignUpAddress = Utils.findRequiredViewAsType(source, R.id.edt_sign_up_address, "field 'mEdtSignUpAddress'", EditText.class);
        target.mEdtSignUpPassword = Utils.findRequiredViewAsType(source, R.id.edt_sign_up_password, "field 'mEdtSignUpPassword'", EditText.class);
        target.mEdtSignUpConfirmPassword = Utils.findRequiredViewAsType(source, R.id.edt_confirm_password, "field 'mEdtSignUpConfirmPassword'", EditText.class);
        target.mEdtSignInAccount = Utils.findRequiredViewAsType(source, R.id.edt_sign_in_account, "field 'mEdtSignInAccount'", EditText.class);
        target.mEdtSignInPassword = Utils.findRequiredViewAsType(source, R.id.edt_sign_in_password, "field 'mEdtSignInPassword'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_form_sign_up, "field 'mBtnSignUpForm' and method 'onFormSignUp'");
        // The form buttons are stored as plain View fields, so no type check is made.
        target.mBtnSignUpForm = view;
        view2131230783 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFormSignUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_form_sign_in, "field 'mBtnSignInForm' and method 'onFormSignIn'");
        target.mBtnSignInForm = view;
        view2131230782 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onFormSignIn();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_login_by_fb, "field 'mBtnLoginByFb' and method 'onLoginFacebook'");
        target.mBtnLoginByFb = view;
        view2131230785 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginFacebook();
            }
        });
        // The library's LoginButton is bound on its own and gets no listener here; only
        // mBtnLoginByFb routes clicks to the activity.
        target.mBtnRealFbLogin = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'mBtnRealFbLogin'", LoginButton.class);
        view = Utils.findRequiredView(source, R.id.btn_login_by_google, "field 'mBtnLoginByGoodle' and method 'onLoginGoogle'");
        target.mBtnLoginByGoodle = view;
        view2131230786 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onLoginGoogle();
            }
        });
        // As with Facebook, the library SignInButton gets no listener here; clicks reach the
        // activity only through mBtnLoginByGoodle.
        target.mBtnRealGoogleLogin = Utils.findRequiredViewAsType(source, R.id.sign_in_button, "field 'mBtnRealGoogleLogin'", SignInButton.class);
        view = Utils.findRequiredView(source, R.id.btn_show_pwd, "field 'mBtnShowPwd' and method 'onShowPwd'");
        target.mBtnShowPwd = view;
        view2131230797 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onShowPwd();
            }
        });
        // This view has no activity field, so the private field below is the only reference that
        // lets unbind clear its listener.
        view = Utils.findRequiredView(source, R.id.btn_use_now, "method 'onUseNow'");
        view2131230810 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onUseNow();
            }
        });
        // Like the use-now view, this view is bound only for its click handler and is kept solely
        // in the private field.
        view = Utils.findRequiredView(source, R.id.btn_reset_password, "method 'onResetPassword'");
        view2131230790 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onResetPassword();
            }
        });
    }

    /**
     * Call on the UI thread when the activity's views go away; the annotation requires subclasses
     * to call through to this method.
     */
    @Override
    @CallSuper
    public void unbind() {
        LoginActivity target = this.target;
        // A second call finds target already null and throws rather than clearing the views again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first, so a later call fails at the check above even though the rest of the
        // method runs unchanged.
        this.target = null;

        // Drops the activity's references to its views, so it does not keep the view tree alive
        // after unbinding.
        target.mBackDropView = null;
        target.mLayoutContent = null;
        target.mBtnTabSignIn = null;
        target.mBtnTabSignUp = null;
        target.mLayoutSignUp = null;
        target.mLayoutSignIn = null;
        target.mEdtSignUpName = null;
        target.mEdtSignUpEmail = null;
        target.mEdtSignUpPhone = null;
        target.mEdtSignUpStudentId = null;
        target.mEdtSignUpAddress = null;
        target.mEdtSignUpPassword = null;
        target.mEdtSignUpConfirmPassword = null;
        target.mEdtSignInAccount = null;
        target.mEdtSignInPassword = null;
        target.mBtnSignUpForm = null;
        target.mBtnSignInForm = null;
        target.mBtnLoginByFb = null;
        target.mBtnRealFbLogin = null;
        target.mBtnLoginByGoodle = null;
        target.mBtnRealGoogleLogin = null;
        target.mBtnShowPwd = null;

        // Each listener captures target, so detaching it means the views no longer keep the
        // activity alive. Nulling the field then releases the view from this binding.
        view2131230803.setOnClickListener(null);
        view2131230803 = null;
        view2131230804.setOnClickListener(null);
        view2131230804 = null;
        view2131230783.setOnClickListener(null);
        view2131230783 = null;
        view2131230782.setOnClickListener(null);
        view2131230782 = null;
        view2131230785.setOnClickListener(null);
        view2131230785 = null;
        view2131230786.setOnClickListener(null);
        view2131230786 = null;
        view2131230797.setOnClickListener(null);
        view2131230797 = null;
        // The two handler-only views are cleared the same way as the views that have activity
        // fields.
        view2131230810.setOnClickListener(null);
        view2131230810 = null;
        view2131230790.setOnClickListener(null);
        view2131230790 = null;
    }
}
