/*
 * Binds the ID-card result screen's views into BluReadSucessActivity and routes its two clickable
 * views to the activity's onViewClicked. The constructor looks up each required view in the source
 * view and assigns it to the matching activity field, throwing if a view is missing or has the
 * wrong type. It keeps the two clickable views so unbind can detach their listeners. unbind then
 * nulls every field, and it may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class BluReadSucessActivity_ViewBinding implements Unbinder {
  private BluReadSucessActivity target;

  /**
   * Holds the tv_next view only so that unbind can remove the click listener set on it.
   */
  private View view7f090607;

  private View view7f090214;

  /**
   * With no source view given, the lookups search the activity window's decor view, which covers
   * the whole content hierarchy.
   */
  public BluReadSucessActivity_ViewBinding(BluReadSucessActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BluReadSucessActivity_ViewBinding(final BluReadSucessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", EditText.class);
    target.et_nation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'et_nation'", EditText.class);
    target.birthYearTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthYear, "field 'birthYearTextView'", EditText.class);
    target.birthMonthTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthMonth, "field 'birthMonthTextView'", EditText.class);
    target.birthDayTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthDay, "field 'birthDayTextView'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_grantOrg = Utils.findRequiredViewAsType(source, R.id.et_grantOrg, "field 'et_grantOrg'", EditText.class);
    target.et_startDate = Utils.findRequiredViewAsType(source, R.id.et_startDate, "field 'et_startDate'", EditText.class);
    target.et_endDate = Utils.findRequiredViewAsType(source, R.id.et_endDate, "field 'et_endDate'", EditText.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", EditText.class);
    // tv_next is bound twice: as a field, and as a click source that calls onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f090607 = view;
    // DebouncingOnClickListener passes only the first of several rapid taps to doClick, so
    // onViewClicked is not run twice for one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv_photo = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'iv_photo'", ImageView.class);
    // line_back has no field in the activity, so it is found only to attach the click handler and
    // is kept in view7f090214 for unbind.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluReadSucessActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_userName = null;
    target.et_sex = null;
    target.et_nation = null;
    target.birthYearTextView = null;
    target.birthMonthTextView = null;
    target.birthDayTextView = null;
    target.et_idCard = null;
    target.et_address = null;
    target.et_grantOrg = null;
    target.et_startDate = null;
    target.et_endDate = null;
    target.et_userphone = null;
    target.tv_next = null;
    target.iv_photo = null;

    // Listeners are cleared before the references are dropped, so the detached views no longer
    // call into the activity.
    view7f090607.setOnClickListener(null);
    view7f090607 = null;
    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
