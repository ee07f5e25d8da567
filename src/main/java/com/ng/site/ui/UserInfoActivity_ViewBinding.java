/*
 * Binds the user info screen's views to fields of a UserInfoActivity and routes its clicks to that
 * activity, using ButterKnife's helpers. The constructor looks up sixteen views by id and stores
 * them in the activity's fields. It also attaches click listeners to ten views, all of which call
 * the same onViewClicked method. unbind reverses this: it clears the activity's fields, removes
 * the listeners and drops the stored views. After unbind has run, the instance cannot be bound or
 * unbound again.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class UserInfoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose onViewClicked receives clicks; set to null by
   * unbind, which marks the bindings as cleared.
   */
  private UserInfoActivity target;

  /**
   * The views that have click listeners are kept here only so that unbind can detach their
   * listeners later; a view also assigned to an activity field is held in both places.
   */
  private View headClickView;

  private View lineChangeView;

  private View lineBackView;

  private View lineLookAttendView;

  private View lineCallView;

  private View lineLookAttend2View;

  private View lineZweiWorktyView;

  private View lineAddBackcardView;

  private View lineCertificatManagerView;

  private View lineSafeEducationView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // With no root given, lookups start from the window's decor view, so every id below must exist
    // somewhere in the activity's whole view tree.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent or the view is not a TextView;
    // the quoted text names the field in that error message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // One lookup serves both the iv_head field and the click listener; castView then checks that
    // the view found is an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'iv_head' and method 'onViewClicked'");
    target.iv_head = Utils.castView(view, R.id.iv_head, "field 'iv_head'", ImageView.class);
    headClickView = view;
    // The debouncing listener drops a repeated click that comes before the previous one has been
    // let through, so a quick double tap opens a target once; onViewClicked gets the tapped view
    // and must branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_username = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tv_username'", TextView.class);
    target.tv_monthPlayDayNum = Utils.findRequiredViewAsType(source, R.id.tv_monthPlayDayNum, "field 'tv_monthPlayDayNum'", TextView.class);
    target.tv_todayattendancestate = Utils.findRequiredViewAsType(source, R.id.tv_todayattendancestate, "field 'tv_todayattendancestate'", TextView.class);
    target.tv_address = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tv_address'", TextView.class);
    target.tv_joy_type = Utils.findRequiredViewAsType(source, R.id.tv_joy_type, "field 'tv_joy_type'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_change, "field 'line_change' and method 'onViewClicked'");
    target.line_change = Utils.castView(view, R.id.line_change, "field 'line_change'", LinearLayout.class);
    lineChangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_backisbangd = Utils.findRequiredViewAsType(source, R.id.tv_backisbangd, "field 'tv_backisbangd'", TextView.class);
    target.tv_bdcard = Utils.findRequiredViewAsType(source, R.id.tv_bdcard, "field 'tv_bdcard'", TextView.class);
    target.iv_xb = Utils.findRequiredViewAsType(source, R.id.iv_xb, "field 'iv_xb'", ImageView.class);
    target.tv_islz = Utils.findRequiredViewAsType(source, R.id.tv_islz, "field 'tv_islz'", TextView.class);
    target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
    target.tv_numberCertificate = Utils.findRequiredViewAsType(source, R.id.tv_numberCertificate, "field 'tv_numberCertificate'", TextView.class);
    target.tv_numberUserTrain = Utils.findRequiredViewAsType(source, R.id.tv_numberUserTrain, "field 'tv_numberUserTrain'", TextView.class);
    target.tv_numberUserTrain_add = Utils.findRequiredViewAsType(source, R.id.tv_numberUserTrain_add, "field 'tv_numberUserTrain_add'", TextView.class);
    // This view and the seven after it get a listener but no activity field, so the activity
    // reaches them only through the clicked view.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_look_attend, "method 'onViewClicked'");
    lineLookAttendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_call, "method 'onViewClicked'");
    lineCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_look_attend_2, "method 'onViewClicked'");
    lineLookAttend2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_zwei_workty, "method 'onViewClicked'");
    lineZweiWorktyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_add_backcard, "method 'onViewClicked'");
    lineAddBackcardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_certicatmanager, "method 'onViewClicked'");
    lineCertificatManagerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safeeducation, "method 'onViewClicked'");
    lineSafeEducationView = view;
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
    UserInfoActivity target = this.target;
    // A second unbind on the same instance ends up here, because the first call sets target to
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the work starts, so a repeat call is rejected even if this call
    // stops partway.
    this.target = null;

    // Nulling the fields stops the activity from keeping views of a layout that has been torn
    // down.
    target.tv_title = null;
    target.iv_head = null;
    target.tv_username = null;
    target.tv_monthPlayDayNum = null;
    target.tv_todayattendancestate = null;
    target.tv_address = null;
    target.tv_joy_type = null;
    target.line_change = null;
    target.tv_backisbangd = null;
    target.tv_bdcard = null;
    target.iv_xb = null;
    target.tv_islz = null;
    target.tv_teamName = null;
    target.tv_numberCertificate = null;
    target.tv_numberUserTrain = null;
    target.tv_numberUserTrain_add = null;

    // Each listener holds a reference to the activity, so it is detached before the stored view is
    // dropped; this relies on the constructor having set all ten views.
    headClickView.setOnClickListener(null);
    headClickView = null;
    lineChangeView.setOnClickListener(null);
    lineChangeView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineLookAttendView.setOnClickListener(null);
    lineLookAttendView = null;
    lineCallView.setOnClickListener(null);
    lineCallView = null;
    lineLookAttend2View.setOnClickListener(null);
    lineLookAttend2View = null;
    lineZweiWorktyView.setOnClickListener(null);
    lineZweiWorktyView = null;
    lineAddBackcardView.setOnClickListener(null);
    lineAddBackcardView = null;
    lineCertificatManagerView.setOnClickListener(null);
    lineCertificatManagerView = null;
    lineSafeEducationView.setOnClickListener(null);
    lineSafeEducationView = null;
  }
}
