/*
 * Looks up ten views of LookCertificateActivity inside a source view, assigns them to its fields,
 * and attaches click listeners to six views: four text pickers, the add row and the back row. A
 * view that is both a field and a click target is found once with findRequiredView and then cast.
 * The same instance is therefore stored in the field and kept privately for unbind. unbind
 * reverses the setup: it nulls every field, detaches each listener and refuses a second call.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.MyGridView;

/**
 * ButterKnife binder for LookCertificateActivity: fills its view fields and sends the listed clicks
 * to target.onViewClicked.
 */
public class LookCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; a null value means the bindings are gone.
   */
  private LookCertificateActivity target;

  /**
   * Private copies of the clickable views. They are needed because line_back has no field and
   * unbind must reach every listener.
   */
  private View tvCertTypeView;

  private View tvCertLevelView;

  private View tvStartDateView;

  private View tvEndDateView;

  private View lineAddView;

  private View lineBackView;

  @UiThread
  public LookCertificateActivity_ViewBinding(LookCertificateActivity target) {
    // Searches the window's decor view, so the layout must already be attached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookCertificateActivity_ViewBinding(final LookCertificateActivity target, View source) {
    this.target = target;

    View view;
    // The three et_ fields are bound as plain TextView, so any TextView subclass under these ids
    // passes the type check.
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", TextView.class);
    target.et_certCode = Utils.findRequiredViewAsType(source, R.id.et_certCode, "field 'et_certCode'", TextView.class);
    target.et_certificateName = Utils.findRequiredViewAsType(source, R.id.et_certificateName, "field 'et_certificateName'", TextView.class);
    // The description names both uses, so a missing view reports that both the field and the click
    // method depend on it.
    view = Utils.findRequiredView(source, R.id.tv_certType, "field 'tv_certType' and method 'onViewClicked'");
    // castView fails if the view found is not a TextView, even after the lookup itself succeeded.
    target.tv_certType = Utils.castView(view, R.id.tv_certType, "field 'tv_certType'", TextView.class);
    tvCertTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view, so onViewClicked must branch on its id to tell
        // the six sources apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_certLevel, "field 'tv_certLevel' and method 'onViewClicked'");
    target.tv_certLevel = Utils.castView(view, R.id.tv_certLevel, "field 'tv_certLevel'", TextView.class);
    tvCertLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tv_startDate' and method 'onViewClicked'");
    target.tv_startDate = Utils.castView(view, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    tvStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tv_endDate' and method 'onViewClicked'");
    target.tv_endDate = Utils.castView(view, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    tvEndDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
    // The field named title is bound to R.id.tv_title; since the field name and the id differ, a
    // rename on either side must keep this pairing.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back row only gets a click listener; the activity has no field for it.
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
  @CallSuper
  public void unbind() {
    LookCertificateActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_remark = null;
    target.et_certCode = null;
    target.et_certificateName = null;
    target.tv_certType = null;
    target.tv_certLevel = null;
    target.tv_startDate = null;
    target.tv_endDate = null;
    target.list_view = null;
    target.title = null;
    target.line_add = null;

    // Listeners are removed after the fields are nulled, through the private copies, which still
    // hold the views.
    tvCertTypeView.setOnClickListener(null);
    tvCertTypeView = null;
    tvCertLevelView.setOnClickListener(null);
    tvCertLevelView = null;
    tvStartDateView.setOnClickListener(null);
    tvStartDateView = null;
    tvEndDateView.setOnClickListener(null);
    tvEndDateView = null;
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
