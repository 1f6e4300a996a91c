/*
 * Binds FeeFragment's fields to views found in a root view and routes four buttons' clicks to the
 * fragment's handler methods, then undoes all of it in unbind. The constructor looks up every view
 * by resource id and assigns it to the matching fragment field. For clickable views it installs a
 * debouncing listener that calls back into the fragment. unbind nulls those fields and removes the
 * listeners. The constructor must run after the fragment's layout is inflated, and unbind may run
 * only once per instance.
 */
package com.veldavik.utmuniversity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class FeeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; cleared in unbind, and a null value here marks this binding as
   * already released.
   */
  private FeeFragment target;

  /**
   * Holds the button so unbind can remove its listener; the same view is also stored on the
   * fragment.
   */
  private View btnTabAnnoucementView;

  private View btnTabCheckFeeView;

  /**
   * The feedback and retry buttons are kept only here, because the fragment has no field for them
   * and only their click methods are bound.
   */
  private View btnFeedbackView;

  private View btnRetryView;

  /**
   * Must run on the main thread, since it touches views and sets listeners.
   */
  @UiThread
  public FeeFragment_ViewBinding(final FeeFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from
    // source. The typed form also throws when the view is not of the given class, so a layout
    // mismatch shows up at bind time rather than as a later null.
    target.mLayoutFeeReportList = Utils.findRequiredView(source, R.id.fee_report_list, "field 'mLayoutFeeReportList'");
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.siwpe_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    // One lookup serves both the field and the click handler, so the description names both for
    // the error message.
    view = Utils.findRequiredView(source, R.id.btn_tab_annoucement, "field 'mBtnTabAnnoucement' and method 'onTabAnnoucementClick'");
    target.mBtnTabAnnoucement = view;
    btnTabAnnoucementView = view;
    // The listener forwards to the fragment but ignores extra clicks that arrive in quick
    // succession, so a double tap triggers onTabAnnoucementClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabAnnoucementClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_check_fee, "field 'mBtnTabCheckFee' and method 'onTabCheckFeeClick'");
    target.mBtnTabCheckFee = view;
    btnTabCheckFeeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTabCheckFeeClick();
      }
    });
    target.mTvStudentFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvStudentFullName'", TextView.class);
    target.mTvStudentMsv = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'mTvStudentMsv'", TextView.class);
    target.mTvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotalMoney'", TextView.class);
    target.mTvDaDong = Utils.findRequiredViewAsType(source, R.id.tv_da_dong, "field 'mTvDaDong'", TextView.class);
    target.mTvConThieu = Utils.findRequiredViewAsType(source, R.id.tv_con_thieu, "field 'mTvConThieu'", TextView.class);
    target.mTvK1Cash = Utils.findRequiredViewAsType(source, R.id.tv_k1_cash, "field 'mTvK1Cash'", TextView.class);
    target.mTvK1Banking = Utils.findRequiredViewAsType(source, R.id.tv_k1_online_transfer, "field 'mTvK1Banking'", TextView.class);
    target.mTvK1Date = Utils.findRequiredViewAsType(source, R.id.tv_date_k1, "field 'mTvK1Date'", TextView.class);
    target.mTvK2Cash = Utils.findRequiredViewAsType(source, R.id.tv_k2_cash, "field 'mTvK2Cash'", TextView.class);
    target.mTvK2Banking = Utils.findRequiredViewAsType(source, R.id.tv_k2_online_transfer, "field 'mTvK2Banking'", TextView.class);
    target.mTvK2Date = Utils.findRequiredViewAsType(source, R.id.tv_date_k2, "field 'mTvK2Date'", TextView.class);
    target.mTvB1Cash = Utils.findRequiredViewAsType(source, R.id.tv_b1_cash, "field 'mTvB1Cash'", TextView.class);
    target.mTvB1Banking = Utils.findRequiredViewAsType(source, R.id.tv_b1_online_transfer, "field 'mTvB1Banking'", TextView.class);
    target.mTvB1Date = Utils.findRequiredViewAsType(source, R.id.tv_date_b1, "field 'mTvB1Date'", TextView.class);
    target.mLayoutEmptyFee = Utils.findRequiredView(source, R.id.layout_empty, "field 'mLayoutEmptyFee'");
    target.mTvEmptyFee = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'mTvEmptyFee'", TextView.class);
    // Only the click method is bound here; the fragment keeps no reference to this button.
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onFeedbackClick'");
    btnFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeedbackClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetryGetFee'");
    btnRetryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRetryGetFee();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeFragment target = this.target;
    // A second call finds target already null and throws, so each binding must be unbound exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field keeps the fragment from holding views once its view is torn down.
    target.mLayoutFeeReportList = null;
    target.mScrollView = null;
    target.mRecyclerView = null;
    target.mSwipeRefreshLayout = null;
    target.mBtnTabAnnoucement = null;
    target.mBtnTabCheckFee = null;
    target.mTvStudentFullName = null;
    target.mTvStudentMsv = null;
    target.mTvTotalMoney = null;
    target.mTvDaDong = null;
    target.mTvConThieu = null;
    target.mTvK1Cash = null;
    target.mTvK1Banking = null;
    target.mTvK1Date = null;
    target.mTvK2Cash = null;
    target.mTvK2Banking = null;
    target.mTvK2Date = null;
    target.mTvB1Cash = null;
    target.mTvB1Banking = null;
    target.mTvB1Date = null;
    target.mLayoutEmptyFee = null;
    target.mTvEmptyFee = null;

    // Each listener captures the fragment, so removing it breaks the path from the view tree back
    // to the fragment.
    btnTabAnnoucementView.setOnClickListener(null);
    btnTabAnnoucementView = null;
    btnTabCheckFeeView.setOnClickListener(null);
    btnTabCheckFeeView = null;
    btnFeedbackView.setOnClickListener(null);
    btnFeedbackView = null;
    btnRetryView.setOnClickListener(null);
    btnRetryView = null;
  }
}
