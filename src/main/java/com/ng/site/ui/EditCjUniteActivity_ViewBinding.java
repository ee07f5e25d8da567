/*
 * Connects EditCjUniteActivity's annotated fields and its click handler to the views of its
 * window. The constructor looks up each view by id, casts it to the field's type, and for the
 * seven clickable ids installs a listener that forwards to onViewClicked. It keeps those views so
 * unbind can detach their listeners later. unbind clears the activity's fields and listeners and
 * may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditCjUniteActivity_ViewBinding implements Unbinder {
  private EditCjUniteActivity target;

  private View lineCorpNameView;
  private View lineSiteView;
  private View lineQynameView;
  private View lineBackView;
  private View lineAddressView;
  private View tvLoginView;
  private View lineRegistTypeView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public EditCjUniteActivity_ViewBinding(EditCjUniteActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditCjUniteActivity_ViewBinding(final EditCjUniteActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and findRequiredViewAsType throw an IllegalStateException naming the field
    // if the id is missing or the view has another type. A layout change therefore fails here
    // rather than later with a null field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_corpName = Utils.findRequiredViewAsType(source, R.id.et_corpName, "field 'et_corpName'", TextView.class);
    target.et_corpCode = Utils.findRequiredViewAsType(source, R.id.et_corpCode, "field 'et_corpCode'", TextView.class);
    target.tv_corpType = Utils.findRequiredViewAsType(source, R.id.tv_corpType, "field 'tv_corpType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_corpName, "field 'line_corpName' and method 'onViewClicked'");
    target.line_corpName = Utils.castView(view, R.id.line_corpName, "field 'line_corpName'", LinearLayout.class);
    lineCorpNameView = view;
    // DebouncingOnClickListener ignores further clicks, across all its instances, until the next
    // frame after one is handled. A double tap therefore cannot open EditQyActivity twice or run
    // two handlers at once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_site, "field 'line_site' and method 'onViewClicked'");
    target.line_site = Utils.castView(view, R.id.line_site, "field 'line_site'", LinearLayout.class);
    lineSiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_qyname, "field 'line_qyname' and method 'onViewClicked'");
    target.line_qyname = Utils.castView(view, R.id.line_qyname, "field 'line_qyname'", LinearLayout.class);
    lineQynameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.et_legalPerson = Utils.findRequiredViewAsType(source, R.id.et_legalPerson, "field 'et_legalPerson'", TextView.class);
    target.tv_registerType = Utils.findRequiredViewAsType(source, R.id.tv_registerType, "field 'tv_registerType'", TextView.class);
    target.iv_right_1 = Utils.findRequiredViewAsType(source, R.id.iv_right_1, "field 'iv_right_1'", ImageView.class);
    target.iv_right_2 = Utils.findRequiredViewAsType(source, R.id.iv_right_2, "field 'iv_right_2'", ImageView.class);
    target.iv_right_3 = Utils.findRequiredViewAsType(source, R.id.iv_right_3, "field 'iv_right_3'", ImageView.class);
    // line_back, line_address, tv_login and line_regist_type have no field, only the click
    // handler, so their views are kept just for unbinding.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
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
    view = Utils.findRequiredView(source, R.id.line_regist_type, "method 'onViewClicked'");
    lineRegistTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditCjUniteActivity target = this.target;
    // target also serves as the bound flag: a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_corpName = null;
    target.et_corpCode = null;
    target.tv_corpType = null;
    target.line_corpName = null;
    target.line_site = null;
    target.line_qyname = null;
    target.et_legalPerson = null;
    target.tv_registerType = null;
    target.iv_right_1 = null;
    target.iv_right_2 = null;
    target.iv_right_3 = null;

    // The anonymous listeners capture target, so they are removed to keep views that outlive the
    // screen from holding the activity.
    lineCorpNameView.setOnClickListener(null);
    lineCorpNameView = null;
    lineSiteView.setOnClickListener(null);
    lineSiteView = null;
    lineQynameView.setOnClickListener(null);
    lineQynameView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineAddressView.setOnClickListener(null);
    lineAddressView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    lineRegistTypeView.setOnClickListener(null);
    lineRegistTypeView = null;
  }
}
