/*
 * Connects EditElevatActivity's layout to its fields and its click handler. The constructor looks
 * up five views into the activity's fields and wires five clickable views, so each tap calls
 * onViewClicked with the tapped view, and that method then branches on its id. The clickable views
 * are kept in fields only so unbind can detach their listeners and drop every reference.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditElevatActivity_ViewBinding implements Unbinder {
  private EditElevatActivity target;

  private View lineDelView;
  private View lineXzsbView;
  private View lineSetpicView;
  private View tvLoginView;
  private View lineBackView;

  public EditElevatActivity_ViewBinding(EditElevatActivity target) {
    // With no explicit root, the lookups search the window's decor view, which holds the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Works with any root view that contains all the required ids.
   */
  public EditElevatActivity_ViewBinding(final EditElevatActivity target, View source) {
    this.target = target;

    View view;
    // These lookups are required: a missing id or a view of another type fails here, and the
    // quoted field name appears in the message.
    target.tv_supplierUse = Utils.findRequiredViewAsType(source, R.id.tv_supplierUse, "field 'tv_supplierUse'", TextView.class);
    target.et_deviceCode = Utils.findRequiredViewAsType(source, R.id.et_deviceCode, "field 'et_deviceCode'", EditText.class);
    target.et_deviceName = Utils.findRequiredViewAsType(source, R.id.et_deviceName, "field 'et_deviceName'", EditText.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_set = Utils.findRequiredViewAsType(source, R.id.tv_set, "field 'tv_set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener drops a tap that arrives while an earlier debounced tap is still
    // being handled; all five buttons share this behaviour.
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
    view = Utils.findRequiredView(source, R.id.line_del, "method 'onViewClicked'");
    lineDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditElevatActivity target = this.target;
    // A second unbind fails because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_supplierUse = null;
    target.et_deviceCode = null;
    target.et_deviceName = null;
    target.tv_title = null;
    target.tv_set = null;

    // The listeners are removed so these views no longer call back into the released activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineXzsbView.setOnClickListener(null);
    lineXzsbView = null;
    lineSetpicView.setOnClickListener(null);
    lineSetpicView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lineDelView.setOnClickListener(null);
    lineDelView = null;
  }
}
