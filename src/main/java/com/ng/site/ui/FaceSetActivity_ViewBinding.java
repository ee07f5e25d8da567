/*
 * Butter Knife binding for FaceSetActivity: it fills the title and tv_num fields and routes clicks
 * on line_back, line_yj, line_evaiate and line_5 to onViewClicked. unbind nulls those fields,
 * removes each listener, and throws if it has already been called.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class FaceSetActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is what the guard in unbind checks.
   */
  private FaceSetActivity target;

  /**
   * The four stored views are kept only so their click listeners can be removed later.
   */
  private View lineBackView;

  private View lineYjView;

  private View lineEvaiateView;

  private View line5View;

  public FaceSetActivity_ViewBinding(FaceSetActivity target) {
    // Binding against the decor view lets the lookups search the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public FaceSetActivity_ViewBinding(final FaceSetActivity target, View source) {
    this.target = target;

    // Throws at bind time if tv_title is missing or is not a TextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_num = Utils.findRequiredViewAsType(source, R.id.tv_num, "field 'tv_num'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing wrapper drops rapid repeat clicks, so a double tap on a row does not run its
    // action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_yj, "method 'onViewClicked'");
    lineYjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_evaiate, "method 'onViewClicked'");
    lineEvaiateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_5 is bound for clicks only; there is no activity field for it.
    view = Utils.findRequiredView(source, R.id.line_5, "method 'onViewClicked'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceSetActivity target = this.target;
    // A second unbind fails instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_num = null;

    // Removing the listeners keeps views that outlive the activity from reaching it through click
    // callbacks.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineYjView.setOnClickListener(null);
    lineYjView = null;
    lineEvaiateView.setOnClickListener(null);
    lineEvaiateView = null;
    line5View.setOnClickListener(null);
    line5View = null;
  }
}
