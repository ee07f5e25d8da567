/*
 * Butter Knife binding for FaceSearchActivity that wires only clicks: the four views iv_switch,
 * line_finsh, iv_register and iv_select all forward to onViewClicked, and no activity field is
 * filled. unbind removes those listeners and drops its references, and throws if it has already
 * run.
 */
package com.ng.site.ui;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * Only click routing is bound here, so the activity's own code must look up any other views it
 * needs.
 */
public class FaceSearchActivity_ViewBinding implements Unbinder {
  private FaceSearchActivity target;

  /**
   * Each of the four stored views exists only so unbind can detach its listener.
   */
  private View ivSwitchView;

  private View lineFinshView;

  private View ivRegisterView;

  private View ivSelectView;

  public FaceSearchActivity_ViewBinding(FaceSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All four lookups are required; if the layout lacks any of these ids, binding throws and names
   * the method being wired.
   */
  public FaceSearchActivity_ViewBinding(final FaceSearchActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    ivSwitchView = view;
    // Every one of the four views shares the same target method, so onViewClicked has to tell them
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_finsh, "method 'onViewClicked'");
    lineFinshView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    ivRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    ivSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FaceSearchActivity target = this.target;
    // After the first unbind, target is null, so a second call throws rather than touching cleared
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners stops late clicks from reaching an activity that has been torn down.
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    lineFinshView.setOnClickListener(null);
    lineFinshView = null;
    ivRegisterView.setOnClickListener(null);
    ivRegisterView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
