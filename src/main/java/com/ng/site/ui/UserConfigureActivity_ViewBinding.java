/*
 * Fills UserConfigureActivity's header, name, phone and two authority-container fields from the
 * activity's views, and sends clicks on the back row, the save button and the delete row to
 * onViewClicked. Each clickable view is kept in its own field so unbind can detach its listener.
 * line_delete is both a field and a click source, so it is found once with findRequiredView and
 * then cast.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class UserConfigureActivity_ViewBinding implements Unbinder {
  private UserConfigureActivity target;

  private View lineBackView;

  private View upView;

  private View lineDeleteView;

  @UiThread
  public UserConfigureActivity_ViewBinding(UserConfigureActivity target) {
    // Searches the window's decor view, so the content view must already be set or the required
    // lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserConfigureActivity_ViewBinding(final UserConfigureActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.line_mass = Utils.findRequiredViewAsType(source, R.id.line_mass, "field 'line_mass'", LinearLayout.class);
    target.line_safe = Utils.findRequiredViewAsType(source, R.id.line_safe, "field 'line_safe'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.line_delete, "field 'line_delete' and method 'onViewClicked'");
    // castView throws IllegalStateException if the view found for line_delete is not a
    // LinearLayout.
    target.line_delete = Utils.castView(view, R.id.line_delete, "field 'line_delete'", LinearLayout.class);
    lineDeleteView = view;
    // Debouncing listeners share one enabled flag, so a single tap cannot fire two of these
    // handlers before the main loop runs again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserConfigureActivity target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.line_mass = null;
    target.line_safe = null;
    target.line_delete = null;

    // Clearing each listener releases the anonymous class that holds the activity.
    lineDeleteView.setOnClickListener(null);
    lineDeleteView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
