/*
 * Butterknife binding for EntranceResultAdapter.FeeViewHolder. The constructor fills the holder's
 * thumbnail, title and intro fields from the row view. unbind clears them and forgets the holder.
 */
package com.veldavik.utmuniversity.adapter.onlinetraining;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class EntranceResultAdapter$FeeViewHolder_ViewBinding implements Unbinder {
  private EntranceResultAdapter.FeeViewHolder target;

  @UiThread
  public EntranceResultAdapter$FeeViewHolder_ViewBinding(EntranceResultAdapter.FeeViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type. The quoted
    // field name is used in that error message.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EntranceResultAdapter.FeeViewHolder target = this.target;
    // target is nulled on the first call, so calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvIntro = null;
  }
}
