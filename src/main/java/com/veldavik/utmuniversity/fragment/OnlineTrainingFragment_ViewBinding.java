/*
 * Binds OnlineTrainingFragment's views by id. The constructor assigns four view fields and gives
 * the sign-in button a debounced listener that calls onSignIn. unbind undoes this by clearing the
 * fields and the listener so the fragment no longer holds the views. unbind works once; a second
 * call throws IllegalStateException because target has already been cleared.
 */
package com.veldavik.utmuniversity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class OnlineTrainingFragment_ViewBinding implements Unbinder {
  private OnlineTrainingFragment target;

  private View btnSignInView;

  @UiThread
  public OnlineTrainingFragment_ViewBinding(final OnlineTrainingFragment target, View source) {
    this.target = target;

    View view;
    // The field name in the message is used to report a layout that lacks this id, instead of
    // leaving the field null.
    target.mLayoutRequireSignIn = Utils.findRequiredView(source, R.id.layout_need_sign_in, "field 'mLayoutRequireSignIn'");
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.siwpe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.btn_sign_in, "method 'onSignIn'");
    // Kept only so unbind can remove the click listener later.
    btnSignInView = view;
    // DebouncingOnClickListener ignores clicks that follow too quickly, so a double tap opens the
    // login screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSignIn();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    OnlineTrainingFragment target = this.target;
    // Clearing target first makes any later unbind fail here before anything else is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLayoutRequireSignIn = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mWebView = null;

    btnSignInView.setOnClickListener(null);
    btnSignInView = null;
  }
}
