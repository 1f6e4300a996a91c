/*
 * Wires the views of a TabActivity's layout into its fields and sends their clicks and text edits
 * to its handler methods, then undoes all of that in unbind. The two-argument constructor does
 * every lookup against one root view. It assigns the activity's fields and keeps a private
 * reference to each view that gets a listener. unbind later uses those references to detach the
 * listeners, and it nulls both the activity's fields and its own. Construction must come after the
 * layout is inflated, and unbind may run only once per instance.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

/**
 * Each private View field below holds a view only so that unbind can detach the listener set on
 * it. The activity's own fields cover the views it reads itself. Some views with listeners, such
 * as the hamburger icon, are referenced only here.
 */
public class TabActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses its null state to refuse a second call.
     */
    private TabActivity target;
    private View view7f090176;
    private View view7f090191;
    /**
     * Kept because removeTextChangedListener needs the same instance that was added; a new watcher
     * would not match, and the old one would stay attached.
     */
    private TextWatcher view7f090191TextWatcher;
    private View view7f09026c;
    private View view7f090221;
    private View view7f0900e1;
    private View view7f090261;
    private View view7f09028e;
    private View view7f09027f;
    private View view7f090257;
    private View view7f09027c;
    private View view7f09025b;
    private View view7f090252;
    private View view7f0902a3;
    private View view7f090225;
    private View view7f090270;
    private View view7f090175;
    private View view7f090267;
    private View view7f090264;
    private View view7f09029d;
    private View view7f09029e;

    /**
     * Uses the window's decor view as the search root, so every bound id must be somewhere in the
     * activity's inflated content; calling this before setContentView makes the first required
     * lookup throw.
     */
    @UiThread
    public TabActivity_ViewBinding(TabActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    /**
     * Each required lookup throws IllegalStateException, with its description string naming the
     * field or method, when the id is absent. The cast variants throw when the view has another
     * class. A layout missing any of these views therefore fails here rather than later inside a
     * handler.
     */
    @UiThread
    public TabActivity_ViewBinding(final TabActivity target, View source) {
        this.target = target;

        // Scratch variable that is reused: each block finds a view and copies it into the activity
        // field and the matching private field before the next lookup overwrites it.
        View view;
        target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
        target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
        target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_search_open, "field 'mBtnSearchOpen' and method 'onOpenSearchVideo'");
        target.mBtnSearchOpen = view;
        view7f09026c = view;
        // DebouncingOnClickListener shares one enabled flag across all its instances and turns it
        // back on in a later main-thread pass, so a second tap that lands before then, on this or
        // any other bound view, is ignored.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onOpenSearchVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_close_search, "field 'mBtnSearchClose' and method 'onCloseSearchVideo'");
        target.mBtnSearchClose = view;
        view7f090221 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onCloseSearchVideo();
            }
        });
        view = Utils.findRequiredView(source, R.id.edt_search_video, "field 'mEdtSearchVideo', method 'handleBefore', and method 'handeAfter'");
        // The private field keeps the raw view, while the activity gets it cast to EditText; the
        // cast throws if the layout puts another widget type at this id.
        target.mEdtSearchVideo = Utils.castView(view, R.id.edt_search_video, "field 'mEdtSearchVideo'", EditText.class);
        view7f090191 = view;
        this.view7f090191TextWatcher = new TextWatcher() {
            @Override
            public void afterTextChanged(Editable p0) {
                target.handeAfter(p0);
            }

            @Override
            public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
                // The framework passes a CharSequence; castParam turns it into the Editable that
                // handleBefore takes, and throws, naming both methods and argument index 0, if it
                // is not one. The three int arguments are dropped.
                target.handleBefore(Utils.castParam(p0, "beforeTextChanged", 0, "handleBefore", 0, Editable.class));
            }

            // Left empty because no handler is bound to the in-progress change; the interface
            // still requires the method.
            public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
            }
        };
        ((TextView) view).addTextChangedListener(this.view7f090191TextWatcher);
        view = Utils.findRequiredView(source, R.id.layout_nav_log_in, "field 'mLayoutNavLogIn' and method 'onLogInClick'");
        target.mLayoutNavLogIn = view;
        view7f0900e1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLogInClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_log_out, "field 'mLayoutNavLogOut' and method 'onLogOutClick'");
        target.mLayoutNavLogOut = view;
        view7f090261 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onLogOutClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_edit_account, "field 'mBtnEditAccount' and method 'onEditAccountActivity'");
        target.mBtnEditAccount = view;
        view7f090176 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onEditAccountActivity();
            }
        });
        // These two views get a field but no listener, so no private reference is kept for them,
        // and unbind only nulls the activity fields.
        target.mTvUserFullName = Utils.findRequiredViewAsType(source, R.id.tv_user_fullname, "field 'mTvUserFullName'", TextView.class);
        target.mVideoCategorySpinner = Utils.findRequiredViewAsType(source, R.id.video_category_spinner, "field 'mVideoCategorySpinner'", Spinner.class);
        view = Utils.findRequiredView(source, R.id.layout_nav_schedule, "field 'mBtnNavSchedule' and method 'onScheduleClick'");
        // The navigation entries from schedule through notification are cast to FrameLayout for
        // the activity's fields; a layout that uses another container type for one of them fails
        // this cast.
        target.mBtnNavSchedule = Utils.castView(view, R.id.layout_nav_schedule, "field 'mBtnNavSchedule'", FrameLayout.class);
        view7f090225 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onScheduleClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_student_files, "field 'mBtnStudentFiles' and method 'onStudentFiles'");
        target.mBtnStudentFiles = Utils.castView(view, R.id.layout_nav_student_files, "field 'mBtnStudentFiles'", FrameLayout.class);
        view7f090270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onStudentFiles();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_student, "field 'mBtnNavStudent' and method 'onClickStudent'");
        target.mBtnNavStudent = Utils.castView(view, R.id.layout_nav_student, "field 'mBtnNavStudent'", FrameLayout.class);
        view7f09028e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onClickStudent();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_contest_result, "field 'mBtnContestResult' and method 'onContestResult'");
        target.mBtnContestResult = Utils.castView(view, R.id.layout_nav_contest_result, "field 'mBtnContestResult'", FrameLayout.class);
        view7f090257 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onContestResult();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_fee, "field 'mBtnNavFee' and method 'onFeeClick'");
        target.mBtnNavFee = Utils.castView(view, R.id.layout_nav_fee, "field 'mBtnNavFee'", FrameLayout.class);
        view7f09027f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onFeeClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_examination, "field 'mBtnNavExamination' and method 'onExaminationClick'");
        target.mBtnNavExamination = Utils.castView(view, R.id.layout_nav_examination, "field 'mBtnNavExamination'", FrameLayout.class);
        view7f09025b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onExaminationClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_notification, "field 'mBtnNotification' and method 'onNavNotification'");
        target.mBtnNotification = Utils.castView(view, R.id.layout_nav_notification, "field 'mBtnNotification'", FrameLayout.class);
        view7f09027c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onNavNotification();
            }
        });
        // From here on the views are bound only to methods. The activity gets no field for them,
        // so the private fields are their only references here, and the description strings name
        // only the method.
        view = Utils.findRequiredView(source, R.id.layout_nav_home, "method 'onHomePageClick'");
        view7f090252 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHomePageClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_intro, "method 'onIntroClick'");
        view7f09029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onIntroClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_hamburger, "method 'onHamburgerClick'");
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onHamburgerClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_news, "method 'onNewsClick'");
        view7f090264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onNewsClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_online_study, "method 'onOnlineTrainingClick'");
        view7f090267 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onOnlineTrainingClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_contact, "method 'onContactClick'");
        view7f09029e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onContactClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.layout_nav_share, "method 'onShareClick'");
        view7f0902a3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.onShareClick();
            }
        });
    }

    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared before the rest of the teardown runs.
        TabActivity target = this.target;
        if (target == null) {
            // A second unbind lands here instead of dereferencing the private view fields, which
            // the first call already nulled.
            throw new IllegalStateException("Bindings already cleared.");
        } else {
            // Cleared first, which marks this binder as spent for the null check above.
            this.target = null;
            // After this the activity holds no views from this layout, so any of its code that
            // touches these fields after unbind gets a NullPointerException.
            target.mDrawerLayout = null;
            target.mNavigationView = null;
            target.mIvAvatar = null;
            target.mTvTitle = null;
            target.mBtnSearchOpen = null;
            target.mBtnSearchClose = null;
            target.mEdtSearchVideo = null;
            target.mLayoutNavLogIn = null;
            target.mLayoutNavLogOut = null;
            target.mBtnEditAccount = null;
            target.mTvUserFullName = null;
            target.mVideoCategorySpinner = null;
            target.mBtnNavSchedule = null;
            target.mBtnStudentFiles = null;
            target.mBtnNavStudent = null;
            target.mBtnContestResult = null;
            target.mBtnNavFee = null;
            target.mBtnNavExamination = null;
            target.mBtnNotification = null;
            // Each listener is detached before its view reference is dropped. The anonymous
            // listeners capture the target, so leaving them on the views would keep the activity
            // reachable from the view tree.
            this.view7f09026c.setOnClickListener(null);
            this.view7f09026c = null;
            this.view7f090221.setOnClickListener(null);
            this.view7f090221 = null;
            ((TextView) this.view7f090191).removeTextChangedListener(this.view7f090191TextWatcher);
            // Nulled only after the removal on the line above has used the stored instance; in the
            // reverse order, null would be passed and the original watcher would not be removed.
            this.view7f090191TextWatcher = null;
            this.view7f090191 = null;
            this.view7f0900e1.setOnClickListener(null);
            this.view7f0900e1 = null;
            this.view7f090261.setOnClickListener(null);
            this.view7f090261 = null;
            this.view7f090176.setOnClickListener(null);
            this.view7f090176 = null;
            this.view7f090225.setOnClickListener(null);
            this.view7f090225 = null;
            this.view7f090270.setOnClickListener(null);
            this.view7f090270 = null;
            this.view7f09028e.setOnClickListener(null);
            this.view7f09028e = null;
            this.view7f090257.setOnClickListener(null);
            this.view7f090257 = null;
            this.view7f09027f.setOnClickListener(null);
            this.view7f09027f = null;
            this.view7f09025b.setOnClickListener(null);
            this.view7f09025b = null;
            this.view7f09027c.setOnClickListener(null);
            this.view7f09027c = null;
            this.view7f090252.setOnClickListener(null);
            this.view7f090252 = null;
            this.view7f09029d.setOnClickListener(null);
            this.view7f09029d = null;
            this.view7f090175.setOnClickListener(null);
            this.view7f090175 = null;
            this.view7f090264.setOnClickListener(null);
            this.view7f090264 = null;
            this.view7f090267.setOnClickListener(null);
            this.view7f090267 = null;
            this.view7f09029e.setOnClickListener(null);
            this.view7f09029e = null;
            this.view7f0902a3.setOnClickListener(null);
            this.view7f0902a3 = null;
        }
    }
}
