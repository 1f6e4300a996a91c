/*
 * Connects MainActivity to its layout with Butter Knife. The constructor looks up each view by
 * resource id under a root view, stores the views the activity keeps in its own fields, and
 * attaches debounced click listeners that forward taps to the activity's handler methods. Views
 * wired only for clicks are held in this class's own fields, because the activity has no field for
 * them. unbind() reverses all of this once: it clears the activity's fields, detaches every
 * listener and drops the held views; a second call throws.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

/**
 * Implements Unbinder so whoever holds this object can release every binding through unbind().
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind() sets it to null and then treats that null as the sign that the
   * bindings are already released.
   */
  private MainActivity target;

  /**
   * Each View field of this kind holds one view that received a click listener, only so unbind()
   * can detach it later. Where the same view also went into an activity field, both refer to the
   * same instance.
   */
  private View view2131230811;

  private View view2131230779;

  private View view2131230793;

  private View view2131230774;

  private View view2131230780;

  private View view2131230800;

  private View view2131230778;

  private View view2131230807;

  private View view2131230788;

  private View view2131230998;

  private View view2131230992;

  private View view2131230995;

  private View view2131230985;

  private View view2131230997;

  private View view2131230994;

  private View view2131230983;

  private View view2131230986;

  private View view2131230989;

  private View view2131230990;

  private View view2131230950;

  private View view2131230784;

  private View view2131230988;

  private View view2131230787;

  private View view2131230991;

  private View view2131230984;

  private View view2131230773;

  private View view2131230812;

  private View view2131230809;

  /**
   * Uses the window's decor view as the search root, so lookups cover the whole window, including
   * the navigation drawer. It must run after the layout is set, otherwise the required lookups
   * find nothing and throw.
   */
  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds against an explicit root view. Every lookup is required: Butter Knife throws
   * IllegalStateException, quoting the description string, when an id is missing, and the cast
   * helpers throw when the view is not of the requested class. A layout change that drops or
   * retypes one of these views therefore fails here at startup rather than later with a null
   * field.
   */
  @UiThread
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    // One local is reused for every lookup. Each block finds the view, optionally assigns it to
    // the activity, keeps it in a field here, then installs the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btn_user_admissionsdetail, "field 'btn_user_admissionsdetail' and method 'OnClickAdmissionDetail'");
    target.btn_user_admissionsdetail = Utils.castView(view, R.id.btn_user_admissionsdetail, "field 'btn_user_admissionsdetail'", LinearLayout.class);
    view2131230811 = view;
    // DebouncingOnClickListener ignores taps that arrive before its posted re-enable runs on the
    // main thread, so a fast double tap calls the handler once. The anonymous class captures the
    // final target, which is why unbind() has to remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClickAdmissionDetail();
      }
    });
    // mBtnEntranceNews2 is typed as a plain View, so no cast is done and any view class at this id
    // satisfies it.
    view = Utils.findRequiredView(source, R.id.btn_entrance_2, "field 'mBtnEntranceNews2' and method 'onEntranceClick'");
    target.mBtnEntranceNews2 = view;
    view2131230779 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEntranceClick();
      }
    });
    // These nine views are only stored for the activity to update: the avatar, counters, badges,
    // and the sign-in label and icon. None of them gets a listener, so none has a field here or a
    // detach step in unbind().
    target.mIvUserAvatar = Utils.findRequiredViewAsType(source, R.id.iv_user_avatar, "field 'mIvUserAvatar'", AppCompatImageView.class);
    target.mTvNotificationCount = Utils.findRequiredViewAsType(source, R.id.tv_notification_count, "field 'mTvNotificationCount'", TextView.class);
    target.mTvScheduleBadge = Utils.findRequiredViewAsType(source, R.id.tv_schedule_badge, "field 'mTvScheduleBadge'", TextView.class);
    target.mTvContestScheduleBadge = Utils.findRequiredViewAsType(source, R.id.tv_contest_schedule_badge, "field 'mTvContestScheduleBadge'", TextView.class);
    target.mTvFeeBadge = Utils.findRequiredViewAsType(source, R.id.tv_fee_badge, "field 'mTvFeeBadge'", TextView.class);
    target.mTvEventBadge = Utils.findRequiredViewAsType(source, R.id.tv_event_badge, "field 'mTvEventBadge'", TextView.class);
    target.mTvNewsCount = Utils.findRequiredViewAsType(source, R.id.tv_news_count, "field 'mTvNewsCount'", TextView.class);
    target.mTvSignInOrStudentFile = Utils.findRequiredViewAsType(source, R.id.tvSignInOrStudentFile, "field 'mTvSignInOrStudentFile'", TextView.class);
    target.mIvSignInOrStudentFile = Utils.findRequiredViewAsType(source, R.id.ivSignInOrStudentFile, "field 'mIvSignInOrStudentFile'", ImageView.class);
    // Dashboard tiles start here. Each FrameLayout is stored and forwards to a handler, and
    // several handlers are shared with drawer rows bound further down; for example, btn_schedule
    // and layout_nav_schedule both call onScheduleClick().
    view = Utils.findRequiredView(source, R.id.btn_schedule, "field 'mBtnSchedule' and method 'onScheduleClick'");
    target.mBtnSchedule = Utils.castView(view, R.id.btn_schedule, "field 'mBtnSchedule'", FrameLayout.class);
    view2131230793 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contest_result, "field 'mBtnContestResult' and method 'onContestResultClick'");
    target.mBtnContestResult = Utils.castView(view, R.id.btn_contest_result, "field 'mBtnContestResult'", FrameLayout.class);
    view2131230774 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContestResultClick();
      }
    });
    // btn_fee forwards to onRateTeacherClick(), the same handler as layout_nav_rate_teacher, while
    // layout_nav_fee calls onFeeClick(). Editing onRateTeacherClick() therefore affects both of
    // those entry points.
    view = Utils.findRequiredView(source, R.id.btn_fee, "field 'mBtnFee' and method 'onRateTeacherClick'");
    target.mBtnFee = Utils.castView(view, R.id.btn_fee, "field 'mBtnFee'", FrameLayout.class);
    view2131230780 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateTeacherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_student_file, "field 'mBtnStudentFile' and method 'onStudentFile'");
    target.mBtnStudentFile = Utils.castView(view, R.id.btn_student_file, "field 'mBtnStudentFile'", FrameLayout.class);
    view2131230800 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_elearning, "field 'mBtnElearning' and method 'onOnlineTrainingClick'");
    target.mBtnElearning = Utils.castView(view, R.id.btn_elearning, "field 'mBtnElearning'", FrameLayout.class);
    view2131230778 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineTrainingClick();
      }
    });
    // btn_testing and layout_nav_examination both call onEventClick().
    view = Utils.findRequiredView(source, R.id.btn_testing, "field 'mBtnTesting' and method 'onEventClick'");
    target.mBtnTesting = Utils.castView(view, R.id.btn_testing, "field 'mBtnTesting'", FrameLayout.class);
    view2131230807 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick();
      }
    });
    // btn_notification and layout_nav_notification both call onAutoSystem().
    view = Utils.findRequiredView(source, R.id.btn_notification, "field 'mBtnNotification' and method 'onAutoSystem'");
    target.mBtnNotification = Utils.castView(view, R.id.btn_notification, "field 'mBtnNotification'", FrameLayout.class);
    view2131230788 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoSystem();
      }
    });
    // Drawer rows start here. layout_nav_student_files runs the same onStudentFile() handler as
    // the btn_student_file tile.
    view = Utils.findRequiredView(source, R.id.layout_nav_student_files, "field 'mBtnNavStudentFile' and method 'onStudentFile'");
    target.mBtnNavStudentFile = Utils.castView(view, R.id.layout_nav_student_files, "field 'mBtnNavStudentFile'", FrameLayout.class);
    view2131230998 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_notification, "field 'mBtnNavNotification' and method 'onAutoSystem'");
    target.mBtnNavNotification = Utils.castView(view, R.id.layout_nav_notification, "field 'mBtnNavNotification'", FrameLayout.class);
    view2131230992 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAutoSystem();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_schedule, "field 'mBtnNavSchedule' and method 'onScheduleClick'");
    target.mBtnNavSchedule = Utils.castView(view, R.id.layout_nav_schedule, "field 'mBtnNavSchedule'", FrameLayout.class);
    view2131230995 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_examination, "field 'mBtnNavExam' and method 'onEventClick'");
    target.mBtnNavExam = Utils.castView(view, R.id.layout_nav_examination, "field 'mBtnNavExam'", FrameLayout.class);
    view2131230985 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEventClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_student, "field 'mBtnNavStudent' and method 'onStudentClick'");
    target.mBtnNavStudent = Utils.castView(view, R.id.layout_nav_student, "field 'mBtnNavStudent'", FrameLayout.class);
    view2131230997 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onStudentClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_rate_teacher, "field 'mBtnNavRateTeacher' and method 'onRateTeacherClick'");
    target.mBtnNavRateTeacher = Utils.castView(view, R.id.layout_nav_rate_teacher, "field 'mBtnNavRateTeacher'", FrameLayout.class);
    view2131230994 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRateTeacherClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_contest_result, "field 'mBtnNavContestResult' and method 'onContestResultClick'");
    target.mBtnNavContestResult = Utils.castView(view, R.id.layout_nav_contest_result, "field 'mBtnNavContestResult'", FrameLayout.class);
    view2131230983 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContestResultClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_fee, "field 'mBtnNavFee' and method 'onFeeClick'");
    target.mBtnNavFee = Utils.castView(view, R.id.layout_nav_fee, "field 'mBtnNavFee'", FrameLayout.class);
    view2131230986 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFeeClick();
      }
    });
    // The login and logout rows are stored as plain View fields, so their layout class can change
    // without touching this binding.
    view = Utils.findRequiredView(source, R.id.layout_nav_log_in, "field 'mBtnNavLogin' and method 'onLogin'");
    target.mBtnNavLogin = view;
    view2131230989 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogin();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_log_out, "field 'mBtnNavLogout' and method 'onLogOutClick'");
    target.mBtnNavLogout = view;
    view2131230990 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLogOutClick();
      }
    });
    // The drawer and its NavigationView are stored for the activity without listeners. The
    // hamburger icon below only forwards to onToggleMenu().
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'mDrawerLayout'", DrawerLayout.class);
    target.mNavigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'mNavigationView'", NavigationView.class);
    // From here on, views are bound for clicks only. The activity gets no field for them, so the
    // field in this class is the only reference unbind() has for detaching the listener.
    view = Utils.findRequiredView(source, R.id.iv_hamburger, "method 'onToggleMenu'");
    view2131230950 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onToggleMenu();
      }
    });
    // btn_introduction and layout_nav_intro both call onBtnIntroduction().
    view = Utils.findRequiredView(source, R.id.btn_introduction, "method 'onBtnIntroduction'");
    view2131230784 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnIntroduction();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_intro, "method 'onBtnIntroduction'");
    view2131230988 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnIntroduction();
      }
    });
    // btn_news and layout_nav_news both call onNewsClick(). Likewise, layout_nav_elearning below
    // shares onOnlineTrainingClick() with btn_elearning.
    view = Utils.findRequiredView(source, R.id.btn_news, "method 'onNewsClick'");
    view2131230787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_news, "method 'onNewsClick'");
    view2131230991 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNewsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.layout_nav_elearning, "method 'onOnlineTrainingClick'");
    view2131230984 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onOnlineTrainingClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_contact, "method 'onContactClick'");
    view2131230773 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onContactClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_user_question, "method 'onUserQuestion'");
    view2131230812 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUserQuestion();
      }
    });
    // This is the last binding. Every view given a listener above has a matching
    // setOnClickListener(null) in unbind(), so any new click binding needs both a field and an
    // unbind step.
    view = Utils.findRequiredView(source, R.id.btn_update_user_account, "method 'onUpdateAvatar'");
    view2131230809 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateAvatar();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to views of the old layout. After this,
    // the activity must not use these fields until it is bound again.
    target.btn_user_admissionsdetail = null;
    target.mBtnEntranceNews2 = null;
    target.mIvUserAvatar = null;
    target.mTvNotificationCount = null;
    target.mTvScheduleBadge = null;
    target.mTvContestScheduleBadge = null;
    target.mTvFeeBadge = null;
    target.mTvEventBadge = null;
    target.mTvNewsCount = null;
    target.mTvSignInOrStudentFile = null;
    target.mIvSignInOrStudentFile = null;
    target.mBtnSchedule = null;
    target.mBtnContestResult = null;
    target.mBtnFee = null;
    target.mBtnStudentFile = null;
    target.mBtnElearning = null;
    target.mBtnTesting = null;
    target.mBtnNotification = null;
    target.mBtnNavStudentFile = null;
    target.mBtnNavNotification = null;
    target.mBtnNavSchedule = null;
    target.mBtnNavExam = null;
    target.mBtnNavStudent = null;
    target.mBtnNavRateTeacher = null;
    target.mBtnNavContestResult = null;
    target.mBtnNavFee = null;
    target.mBtnNavLogin = null;
    target.mBtnNavLogout = null;
    target.mDrawerLayout = null;
    target.mNavigationView = null;

    // Every listener captured target, so removing them breaks the view → listener → activity
    // chain. A view that outlived the activity would otherwise keep it reachable. Each field is
    // then nulled so this object holds no views either.
    view2131230811.setOnClickListener(null);
    view2131230811 = null;
    view2131230779.setOnClickListener(null);
    view2131230779 = null;
    view2131230793.setOnClickListener(null);
    view2131230793 = null;
    view2131230774.setOnClickListener(null);
    view2131230774 = null;
    view2131230780.setOnClickListener(null);
    view2131230780 = null;
    view2131230800.setOnClickListener(null);
    view2131230800 = null;
    view2131230778.setOnClickListener(null);
    view2131230778 = null;
    view2131230807.setOnClickListener(null);
    view2131230807 = null;
    view2131230788.setOnClickListener(null);
    view2131230788 = null;
    view2131230998.setOnClickListener(null);
    view2131230998 = null;
    view2131230992.setOnClickListener(null);
    view2131230992 = null;
    view2131230995.setOnClickListener(null);
    view2131230995 = null;
    view2131230985.setOnClickListener(null);
    view2131230985 = null;
    view2131230997.setOnClickListener(null);
    view2131230997 = null;
    view2131230994.setOnClickListener(null);
    view2131230994 = null;
    view2131230983.setOnClickListener(null);
    view2131230983 = null;
    view2131230986.setOnClickListener(null);
    view2131230986 = null;
    view2131230989.setOnClickListener(null);
    view2131230989 = null;
    view2131230990.setOnClickListener(null);
    view2131230990 = null;
    view2131230950.setOnClickListener(null);
    view2131230950 = null;
    view2131230784.setOnClickListener(null);
    view2131230784 = null;
    view2131230988.setOnClickListener(null);
    view2131230988 = null;
    view2131230787.setOnClickListener(null);
    view2131230787 = null;
    view2131230991.setOnClickListener(null);
    view2131230991 = null;
    view2131230984.setOnClickListener(null);
    view2131230984 = null;
    view2131230773.setOnClickListener(null);
    view2131230773 = null;
    view2131230812.setOnClickListener(null);
    view2131230812 = null;
    view2131230809.setOnClickListener(null);
    view2131230809 = null;
  }
}
