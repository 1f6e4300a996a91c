/*
 * Wires CheckMarkFragment's four view fields and its retry, sign-in and feedback buttons to the
 * inflated layout, and clears them on unbind. ButterKnife.bind in the fragment's onCreateView
 * constructs it, so the fields are set before onViewCreated and onResume use them.
 */
package com.veldavik.utmuniversity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class CheckMarkFragment_ViewBinding implements Unbinder {
  private CheckMarkFragment target;

  /**
   * Each button view is kept so that unbind can detach its listener.
   */
  private View viewRetry;

  private View viewSignIn;

  private View viewFeedback;

  @UiThread
  public CheckMarkFragment_ViewBinding(final CheckMarkFragment target, View source) {
    this.target = target;

    View view;
    // Plain View lookups need no type check; the TextView and FrameLayout fields are type-checked
    // and fail if the layout holds another view type under that id.
    target.mLayoutSignIn = Utils.findRequiredView(source, R.id.layout_need_sign_in, "field 'mLayoutSignIn'");
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    target.mLayoutResultContainer = Utils.findRequiredViewAsType(source, R.id.result_container, "field 'mLayoutResultContainer'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onBtnRetry'");
    viewRetry = view;
    // Debouncing drops repeat taps in the same frame, so a double tap on retry starts one fetch,
    // not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'OnSignIn'");
    viewSignIn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnSignIn();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onBtnFeedback'");
    viewFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CheckMarkFragment target = this.target;
    // Throws on a second call, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutSignIn = null;
    target.mLayoutEmpty = null;
    target.mTvEmpty = null;
    target.mLayoutResultContainer = null;

    // Detaching the listeners stops a leftover tap from calling into the fragment after its fields
    // are null.
    viewRetry.setOnClickListener(null);
    viewRetry = null;
    viewSignIn.setOnClickListener(null);
    viewSignIn = null;
    viewFeedback.setOnClickListener(null);
    viewFeedback = null;
  }
}
