/*
 * View binder for SuoSuBackListActivity. The constructor looks up the required views under a root
 * view and stores them in the activity's fields. It also attaches a debounced click listener to
 * line_back that forwards to onViewClicked. unbind nulls those fields, detaches the listener, and
 * throws if it is called a second time.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class SuoSuBackListActivity_ViewBinding implements Unbinder {
  private SuoSuBackListActivity target;

  private View view7f090213;

  public SuoSuBackListActivity_ViewBinding(SuoSuBackListActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public SuoSuBackListActivity_ViewBinding(final SuoSuBackListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given type; the
    // quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // Kept so unbind can detach the listener later.
    view7f090213 = view;
    // The debouncing listener drops a repeated click that arrives before the previous one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuoSuBackListActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;

    // Detaching the listener drops its reference to the activity.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
