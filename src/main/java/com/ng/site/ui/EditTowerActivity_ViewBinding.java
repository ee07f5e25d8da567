/*
 * Binds the six views of EditTowerActivity from a root view: supplier label, code and name boxes,
 * title, position status and video label. It also sends clicks from the back, supplier, position,
 * submit, delete and video rows to onViewClicked. Each lookup throws if the id is absent or the
 * view has the wrong type, and the message names the field or method. Each clicked view is kept so
 * that unbind can detach its listener, and unbind may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditTowerActivity_ViewBinding implements Unbinder {
  private EditTowerActivity target;

  private View view7f090213;

  private View view7f090287;

  private View view7f09026b;

  private View view7f0904f8;

  private View view7f090222;

  private View view7f090283;

  public EditTowerActivity_ViewBinding(EditTowerActivity target) {
    // Uses the decor view as the root, so the activity's content view must already be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  public EditTowerActivity_ViewBinding(final EditTowerActivity target, View source) {
    this.target = target;

    // One local is reused for every clicked view, and each value is copied into its own field
    // before the next lookup so that unbind can reach all of them.
    View view;
    target.tv_supplierUse = Utils.findRequiredViewAsType(source, R.id.tv_supplierUse, "field 'tv_supplierUse'", TextView.class);
    target.et_deviceCode = Utils.findRequiredViewAsType(source, R.id.et_deviceCode, "field 'et_deviceCode'", EditText.class);
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    target.tv_select_video = Utils.findRequiredViewAsType(source, R.id.tv_select_video, "field 'tv_select_video'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // Debouncing drops further clicks until a reset posted to the main thread runs, so a quick
    // double tap on submit sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_xzsb, "method 'onViewClicked'");
    view7f090287 = view;
    // All six listeners call the same onViewClicked, which tells the rows apart by view id.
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
    view = Utils.findRequiredView(source, R.id.line_del, "method 'onViewClicked'");
    view7f090222 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_video, "method 'onViewClicked'");
    view7f090283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTowerActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is cleared first, a second unbind throws instead of clearing the views twice.
    this.target = null;

    target.tv_supplierUse = null;
    target.et_deviceCode = null;
    target.et_deviceName = null;
    target.tv_title = null;
    target.tv_set = null;
    target.tv_select_video = null;

    // The listeners capture the activity, so detaching them releases it from the views.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f090287.setOnClickListener(null);
    view7f090287 = null;
    view7f09026b.setOnClickListener(null);
    view7f09026b = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f090222.setOnClickListener(null);
    view7f090222 = null;
    view7f090283.setOnClickListener(null);
    view7f090283 = null;
  }
}
