/*
 * Connects ScheduleDetailActivity's annotated view fields and click methods to views found under a
 * root view, and undoes it in unbind. The one-argument constructor uses the window's decor view as
 * the root. Each lookup throws if its id is missing from the layout. Each clickable view is kept
 * in a field so unbind can remove its listener.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class ScheduleDetailActivity_ViewBinding implements Unbinder {
  private ScheduleDetailActivity target;

  private View view2131230776;

  private View view2131230943;

  @UiThread
  public ScheduleDetailActivity_ViewBinding(ScheduleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScheduleDetailActivity_ViewBinding(final ScheduleDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebViewContent'", WebView.class);
    // One view serves both as the mBtnDownloadFile field and as the click source for
    // onDownloadAttachFile.
    view = Utils.findRequiredView(source, R.id.btn_download_attach, "field 'mBtnDownloadFile' and method 'onDownloadAttachFile'");
    target.mBtnDownloadFile = view;
    view2131230776 = view;
    // ButterKnife's debouncing listener ignores a click that arrives while an earlier one is still
    // being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadAttachFile();
      }
    });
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
    ScheduleDetailActivity target = this.target;
    // Nulling target first marks the binding cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mWebViewContent = null;
    target.mBtnDownloadFile = null;

    // Removing the listeners stops the views from calling back into the activity.
    view2131230776.setOnClickListener(null);
    view2131230776 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
