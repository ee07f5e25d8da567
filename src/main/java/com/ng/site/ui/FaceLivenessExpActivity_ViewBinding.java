/*
 * Attaches debouncing click listeners for the switch and finish views of FaceLivenessExpActivity,
 * both forwarding to its onViewClicked. No fields are bound; unbind removes both listeners and may
 * run only once.
 */
package com.ng.site.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class FaceLivenessExpActivity_ViewBinding implements Unbinder {
  private FaceLivenessExpActivity target;

  private View view7f0901e1;

  private View view7f09023b;

  public FaceLivenessExpActivity_ViewBinding(FaceLivenessExpActivity target) {
    // The decor view is used as the root, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public FaceLivenessExpActivity_ViewBinding(final FaceLivenessExpActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_finsh, "method 'onViewClicked'");
    view7f09023b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because target is null after the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;


    // Clearing the listeners keeps clicks from reaching an unbound activity.
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f09023b.setOnClickListener(null);
    view7f09023b = null;
  }
}
