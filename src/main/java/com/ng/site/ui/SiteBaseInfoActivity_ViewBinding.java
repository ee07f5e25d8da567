/*
 * Looks up SiteBaseInfoActivity's eighteen view fields in one view tree and routes taps from eight
 * views to its single onViewClicked. That method must therefore tell the taps apart by view id.
 * Two of the views, the start-date and completion-date texts, are both fields and click sources.
 * unbind nulls every field, detaches every listener, and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.MyGridView;

/**
 * ButterKnife binder for SiteBaseInfoActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class SiteBaseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; unbind uses this to detect a second call.
   */
  private SiteBaseInfoActivity target;

  /**
   * Each click-source view is kept so unbind can detach its listener; views that are only fields
   * are not kept here.
   */
  private View tvStartDateView;

  private View tvCompleteDateView;

  private View lineBackView;

  private View lineSiteView;

  private View lineStateView;

  private View lineAddressView;

  private View tvLoginView;

  private View lineUniteView;

  @UiThread
  public SiteBaseInfoActivity_ViewBinding(SiteBaseInfoActivity target) {
    // The one-argument form searches the decor view, so the layout must already be inflated.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SiteBaseInfoActivity_ViewBinding(final SiteBaseInfoActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_category = Utils.findRequiredViewAsType(source, R.id.tv_category, "field 'tv_category'", TextView.class);
    target.tv_prjStatus = Utils.findRequiredViewAsType(source, R.id.tv_prjStatus, "field 'tv_prjStatus'", TextView.class);
    // One required lookup serves both the field and the click. castView then throws if
    // tv_startDate is not a TextView.
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tv_startDate' and method 'onViewClicked'");
    target.tv_startDate = Utils.castView(view, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    tvStartDateView = view;
    // The shared debounce drops a tap that arrives before the main thread has reset the flag after
    // the previous tap, on this view or any other debounced view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_completeDate, "field 'tv_completeDate' and method 'onViewClicked'");
    // Same pattern as the start date: a field that also routes clicks to onViewClicked.
    target.tv_completeDate = Utils.castView(view, R.id.tv_completeDate, "field 'tv_completeDate'", TextView.class);
    tvCompleteDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each remaining field is required and type-checked: seekBar must be a SeekBar and list_view a
    // MyGridView, or construction throws.
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.et_cost = Utils.findRequiredViewAsType(source, R.id.et_cost, "field 'et_cost'", EditText.class);
    target.et_pmPhone = Utils.findRequiredViewAsType(source, R.id.et_pmPhone, "field 'et_pmPhone'", EditText.class);
    target.et_pmName = Utils.findRequiredViewAsType(source, R.id.et_pmName, "field 'et_pmName'", EditText.class);
    target.tv_numbr = Utils.findRequiredViewAsType(source, R.id.tv_numbr, "field 'tv_numbr'", TextView.class);
    target.et_siteName = Utils.findRequiredViewAsType(source, R.id.et_siteName, "field 'et_siteName'", EditText.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
    target.tv_jd = Utils.findRequiredViewAsType(source, R.id.tv_jd, "field 'tv_jd'", TextView.class);
    target.tv_unite = Utils.findRequiredViewAsType(source, R.id.tv_unite, "field 'tv_unite'", TextView.class);
    target.et_saledata = Utils.findRequiredViewAsType(source, R.id.et_saledata, "field 'et_saledata'", EditText.class);
    target.et_totalOutput = Utils.findRequiredViewAsType(source, R.id.et_totalOutput, "field 'et_totalOutput'", EditText.class);
    target.et_monthOutput = Utils.findRequiredViewAsType(source, R.id.et_monthOutput, "field 'et_monthOutput'", EditText.class);
    // line_back, line_site, line_state, line_address, tv_login and line_unite are click sources
    // only, with no field in the activity.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last of the eight listeners; every one forwards the tapped view to the same onViewClicked.
    view = Utils.findRequiredView(source, R.id.line_unite, "method 'onViewClicked'");
    lineUniteView = view;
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
    SiteBaseInfoActivity target = this.target;
    // target is cleared before any cleanup, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All eighteen fields are nulled so the activity keeps no view references after unbinding.
    target.tv_title = null;
    target.tv_category = null;
    target.tv_prjStatus = null;
    target.tv_startDate = null;
    target.tv_completeDate = null;
    target.tv_address = null;
    target.et_cost = null;
    target.et_pmPhone = null;
    target.et_pmName = null;
    target.tv_numbr = null;
    target.et_siteName = null;
    target.seekBar = null;
    target.list_view = null;
    target.tv_jd = null;
    target.tv_unite = null;
    target.et_saledata = null;
    target.et_totalOutput = null;
    target.et_monthOutput = null;

    // Listeners are removed in the same order they were set, and each stored view is nulled after
    // its listener is removed.
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvCompleteDateView.setOnClickListener(null);
    tvCompleteDateView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineSiteView.setOnClickListener(null);
    lineSiteView = null;
    lineStateView.setOnClickListener(null);
    lineStateView = null;
    lineAddressView.setOnClickListener(null);
    lineAddressView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lineUniteView.setOnClickListener(null);
    lineUniteView = null;
  }
}
