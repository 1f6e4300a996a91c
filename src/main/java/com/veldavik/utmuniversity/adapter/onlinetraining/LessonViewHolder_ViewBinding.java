/*
 * Finds the two row views in source and assigns them to the holder's fields. unbind drops the
 * holder reference and nulls both fields, and may be called only once.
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

/**
 * Fills and clears the thumbnail and title fields of LessonViewHolder.
 */
public class LessonViewHolder_ViewBinding implements Unbinder {
  private LessonViewHolder target;

  @UiThread
  public LessonViewHolder_ViewBinding(LessonViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type, naming the
    // field in its message.
    target.ivThumbnail = Utils.findRequiredViewAsType(source, R.id.img_video_thumbnail, "field 'ivThumbnail'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LessonViewHolder target = this.target;
    // Calling unbind a second time throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivThumbnail = null;
    target.tvTitle = null;
  }
}
