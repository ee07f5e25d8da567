/*
 * Looks up SearchQyActivity's list, search field and new-add row by id and stores them in its
 * fields. Clicks on line_newadd and line_back go to onViewClicked through debouncing listeners.
 * line_newadd is both a field and a click target. unbind clears the fields and listeners and works
 * only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

public class SearchQyActivity_ViewBinding implements Unbinder {
  private SearchQyActivity target;

  private View view7f090251;

  private View view7f090213;

  public SearchQyActivity_ViewBinding(SearchQyActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  public SearchQyActivity_ViewBinding(final SearchQyActivity target, View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_newadd, "field 'line_newadd' and method 'onViewClicked'");
    // The view found once is cast to LinearLayout for the field and then reused for the listener.
    target.line_newadd = Utils.castView(view, R.id.line_newadd, "field 'line_newadd'", LinearLayout.class);
    // Kept so that unbind can detach the listener.
    view7f090251 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditText.class);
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
    SearchQyActivity target = this.target;
    // Throws on a second call because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.line_newadd = null;
    target.et_user_name = null;

    view7f090251.setOnClickListener(null);
    view7f090251 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
