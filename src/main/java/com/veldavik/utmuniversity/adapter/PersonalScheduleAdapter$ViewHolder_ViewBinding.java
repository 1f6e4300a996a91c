/*
 * Links a schedule row's holder to its date, subject, class-name and room text views: the
 * constructor finds each view in the row by id and stores it on the holder, and unbind nulls those
 * fields. One instance serves one holder.
 */
package com.veldavik.utmuniversity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class PersonalScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PersonalScheduleAdapter.ViewHolder target;

  @UiThread
  public PersonalScheduleAdapter$ViewHolder_ViewBinding(PersonalScheduleAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the id is absent from the row or the view is not a TextView; the quoted field name
    // is used in that message.
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvClassName = Utils.findRequiredViewAsType(source, R.id.tv_class_name, "field 'tvClassName'", TextView.class);
    target.tvClassRoom = Utils.findRequiredViewAsType(source, R.id.tv_class_room, "field 'tvClassRoom'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalScheduleAdapter.ViewHolder target = this.target;
    // Clearing target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDate = null;
    target.tvSubject = null;
    target.tvClassName = null;
    target.tvClassRoom = null;
  }
}
