/*
 * Binds ContractSiteListSignActivity's nine view fields and its two click targets, back and team
 * select, to a view tree, and undoes all of it in unbind. Both targets send their debounced clicks
 * to onViewClicked, which switches on the view id. The two clickable views are kept in fields only
 * so unbind can remove their listeners.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ContractSiteListSignActivity_ViewBinding implements Unbinder {
  private ContractSiteListSignActivity target;

  private View view2131755272;

  private View view2131755384;

  public ContractSiteListSignActivity_ViewBinding(ContractSiteListSignActivity target) {
    // Uses the window's decor view as root, so the activity's content layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  public ContractSiteListSignActivity_ViewBinding(final ContractSiteListSignActivity target,
      View source) {
    this.target = target;

    View view;
    // Throws at bind time, naming the field, if an id is absent from the layout or the view has
    // another type.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tab_1_layout = Utils.findRequiredViewAsType(source, R.id.tab_1_layout, "field 'tab_1_layout'", RelativeLayout.class);
    target.tab_2_layout = Utils.findRequiredViewAsType(source, R.id.tab_2_layout, "field 'tab_2_layout'", RelativeLayout.class);
    target.tab_1 = Utils.findRequiredViewAsType(source, R.id.tab_1, "field 'tab_1'", TextView.class);
    target.tab_2 = Utils.findRequiredViewAsType(source, R.id.tab_2, "field 'tab_2'", TextView.class);
    target.tv_line_1 = Utils.findRequiredViewAsType(source, R.id.tv_line_1, "field 'tv_line_1'", TextView.class);
    target.tv_line_2 = Utils.findRequiredViewAsType(source, R.id.tv_line_2, "field 'tv_line_2'", TextView.class);
    target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view2131755272 = view;
    // Both listeners call the same activity method with the clicked view, so a new click target
    // added here does nothing unless onViewClicked has a case for its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_team_select, "method 'onViewClicked'");
    view2131755384 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractSiteListSignActivity target = this.target;
    // Throws on a second call; a null target is what marks the bindings as already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.tab_1_layout = null;
    target.tab_2_layout = null;
    target.tab_1 = null;
    target.tab_2 = null;
    target.tv_line_1 = null;
    target.tv_line_2 = null;
    target.tv_teamName = null;
    target.et_user_name = null;

    // Removing the listeners first means the views no longer keep the activity reachable through
    // the captured target.
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755384.setOnClickListener(null);
    view2131755384 = null;
  }
}
