/*
 * Binds AddElevatorActivity's views by id into its fields and routes clicks on the four action
 * views to onViewClicked. Each view looked up must exist in the layout, or the lookup throws,
 * naming the field or method. unbind reverses this once, clearing the fields and listeners; a
 * second call throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddElevatorActivity_ViewBinding implements Unbinder {
  private AddElevatorActivity target;

  private View lineBackView;
  private View lineXzsbView;
  private View linePicView;
  private View tvLoginView;

  public AddElevatorActivity_ViewBinding(AddElevatorActivity target) {
    // Looks views up from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddElevatorActivity_ViewBinding(final AddElevatorActivity target, View source) {
    this.target = target;

    View view;
    target.tv_supplierUse = Utils.findRequiredViewAsType(source, R.id.tv_supplierUse, "field 'tv_supplierUse'", TextView.class);
    target.et_deviceCode = Utils.findRequiredViewAsType(source, R.id.et_deviceCode, "field 'et_deviceCode'", EditText.class);
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener ignores a click that arrives before the previous one's frame has
    // passed, which damps double taps on every bound view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_xzsb, "method 'onViewClicked'");
    lineXzsbView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_setpic, "method 'onViewClicked'");
    linePicView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddElevatorActivity target = this.target;
    // target doubles as the bound flag: null means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplierUse = null;
    target.et_deviceCode = null;
    target.et_deviceName = null;
    target.tv_title = null;
    target.tv_set = null;

    // Listeners are removed so the views no longer call into the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineXzsbView.setOnClickListener(null);
    lineXzsbView = null;
    linePicView.setOnClickListener(null);
    linePicView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
