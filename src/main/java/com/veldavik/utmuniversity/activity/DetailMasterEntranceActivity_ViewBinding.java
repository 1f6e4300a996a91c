/*
 * Binds DetailMasterEntranceActivity's five TextViews and its WebView to its fields, and makes the
 * back icon call onBackClick through a debouncing listener. unbind() reverses all of this and can
 * succeed only once.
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

public class DetailMasterEntranceActivity_ViewBinding implements Unbinder {
  private DetailMasterEntranceActivity target;

  /**
   * Keeps the back icon so that unbind() can remove its listener.
   */
  private View view2131230943;

  @UiThread
  public DetailMasterEntranceActivity_ViewBinding(DetailMasterEntranceActivity target) {
    // Looks across the whole window, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DetailMasterEntranceActivity_ViewBinding(final DetailMasterEntranceActivity target, View source) {
    this.target = target;

    View view;
    target.mTvNameAndSbd = Utils.findRequiredViewAsType(source, R.id.tv_name_and_sbd, "field 'mTvNameAndSbd'", TextView.class);
    target.mTvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'mTvDob'", TextView.class);
    target.mTvSubject1 = Utils.findRequiredViewAsType(source, R.id.tv_subject_1, "field 'mTvSubject1'", TextView.class);
    target.mTvSubject2 = Utils.findRequiredViewAsType(source, R.id.tv_subject_2, "field 'mTvSubject2'", TextView.class);
    target.mTvSubject3 = Utils.findRequiredViewAsType(source, R.id.tv_subject_3, "field 'mTvSubject3'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    // findRequiredView throws if iv_back is missing, naming onBackClick in the error.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    view2131230943 = view;
    // The debouncing listener ignores a repeat tap that arrives before its re-enable post runs, so
    // one quick double tap triggers one back action.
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
    DetailMasterEntranceActivity target = this.target;
    // A repeat unbind() throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvNameAndSbd = null;
    target.mTvDob = null;
    target.mTvSubject1 = null;
    target.mTvSubject2 = null;
    target.mTvSubject3 = null;
    target.mWebView = null;

    // Clearing the listener drops the anonymous class's reference to the activity held by the
    // icon.
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
  }
}
