package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

/**
 * Binds the activity's annotated fields and the back-button click to views under one root. unbind
 * releases them.
 */
public class DetailStudentFeeActivity_ViewBinding implements Unbinder {
    private DetailStudentFeeActivity target;
    private View viewIvBack;

    @UiThread
    public DetailStudentFeeActivity_ViewBinding(DetailStudentFeeActivity detailStudentFeeActivity) {
        // Uses the window's decor view as the root, so the content view must already be set.
        this(detailStudentFeeActivity, detailStudentFeeActivity.getWindow().getDecorView());
    }

    @UiThread
    public DetailStudentFeeActivity_ViewBinding(final DetailStudentFeeActivity detailStudentFeeActivity, View view) {
        this.target = detailStudentFeeActivity;
        // findRequiredView throws when the id is absent from the layout. The quoted name appears
        // in that error.
        detailStudentFeeActivity.mViewEmptySearchResult = Utils.findRequiredView(view, R.id.tv_empty_result, "field 'mViewEmptySearchResult'");
        detailStudentFeeActivity.mTitleStudentFee = Utils.findRequiredViewAsType(view, R.id.tv_title_student, "field 'mTitleStudentFee'", TextView.class);
        detailStudentFeeActivity.mTvFullName = Utils.findRequiredViewAsType(view, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
        detailStudentFeeActivity.mTvDateOfBirth = Utils.findRequiredViewAsType(view, R.id.tv_date_of_birth, "field 'mTvDateOfBirth'", TextView.class);
        detailStudentFeeActivity.mTvStudentId = Utils.findRequiredViewAsType(view, R.id.tv_student_id, "field 'mTvStudentId'", TextView.class);
        detailStudentFeeActivity.mTvK1Cash = Utils.findRequiredViewAsType(view, R.id.tv_k1_cash, "field 'mTvK1Cash'", TextView.class);
        detailStudentFeeActivity.mTvK1OnlineTransfer = Utils.findRequiredViewAsType(view, R.id.tv_k1_online_transfer, "field 'mTvK1OnlineTransfer'", TextView.class);
        detailStudentFeeActivity.mTvDateK1 = Utils.findRequiredViewAsType(view, R.id.tv_date_k1, "field 'mTvDateK1'", TextView.class);
        detailStudentFeeActivity.mTvK2Cash = Utils.findRequiredViewAsType(view, R.id.tv_k2_cash, "field 'mTvK2Cash'", TextView.class);
        detailStudentFeeActivity.mTvK2OnlineTransfer = Utils.findRequiredViewAsType(view, R.id.tv_k2_online_transfer, "field 'mTvK2OnlineTransfer'", TextView.class);
        detailStudentFeeActivity.mTvDateK2 = Utils.findRequiredViewAsType(view, R.id.tv_date_k2, "field 'mTvDateK2'", TextView.class);
        detailStudentFeeActivity.mTvB1Cash = Utils.findRequiredViewAsType(view, R.id.tv_b1_cash, "field 'mTvB1Cash'", TextView.class);
        detailStudentFeeActivity.mTvB1OnlineTransfer = Utils.findRequiredViewAsType(view, R.id.tv_b1_online_transfer, "field 'mTvB1OnlineTransfer'", TextView.class);
        detailStudentFeeActivity.mTvDateB1 = Utils.findRequiredViewAsType(view, R.id.tv_date_b1, "field 'mTvDateB1'", TextView.class);
        detailStudentFeeActivity.mScrollView = Utils.findRequiredViewAsType(view, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        // The back view is kept so its listener can be removed in unbind.
        View findRequiredView = Utils.findRequiredView(view, R.id.iv_back, "method 'onBackClick'");
        this.viewIvBack = findRequiredView;
        // The debouncing listener drops further clicks until the pending one is handled, so finish
        // is not triggered twice by a fast double tap.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View view) {
                detailStudentFeeActivity.onBackClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Binding can be cleared only once. A second call finds target null and throws.
        DetailStudentFeeActivity detailStudentFeeActivity = this.target;
        if (detailStudentFeeActivity != null) {
            // target is cleared first so that a repeat call is detected.
            this.target = null;
            detailStudentFeeActivity.mViewEmptySearchResult = null;
            detailStudentFeeActivity.mTitleStudentFee = null;
            detailStudentFeeActivity.mTvFullName = null;
            detailStudentFeeActivity.mTvDateOfBirth = null;
            detailStudentFeeActivity.mTvStudentId = null;
            detailStudentFeeActivity.mTvK1Cash = null;
            detailStudentFeeActivity.mTvK1OnlineTransfer = null;
            detailStudentFeeActivity.mTvDateK1 = null;
            detailStudentFeeActivity.mTvK2Cash = null;
            detailStudentFeeActivity.mTvK2OnlineTransfer = null;
            detailStudentFeeActivity.mTvDateK2 = null;
            detailStudentFeeActivity.mTvB1Cash = null;
            detailStudentFeeActivity.mTvB1OnlineTransfer = null;
            detailStudentFeeActivity.mTvDateB1 = null;
            detailStudentFeeActivity.mScrollView = null;
            // Removing the listener stops the view from holding the activity through the click
            // callback.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
