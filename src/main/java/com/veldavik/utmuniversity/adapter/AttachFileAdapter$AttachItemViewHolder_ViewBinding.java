/*
 * Fills the three view fields of an AttachFileAdapter.AttachItemViewHolder from a row view and
 * later clears them. ButterKnife.bind in the holder's constructor creates this binding. The
 * constructor looks each view up by id and casts it, and it throws when a required view is missing
 * or is of another type.
 */
package com.veldavik.utmuniversity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class AttachFileAdapter$AttachItemViewHolder_ViewBinding implements Unbinder {
  private AttachFileAdapter.AttachItemViewHolder target;

  @UiThread
  public AttachFileAdapter$AttachItemViewHolder_ViewBinding(final AttachFileAdapter.AttachItemViewHolder target,
      View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AttachFileAdapter.AttachItemViewHolder target = this.target;
    // Clearing target before the fields makes a second unbind throw instead of running twice;
    // nulling the fields lets the holder drop its references to the views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvIntro = null;
  }
}
