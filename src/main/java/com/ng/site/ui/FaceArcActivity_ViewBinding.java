/*
 * Binds FaceArcActivity's title, preview surface, tip text and result list, and sends a click on
 * line_back to onViewClicked; unbind clears all of these and may run only once.
 */
package com.ng.site.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class FaceArcActivity_ViewBinding implements Unbinder {
  private FaceArcActivity target;

  /**
   * Held only to detach the back listener in unbind, because line_back has no field on the
   * activity.
   */
  private View viewLineBack;

  @UiThread
  public FaceArcActivity_ViewBinding(FaceArcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceArcActivity_ViewBinding(final FaceArcActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.surfaceView = Utils.findRequiredViewAsType(source, R.id.surfaceView, "field 'surfaceView'", SurfaceView.class);
    target.tv_tips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tv_tips'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // Required lookup: the constructor throws if the layout lacks line_back.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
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
    FaceArcActivity target = this.target;
    // A second unbind throws, since the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.surfaceView = null;
    target.tv_tips = null;
    target.recyclerView = null;

    // Detaching the listener drops its reference to the activity.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
