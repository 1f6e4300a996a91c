/*
 * Connects the five text fields of a ContestScheduleAdapter.ViewHolder to the views of a schedule
 * row, and clears them on unbind. Each view is found by id and cast to TextView. A lookup throws
 * when the view is missing or is of another type, and the quoted field name labels that error.
 */
package com.veldavik.utmuniversity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class ContestScheduleAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ContestScheduleAdapter.ViewHolder target;

  @UiThread
  public ContestScheduleAdapter$ViewHolder_ViewBinding(final ContestScheduleAdapter.ViewHolder target, View source) {
    this.target = target;

    target.tvSubjectId = Utils.findRequiredViewAsType(source, R.id.tv_subject_id, "field 'tvSubjectId'", TextView.class);
    target.tvSubject = Utils.findRequiredViewAsType(source, R.id.tv_subject, "field 'tvSubject'", TextView.class);
    target.tvRoom = Utils.findRequiredViewAsType(source, R.id.tv_room, "field 'tvRoom'", TextView.class);
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ContestScheduleAdapter.ViewHolder target = this.target;
    // Checks and clears target before the fields, so calling unbind twice throws rather than
    // repeating; the nulled fields stop the holder from referencing the row views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSubjectId = null;
    target.tvSubject = null;
    target.tvRoom = null;
    target.tvDateTime = null;
    target.tvNote = null;
  }
}
