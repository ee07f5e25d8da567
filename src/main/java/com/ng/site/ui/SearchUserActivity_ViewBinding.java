/*
 * Looks up SearchUserActivity's search field, result text and "new add" row, and routes taps on
 * that row and on the back row to onViewClicked. unbind clears the fields and listeners and may
 * run only once. Every lookup is required, so a missing id or a wrong view type throws during
 * construction.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

/**
 * ButterKnife binder for SearchUserActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class SearchUserActivity_ViewBinding implements Unbinder {
  private SearchUserActivity target;

  private View lineNewaddView;

  private View lineBackView;

  @UiThread
  public SearchUserActivity_ViewBinding(SearchUserActivity target) {
    // Searches the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchUserActivity_ViewBinding(final SearchUserActivity target, View source) {
    this.target = target;

    View view;
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditText.class);
    target.tv_result = Utils.findRequiredViewAsType(source, R.id.tv_result, "field 'tv_result'", TextView.class);
    // One lookup serves both the field and the click handler, and the description names both uses
    // in the error for a missing id.
    view = Utils.findRequiredView(source, R.id.line_newadd, "field 'line_newadd' and method 'onViewClicked'");
    // castView throws if the view with this id is not a LinearLayout.
    target.line_newadd = Utils.castView(view, R.id.line_newadd, "field 'line_newadd'", LinearLayout.class);
    lineNewaddView = view;
    // A click that comes before the main thread has reset the shared debounce flag is ignored, so
    // a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchUserActivity target = this.target;
    // A second unbind throws here, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.tv_result = null;
    target.line_newadd = null;

    // Detaching the listeners releases their captured reference to the activity.
    lineNewaddView.setOnClickListener(null);
    lineNewaddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
