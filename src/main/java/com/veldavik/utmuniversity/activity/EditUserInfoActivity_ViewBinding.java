/*
 * Connects EditUserInfoActivity to its layout. The constructor finds each bound view under the
 * source view, casts it into the activity's fields, and attaches debounced click listeners that
 * call the activity's handlers. unbind reverses this by nulling the fields and removing the four
 * listeners, and it may run only once.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class EditUserInfoActivity_ViewBinding implements Unbinder {
  private EditUserInfoActivity target;

  /**
   * Kept so unbind can remove the listener from the change-password view.
   */
  private View view2131230769;

  /**
   * Kept so unbind can remove the listener from the avatar view.
   */
  private View view2131230939;

  /**
   * Kept so unbind can remove the listener from the back arrow.
   */
  private View view2131230943;

  /**
   * Kept so unbind can remove the listener from the save button.
   */
  private View view2131230792;

  @UiThread
  public EditUserInfoActivity_ViewBinding(EditUserInfoActivity target) {
    // Uses the window's decor view as the root, so setContentView must already have run;
    // findRequiredView throws if any bound ID is missing.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditUserInfoActivity_ViewBinding(final EditUserInfoActivity target, View source) {
    this.target = target;

    View view;
    target.mEdtFullName = Utils.findRequiredViewAsType(source, R.id.edt_fullname, "field 'mEdtFullName'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtStudentId = Utils.findRequiredViewAsType(source, R.id.edt_studentid, "field 'mEdtStudentId'", EditText.class);
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtAddress = Utils.findRequiredViewAsType(source, R.id.edt_address, "field 'mEdtAddress'", EditText.class);
    // The change-password view is both a field and a click target, so it is found once as a plain
    // View, then cast for the field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_change_password, "field 'mTvChangePassword' and method 'onChangePassword'");
    target.mTvChangePassword = Utils.castView(view, R.id.btn_change_password, "field 'mTvChangePassword'", TextView.class);
    view2131230769 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePassword();
      }
    });
    target.mDivier = Utils.findRequiredView(source, R.id.divider, "field 'mDivier'");
    target.mEdtIdentical = Utils.findRequiredViewAsType(source, R.id.edt_identical, "field 'mEdtIdentical'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ivAvatar, "field 'mImgAvatar' and method 'onChangeAvatar'");
    target.mImgAvatar = Utils.castView(view, R.id.ivAvatar, "field 'mImgAvatar'", ImageView.class);
    view2131230939 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangeAvatar();
      }
    });
    target.mLayoutClassId = Utils.findRequiredView(source, R.id.layout_class_id, "field 'mLayoutClassId'");
    target.mEdtClassId = Utils.findRequiredViewAsType(source, R.id.edt_class_id, "field 'mEdtClassId'", EditText.class);
    // The back arrow has no field, only a click handler.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save_account, "method 'onSaveAccountClick'");
    view2131230792 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier one has finished
    // posting, so a quick double tap on save does not enqueue two updates.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveAccountClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditUserInfoActivity target = this.target;
    // A second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtFullName = null;
    target.mEdtEmail = null;
    target.mEdtStudentId = null;
    target.mEdtPhone = null;
    target.mEdtAddress = null;
    target.mTvChangePassword = null;
    target.mDivier = null;
    target.mEdtIdentical = null;
    target.mImgAvatar = null;
    target.mLayoutClassId = null;
    target.mEdtClassId = null;

    // Listeners are detached so these views no longer hold a reference to the activity.
    view2131230769.setOnClickListener(null);
    view2131230769 = null;
    view2131230939.setOnClickListener(null);
    view2131230939 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230792.setOnClickListener(null);
    view2131230792 = null;
  }
}
