/*
 * Connects DaKaListActivity's annotated fields to views looked up by id under the source view, and
 * sends clicks on the back button to onViewClicked. unbind undoes both and may be called only
 * once.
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

public class DaKaListActivity_ViewBinding implements Unbinder {
  private DaKaListActivity target;

  private View view7f080170;

  public DaKaListActivity_ViewBinding(DaKaListActivity target) {
    // Without an explicit source, views are searched under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DaKaListActivity_ViewBinding(final DaKaListActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // The back view is kept so unbind can detach its listener.
    view7f080170 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DaKaListActivity target = this.target;
    // A second unbind throws because target was already set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f080170.setOnClickListener(null);
    view7f080170 = null;
  }
}
