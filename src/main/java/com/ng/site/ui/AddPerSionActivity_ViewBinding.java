/*
 * Runs once per bind. The two-argument constructor fills tv_title and puts a debouncing listener
 * on each of five click views, remembering each view so that unbind can detach it. The
 * one-argument constructor searches the activity's decor view. Every bound view is required, so a
 * layout missing one of these ids fails when the binder is created, and unbind may run only once
 * before it throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * ButterKnife binder for AddPerSionActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class AddPerSionActivity_ViewBinding implements Unbinder {
  private AddPerSionActivity target;

  private View lineBackView;

  private View lineIccardView;

  private View lineSearchView;

  private View line3View;

  private View line4View;

  @UiThread
  public AddPerSionActivity_ViewBinding(AddPerSionActivity target) {
    // Uses the whole window as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddPerSionActivity_ViewBinding(final AddPerSionActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // findRequiredView throws when the id is not in the layout, and its message names the method
    // the view is bound for.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The anonymous listener captures target, which is why unbind must remove it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_iccard, "method 'onViewClicked'");
    lineIccardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_search, "method 'onViewClicked'");
    lineSearchView = view;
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
    view = Utils.findRequiredView(source, R.id.line_4, "method 'onViewClicked'");
    line4View = view;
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
    AddPerSionActivity target = this.target;
    // Guards against a second unbind, since target is nulled just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // tv_title is the only field of the activity; the five click views live only in this binder.
    target.tv_title = null;

    // Each listener is cleared before its view reference is dropped, so no view keeps calling into
    // the unbound activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineIccardView.setOnClickListener(null);
    lineIccardView = null;
    lineSearchView.setOnClickListener(null);
    lineSearchView = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
  }
}
