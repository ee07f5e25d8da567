/*
 * Connects an AddCertificateActivity instance to the views of its layout and routes taps on seven
 * of them to its single onViewClicked handler. The constructor fills the activity's view fields by
 * id and installs a debounced click listener on each tappable view, keeping that view in a private
 * field. unbind later uses those fields to detach the listeners and nulls the activity's fields.
 * Binding must happen once, before the views are used, and unbind only once after that.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.MyGridView;

public class AddCertificateActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared first in unbind; a null value here marks the binding as
   * already released.
   */
  private AddCertificateActivity target;

  /**
   * Each of the seven View fields keeps one clickable view so unbind can remove its listener, even
   * for views the activity holds no field for.
   */
  private View endDateView;

  private View startDateView;

  private View certLevelView;

  private View lineAddView;

  private View upView;

  private View lineBackView;

  private View lineCertTypeView;

  public AddCertificateActivity_ViewBinding(AddCertificateActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set; otherwise the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddCertificateActivity_ViewBinding(final AddCertificateActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws with the quoted description if the id is absent under source,
    // and the as-type and cast forms also throw if the view is of another class.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
    // Views that are both fields and click targets are found once, cast for the field and then
    // kept for their listener.
    view = Utils.findRequiredView(source, R.id.tv_endDate, "field 'tv_endDate' and method 'onViewClicked'");
    target.tv_endDate = Utils.castView(view, R.id.tv_endDate, "field 'tv_endDate'", TextView.class);
    endDateView = view;
    // The debouncing listener drops further clicks that arrive before the current one has been
    // handled, then passes the view on; onViewClicked tells the seven targets apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // et_certCode is bound as a TextView, not an EditText like the other et_ fields.
    target.et_certCode = Utils.findRequiredViewAsType(source, R.id.et_certCode, "field 'et_certCode'", TextView.class);
    target.et_certificateName = Utils.findRequiredViewAsType(source, R.id.et_certificateName, "field 'et_certificateName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_startDate, "field 'tv_startDate' and method 'onViewClicked'");
    target.tv_startDate = Utils.castView(view, R.id.tv_startDate, "field 'tv_startDate'", TextView.class);
    startDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_certType = Utils.findRequiredViewAsType(source, R.id.tv_certType, "field 'tv_certType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_certLevel, "field 'tv_certLevel' and method 'onViewClicked'");
    target.tv_certLevel = Utils.castView(view, R.id.tv_certLevel, "field 'tv_certLevel'", TextView.class);
    certLevelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_remark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'et_remark'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.cb_cq = Utils.findRequiredViewAsType(source, R.id.cb_cq, "field 'cb_cq'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_up, "field 'tv_up' and method 'onViewClicked'");
    target.tv_up = Utils.castView(view, R.id.tv_up, "field 'tv_up'", TextView.class);
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_back and line_certType get no field on the activity; they exist here only as click
    // targets.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_certType, "method 'onViewClicked'");
    lineCertTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddCertificateActivity target = this.target;
    // A second unbind fails here instead of touching listeners and fields already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;
    target.tv_endDate = null;
    target.et_certCode = null;
    target.et_certificateName = null;
    target.tv_startDate = null;
    target.tv_certType = null;
    target.tv_certLevel = null;
    target.et_remark = null;
    target.line_add = null;
    target.cb_cq = null;
    target.tv_up = null;

    // Removing the listeners drops the reference each anonymous listener holds to the activity.
    endDateView.setOnClickListener(null);
    endDateView = null;
    startDateView.setOnClickListener(null);
    startDateView = null;
    certLevelView.setOnClickListener(null);
    certLevelView = null;
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    upView.setOnClickListener(null);
    upView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineCertTypeView.setOnClickListener(null);
    lineCertTypeView = null;
  }
}
