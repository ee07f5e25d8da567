/*
 * Binds the views of ContracPerfecttActivity from an inflated view tree and wires its click
 * targets to the single onViewClicked handler, then undoes both on unbind. The constructor fills
 * the activity's fields by resource id. It also keeps a private reference to every view that
 * received a listener, so unbind can detach those listeners before dropping the references.
 * Construction must come first, because unbind reads target and the stored views, and a second
 * unbind throws. All nine click targets route through a debouncing listener to the same method, so
 * the activity tells them apart by view id.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ContracPerfecttActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here; unbind sets this to null, and that null also marks the
   * bindings as already cleared.
   */
  private ContracPerfecttActivity target;

  /**
   * Views below are kept only so unbind can remove their listeners; the constructor assigns each
   * one once.
   */
  private View lineSalaryDayView;
  private View lineSelectUnitView;
  private View lineTypeView;
  private View lineTimeStartView;
  private View lineEndTimeView;
  private View lineWorkScheduleView;
  private View loginView;
  private View lineContractDateView;
  private View lineBackView;

  public ContracPerfecttActivity_ViewBinding(ContracPerfecttActivity target) {
    // Uses the window's decor view as the search root, so every id looked up below must exist
    // somewhere in the activity's current content.
    this(target, target.getWindow().getDecorView());
  }

  public ContracPerfecttActivity_ViewBinding(final ContracPerfecttActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id, or a view of another class, makes ButterKnife throw
    // an IllegalStateException naming the field from the description string, so layout and fields
    // must change together.
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_unit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tv_unit'", TextView.class);
    target.et_jiaAddress = Utils.findRequiredViewAsType(source, R.id.et_jiaAddress, "field 'et_jiaAddress'", TextView.class);
    target.tv_contract_type = Utils.findRequiredViewAsType(source, R.id.tv_contract_type, "field 'tv_contract_type'", TextView.class);
    target.line_show_time = Utils.findRequiredViewAsType(source, R.id.line_show_time, "field 'line_show_time'", LinearLayout.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_endTime = Utils.findRequiredViewAsType(source, R.id.tv_endTime, "field 'tv_endTime'", TextView.class);
    target.et_contract_content = Utils.findRequiredViewAsType(source, R.id.et_contract_content, "field 'et_contract_content'", EditText.class);
    target.et_contract_contentand = Utils.findRequiredViewAsType(source, R.id.et_contract_contentand, "field 'et_contract_contentand'", EditText.class);
    // The field is filled from the tv_workType id, not from an id matching its own name; renaming
    // either side means keeping the other in step.
    target.tv_workSchedule = Utils.findRequiredViewAsType(source, R.id.tv_workType, "field 'tv_workSchedule'", TextView.class);
    // line_salaryDay is both a bound field and a click target, so it is found once, cast to
    // LinearLayout for the field, and reused for the listener.
    view = Utils.findRequiredView(source, R.id.line_salaryDay, "field 'line_salaryDay' and method 'onViewClicked'");
    target.line_salaryDay = Utils.castView(view, R.id.line_salaryDay, "field 'line_salaryDay'", LinearLayout.class);
    lineSalaryDayView = view;
    // DebouncingOnClickListener drops further clicks that arrive before its reset runs, which
    // keeps a rapid double tap from reaching onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_salaryDay = Utils.findRequiredViewAsType(source, R.id.tv_salaryDay, "field 'tv_salaryDay'", TextView.class);
    // An EditText id feeds a tv_-named field, so the activity field must accept an EditText.
    target.tv_salaryStandard = Utils.findRequiredViewAsType(source, R.id.et_salaryStandard, "field 'tv_salaryStandard'", EditText.class);
    target.et_others = Utils.findRequiredViewAsType(source, R.id.et_others, "field 'et_others'", EditText.class);
    target.tv_cotvntractDate = Utils.findRequiredViewAsType(source, R.id.tv_cotvntractDate, "field 'tv_cotvntractDate'", TextView.class);
    target.et_workAddress = Utils.findRequiredViewAsType(source, R.id.et_workAddress, "field 'et_workAddress'", TextView.class);
    target.line_work_type = Utils.findRequiredViewAsType(source, R.id.line_work_type, "field 'line_work_type'", LinearLayout.class);
    // Views from here on are click targets only, with no activity field; the private reference
    // kept here is the only handle unbind has on them.
    view = Utils.findRequiredView(source, R.id.line_select_unit, "method 'onViewClicked'");
    lineSelectUnitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_type, "method 'onViewClicked'");
    lineTypeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_time_start, "method 'onViewClicked'");
    lineTimeStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_end_time, "method 'onViewClicked'");
    lineEndTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_workSchedule, "method 'onViewClicked'");
    lineWorkScheduleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login also routes to onViewClicked and shares the handler with the row clicks.
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_contractDate, "method 'onViewClicked'");
    lineContractDateView = view;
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
    ContracPerfecttActivity target = this.target;
    // Calling unbind twice throws instead of passing silently, because target is set to null just
    // below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the view hierarchy be released even if the activity
    // object outlives it.
    target.tv_name = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.title = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_unit = null;
    target.et_jiaAddress = null;
    target.tv_contract_type = null;
    target.line_show_time = null;
    target.tv_start = null;
    target.tv_endTime = null;
    target.et_contract_content = null;
    target.et_contract_contentand = null;
    target.tv_workSchedule = null;
    target.line_salaryDay = null;
    target.tv_salaryDay = null;
    target.tv_salaryStandard = null;
    target.et_others = null;
    target.tv_cotvntractDate = null;
    target.et_workAddress = null;
    target.line_work_type = null;

    // Listeners are cleared before the references are dropped; each anonymous listener holds the
    // activity, so leaving them attached would keep it reachable from the views.
    lineSalaryDayView.setOnClickListener(null);
    lineSalaryDayView = null;
    lineSelectUnitView.setOnClickListener(null);
    lineSelectUnitView = null;
    lineTypeView.setOnClickListener(null);
    lineTypeView = null;
    lineTimeStartView.setOnClickListener(null);
    lineTimeStartView = null;
    lineEndTimeView.setOnClickListener(null);
    lineEndTimeView = null;
    lineWorkScheduleView.setOnClickListener(null);
    lineWorkScheduleView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    lineContractDateView.setOnClickListener(null);
    lineContractDateView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
