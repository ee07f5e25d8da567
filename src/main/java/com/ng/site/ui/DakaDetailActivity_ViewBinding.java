/*
 * Binds DakaDetailActivity's views, including a text at id title, a head image, five numbered
 * texts, a swipe list and a refresh layout. It hooks five views to the activity's onViewClicked.
 * tv_select and tv_time are both fields and click sources. back_icon, iv_time and iv_select are
 * click sources only. The binder keeps all five clickable views so unbind can detach their
 * listeners before nulling its references. Binding must happen before the activity reads any of
 * these fields, and unbind sets them back to null.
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

import com.ng.site.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

/**
 * ButterKnife binder for DakaDetailActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class DakaDetailActivity_ViewBinding implements Unbinder {
  private DakaDetailActivity target;

  private View tvSelectView;

  private View tvTimeView;

  private View backIconView;

  private View ivTimeView;

  private View ivSelectView;

  @UiThread
  public DakaDetailActivity_ViewBinding(DakaDetailActivity target) {
    // With only the activity, the window's decor view is the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DakaDetailActivity_ViewBinding(final DakaDetailActivity target, View source) {
    this.target = target;

    View view;
    // Found once, then cast into the field and kept for unbind, so one view serves as both field
    // and click source.
    view = Utils.findRequiredView(source, R.id.tv_select, "field 'tv_select' and method 'onViewClicked'");
    target.tv_select = Utils.castView(view, R.id.tv_select, "field 'tv_select'", TextView.class);
    tvSelectView = view;
    // The debouncing listener ignores a tap that comes before the main thread has run again after
    // an earlier one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tv_time' and method 'onViewClicked'");
    target.tv_time = Utils.castView(view, R.id.tv_time, "field 'tv_time'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This field is bound from id title, not tv_title, so the layout must use that exact id.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    // Bound from id recyclerView but typed SwipeRecyclerView. A plain RecyclerView in the layout
    // fails the cast at bind time.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", SwipeRecyclerView.class);
    // The refresh layout's id is refreshLayout, which differs from the field name
    // smartRefreshLayout.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // These three icons exist only as click sources; no activity field holds them.
    view = Utils.findRequiredView(source, R.id.back_icon, "method 'onViewClicked'");
    backIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_time, "method 'onViewClicked'");
    ivTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "method 'onViewClicked'");
    ivSelectView = view;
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
    DakaDetailActivity target = this.target;
    // target is nulled straight after this check, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_select = null;
    target.tv_time = null;
    target.title = null;
    target.iv_head = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.mRecyclerView = null;
    target.smartRefreshLayout = null;

    // Each kept view loses its listener first, so none of them still refers to the activity
    // through its click handler.
    tvSelectView.setOnClickListener(null);
    tvSelectView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    backIconView.setOnClickListener(null);
    backIconView = null;
    ivTimeView.setOnClickListener(null);
    ivTimeView = null;
    ivSelectView.setOnClickListener(null);
    ivSelectView = null;
  }
}
