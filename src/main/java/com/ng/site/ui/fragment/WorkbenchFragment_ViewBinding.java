/*
 * Looks up seven WorkbenchFragment views in the given root and routes clicks on line_top to
 * onViewClicked. unbind nulls all seven fields, removes that one listener and throws on a second
 * call.
 */
package com.ng.site.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

/**
 * ButterKnife binder for WorkbenchFragment: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class WorkbenchFragment_ViewBinding implements Unbinder {
  private WorkbenchFragment target;

  /**
   * Only line_top gets a listener, so only that view is kept for unbind.
   */
  private View lineTopView;

  @UiThread
  public WorkbenchFragment_ViewBinding(final WorkbenchFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView checks only that the id exists, so parallax can be any kind of View.
    target.parallax = Utils.findRequiredView(source, R.id.parallax, "field 'parallax'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // The field's type is the RefreshLayout interface, so the view with this id must implement it
    // or binding throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", NestedScrollView.class);
    // The list is looked up under re_recyclerView, not recyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tv_site_name1 = Utils.findRequiredViewAsType(source, R.id.tv_site_name1, "field 'tv_site_name1'", TextView.class);
    target.line_bar = Utils.findRequiredViewAsType(source, R.id.line_bar, "field 'line_bar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_top, "method 'onViewClicked'");
    lineTopView = view;
    // The debouncing listener ignores a click that follows the previous one too quickly.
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
    WorkbenchFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled first, so a second unbind throws before it touches the fragment.
    this.target = null;

    target.parallax = null;
    target.toolbar = null;
    target.refreshLayout = null;
    target.scrollView = null;
    target.recyclerView = null;
    target.tv_site_name1 = null;
    target.line_bar = null;

    // Detaching the listener releases the fragment reference held by the anonymous listener.
    lineTopView.setOnClickListener(null);
    lineTopView = null;
  }
}
