/*
 * Binds QuestionActivity's tab layout and view pager fields and sends clicks on the back icon to
 * onBackClick through a DebouncingOnClickListener, which drops clicks that arrive in quick
 * succession. The clicked view is kept in view2131230943 so that unbind can detach the listener.
 * unbind clears the fields, removes the listener and throws IllegalStateException if it is called
 * a second time.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View view2131230943;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // The description string names the method, so a missing view reports which binding failed.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTabLayout = null;
    target.mViewPager = null;

    // Removing the listener stops the view from calling into the activity after unbinding.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
