/*
 * Connects FeeDetailActivity's view fields to layout views by id and wires the back, download and
 * view-online clicks through debouncing listeners. unbind undoes all of it and can run only once
 * per binding.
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

public class FeeDetailActivity_ViewBinding implements Unbinder {
  private FeeDetailActivity target;

  private View ivBack;

  private View btnDownloadAttach;

  private View btnViewOnline;

  @UiThread
  public FeeDetailActivity_ViewBinding(FeeDetailActivity target) {
    // Uses the window's decor view as root, so the layout must be set before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FeeDetailActivity_ViewBinding(final FeeDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mTvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'mTvIntro'", TextView.class);
    target.mWebViewContent = Utils.findRequiredViewAsType(source, R.id.webview_content, "field 'mWebViewContent'", WebView.class);
    // One lookup serves both the field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_download_attach, "field 'mBtnDownloadFile' and method 'onDownloadAttachFile'");
    target.mBtnDownloadFile = view;
    btnDownloadAttach = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadAttachFile();
      }
    });
    target.mLayoutHandleFile = Utils.findRequiredView(source, R.id.layout_handle_file, "field 'mLayoutHandleFile'");
    // The back icon has no field on the activity; it is kept here only so its listener can be
    // cleared.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
    ivBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_view_online, "method 'onViewFileOnline'");
    btnViewOnline = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewFileOnline();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeDetailActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvIntro = null;
    target.mWebViewContent = null;
    target.mBtnDownloadFile = null;
    target.mLayoutHandleFile = null;

    // Clearing listeners drops the views' references to the activity through the handlers.
    btnDownloadAttach.setOnClickListener(null);
    btnDownloadAttach = null;
    ivBack.setOnClickListener(null);
    ivBack = null;
    btnViewOnline.setOnClickListener(null);
    btnViewOnline = null;
  }
}
