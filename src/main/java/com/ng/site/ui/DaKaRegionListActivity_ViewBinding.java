/*
 * Connects DaKaRegionListActivity's annotated fields to views found by id under the source view.
 * It routes clicks on both the back and add buttons to the single onViewClicked, which tells them
 * apart by view id. unbind clears the fields and both listeners and may be called only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class DaKaRegionListActivity_ViewBinding implements Unbinder {
  private DaKaRegionListActivity target;

  private View view7f080170;

  private View view7f08016b;

  public DaKaRegionListActivity_ViewBinding(DaKaRegionListActivity target) {
    // Without an explicit source, lookups run under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DaKaRegionListActivity_ViewBinding(final DaKaRegionListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_add, "method 'onViewClicked'");
    // Each clickable view is held in its own field so unbind can remove its listener.
    view7f08016b = view;
    // The debouncing listener filters repeated clicks before forwarding them to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaKaRegionListActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
    view7f08016b.setOnClickListener(null);
    view7f08016b = null;
  }
}
