/*
 * Binds TowerSetActivity's title field and routes clicks on line_1, line_back and line_2 to its
 * onViewClicked, each through a debouncing listener. The three views are kept only so unbind can
 * detach their listeners after nulling the title field. unbind may be called only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class TowerSetActivity_ViewBinding implements Unbinder {
  private TowerSetActivity target;

  private View line1View;

  private View lineBackView;

  private View line2View;

  public TowerSetActivity_ViewBinding(TowerSetActivity target) {
    // Uses the decor view as the lookup root, which requires the content view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  public TowerSetActivity_ViewBinding(final TowerSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each required lookup throws if the layout lacks the id; the quoted text names the missing
    // binding in that error.
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TowerSetActivity target = this.target;
    // A second unbind call fails because the first one nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    line1View.setOnClickListener(null);
    line1View = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    line2View.setOnClickListener(null);
    line2View = null;
  }
}
