/*
 * Binds AddVideoActivity's title, three text inputs and device-name label, then routes the back,
 * submit and type-selection clicks to one onViewClicked method. The three click views are held
 * here so that unbind can take their listeners off. unbind also nulls the five activity fields and
 * fails if it is called a second time.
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

/**
 * ButterKnife binder for AddVideoActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class AddVideoActivity_ViewBinding implements Unbinder {
  private AddVideoActivity target;

  private View lineBackView;

  private View tvLoginView;

  private View lineTypeSelectView;

  @UiThread
  public AddVideoActivity_ViewBinding(AddVideoActivity target) {
    // Looks the views up under the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddVideoActivity_ViewBinding(final AddVideoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Each lookup names its field in the message, so a missing or mistyped view is reported at
    // bind time.
    target.et_deviceId = Utils.findRequiredViewAsType(source, R.id.et_deviceId, "field 'et_deviceId'", EditText.class);
    target.et_deviceDesc = Utils.findRequiredViewAsType(source, R.id.et_deviceDesc, "field 'et_deviceDesc'", EditText.class);
    target.et_validateCode = Utils.findRequiredViewAsType(source, R.id.et_validateCode, "field 'et_validateCode'", EditText.class);
    target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // All three listeners forward to the same method, which tells them apart by view id.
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
    view = Utils.findRequiredView(source, R.id.line_type_select, "method 'onViewClicked'");
    lineTypeSelectView = view;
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
    AddVideoActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null.
    target.tv_title = null;
    target.et_deviceId = null;
    target.et_deviceDesc = null;
    target.et_validateCode = null;
    target.tv_device_name = null;

    // The listeners hold target, so they are removed before the view references are dropped.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lineTypeSelectView.setOnClickListener(null);
    lineTypeSelectView = null;
  }
}
