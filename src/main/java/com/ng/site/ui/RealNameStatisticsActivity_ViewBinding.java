/*
 * Binds the activity's form fields and four clickable views, looking each one up in the given root
 * view. The one-argument constructor uses the window's decor view, so it only works after the
 * activity's content view is set. Each lookup throws if the id is missing or the view has the
 * wrong type. unbind must be called at most once: it nulls every field and removes every click
 * listener it set.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * ButterKnife binder for RealNameStatisticsActivity: fills its view fields and sends the listed
 * clicks to target.onViewClicked.
 */
public class RealNameStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which also makes a second unbind call throw.
   */
  private RealNameStatisticsActivity target;

  /**
   * Kept only so unbind can remove its listener; the same applies to the other three saved views
   * below.
   */
  private View tvNextView;

  private View lineBackView;

  private View rlBackView;

  private View rlFrontView;

  @UiThread
  public RealNameStatisticsActivity_ViewBinding(RealNameStatisticsActivity target) {
    // The decor view is the whole window, so every id below must exist somewhere in the layout set
    // on this activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RealNameStatisticsActivity_ViewBinding(final RealNameStatisticsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an IllegalStateException naming the field when the id is
    // absent or the view is not of the given class, so a layout change fails at bind time instead
    // of later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.rl_pic_font = Utils.findRequiredViewAsType(source, R.id.rl_pic_font, "field 'rl_pic_font'", RelativeLayout.class);
    target.rl_pic_back = Utils.findRequiredViewAsType(source, R.id.rl_pic_back, "field 'rl_pic_back'", RelativeLayout.class);
    target.et_userName = Utils.findRequiredViewAsType(source, R.id.et_userName, "field 'et_userName'", EditText.class);
    target.et_userphone = Utils.findRequiredViewAsType(source, R.id.et_userphone, "field 'et_userphone'", EditText.class);
    target.et_idCard = Utils.findRequiredViewAsType(source, R.id.et_idCard, "field 'et_idCard'", EditText.class);
    target.et_sex = Utils.findRequiredViewAsType(source, R.id.et_sex, "field 'et_sex'", EditText.class);
    target.et_nation = Utils.findRequiredViewAsType(source, R.id.et_nation, "field 'et_nation'", EditText.class);
    // The field names differ from the ids: tv_birthYear, tv_birthMonth and tv_birthDay are bound
    // as EditText into the birth…TextView fields.
    target.birthYearTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthYear, "field 'birthYearTextView'", EditText.class);
    target.birthMonthTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthMonth, "field 'birthMonthTextView'", EditText.class);
    target.birthDayTextView = Utils.findRequiredViewAsType(source, R.id.tv_birthDay, "field 'birthDayTextView'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    target.et_grantOrg = Utils.findRequiredViewAsType(source, R.id.et_grantOrg, "field 'et_grantOrg'", EditText.class);
    target.et_startDate = Utils.findRequiredViewAsType(source, R.id.et_startDate, "field 'et_startDate'", EditText.class);
    target.et_endDate = Utils.findRequiredViewAsType(source, R.id.et_endDate, "field 'et_endDate'", EditText.class);
    // tv_next is both a field and a click target, so it is found once, then cast for the field and
    // reused for the listener.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    tvNextView = view;
    // The debouncing listener drops a second tap that arrives before the first has been handled,
    // so onViewClicked is not called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_back, rl_back and rl_front have no field; they all reach the same onViewClicked, which
    // must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_front, "method 'onViewClicked'");
    rlFrontView = view;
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
    RealNameStatisticsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.rl_pic_font = null;
    target.rl_pic_back = null;
    target.et_userName = null;
    target.et_userphone = null;
    target.et_idCard = null;
    target.et_sex = null;
    target.et_nation = null;
    target.birthYearTextView = null;
    target.birthMonthTextView = null;
    target.birthDayTextView = null;
    target.et_address = null;
    target.et_grantOrg = null;
    target.et_startDate = null;
    target.et_endDate = null;
    target.tv_next = null;

    // Removing the listeners drops the anonymous classes that captured the activity, so the views
    // stop referring to it after unbind.
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    rlFrontView.setOnClickListener(null);
    rlFrontView = null;
  }
}
