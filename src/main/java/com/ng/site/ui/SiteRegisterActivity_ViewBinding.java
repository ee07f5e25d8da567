/*
 * Connects SiteRegisterActivity to its layout. The constructor finds each annotated view in
 * source, assigns it to the activity's field, and gives every clickable view a debouncing listener
 * that forwards to onViewClicked. References to the clickable views are kept here so unbind can
 * remove their listeners. unbind also nulls the activity's fields and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class SiteRegisterActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a second unbind throw.
   */
  private SiteRegisterActivity target;

  /**
   * These are kept only so unbind can clear the listener on each clickable view.
   */
  private View startDateView;
  private View completeDateView;
  private View lineSiteView;
  private View lineStateView;
  private View lineAddressView;
  private View loginView;
  private View lineBackView;

  public SiteRegisterActivity_ViewBinding(SiteRegisterActivity target) {
    // Uses the window's decor view as the root, so views are searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  public SiteRegisterActivity_ViewBinding(final SiteRegisterActivity target, View source) {
    this.target = target;

    View view;
    // The findRequired calls throw when the id is absent from source or the view has the wrong
    // type, so a layout mismatch fails at bind time rather than later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_siteName = Utils.findRequiredViewAsType(source, R.id.et_siteName, "field 'et_siteName'", EditText.class);
    // A view that is both a field and a click target is looked up once, cast, stored for unbind,
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tv_startDate' and method 'onViewClicked'");
    target.tv_startDate = Utils.castView(view, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    startDateView = view;
    // DebouncingOnClickListener ignores clicks that follow too closely after one it has just
    // handled; this is in addition to the activity's own Check.isFastClick gate.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completeDate, "field 'tv_completeDate' and method 'onViewClicked'");
    target.tv_completeDate = Utils.castView(view, R.id.tv_completeDate, "field 'tv_completeDate'", TextView.class);
    completeDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_prjStatus = Utils.findRequiredViewAsType(source, R.id.tv_prjStatus, "field 'tv_prjStatus'", TextView.class);
    target.et_pmName = Utils.findRequiredViewAsType(source, R.id.et_pmName, "field 'et_pmName'", EditText.class);
    target.et_pmPhone = Utils.findRequiredViewAsType(source, R.id.et_pmPhone, "field 'et_pmPhone'", EditText.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    // These rows have no field in the activity and are bound only for their clicks.
    view = Utils.findRequiredView(source, R.id.line_site, "method 'onViewClicked'");
    lineSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_state, "method 'onViewClicked'");
    lineStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_address, "method 'onViewClicked'");
    lineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SiteRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity's fields are nulled first; after unbind, the activity must not touch these
    // views.
    target.tv_title = null;
    target.et_siteName = null;
    target.tv_startDate = null;
    target.tv_completeDate = null;
    target.tv_category = null;
    target.tv_prjStatus = null;
    target.et_pmName = null;
    target.et_pmPhone = null;
    target.tv_address = null;

    // Clearing each listener drops the reference to target that the anonymous listener holds.
    startDateView.setOnClickListener(null);
    startDateView = null;
    completeDateView.setOnClickListener(null);
    completeDateView = null;
    lineSiteView.setOnClickListener(null);
    lineSiteView = null;
    lineStateView.setOnClickListener(null);
    lineStateView = null;
    lineAddressView.setOnClickListener(null);
    lineAddressView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
