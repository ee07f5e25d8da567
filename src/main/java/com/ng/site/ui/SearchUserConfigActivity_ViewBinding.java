/*
 * Looks up SearchUserConfigActivity's search field and result list, and routes back-row taps to
 * onViewClicked. unbind nulls both fields, detaches the listener and may run only once.
 */
package com.ng.site.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

/**
 * Binds the search field, result list and back button. All are required, so a layout lacking any
 * of these ids fails at bind time.
 */
public class SearchUserConfigActivity_ViewBinding implements Unbinder {
  private SearchUserConfigActivity target;

  private View lineBackView;

  public SearchUserConfigActivity_ViewBinding(SearchUserConfigActivity target) {
    // Uses the window's decor view, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public SearchUserConfigActivity_ViewBinding(final SearchUserConfigActivity target, View source) {
    this.target = target;

    View view;
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditText.class);
    target.re_recyclerView2 = Utils.findRequiredViewAsType(source, R.id.re_recyclerView2, "field 're_recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // Clicks arriving before the main thread resets the shared debounce flag are dropped, so a
    // double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchUserConfigActivity target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.re_recyclerView2 = null;

    // Removing the listener drops its captured reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
