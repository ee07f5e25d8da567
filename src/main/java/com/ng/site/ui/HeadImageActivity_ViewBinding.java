/*
 * Binds HeadImageActivity's title and photo views into its fields and sends taps on line_back and
 * tv_change to its onViewClicked, which tells them apart by view id. unbind reverses this and may
 * run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.ng.site.R;

public class HeadImageActivity_ViewBinding implements Unbinder {
  private HeadImageActivity target;

  private View lineBackView;

  private View tvChangeView;

  @UiThread
  public HeadImageActivity_ViewBinding(HeadImageActivity target) {
    // Uses the window's decor view, so the activity's layout must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HeadImageActivity_ViewBinding(final HeadImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type; the quoted
    // text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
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
    HeadImageActivity target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.photo_view = null;

    // Clearing the listeners drops their references to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
  }
}
