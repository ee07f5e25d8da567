/*
 * Five views get the debouncing click listener: the title, line_set, the back row, tv_1 and tv_2,
 * each kept in a field of this binder for unbind. title and line_set are also fields of the
 * activity, so each is found once and then cast, while tv_local_desc, line_1 and line_2 are fields
 * only. unbind reverses both parts and can be called once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * ButterKnife binder for WorkBenchGeoFenceMultipleActivity: fills its view fields and sends the
 * listed clicks to target.onViewClicked.
 */
public class WorkBenchGeoFenceMultipleActivity_ViewBinding implements Unbinder {
  private WorkBenchGeoFenceMultipleActivity target;

  private View tvTitleView;

  private View lineSetView;

  private View lineBackView;

  private View tv1View;

  private View tv2View;

  @UiThread
  public WorkBenchGeoFenceMultipleActivity_ViewBinding(WorkBenchGeoFenceMultipleActivity target) {
    // Searches the window's decor view, which holds the required views only once the activity's
    // layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkBenchGeoFenceMultipleActivity_ViewBinding(final WorkBenchGeoFenceMultipleActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method, and it appears in the exception if
    // R.id.tv_title is missing.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.tv_title, "field 'title'", TextView.class);
    tvTitleView = view;
    // The title itself is clickable; onViewClicked receives the title view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_local_desc = Utils.findRequiredViewAsType(source, R.id.tv_local_desc, "field 'tv_local_desc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_set, "field 'line_set' and method 'onViewClicked'");
    target.line_set = Utils.castView(view, R.id.line_set, "field 'line_set'", LinearLayout.class);
    lineSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_1 and line_2 are only looked up and get no click listener.
    target.line_1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line_1'", LinearLayout.class);
    target.line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line_2'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    tv1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    tv2View = view;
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
    WorkBenchGeoFenceMultipleActivity target = this.target;
    // The null check makes a second unbind throw instead of touching fields that are already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_local_desc = null;
    target.line_set = null;
    target.line_1 = null;
    target.line_2 = null;

    // Detaching the listeners drops the anonymous classes that refer to the activity.
    tvTitleView.setOnClickListener(null);
    tvTitleView = null;
    lineSetView.setOnClickListener(null);
    lineSetView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tv1View.setOnClickListener(null);
    tv1View = null;
    tv2View.setOnClickListener(null);
    tv2View = null;
  }
}
