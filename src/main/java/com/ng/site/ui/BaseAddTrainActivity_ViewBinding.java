/*
 * Binds BaseAddTrainActivity's fields to the views of the bound layout. It sends clicks on the
 * back row, the date row and the submit button to onViewClicked, which tells them apart by view
 * id. The three clickable views are held here only so unbind can clear their listeners. unbind
 * must be called once; a second call throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.MyGridView;

public class BaseAddTrainActivity_ViewBinding implements Unbinder {
  private BaseAddTrainActivity target;

  private View lineBackView;

  private View lineTrainDateView;

  private View upView;

  @UiThread
  public BaseAddTrainActivity_ViewBinding(BaseAddTrainActivity target) {
    // With only the activity given, the window's decor view is the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseAddTrainActivity_ViewBinding(final BaseAddTrainActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws when the layout lacks the id or the view has another type, so a
    // mismatched layout fails while binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_trainDate = Utils.findRequiredViewAsType(source, R.id.tv_trainDate, "field 'tv_trainDate'", TextView.class);
    target.et_trainDuration = Utils.findRequiredViewAsType(source, R.id.et_trainDuration, "field 'et_trainDuration'", EditText.class);
    target.et_trainContent = Utils.findRequiredViewAsType(source, R.id.et_trainContent, "field 'et_trainContent'", EditText.class);
    // The view must be the custom grid class, not a plain GridView, or the cast fails.
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
    // These three views are click sources only; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener ignores a click that arrives before the main thread has run again,
    // so a quick double tap on submit calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_trainDate, "method 'onViewClicked'");
    lineTrainDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    upView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseAddTrainActivity target = this.target;
    // target is nulled right after this check, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_trainDate = null;
    target.et_trainDuration = null;
    target.et_trainContent = null;
    target.list_view = null;

    // Detaching the listeners drops their hold on the activity before the view references are
    // released.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineTrainDateView.setOnClickListener(null);
    lineTrainDateView = null;
    upView.setOnClickListener(null);
    upView = null;
  }
}
