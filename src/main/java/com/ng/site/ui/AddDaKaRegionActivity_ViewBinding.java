/*
 * Connects AddDaKaRegionActivity's annotated fields and click method to its layout. The
 * constructor looks up each view by id, writes the field views into the activity and gives all
 * five rows a debouncing listener that calls onViewClicked. unbind reverses this, nulling the
 * fields and removing the listeners, and can run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddDaKaRegionActivity_ViewBinding implements Unbinder {
  private AddDaKaRegionActivity target;

  private View lineAddView;

  private View line2View;

  private View lineBackView;

  private View line3View;

  private View line1View;

  /**
   * With no explicit root, the window's decor view is the source for every lookup.
   */
  public AddDaKaRegionActivity_ViewBinding(AddDaKaRegionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddDaKaRegionActivity_ViewBinding(final AddDaKaRegionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
    target.tv_isfullTeam = Utils.findRequiredViewAsType(source, R.id.tv_isfullTeam, "field 'tv_isfullTeam'", TextView.class);
    // Fails at once when the view is missing; the description text names the field and method for
    // the error message.
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    // The debouncing listener drops further clicks until it re-enables on the next main-thread
    // pass, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "field 'line_2' and method 'onViewClicked'");
    target.line_2 = Utils.castView(view, R.id.line_2, "field 'line_2'", LinearLayout.class);
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_back, line_3 and line_1 only carry click listeners; the activity has no fields for
    // them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddDaKaRegionActivity target = this.target;
    // A second unbind throws because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_teamName = null;
    target.tv_isfullTeam = null;
    target.line_add = null;
    target.line_2 = null;

    lineAddView.setOnClickListener(null);
    lineAddView = null;
    line2View.setOnClickListener(null);
    line2View = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line1View.setOnClickListener(null);
    line1View = null;
  }
}
