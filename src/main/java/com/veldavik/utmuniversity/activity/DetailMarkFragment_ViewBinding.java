/*
 * Binds DetailMarkFragment's six views to its fields, looking them up in the view that the
 * fragment passes in, and nulls those fields again on unbind. There is only a constructor that
 * takes source, because the fragment binds against its own inflated view rather than a window.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class DetailMarkFragment_ViewBinding implements Unbinder {
  private DetailMarkFragment target;

  @UiThread
  public DetailMarkFragment_ViewBinding(DetailMarkFragment target, View source) {
    this.target = target;

    // Each lookup throws if its ID is missing or has the wrong type, naming the field from the
    // description string.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvStudentName = Utils.findRequiredViewAsType(source, R.id.tv_student_name, "field 'mTvStudentName'", TextView.class);
    target.mTvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'mTvStudentId'", TextView.class);
    target.mTvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'mTvDateOfBirth'", TextView.class);
    target.mTvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'mTvClassName'", TextView.class);
    target.mIvStudentAvatar = Utils.findRequiredViewAsType(source, R.id.iv_student_avatar, "field 'mIvStudentAvatar'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DetailMarkFragment target = this.target;
    // A second unbind() reaches this throw because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the fragment from holding views once its view hierarchy is gone.
    target.mRecyclerView = null;
    target.mTvStudentName = null;
    target.mTvStudentId = null;
    target.mTvDateOfBirth = null;
    target.mTvClassName = null;
    target.mIvStudentAvatar = null;
  }
}
