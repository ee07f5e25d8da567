/*
 * Connects ContacListtActivity to its layout. The constructor fills the title and recyclerView
 * fields and sends clicks on the back and re-sign views to onViewClicked. unbind undoes this: it
 * clears those fields and listeners and drops the activity.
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

public class ContacListtActivity_ViewBinding implements Unbinder {
  private ContacListtActivity target;

  private View view7f090213;

  private View view7f09051b;

  @UiThread
  public ContacListtActivity_ViewBinding(ContacListtActivity target) {
    // Looks up views from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContacListtActivity_ViewBinding(final ContacListtActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // The debouncing listener drops rapid repeated taps, so one quick double tap can't open two
    // dialogs or screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_re, "method 'onViewClicked'");
    view7f09051b = view;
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
    ContacListtActivity target = this.target;
    // Clearing target first makes a second unbind call throw instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f09051b.setOnClickListener(null);
    view7f09051b = null;
  }
}
