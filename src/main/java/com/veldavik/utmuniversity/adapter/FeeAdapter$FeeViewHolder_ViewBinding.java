/*
 * Connects the three view fields of a FeeAdapter.FeeViewHolder to the child views of a fee row,
 * and clears them on unbind. The constructor requires each id to be present with the stated type.
 * unbind releases the target first, so any second call throws.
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

public class FeeAdapter$FeeViewHolder_ViewBinding implements Unbinder {
  private FeeAdapter.FeeViewHolder target;

  @UiThread
  public FeeAdapter$FeeViewHolder_ViewBinding(FeeAdapter.FeeViewHolder target, View source) {
    this.target = target;

    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.iv_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvIntro = Utils.findRequiredViewAsType(source, R.id.tv_intro, "field 'tvIntro'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FeeAdapter.FeeViewHolder target = this.target;
    // A null target marks bindings that were already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvTitle = null;
    target.tvIntro = null;
  }
}
