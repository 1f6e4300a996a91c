/*
 * Connects StudentFileActivity's annotated fields and click handlers to views found under a root
 * view. The constructor looks up the three layout views and assigns them to the activity's fields.
 * It also keeps references to three buttons and gives each a listener that calls the matching
 * activity method. unbind undoes all of this, so the views no longer point back to the activity.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class StudentFileActivity_ViewBinding implements Unbinder {
  private StudentFileActivity target;

  /**
   * Button views are kept so unbind can remove their listeners.
   */
  private View view2131230775;

  private View view2131230943;

  private View view2131230798;

  @UiThread
  public StudentFileActivity_ViewBinding(StudentFileActivity target) {
    // With no explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StudentFileActivity_ViewBinding(final StudentFileActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, so a layout without these views fails here
    // rather than later.
    target.mLayoutNeedSignIn = Utils.findRequiredView(source, R.id.layout_need_sign_in, "field 'mLayoutNeedSignIn'");
    target.mLayoutStudentFile = Utils.findRequiredView(source, R.id.layout_student_file, "field 'mLayoutStudentFile'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_create_new, "method 'onCreateNewFile'");
    view2131230775 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // does not start two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCreateNewFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackPress'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackPress();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onSignInClick'");
    view2131230798 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignInClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    StudentFileActivity target = this.target;
    // Calling unbind a second time fails, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutNeedSignIn = null;
    target.mLayoutStudentFile = null;
    target.mRecyclerView = null;

    view2131230775.setOnClickListener(null);
    view2131230775 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230798.setOnClickListener(null);
    view2131230798 = null;
  }
}
