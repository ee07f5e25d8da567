/*
 * Binds views from the activity's layout to EditDaKaRegionActivity fields and sends clicks on
 * seven views to its single onViewClicked method; unbind reverses both steps. The constructor
 * looks up each view under the given source root. It stores the views the activity keeps as
 * fields, and it holds every clickable view in a private field of its own so unbind can later
 * detach the listener. Binding has to happen after the activity's content is in place, because a
 * required view that is not found makes the lookup throw. unbind may run only once.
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

public class EditDaKaRegionActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is the marker that the bindings are
   * already cleared.
   */
  private EditDaKaRegionActivity target;

  /**
   * Kept only so unbind can remove the click listener from this view. Each of the view fields
   * below serves the same purpose for one clickable view.
   */
  private View view7f09020e;

  private View view7f090205;

  private View view7f090213;

  private View view7f090206;

  private View view7f090203;

  private View view7f0904c7;

  private View view7f090256;

  @UiThread
  public EditDaKaRegionActivity_ViewBinding(EditDaKaRegionActivity target) {
    // Uses the window's decor view as the lookup root, so every id is searched across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDaKaRegionActivity_ViewBinding(final EditDaKaRegionActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is absent from the source tree or the view has a
    // different type. A layout change that drops one of these ids therefore fails here at bind
    // time, not later as a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
    target.tv_isfullTeam = Utils.findRequiredViewAsType(source, R.id.tv_isfullTeam, "field 'tv_isfullTeam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    view7f09020e = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable is posted back on the
    // main thread, so a rapid double tap reaches onViewClicked once. It passes the clicked view
    // on, so the activity can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "field 'line_2' and method 'onViewClicked'");
    target.line_2 = Utils.castView(view, R.id.line_2, "field 'line_2'", LinearLayout.class);
    view7f090205 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_qyname = Utils.findRequiredViewAsType(source, R.id.tv_qyname, "field 'tv_qyname'", TextView.class);
    // line_back, line_3, line_1, tv_dele and line_qyname get a listener but no activity field. The
    // activity only meets them as the view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
    view7f090206 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    view7f090203 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dele, "method 'onViewClicked'");
    view7f0904c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_qyname, "method 'onViewClicked'");
    view7f090256 = view;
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
    EditDaKaRegionActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_teamName = null;
    target.tv_isfullTeam = null;
    target.line_add = null;
    target.line_2 = null;
    target.tv_qyname = null;

    // Listeners are removed through the kept view references rather than the activity fields.
    // Several of the views with listeners were never stored on the activity.
    view7f09020e.setOnClickListener(null);
    view7f09020e = null;
    view7f090205.setOnClickListener(null);
    view7f090205 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090206.setOnClickListener(null);
    view7f090206 = null;
    view7f090203.setOnClickListener(null);
    view7f090203 = null;
    view7f0904c7.setOnClickListener(null);
    view7f0904c7 = null;
    view7f090256.setOnClickListener(null);
    view7f090256 = null;
  }
}
