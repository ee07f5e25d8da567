/*
 * Wires seven clickable views and seven display fields of KaoQingDaKaActivity. line_set and
 * line_dianming are stored as fields and also listened to, so each is looked up once and cast.
 * line_back, line_team_select, line_look_static, line_face and line_baobiao are only listened to.
 * Every listener forwards to the same onViewClicked, which must tell them apart by view id. The
 * private view fields exist so unbind can remove those listeners.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.ng.site.R;

/**
 * ButterKnife binder for KaoQingDaKaActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class KaoQingDaKaActivity_ViewBinding implements Unbinder {
  private KaoQingDaKaActivity target;

  private View lineSetView;

  private View lineDianmingView;

  private View lineBackView;

  private View lineTeamSelectView;

  private View lineLookStaticView;

  private View lineFaceView;

  private View lineBaobiaoView;

  @UiThread
  public KaoQingDaKaActivity_ViewBinding(KaoQingDaKaActivity target) {
    // Binds from the decor view, so the layout must already be set or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaoQingDaKaActivity_ViewBinding(final KaoQingDaKaActivity target, View source) {
    this.target = target;

    View view;
    // Both roles appear in the description, so an error for a missing id names the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.line_set, "field 'line_set' and method 'onViewClicked'");
    // castView throws if line_set is not a LinearLayout.
    target.line_set = Utils.castView(view, R.id.line_set, "field 'line_set'", LinearLayout.class);
    lineSetView = view;
    // Debounced: a tap that arrives before clicks are re-enabled is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_dianming, "field 'line_dianming' and method 'onViewClicked'");
    target.line_dianming = Utils.castView(view, R.id.line_dianming, "field 'line_dianming'", LinearLayout.class);
    lineDianmingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Required lookups: any missing id or wrong view type throws while binding.
    target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
    // The id progressbar differs in case from the field progressBar; only the id is looked up.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressBar'", ProgressBar.class);
    target.tv_today_num = Utils.findRequiredViewAsType(source, R.id.tv_today_num, "field 'tv_today_num'", TextView.class);
    target.tv_present_num = Utils.findRequiredViewAsType(source, R.id.tv_present_num, "field 'tv_present_num'", TextView.class);
    target.tv_xml = Utils.findRequiredViewAsType(source, R.id.tv_xml, "field 'tv_xml'", TextView.class);
    // The same case difference applies: id linechart fills field lineChart.
    target.lineChart = Utils.findRequiredViewAsType(source, R.id.linechart, "field 'lineChart'", LineChart.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // From here on the views are click sources only, and no activity field holds them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_team_select, "method 'onViewClicked'");
    lineTeamSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_look_static, "method 'onViewClicked'");
    lineLookStaticView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_face, "method 'onViewClicked'");
    lineFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_baobiao, "method 'onViewClicked'");
    lineBaobiaoView = view;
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
    KaoQingDaKaActivity target = this.target;
    // Throws if unbind is called again after the bindings were cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are released, so a repeated call is caught by the check above.
    this.target = null;

    // Nulling the activity's view fields lets it drop the views for the rest of its life.
    target.line_set = null;
    target.line_dianming = null;
    target.tv_teamName = null;
    target.progressBar = null;
    target.tv_today_num = null;
    target.tv_present_num = null;
    target.tv_xml = null;
    target.lineChart = null;
    target.tv_title = null;

    // Each click source loses its listener, which held the activity, before its own reference is
    // dropped.
    lineSetView.setOnClickListener(null);
    lineSetView = null;
    lineDianmingView.setOnClickListener(null);
    lineDianmingView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineTeamSelectView.setOnClickListener(null);
    lineTeamSelectView = null;
    lineLookStaticView.setOnClickListener(null);
    lineLookStaticView = null;
    lineFaceView.setOnClickListener(null);
    lineFaceView = null;
    lineBaobiaoView.setOnClickListener(null);
    lineBaobiaoView = null;
  }
}
