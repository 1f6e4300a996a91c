/*
 * Connects CreateStudentFileActivity's layout to its fields and click handlers, and removes those
 * links on unbind. The constructor looks up seven LinearLayout containers and eight buttons under
 * source. It stores each container in a field of target. Each button gets a
 * DebouncingOnClickListener that forwards the tap to one target method, and the button is also
 * kept in a view… field of this class. unbind() nulls target first, then clears the target's
 * container fields and each kept button's listener, so it can run only once per binding.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class CreateStudentFileActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it stays set until unbind(), and null afterwards marks
   * the bindings as cleared.
   */
  private CreateStudentFileActivity target;

  /**
   * The view… fields each keep one button that received a listener, because unbind() has to reach
   * the same button again to remove it.
   */
  private View view2131230765;

  private View view2131230762;

  private View view2131230766;

  private View view2131230761;

  private View view2131230760;

  private View view2131230763;

  private View view2131230764;

  private View view2131230808;

  /**
   * Searches the whole window's decor view, so the activity must already have set its content view
   * or every required lookup fails.
   */
  @UiThread
  public CreateStudentFileActivity_ViewBinding(CreateStudentFileActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CreateStudentFileActivity_ViewBinding(final CreateStudentFileActivity target, View source) {
    this.target = target;

    // One temporary reused for each button before it is copied into its own view… field.
    View view;
    target.mPortraitImageFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_portrait_image_files, "field 'mPortraitImageFileContainer'", LinearLayout.class);
    target.mIdenticalImageFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_identical_image_files, "field 'mIdenticalImageFileContainer'", LinearLayout.class);
    target.mSchoolReportFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_school_report_file, "field 'mSchoolReportFileContainer'", LinearLayout.class);
    target.mDiplomaFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_diploma_files, "field 'mDiplomaFileContainer'", LinearLayout.class);
    target.mCurriculumViateFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_curriculum_viate_files, "field 'mCurriculumViateFileContainer'", LinearLayout.class);
    target.mMarkReportFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_mark_report_files, "field 'mMarkReportFileContainer'", LinearLayout.class);
    target.mOtherFileContainer = Utils.findRequiredViewAsType(source, R.id.layout_other_files, "field 'mOtherFileContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_portrait_image, "method 'onSelectPortraitImage'");
    view2131230765 = view;
    // DebouncingOnClickListener drops a second tap that arrives before its re-enable post runs on
    // the main thread, so a quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectPortraitImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_identical_image, "method 'onSelectIdenticalImage'");
    view2131230762 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSelectIdenticalImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_school_report, "method 'onAddSchoolReport'");
    view2131230766 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSchoolReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_diploma, "method 'onAddDiplomaFiles'");
    view2131230761 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddDiplomaFiles();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_curriculum_viate, "method 'onAddCVFiles'");
    view2131230760 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCVFiles();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_mark_report, "method 'onAddMarkReport'");
    view2131230763 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddMarkReport();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_other, "method 'onAddOtherFile'");
    view2131230764 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddOtherFile();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update_student_files, "method 'onUpdateStudentFiles'");
    view2131230808 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateStudentFiles();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CreateStudentFileActivity target = this.target;
    // Calling unbind() twice lands here, because target was nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that the guard above trips on any later call.
    this.target = null;

    target.mPortraitImageFileContainer = null;
    target.mIdenticalImageFileContainer = null;
    target.mSchoolReportFileContainer = null;
    target.mDiplomaFileContainer = null;
    target.mCurriculumViateFileContainer = null;
    target.mMarkReportFileContainer = null;
    target.mOtherFileContainer = null;

    // Removing each listener drops the anonymous class's reference to target, so the buttons no
    // longer keep the activity reachable.
    view2131230765.setOnClickListener(null);
    view2131230765 = null;
    view2131230762.setOnClickListener(null);
    view2131230762 = null;
    view2131230766.setOnClickListener(null);
    view2131230766 = null;
    view2131230761.setOnClickListener(null);
    view2131230761 = null;
    view2131230760.setOnClickListener(null);
    view2131230760 = null;
    view2131230763.setOnClickListener(null);
    view2131230763 = null;
    view2131230764.setOnClickListener(null);
    view2131230764 = null;
    view2131230808.setOnClickListener(null);
    view2131230808 = null;
  }
}
