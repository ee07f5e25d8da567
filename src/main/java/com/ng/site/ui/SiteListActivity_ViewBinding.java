/*
 * Connects the activity's annotated fields to views in its layout and routes back-button clicks to
 * onViewClicked through a debouncing listener. unbind reverses this: it nulls the fields and
 * detaches the listener. A second unbind throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SiteListActivity_ViewBinding implements Unbinder {
  private SiteListActivity target;

  /**
   * Kept so unbind can detach the click listener from the back button.
   */
  private View viewLineBack;

  @UiThread
  public SiteListActivity_ViewBinding(SiteListActivity target) {
    // Looks up views from the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteListActivity_ViewBinding(final SiteListActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails at bind time when the id is missing from the layout.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_keyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'et_keyword'", ClearEditText.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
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
    SiteListActivity target = this.target;
    // The target is cleared first, so any later unbind call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_keyword = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
