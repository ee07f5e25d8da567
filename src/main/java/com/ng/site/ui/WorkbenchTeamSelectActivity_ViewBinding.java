/*
 * Binds tv_title, recyclerView and refreshLayout of WorkbenchTeamSelectActivity from the given
 * view tree and sends clicks on line_back to onViewClicked through a debouncing listener. Every
 * lookup is required, so construction throws if the layout lacks one. unbind clears the three
 * fields and the back listener, and throws if it is called a second time.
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

public class WorkbenchTeamSelectActivity_ViewBinding implements Unbinder {
  private WorkbenchTeamSelectActivity target;

  /**
   * Kept only so unbind can remove the back button's listener.
   */
  private View view7f090213;

  public WorkbenchTeamSelectActivity_ViewBinding(WorkbenchTeamSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WorkbenchTeamSelectActivity_ViewBinding(final WorkbenchTeamSelectActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // RefreshLayout is an interface; the typed lookup checks that the found view implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WorkbenchTeamSelectActivity target = this.target;
    // A null target means unbind already ran, so a repeat call fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
