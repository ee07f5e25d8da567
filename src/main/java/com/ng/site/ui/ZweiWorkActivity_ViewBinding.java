/*
 * Wires ZweiWorkActivity to its views: it finds the pager, the two header layouts, their labels
 * and their underlines by id, and gives the back view a click listener that calls onViewClicked.
 * unbind clears those fields and the listener. The one-argument constructor searches the
 * activity's decor view.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ZweiWorkActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards; a null value means the binding is already cleared.
   */
  private ZweiWorkActivity target;

  private View view7f090213;

  public ZweiWorkActivity_ViewBinding(ZweiWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZweiWorkActivity_ViewBinding(final ZweiWorkActivity target, View source) {
    this.target = target;

    View view;
    // All seven views are required; a missing id or a wrong view type throws an exception naming
    // the field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab_1_layout = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'tab_1_layout'", RelativeLayout.class);
    target.tab_2_layout = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'tab_2_layout'", RelativeLayout.class);
    target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", TextView.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    // Only the back view gets a listener here. The header layouts get theirs in the activity's
    // setListener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZweiWorkActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_1_layout = null;
    target.tab_2_layout = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;

    // Removing the listener drops its reference to the activity.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
