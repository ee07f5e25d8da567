/*
 * Connects DaKaHisActivity to its layout. The constructor looks up the list, calendar, month label
 * and both arrow images by id into the activity's fields. It also routes debounced clicks on the
 * back icon and the settings bar to the same onViewClicked method, which tells them apart by id.
 * unbind reverses all of this and can run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarView;
import com.ng.site.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class DaKaHisActivity_ViewBinding implements Unbinder {
  private DaKaHisActivity target;

  private View backIconView;

  private View lineSetView;

  @UiThread
  public DaKaHisActivity_ViewBinding(DaKaHisActivity target) {
    // Uses the activity's window decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DaKaHisActivity_ViewBinding(final DaKaHisActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing or has another view type,
    // so layout and field types must stay in step.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    target.mCalendarView = Utils.findRequiredViewAsType(source, R.id.calendarView, "field 'mCalendarView'", CalendarView.class);
    target.tv_year_moth = Utils.findRequiredViewAsType(source, R.id.tv_year_moth, "field 'tv_year_moth'", TextView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    target.iv_image1 = Utils.findRequiredViewAsType(source, R.id.iv_image1, "field 'iv_image1'", ImageView.class);
    View view;
    // Both clickable views get their own listener but call the same handler, so the view id passed
    // through decides the action.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_set, "method 'onViewClicked'");
    // Each view is kept in its own field so unbind can detach exactly the listeners set here.
    lineSetView = view;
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
    DaKaHisActivity target = this.target;
    // target is cleared before anything else, so a second unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mCalendarView = null;
    target.tv_year_moth = null;
    target.iv_image = null;
    target.iv_image1 = null;

    // Listeners are removed before the references are dropped, so a late click cannot reach the
    // released activity.
    backIconView.setOnClickListener(null);
    backIconView = null;
    lineSetView.setOnClickListener(null);
    lineSetView = null;
  }
}
