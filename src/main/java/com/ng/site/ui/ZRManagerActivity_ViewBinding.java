/*
 * Wires ZRManagerActivity to its views: it finds the title, the code button and the three input
 * fields by id, and attaches click listeners to the code button, the back view and the login view.
 * Each listener calls onViewClicked. unbind clears the injected fields and removes all three
 * listeners. The one-argument constructor searches the activity's decor view.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ZRManagerActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null after unbind.
   */
  private ZRManagerActivity target;

  private View view7f090213;

  private View view7f0904b9;

  private View view7f0904f8;

  public ZRManagerActivity_ViewBinding(ZRManagerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZRManagerActivity_ViewBinding(final ZRManagerActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // tv_code is both a field and a click target, so the view is found once, cast for the field,
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    // castView throws an exception naming the field if the view is not a TextView.
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    view7f0904b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.et_adminUserName = Utils.findRequiredViewAsType(source, R.id.et_adminUserName, "field 'et_adminUserName'", EditText.class);
    // The back and login views get listeners but are not stored in activity fields.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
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
  }

  @Override
  public void unbind() {
    ZRManagerActivity target = this.target;
    // Calling unbind twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_code = null;
    target.et_code = null;
    target.et_user_phone = null;
    target.et_adminUserName = null;

    // Removing each listener drops its reference to the activity, so a cleared binding does not
    // keep the activity alive.
    view7f0904b9.setOnClickListener(null);
    view7f0904b9 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
  }
}
