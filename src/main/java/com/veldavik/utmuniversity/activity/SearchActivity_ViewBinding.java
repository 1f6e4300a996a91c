/*
 * Connects SearchActivity's recycler and search field, and its back and clear buttons, to the
 * activity's fields and methods, and removes all of it in unbind. The search field gets an
 * editor-action listener that forwards the action id. It also gets a TextWatcher whose before and
 * after callbacks call handleBefore and handeAfter. The watcher is kept in a field because
 * removing it later needs the same instance. Lookups throw when an id is missing from the layout.
 */
package com.veldavik.utmuniversity.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.veldavik.utmuniversity.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View view2131230879;

  private TextWatcher view2131230879TextWatcher;

  private View view2131230943;

  private View view2131230771;

  @UiThread
  public SearchActivity_ViewBinding(SearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.edt_search, "field 'mEdtSearch', method 'edtSearchAction', method 'handleBefore', and method 'handeAfter'");
    // castView checks that the found view is an EditText; the description names the field in the
    // error.
    target.mEdtSearch = Utils.castView(view, R.id.edt_search, "field 'mEdtSearch'", EditText.class);
    view2131230879 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The activity's boolean is returned as is, so true consumes the editor action.
        return target.edtSearchAction(p1);
      }
    });
    view2131230879TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // beforeTextChanged supplies a CharSequence; castParam casts it to the Editable
        // handleBefore expects and fails with a message naming both methods otherwise.
        target.handleBefore(Utils.<Editable>castParam(s, "beforeTextChanged", 0, "handleBefore", 0, Editable.class));
      }

      @Override
      public void afterTextChanged(Editable p0) {
        target.handeAfter(p0);
      }
    };
    ((TextView) view).addTextChangedListener(view2131230879TextWatcher);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClickBack'");
    view2131230943 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBack();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "method 'onClearBtnClick'");
    view2131230771 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearBtnClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchActivity target = this.target;
    // Nulling target first marks the binding cleared, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields on the activity are nulled, then each listener and the watcher are removed so the
    // views stop calling into it.
    target.mRecyclerView = null;
    target.mEdtSearch = null;

    ((TextView) view2131230879).setOnEditorActionListener(null);
    ((TextView) view2131230879).removeTextChangedListener(view2131230879TextWatcher);
    view2131230879TextWatcher = null;
    view2131230879 = null;
    view2131230943.setOnClickListener(null);
    view2131230943 = null;
    view2131230771.setOnClickListener(null);
    view2131230771 = null;
  }
}
