/*
 * Connects a ScheduleFragment to the views of its layout. The constructor looks up each required
 * view in source by id and stores it in the matching target field. For the two tab buttons, the
 * retry button and the feedback button it also attaches a debouncing click listener that calls the
 * matching target method. Those four clickable views are kept in this object so unbind can later
 * detach their listeners. unbind clears the target fields and listeners and works once per
 * binding; a second call throws.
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

public class ScheduleFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private ScheduleFragment target;

  private View view7f0a01b1;

  private View view7f0a015a;

  private View view7f0a00c9;

  private View view7f0a0125;

  @UiThread
  public ScheduleFragment_ViewBinding(final ScheduleFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the description string only names
    // the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.btn_tab_today, "field 'mBtnTabToday' and method 'onTabToday'");
    target.mBtnTabToday = view;
    view7f0a01b1 = view;
    // The debouncing listener collapses rapid repeated taps, so onTabToday is not run twice for
    // one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabToday();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tab_week, "field 'mBtnTabWeek' and method 'onTabWeek'");
    target.mBtnTabWeek = view;
    view7f0a015a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTabWeek();
      }
    });
    target.mSwipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'mSwipeRefreshLayout'", SwipeRefreshLayout.class);
    target.mLayoutPersonalSchedule = Utils.findRequiredView(source, R.id.layout_personal_schedule, "field 'mLayoutPersonalSchedule'");
    target.mLayoutNoPersonalSchedule = Utils.findRequiredView(source, R.id.layout_no_personal_schedule, "field 'mLayoutNoPersonalSchedule'");
    target.mTvToday = Utils.findRequiredViewAsType(source, R.id.tvToday, "field 'mTvToday'", TextView.class);
    target.mTvEmptySchedule = Utils.findRequiredViewAsType(source, R.id.tv_empty_schedule, "field 'mTvEmptySchedule'", TextView.class);
    target.mRecyclerPersonalSchedule = Utils.findRequiredViewAsType(source, R.id.recyclerViewSchedule, "field 'mRecyclerPersonalSchedule'", RecyclerView.class);
    // The retry button is bound to a method only, so no target field receives it and view7f0a00c9
    // is its only reference here.
    view = Utils.findRequiredView(source, R.id.btn_retry, "method 'onRetry'");
    view7f0a00c9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRetry();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_feedback, "method 'onBtnFeedback'");
    view7f0a0125 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnFeedback();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The target is read into a local and the field nulled before anything else is cleared, so any
    // later call reaches the null check and throws instead of clearing twice.
    ScheduleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBtnTabToday = null;
    target.mBtnTabWeek = null;
    target.mSwipeRefreshLayout = null;
    target.mLayoutPersonalSchedule = null;
    target.mLayoutNoPersonalSchedule = null;
    target.mTvToday = null;
    target.mTvEmptySchedule = null;
    target.mRecyclerPersonalSchedule = null;

    // Removing the listeners drops the views' references to the anonymous listeners, each of which
    // holds the target fragment.
    view7f0a01b1.setOnClickListener(null);
    view7f0a01b1 = null;
    view7f0a015a.setOnClickListener(null);
    view7f0a015a = null;
    view7f0a00c9.setOnClickListener(null);
    view7f0a00c9 = null;
    view7f0a0125.setOnClickListener(null);
    view7f0a0125 = null;
  }
}
