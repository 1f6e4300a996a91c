/*
 * Binds ViewFileOnlineActivity's web view and title into its fields and sends taps on the back
 * icon to onBackClick, then reverses both in unbind. Lookups run against the decor view, so the
 * layout must be inflated first; a required view that is missing or of another type throws
 * IllegalStateException during construction.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class ViewFileOnlineActivity_ViewBinding implements Unbinder {
    private ViewFileOnlineActivity target;
    private View view7f090179;

    @UiThread
    public ViewFileOnlineActivity_ViewBinding(ViewFileOnlineActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public ViewFileOnlineActivity_ViewBinding(final ViewFileOnlineActivity target, View source) {
        this.target = target;

        View view;
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'mWebView'", WebView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        // Kept only so unbind can detach the listener; the activity has no field for the back
        // icon.
        view7f090179 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        ViewFileOnlineActivity target = this.target;
        if (target == null) {
            // unbind works once; the null target marks it spent, so a second call throws here.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            this.target = null;
            target.mWebView = null;
            target.mTvTitle = null;
            this.view7f090179.setOnClickListener(null);
            this.view7f090179 = null;
        }
    }
}
