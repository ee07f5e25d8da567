/*
 * Binds MailSetActivity's annotated fields and its click handler to views in the layout, and
 * undoes that on unbind. The one-argument constructor searches the activity's window decor view.
 * Each lookup throws IllegalStateException, naming the field, if the id is missing or the view has
 * the wrong type. A second unbind throws because target is cleared on the first call.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ng.site.R;

public class MailSetActivity_ViewBinding implements Unbinder {
  private MailSetActivity target;

  private View lineBackView;

  public MailSetActivity_ViewBinding(MailSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MailSetActivity_ViewBinding(final MailSetActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.switchButton_1 = Utils.findRequiredViewAsType(source, R.id.sw_ch_1, "field 'switchButton_1'", SwitchButton.class);
    target.switchButton_2 = Utils.findRequiredViewAsType(source, R.id.sw_ch_2, "field 'switchButton_2'", SwitchButton.class);
    target.switchButton_3 = Utils.findRequiredViewAsType(source, R.id.sw_ch_3, "field 'switchButton_3'", SwitchButton.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener drops rapid repeat clicks before forwarding the click to
    // onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    MailSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.switchButton_1 = null;
    target.switchButton_2 = null;
    target.switchButton_3 = null;

    // Detaching the listener releases the target reference that the anonymous click handler
    // captured.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
