/*
 * Connects LookAttendActivity's bound fields and its back-icon click to views. The constructor
 * looks up each required view in a source view and assigns it to the activity, and unbind later
 * clears those fields and the listener.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ng.site.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class LookAttendActivity_ViewBinding implements Unbinder {
  private LookAttendActivity target;

  private View view7f090058;

  @UiThread
  public LookAttendActivity_ViewBinding(LookAttendActivity target) {
    // With no source given, views are searched in the activity window's decor view, so the layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookAttendActivity_ViewBinding(final LookAttendActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    // Kept so that unbind can detach the listener from the same view.
    view7f090058 = view;
    // DebouncingOnClickListener drops repeated clicks that come too close together before passing
    // one on to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LookAttendActivity target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.title = null;
    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.tv_2 = null;
    target.tv_year_moth = null;

    view7f090058.setOnClickListener(null);
    view7f090058 = null;
  }
}
