/*
 * Binds LuRuArcFaceActivity's tv_username and iv_head fields to views under a root view, and
 * routes clicks on four image views, iv_select, iv_register, iv_switch and iv_finsh, to the
 * activity's single onViewClicked, passing the clicked view. Each listener is debouncing. The four
 * clicked views are kept in fields so unbind can detach their listeners later. The one-argument
 * constructor uses the window's decor view as root.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class LuRuArcFaceActivity_ViewBinding implements Unbinder {
  private LuRuArcFaceActivity target;

  /**
   * Each of these four fields holds one clicked view, used only by unbind to remove its listener.
   */
  private View view7f0901de;

  private View view7f0901d7;

  private View view7f0901e1;

  private View view7f0901c4;

  public LuRuArcFaceActivity_ViewBinding(LuRuArcFaceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LuRuArcFaceActivity_ViewBinding(final LuRuArcFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    // These views are looked up without a type because only their click is needed, not a field in
    // the activity.
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    view7f0901de = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    view7f0901d7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    view7f0901e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_finsh, "method 'onViewClicked'");
    view7f0901c4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  /**
   * Clears both activity fields and all four listeners; target is cleared first, so a second call
   * throws IllegalStateException instead of touching nulled views.
   */
  @Override
  public void unbind() {
    LuRuArcFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_username = null;
    target.iv_head = null;

    view7f0901de.setOnClickListener(null);
    view7f0901de = null;
    view7f0901d7.setOnClickListener(null);
    view7f0901d7 = null;
    view7f0901e1.setOnClickListener(null);
    view7f0901e1 = null;
    view7f0901c4.setOnClickListener(null);
    view7f0901c4 = null;
  }
}
