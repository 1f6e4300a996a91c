/*
 * Links a notification row's holder to its type and body text views and its content area: the
 * constructor finds each by id in the row and assigns it to the holder, and unbind nulls them. One
 * instance serves one holder and can be unbound once.
 */
package com.veldavik.utmuniversity.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class NotificationListAdapter$NewsViewHolder_ViewBinding implements Unbinder {
  private NotificationListAdapter.NewsViewHolder target;

  @UiThread
  public NotificationListAdapter$NewsViewHolder_ViewBinding(NotificationListAdapter.NewsViewHolder target,
      View source) {
    this.target = target;

    // A missing id or a wrong view type throws, with the quoted field name in the message; the
    // content area is fetched as a plain View, so it needs no cast.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvBody = Utils.findRequiredViewAsType(source, R.id.tv_body, "field 'tvBody'", TextView.class);
    target.layoutContent = Utils.findRequiredView(source, R.id.layout_content, "field 'layoutContent'");
  }

  @Override
  @CallSuper
  public void unbind() {
    NotificationListAdapter.NewsViewHolder target = this.target;
    // Nulling the target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.tvBody = null;
    target.layoutContent = null;
  }
}
