/*
 * Wires an AddTowerActivity to its layout. The constructor finds seven required views by id and
 * stores them in the activity's fields. It then gives five more views a debouncing click listener,
 * and each listener forwards the clicked view to target.onViewClicked, which tells them apart by
 * id. Those five views are kept in fields only so unbind can detach their listeners later. unbind
 * may run once after construction and drops every reference to the destroyed views.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddTowerActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null also marks the binding as
   * already cleared.
   */
  private AddTowerActivity target;

  private View lineBackView;

  private View lineXzsbView;

  private View linePicView;

  private View tvLoginView;

  private View lineVideoView;

  /**
   * Binds against the window's decor view, so each id is searched across the whole activity
   * content; the content view must already be set or the required lookups throw.
   */
  public AddTowerActivity_ViewBinding(AddTowerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddTowerActivity_ViewBinding(final AddTowerActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the binding in that error message.
    target.tv_supplierUse = Utils.findRequiredViewAsType(source, R.id.tv_supplierUse, "field 'tv_supplierUse'", TextView.class);
    target.et_deviceCode = Utils.findRequiredViewAsType(source, R.id.et_deviceCode, "field 'et_deviceCode'", EditText.class);
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_select_video = Utils.findRequiredViewAsType(source, R.id.tv_select_video, "field 'tv_select_video'", TextView.class);
    target.et_kaoqingdeviceCode = Utils.findRequiredViewAsType(source, R.id.et_kaoqingdeviceCode, "field 'et_kaoqingdeviceCode'", EditText.class);
    // Views that only have a click handler get no activity field; they are held here because
    // unbind needs them to remove the listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before doClick runs; all five handlers
    // share the one onViewClicked.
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
    view = Utils.findRequiredView(source, R.id.line_video, "method 'onViewClicked'");
    lineVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddTowerActivity target = this.target;
    // The first call nulls target, so a second unbind throws instead of quietly doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplierUse = null;
    target.et_deviceCode = null;
    target.et_deviceName = null;
    target.tv_title = null;
    target.tv_set = null;
    target.tv_select_video = null;
    target.et_kaoqingdeviceCode = null;

    // Listeners are removed before the references are dropped, so a late click cannot call
    // onViewClicked on an activity whose view fields are now null.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineXzsbView.setOnClickListener(null);
    lineXzsbView = null;
    linePicView.setOnClickListener(null);
    linePicView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lineVideoView.setOnClickListener(null);
    lineVideoView = null;
  }
}
