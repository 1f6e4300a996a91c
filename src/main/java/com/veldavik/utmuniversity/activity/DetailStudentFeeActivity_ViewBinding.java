/*
 * Connects DetailStudentFeeActivity's annotated fields and its back-button handler to views in the
 * layout, following ButterKnife's binding contract. The constructor looks up each view by ID,
 * assigns it into the activity's fields and wires iv_back to onBackClick, and unbind reverses this
 * by clearing those fields and the click listener. The instance holds the target and the clicked
 * view so that unbind can release them, and a binding can be unbound only once.
 */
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

public class DetailStudentFeeActivity_ViewBinding implements Unbinder {
    private DetailStudentFeeActivity target;
    private View viewIvBack;

    @UiThread
    public DetailStudentFeeActivity_ViewBinding(DetailStudentFeeActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DetailStudentFeeActivity_ViewBinding(final DetailStudentFeeActivity target, View source) {
        this.target = target;
        // Each required lookup throws an exception naming the field when the ID is absent, and the
        // typed variant also throws when the view has a different class. A layout change therefore
        // surfaces here rather than as a null later.
        target.mViewEmptySearchResult = Utils.findRequiredView(source, R.id.tv_empty_result, "field 'mViewEmptySearchResult'");
        target.mTitleStudentFee = Utils.findRequiredViewAsType(source, R.id.tv_title_student, "field 'mTitleStudentFee'", TextView.class);
        target.mTvFullName = Utils.findRequiredViewAsType(source, R.id.tv_full_name, "field 'mTvFullName'", TextView.class);
        target.mTvDateOfBirth = Utils.findRequiredViewAsType(source, R.id.tv_date_of_birth, "field 'mTvDateOfBirth'", TextView.class);
        target.mTvStudentId = Utils.findRequiredViewAsType(source, R.id.tv_student_id, "field 'mTvStudentId'", TextView.class);
        target.mTvK1Cash = Utils.findRequiredViewAsType(source, R.id.tv_k1_cash, "field 'mTvK1Cash'", TextView.class);
        target.mTvK1OnlineTransfer = Utils.findRequiredViewAsType(source, R.id.tv_k1_online_transfer, "field 'mTvK1OnlineTransfer'", TextView.class);
        target.mTvDateK1 = Utils.findRequiredViewAsType(source, R.id.tv_date_k1, "field 'mTvDateK1'", TextView.class);
        target.mTvK2Cash = Utils.findRequiredViewAsType(source, R.id.tv_k2_cash, "field 'mTvK2Cash'", TextView.class);
        target.mTvK2OnlineTransfer = Utils.findRequiredViewAsType(source, R.id.tv_k2_online_transfer, "field 'mTvK2OnlineTransfer'", TextView.class);
        target.mTvDateK2 = Utils.findRequiredViewAsType(source, R.id.tv_date_k2, "field 'mTvDateK2'", TextView.class);
        target.mTvB1Cash = Utils.findRequiredViewAsType(source, R.id.tv_b1_cash, "field 'mTvB1Cash'", TextView.class);
        target.mTvB1OnlineTransfer = Utils.findRequiredViewAsType(source, R.id.tv_b1_online_transfer, "field 'mTvB1OnlineTransfer'", TextView.class);
        target.mTvDateB1 = Utils.findRequiredViewAsType(source, R.id.tv_date_b1, "field 'mTvDateB1'", TextView.class);
        target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'mScrollView'", ScrollView.class);
        View view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBackClick'");
        // Kept in a field so that unbind can detach the listener.
        this.viewIvBack = view;
        // DebouncingOnClickListener ignores further clicks until it re-enables itself on the next
        // main-thread pass, so a quick double tap calls onBackClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onBackClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Clearing target first marks the binding as used, so a second call finds it null and
        // throws.
        DetailStudentFeeActivity target = this.target;
        if (target != null) {
            this.target = null;
            target.mViewEmptySearchResult = null;
            target.mTitleStudentFee = null;
            target.mTvFullName = null;
            target.mTvDateOfBirth = null;
            target.mTvStudentId = null;
            target.mTvK1Cash = null;
            target.mTvK1OnlineTransfer = null;
            target.mTvDateK1 = null;
            target.mTvK2Cash = null;
            target.mTvK2OnlineTransfer = null;
            target.mTvDateK2 = null;
            target.mTvB1Cash = null;
            target.mTvB1OnlineTransfer = null;
            target.mTvDateB1 = null;
            target.mScrollView = null;
            // Detaching the listener drops the anonymous class's captured reference to the
            // activity.
            this.viewIvBack.setOnClickListener(null);
            this.viewIvBack = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
