/*
 * On construction it resolves six views into the fragment's fields and attaches debouncing
 * listeners that call onFeedbackBtn and onRetry. The two button views are also kept here so that
 * unbind can detach their listeners. unbind runs once: it clears the target reference, nulls each
 * bound field, then removes both listeners.
 */
package com.veldavik.utmuniversity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

/**
 * Binds ContestScheduleFragment's list, empty state and refresh layout, and wires the retry and
 * feedback buttons.
 */
public class ContestScheduleFragment_ViewBinding implements Unbinder {
  private ContestScheduleFragment target;

  /**
   * Kept here because the retry button has no field on the fragment, so this is the only reference
   * unbind has for removing its listener.
   */
  private View btnRetryView;

  private View btnFeedbackView;

  @UiThread
  public ContestScheduleFragment_ViewBinding(final ContestScheduleFragment target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mLayoutEmpty = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmpty'");
    target.mLayoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'mLayoutContent'");
    target.mTvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmpty'", TextView.class);
    // The feedback view is both a fragment field and a click target, so it is stored twice, in the
    // fragment and in btnFeedbackView.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "field 'mBtnFeedback' and method 'onFeedbackBtn'");
    target.mBtnFeedback = view;
    btnFeedbackView = view;
    // DebouncingOnClickListener ignores a click that comes while an earlier one is still pending,
    // so a quick double tap calls onFeedbackBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackBtn();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.siwpe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // Retry binds only a method, so the view is kept here but not assigned to the fragment.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetry'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mLayoutEmpty = null;
    target.mLayoutContent = null;
    target.mTvEmpty = null;
    target.mBtnFeedback = null;
    target.mSwipeRefreshLayout = null;

    // Removing the listeners means a click that arrives after unbind can no longer reach the
    // fragment; the local view references are then dropped too.
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
