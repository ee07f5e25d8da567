/*
 * Looks up SearchAllActivity's search field, two lists and empty-state text by id and stores them
 * in its fields. Clicks on line_back and iv_pz go to onViewClicked through debouncing listeners.
 * The one-argument constructor searches the window's decor view. unbind clears the fields and
 * listeners and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

public class SearchAllActivity_ViewBinding implements Unbinder {
  private SearchAllActivity target;

  private View view7f090213;

  private View view7f0901d6;

  public SearchAllActivity_ViewBinding(SearchAllActivity target) {
    // Uses the whole window as the search root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SearchAllActivity_ViewBinding(final SearchAllActivity target, View source) {
    this.target = target;

    View view;
    // The findRequiredView calls fail if an id is missing or has another type, and name the field
    // in the error message.
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditText.class);
    target.re_recyclerView1 = Utils.findRequiredViewAsType(source, R.id.re_recyclerView1, "field 're_recyclerView1'", RecyclerView.class);
    target.re_recyclerView2 = Utils.findRequiredViewAsType(source, R.id.re_recyclerView2, "field 're_recyclerView2'", RecyclerView.class);
    target.tv_nodata = Utils.findRequiredViewAsType(source, R.id.tv_nodata, "field 'tv_nodata'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // The clicked views are kept so that unbind can detach their listeners.
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_pz, "method 'onViewClicked'");
    view7f0901d6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchAllActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_user_name = null;
    target.re_recyclerView1 = null;
    target.re_recyclerView2 = null;
    target.tv_nodata = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0901d6.setOnClickListener(null);
    view7f0901d6 = null;
  }
}
