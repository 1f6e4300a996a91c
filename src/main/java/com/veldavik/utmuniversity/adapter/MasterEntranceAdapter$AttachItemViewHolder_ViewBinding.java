/*
 * Links the seven TextView fields of a MasterEntranceAdapter.AttachItemViewHolder to the child
 * views of an entrance-mark row, then clears them on unbind. The constructor stores the holder as
 * target and requires each id to be present as a TextView, failing otherwise. unbind reads and
 * nulls the target first, so the holder's fields are released once and any later call throws an
 * IllegalStateException.
 */
package com.veldavik.utmuniversity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class MasterEntranceAdapter$AttachItemViewHolder_ViewBinding implements Unbinder {
  private MasterEntranceAdapter.AttachItemViewHolder target;

  @UiThread
  public MasterEntranceAdapter$AttachItemViewHolder_ViewBinding(
      MasterEntranceAdapter.AttachItemViewHolder target, View source) {
    this.target = target;

    // The field tvSbd maps to the id tv_sbd_name, so field names and ids do not always match; keep
    // each pairing when renaming.
    target.tvSbd = Utils.findRequiredViewAsType(source, R.id.tv_sbd_name, "field 'tvSbd'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvDob = Utils.findRequiredViewAsType(source, R.id.tv_dob, "field 'tvDob'", TextView.class);
    target.tvNote = Utils.findRequiredViewAsType(source, R.id.tv_note, "field 'tvNote'", TextView.class);
    target.tvSubject1 = Utils.findRequiredViewAsType(source, R.id.tv_subject_1, "field 'tvSubject1'", TextView.class);
    target.tvSubject2 = Utils.findRequiredViewAsType(source, R.id.tv_subject_2, "field 'tvSubject2'", TextView.class);
    target.tvSubject3 = Utils.findRequiredViewAsType(source, R.id.tv_subject_3, "field 'tvSubject3'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MasterEntranceAdapter.AttachItemViewHolder target = this.target;
    // A null target marks bindings already released, so a repeat unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSbd = null;
    target.tvName = null;
    target.tvDob = null;
    target.tvNote = null;
    target.tvSubject1 = null;
    target.tvSubject2 = null;
    target.tvSubject3 = null;
  }
}
