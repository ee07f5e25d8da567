/*
 * Connects an AddCjUniteActivity to its layout. It fills the six view fields by id and sends taps
 * on the two type views, the back row and the submit view to onViewClicked through debounced
 * listeners. Each tappable view is kept in a field so unbind can detach its listener. unbind also
 * nulls the activity's fields and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddCjUniteActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind, which is how a second unbind is detected and rejected.
   */
  private AddCjUniteActivity target;

  private View registerTypeView;

  private View corpTypeView;

  private View lineBackView;

  private View loginView;

  public AddCjUniteActivity_ViewBinding(AddCjUniteActivity target) {
    // The decor view is the search root, so the content layout must be set before this call or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public AddCjUniteActivity_ViewBinding(final AddCjUniteActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_corpName = Utils.findRequiredViewAsType(source, R.id.et_corpName, "field 'et_corpName'", EditText.class);
    target.et_corpCode = Utils.findRequiredViewAsType(source, R.id.et_corpCode, "field 'et_corpCode'", EditText.class);
    target.et_legalPerson = Utils.findRequiredViewAsType(source, R.id.et_legalPerson, "field 'et_legalPerson'", EditText.class);
    // tv_registerType and tv_corpType are both fields and click targets, so each is looked up
    // once, cast for the field, then kept for its listener.
    view = Utils.findRequiredView(source, R.id.tv_registerType, "field 'tv_registerType' and method 'onViewClicked'");
    target.tv_registerType = Utils.castView(view, R.id.tv_registerType, "field 'tv_registerType'", TextView.class);
    registerTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_corpType, "field 'tv_corpType' and method 'onViewClicked'");
    target.tv_corpType = Utils.castView(view, R.id.tv_corpType, "field 'tv_corpType'", TextView.class);
    corpTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_back and tv_login are only click targets: onViewClicked finishes the screen for the
    // first and validates and submits for the second.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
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
  }

  @Override
  public void unbind() {
    AddCjUniteActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_corpName = null;
    target.et_corpCode = null;
    target.et_legalPerson = null;
    target.tv_registerType = null;
    target.tv_corpType = null;

    // Detaching the listeners drops the reference to the activity that each of them holds.
    registerTypeView.setOnClickListener(null);
    registerTypeView = null;
    corpTypeView.setOnClickListener(null);
    corpTypeView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    loginView.setOnClickListener(null);
    loginView = null;
  }
}
