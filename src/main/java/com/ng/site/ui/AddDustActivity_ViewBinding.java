/*
 * Butter Knife binding for AddDustActivity. It stores five found views in the activity's fields
 * and sends clicks on four views to onViewClicked through debouncing listeners. Those four click
 * views are kept in fields so unbind can remove their listeners and clear the activity's
 * references.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddDustActivity_ViewBinding implements Unbinder {
  private AddDustActivity target;

  private View lineBackView;

  private View lineXzsbView;

  private View lineSetpicView;

  private View tvLoginView;

  @UiThread
  public AddDustActivity_ViewBinding(AddDustActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDustActivity_ViewBinding(final AddDustActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has another type; the text names the field in
    // the error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_supplierUse = Utils.findRequiredViewAsType(source, R.id.tv_supplierUse, "field 'tv_supplierUse'", TextView.class);
    target.et_deviceCode = Utils.findRequiredViewAsType(source, R.id.et_deviceCode, "field 'et_deviceCode'", EditText.class);
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", EditText.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // Every click target shares one handler; onViewClicked tells them apart by view id.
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
    lineSetpicView = view;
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
  @CallSuper
  public void unbind() {
    // Keeps a local copy so this.target can be cleared first; a second unbind then throws.
    AddDustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_supplierUse = null;
    target.et_deviceCode = null;
    target.et_deviceName = null;
    target.tv_set = null;

    // Removing the listeners drops the anonymous classes' references to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineXzsbView.setOnClickListener(null);
    lineXzsbView = null;
    lineSetpicView.setOnClickListener(null);
    lineSetpicView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
