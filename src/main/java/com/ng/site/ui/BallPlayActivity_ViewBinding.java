/*
 * Binds BallPlayActivity to its layout. The constructor looks up each required view by id and
 * stores it in the matching activity field. It also hooks tv_date, line_back, line_edit and
 * tv_live to the activity's onViewClicked, where the clicked view's id picks the action. The
 * binder keeps its own references to those four clickable views so that unbind can detach their
 * listeners. unbind must run once; afterwards the activity's view fields are null and a second
 * call throws.
 */
package com.ng.site.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class BallPlayActivity_ViewBinding implements Unbinder {
  private BallPlayActivity target;

  private View tvDateView;

  private View lineBackView;

  private View lineEditView;

  private View tvLiveView;

  @UiThread
  public BallPlayActivity_ViewBinding(BallPlayActivity target) {
    // Binding from the activity uses the window's decor view as the root, so each id is searched
    // across the whole window content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BallPlayActivity_ViewBinding(final BallPlayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the layout lacks the id or the view has another type. A
    // layout missing any of these views therefore fails at bind time, not on first use.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.realplay_sv, "field 'surfaceView'", SurfaceView.class);
    target.touch_progress_layout = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout, "field 'touch_progress_layout'", LinearLayout.class);
    target.line_faile = Utils.findRequiredViewAsType(source, R.id.line_faile, "field 'line_faile'", LinearLayout.class);
    target.tv_faile = Utils.findRequiredViewAsType(source, R.id.tv_faile, "field 'tv_faile'", TextView.class);
    // tv_date is both a field and a click source. The view is found once, cast into the field and
    // also kept in tvDateView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tv_date' and method 'onViewClicked'");
    target.tv_date = Utils.castView(view, R.id.tv_date, "field 'tv_date'", TextView.class);
    tvDateView = view;
    // The debouncing listener drops a click that arrives before the main thread has run again
    // after an earlier one, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // line_back, line_edit and tv_live have no field in the activity; the binder's own reference
    // is the only way unbind can reach them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_edit, "method 'onViewClicked'");
    lineEditView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_live, "method 'onViewClicked'");
    tvLiveView = view;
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
    BallPlayActivity target = this.target;
    // Nulling target right after the check is what makes a second unbind throw instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.surfaceView = null;
    target.touch_progress_layout = null;
    target.line_faile = null;
    target.tv_faile = null;
    target.tv_date = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes that capture the activity, so the views
    // stop keeping it reachable.
    tvDateView.setOnClickListener(null);
    tvDateView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineEditView.setOnClickListener(null);
    lineEditView = null;
    tvLiveView.setOnClickListener(null);
    tvLiveView = null;
  }
}
