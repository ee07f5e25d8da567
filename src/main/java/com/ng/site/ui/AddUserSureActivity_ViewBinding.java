/*
 * Connects an AddUserSureActivity to its views. The constructor finds ten required views and
 * writes them into the activity's fields, and it gives six views a debouncing click listener that
 * forwards to target.onViewClicked. line_team_select and iv_isfzr are both fields and click
 * targets, so each is looked up once, cast to its field type and also saved for listener removal.
 * unbind may be called once; it nulls the fields and detaches every listener.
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

public class AddUserSureActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, and unbind checks it to reject a second call.
   */
  private AddUserSureActivity target;

  /**
   * The six listener views are stored here only so unbind can detach them.
   */
  private View lineTeamSelectView;

  private View isfzrView;

  private View lineBackView;

  private View line1View;

  private View tvSureAddView;

  private View lineSelectView;

  public AddUserSureActivity_ViewBinding(AddUserSureActivity target) {
    // Searches the whole window content, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddUserSureActivity_ViewBinding(final AddUserSureActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    target.tv_workType = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workType'", TextView.class);
    target.tv_corpName = Utils.findRequiredViewAsType(source, R.id.tv_corpName, "field 'tv_corpName'", TextView.class);
    target.iv_right = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'iv_right'", ImageView.class);
    // findRequiredView throws if the id is missing; the text names the field and method in that
    // error.
    view = Utils.findRequiredView(source, R.id.line_team_select, "field 'line_team_select' and method 'onViewClicked'");
    // castView throws if the view is not a LinearLayout, so the field type must match the layout.
    target.line_team_select = Utils.castView(view, R.id.line_team_select, "field 'line_team_select'", LinearLayout.class);
    lineTeamSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_isfzr is bound as a field as well as a click target because onViewClicked toggles its
    // selected state.
    view = Utils.findRequiredView(source, R.id.iv_isfzr, "field 'iv_isfzr' and method 'onViewClicked'");
    target.iv_isfzr = Utils.castView(view, R.id.iv_isfzr, "field 'iv_isfzr'", ImageView.class);
    isfzrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_sex is only a field and has no click handler.
    target.iv_sex = Utils.findRequiredViewAsType(source, R.id.iv_sex, "field 'iv_sex'", ImageView.class);
    // line_back, line_1, tv_sure_add and line_select have click handlers but no activity field.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure_add, "method 'onViewClicked'");
    tvSureAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_select, "method 'onViewClicked'");
    lineSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AddUserSureActivity target = this.target;
    // target is nulled on the first call, so this exception marks a repeated unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_image = null;
    target.tv_name = null;
    target.tv_phone = null;
    target.tv_workType = null;
    target.tv_corpName = null;
    target.iv_right = null;
    target.line_team_select = null;
    target.iv_isfzr = null;
    target.iv_sex = null;

    // Detaching the listeners stops a late click from reaching onViewClicked after the activity's
    // view fields are null.
    lineTeamSelectView.setOnClickListener(null);
    lineTeamSelectView = null;
    isfzrView.setOnClickListener(null);
    isfzrView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    tvSureAddView.setOnClickListener(null);
    tvSureAddView = null;
    lineSelectView.setOnClickListener(null);
    lineSelectView = null;
  }
}
