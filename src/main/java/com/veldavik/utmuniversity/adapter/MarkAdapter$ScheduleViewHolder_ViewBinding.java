/*
 * Connects the seven view fields of a MarkAdapter.ScheduleViewHolder to child views of a mark row,
 * and clears them again. Two of the fields, layoutDvht and layoutMark1, are looked up as plain
 * View with no type check, while the others must be TextView. The constructor fails when any id is
 * absent from the row. unbind may run only once, because it releases the target before nulling the
 * fields.
 */
package com.veldavik.utmuniversity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class MarkAdapter$ScheduleViewHolder_ViewBinding implements Unbinder {
  private MarkAdapter.ScheduleViewHolder target;

  @UiThread
  public MarkAdapter$ScheduleViewHolder_ViewBinding(MarkAdapter.ScheduleViewHolder target,
      View source) {
    this.target = target;

    target.tvMajor = Utils.findRequiredViewAsType(source, R.id.tv_major, "field 'tvMajor'", TextView.class);
    target.tvMajorClass = Utils.findRequiredViewAsType(source, R.id.tv_major_class, "field 'tvMajorClass'", TextView.class);
    // Looked up as a plain View, so any view type with this id is accepted.
    target.layoutDvht = Utils.findRequiredView(source, R.id.layout_dvht, "field 'layoutDvht'");
    target.tvDvht = Utils.findRequiredViewAsType(source, R.id.tv_dvht, "field 'tvDvht'", TextView.class);
    target.layoutMark1 = Utils.findRequiredView(source, R.id.layout_mark_1, "field 'layoutMark1'");
    target.tvDiemTb1 = Utils.findRequiredViewAsType(source, R.id.tv_diem_tb1, "field 'tvDiemTb1'", TextView.class);
    // The field tvPositionNumber is bound to the id tv_position, so renaming either one must keep
    // this pairing.
    target.tvPositionNumber = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'tvPositionNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MarkAdapter.ScheduleViewHolder target = this.target;
    // A null target means the bindings were already released, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMajor = null;
    target.tvMajorClass = null;
    target.layoutDvht = null;
    target.tvDvht = null;
    target.layoutMark1 = null;
    target.tvDiemTb1 = null;
    target.tvPositionNumber = null;
  }
}
