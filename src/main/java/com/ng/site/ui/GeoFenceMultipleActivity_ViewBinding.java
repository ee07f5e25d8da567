/*
 * Binds views from a GeoFenceMultipleActivity layout to the activity's fields and sends clicks on
 * line_set, line_back, tv_1 and tv_2 to its single onViewClicked handler, then undoes this on
 * unbind. The one-argument constructor binds against the window's decor view, and the two-argument
 * one does the lookups, throwing from Utils when a required view is absent or has the wrong type.
 * The four clickable views are kept in fields so that unbind can detach their listeners, and
 * unbind may run only once.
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

public class GeoFenceMultipleActivity_ViewBinding implements Unbinder {
  private GeoFenceMultipleActivity target;

  private View view2131296874;

  private View view2131296787;

  private View view2131297424;

  private View view2131297425;

  @UiThread
  public GeoFenceMultipleActivity_ViewBinding(GeoFenceMultipleActivity target) {
    // Uses the decor view as the root, so the lookups search the whole window; the activity's
    // content view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GeoFenceMultipleActivity_ViewBinding(final GeoFenceMultipleActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_local_desc = Utils.findRequiredViewAsType(source, R.id.tv_local_desc, "field 'tv_local_desc'", TextView.class);
    // line_set is both a bound field and a click target, so it is looked up untyped, then cast for
    // the field, and the same view is kept for unbind.
    view = Utils.findRequiredView(source, R.id.line_set, "field 'line_set' and method 'onViewClicked'");
    target.line_set = Utils.castView(view, R.id.line_set, "field 'line_set'", LinearLayout.class);
    view2131296874 = view;
    // Butter Knife's DebouncingOnClickListener drops a click that arrives before it has re-enabled
    // itself after the previous one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.line_2 = Utils.findRequiredViewAsType(source, R.id.line_2, "field 'line_2'", LinearLayout.class);
    target.line_1 = Utils.findRequiredViewAsType(source, R.id.line_1, "field 'line_1'", LinearLayout.class);
    // line_back, tv_1 and tv_2 have no field on the activity; only a listener is bound to each,
    // and the view is held here so unbind can remove it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_1, "method 'onViewClicked'");
    view2131297424 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_2, "method 'onViewClicked'");
    view2131297425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    GeoFenceMultipleActivity target = this.target;
    // Clearing target right after this check means a second unbind call throws here instead of
    // working on views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_local_desc = null;
    target.line_set = null;
    target.line_2 = null;
    target.line_1 = null;

    // Each anonymous listener captures the activity, so it is removed from its view before the
    // reference is dropped.
    view2131296874.setOnClickListener(null);
    view2131296874 = null;
    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131297424.setOnClickListener(null);
    view2131297424 = null;
    view2131297425.setOnClickListener(null);
    view2131297425 = null;
  }
}
