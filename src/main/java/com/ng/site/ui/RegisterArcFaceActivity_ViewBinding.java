/*
 * Binds the title and name fields and sends clicks on back, camera switch and capture to
 * onViewClicked through debouncing listeners. unbind nulls the fields, removes all three
 * listeners, and throws if it is called again.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class RegisterArcFaceActivity_ViewBinding implements Unbinder {
  /**
   * Nulled by unbind; a second unbind then finds it null and throws.
   */
  private RegisterArcFaceActivity target;

  private View lineBackView;

  private View ivSwitchView;

  private View ivRegisterView;

  @UiThread
  public RegisterArcFaceActivity_ViewBinding(RegisterArcFaceActivity target) {
    // The decor view root only holds these ids after the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterArcFaceActivity_ViewBinding(final RegisterArcFaceActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    // The three clickable views have no fields; each is saved only so unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_switch, "method 'onViewClicked'");
    ivSwitchView = view;
    // A debounced click means a double tap on capture calls takePicture only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_register, "method 'onViewClicked'");
    ivRegisterView = view;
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
    RegisterArcFaceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_name = null;

    // Removing the listeners breaks the views' references to the activity through the anonymous
    // listeners.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    ivSwitchView.setOnClickListener(null);
    ivSwitchView = null;
    ivRegisterView.setOnClickListener(null);
    ivRegisterView = null;
  }
}
