/*
 * Assigns SafeHiddenListActivity's four annotated view fields (the list, title, refresh layout and
 * search box) by id, and sends taps on the back control to onViewClicked. The binding keeps the
 * activity and the back view so that unbind can null the fields and remove the listener. The
 * fields set here must be bound before the activity's own setup code uses them, and unbind may run
 * only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class SafeHiddenListActivity_ViewBinding implements Unbinder {
  private SafeHiddenListActivity target;

  private View lineBackView;

  /**
   * Uses the window's decor view as the root for every lookup.
   */
  public SafeHiddenListActivity_ViewBinding(SafeHiddenListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SafeHiddenListActivity_ViewBinding(final SafeHiddenListActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails immediately if the id is absent or the view is not of the expected type,
    // so a layout change shows up here instead of later as a null field.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // Repeated taps in quick succession are ignored, so finish is requested once per burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SafeHiddenListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.et_input = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
