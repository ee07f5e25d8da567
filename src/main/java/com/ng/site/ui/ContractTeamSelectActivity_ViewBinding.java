/*
 * Connects ContractTeamSelectActivity to its layout. The constructor looks up the title, list and
 * refresh views by id into the activity's fields and sends debounced clicks on the back bar to
 * onViewClicked; unbind undoes both.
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
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class ContractTeamSelectActivity_ViewBinding implements Unbinder {
  private ContractTeamSelectActivity target;

  private View lineBackView;

  @UiThread
  public ContractTeamSelectActivity_ViewBinding(ContractTeamSelectActivity target) {
    // This form searches the activity's whole window decor view for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractTeamSelectActivity_ViewBinding(final ContractTeamSelectActivity target,
      View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the id is missing or the view has another
    // type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // Kept so unbind can detach the click listener later.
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
    ContractTeamSelectActivity target = this.target;
    // A second unbind throws here, because the first call clears target before releasing anything
    // else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
