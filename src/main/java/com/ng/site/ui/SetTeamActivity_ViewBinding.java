/*
 * Connects SetTeamActivity's @BindView fields and its @OnClick handler to views in its layout, and
 * undoes all of it in unbind.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class SetTeamActivity_ViewBinding implements Unbinder {
  private SetTeamActivity target;

  /**
   * Each view with a listener is kept so unbind can remove that listener.
   */
  private View canEntryProjectClickView;

  private View exitClickView;

  private View deleteClickView;

  private View line3ClickView;

  private View line1ClickView;

  private View managerSelectClickView;

  private View backClickView;

  /**
   * Uses the window's decor view as the root, so ids are looked up in the activity's whole view
   * tree.
   */
  public SetTeamActivity_ViewBinding(SetTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SetTeamActivity_ViewBinding(final SetTeamActivity target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the quoted field name if the id is missing or the view has
    // another type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", TextView.class);
    target.tv_corpName = Utils.findRequiredViewAsType(source, R.id.tv_corpName, "field 'tv_corpName'", TextView.class);
    target.tv_leaderUserName = Utils.findRequiredViewAsType(source, R.id.tv_leaderUserName, "field 'tv_leaderUserName'", TextView.class);
    // A view that is both a field and a click target is found once, cast for the field, then given
    // the listener.
    view = Utils.findRequiredView(source, R.id.tv_canEntryProject, "field 'tv_canEntryProject' and method 'onViewClicked'");
    target.tv_canEntryProject = Utils.castView(view, R.id.tv_canEntryProject, "field 'tv_canEntryProject'", TextView.class);
    canEntryProjectClickView = view;
    // The debouncing listener drops rapid repeat taps, so one double tap does not open a screen
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "field 'tv_exit' and method 'onViewClicked'");
    target.tv_exit = Utils.castView(view, R.id.tv_exit, "field 'tv_exit'", TextView.class);
    exitClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tv_delete' and method 'onViewClicked'");
    target.tv_delete = Utils.castView(view, R.id.tv_delete, "field 'tv_delete'", TextView.class);
    deleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "field 'line_3' and method 'onViewClicked'");
    target.line_3 = Utils.castView(view, R.id.line_3, "field 'line_3'", LinearLayout.class);
    line3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "field 'line_1' and method 'onViewClicked'");
    target.line_1 = Utils.castView(view, R.id.line_1, "field 'line_1'", LinearLayout.class);
    line1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_managerselect, "field 'line_managerselect' and method 'onViewClicked'");
    target.line_managerselect = Utils.castView(view, R.id.line_managerselect, "field 'line_managerselect'", LinearLayout.class);
    managerSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_1 = Utils.findRequiredViewAsType(source, R.id.iv_1, "field 'iv_1'", ImageView.class);
    target.iv_2 = Utils.findRequiredViewAsType(source, R.id.iv_2, "field 'iv_2'", ImageView.class);
    target.iv_3 = Utils.findRequiredViewAsType(source, R.id.iv_3, "field 'iv_3'", ImageView.class);
    // line_back has no field, so only the view is kept for its listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SetTeamActivity target = this.target;
    // A second unbind throws instead of clearing bindings twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding views after unbinding.
    target.tv_title = null;
    target.et_user_name = null;
    target.tv_corpName = null;
    target.tv_leaderUserName = null;
    target.tv_canEntryProject = null;
    target.tv_exit = null;
    target.tv_delete = null;
    target.line_3 = null;
    target.line_1 = null;
    target.line_managerselect = null;
    target.iv_1 = null;
    target.iv_2 = null;
    target.iv_3 = null;

    // Removing the listeners drops their references to the target.
    canEntryProjectClickView.setOnClickListener(null);
    canEntryProjectClickView = null;
    exitClickView.setOnClickListener(null);
    exitClickView = null;
    deleteClickView.setOnClickListener(null);
    deleteClickView = null;
    line3ClickView.setOnClickListener(null);
    line3ClickView = null;
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    managerSelectClickView.setOnClickListener(null);
    managerSelectClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
