/*
 * Looks up SearchDiverListActivity's search field and list by id and stores them in its fields.
 * Clicks on line_back go to onViewClicked through a debouncing listener. unbind reverses this once
 * and throws if it is called again.
 */
package com.ng.site.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

public class SearchDiverListActivity_ViewBinding implements Unbinder {
  private SearchDiverListActivity target;

  private View view7f090213;

  public SearchDiverListActivity_ViewBinding(SearchDiverListActivity target) {
    // Searches the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchDiverListActivity_ViewBinding(final SearchDiverListActivity target, View source) {
    this.target = target;

    View view;
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditText.class);
    target.re_recyclerView2 = Utils.findRequiredViewAsType(source, R.id.re_recyclerView2, "field 're_recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // Kept so that unbind can remove the click listener.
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
    SearchDiverListActivity target = this.target;
    // The first unbind nulls target, so any later call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.re_recyclerView2 = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
