/*
 * Connects AskQuestionFragment's three input fields and its send button to views in the inflated
 * layout, and undoes that on unbind. ButterKnife.bind in the fragment creates it with the fragment
 * and its root view.
 */
package com.veldavik.utmuniversity.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class AskQuestionFragment_ViewBinding implements Unbinder {
  private AskQuestionFragment target;

  private View viewSendQuestion;

  @UiThread
  public AskQuestionFragment_ViewBinding(final AskQuestionFragment target, View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtEmail = Utils.findRequiredViewAsType(source, R.id.edt_email, "field 'mEdtEmail'", EditText.class);
    target.mEdtContent = Utils.findRequiredViewAsType(source, R.id.edt_content, "field 'mEdtContent'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_send_question, "method 'onSendQuestion'");
    viewSendQuestion = view;
    // The debouncing listener drops repeat taps that land in the same frame, so a quick double tap
    // gives one onSendQuestion call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSendQuestion();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AskQuestionFragment target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtEmail = null;
    target.mEdtContent = null;

    viewSendQuestion.setOnClickListener(null);
    viewSendQuestion = null;
  }
}
