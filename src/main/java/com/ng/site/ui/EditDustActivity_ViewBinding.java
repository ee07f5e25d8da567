/*
 * Binds EditDustActivity's five form views to its fields and sends clicks on five other views to
 * onViewClicked, which switches on the view id to choose back, supplier picker, position, save or
 * delete. unbind clears the fields and removes those listeners. Binding must come after the
 * activity's content is set, since lookups of required views throw when an id is missing. unbind
 * may run only once.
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

public class EditDustActivity_ViewBinding implements Unbinder {
  private EditDustActivity target;

  /**
   * Kept only for unbind. None of the five clickable views is stored on the activity, so these
   * fields are the only way back to them.
   */
  private View view7f090213;

  private View view7f090287;

  private View view7f09026b;

  private View view7f0904f8;

  private View view7f090223;

  @UiThread
  public EditDustActivity_ViewBinding(EditDustActivity target) {
    // The window's decor view is the lookup root, covering the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditDustActivity_ViewBinding(final EditDustActivity target, View source) {
    this.target = target;

    View view;
    // Throws at bind time if the id is missing from the layout or the view is not of the requested
    // type.
    target.tv_supplierUse = Utils.findRequiredViewAsType(source, R.id.tv_supplierUse, "field 'tv_supplierUse'", TextView.class);
    target.et_deviceCode = Utils.findRequiredViewAsType(source, R.id.et_deviceCode, "field 'et_deviceCode'", EditText.class);
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // Each listener passes the clicked view on. The debounce holds off further clicks until it is
    // re-enabled on the main thread, adding to the activity's own Check.isFastClick guard.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_xzsb, "method 'onViewClicked'");
    view7f090287 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_setpic, "method 'onViewClicked'");
    view7f09026b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_delet, "method 'onViewClicked'");
    view7f090223 = view;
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
    EditDustActivity target = this.target;
    // A second unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplierUse = null;
    target.et_deviceCode = null;
    target.et_deviceName = null;
    target.tv_title = null;
    target.tv_set = null;

    // Detaching the listeners drops their references to the activity along with the view
    // references.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f090223.setOnClickListener(null);
    view7f090223 = null;
  }
}
