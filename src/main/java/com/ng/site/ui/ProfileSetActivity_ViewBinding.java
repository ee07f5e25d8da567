/*
 * Connects ProfileSetActivity to its layout through Butter Knife. The constructor stores three
 * views into the activity's fields and attaches debounced click listeners to five views, all
 * calling the one onViewClicked, which must tell them apart by view id. unbind reverses this: it
 * nulls the fields, removes the listeners and refuses to run twice.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ProfileSetActivity_ViewBinding implements Unbinder {
  private ProfileSetActivity target;

  private View lineBack;

  private View tvExit;

  private View tvDelete;

  private View line1;

  private View line2;

  /**
   * Searches from the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public ProfileSetActivity_ViewBinding(ProfileSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfileSetActivity_ViewBinding(final ProfileSetActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not of the
    // given type.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    // One local is reused for every click view; each view is also kept in its own field so unbind
    // can later remove its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBack = view;
    // The debouncing listener ignores rapid repeated taps, so a quick double tap does not call
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exit, "method 'onViewClicked'");
    tvExit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfileSetActivity target = this.target;
    // A null target marks bindings already released, so a second unbind throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_head = null;
    target.tv_phone = null;

    // Clearing the listeners drops the anonymous classes that reference the activity.
    lineBack.setOnClickListener(null);
    lineBack = null;
    tvExit.setOnClickListener(null);
    tvExit = null;
    tvDelete.setOnClickListener(null);
    tvDelete = null;
    line1.setOnClickListener(null);
    line1 = null;
    line2.setOnClickListener(null);
    line2 = null;
  }
}
