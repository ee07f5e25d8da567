/*
 * Connects a FaceViewActivity to its layout: the constructor looks up the title text and the
 * PhotoView into the activity's fields and makes the back row call onViewClicked, and unbind
 * undoes both. The one-argument constructor searches the window's decor view, so the activity's
 * content must already be set.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.luck.picture.lib.photoview.PhotoView;
import com.ng.site.R;

/**
 * ButterKnife binder for FaceViewActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class FaceViewActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; once it is null, a second unbind throws instead
   * of running again.
   */
  private FaceViewActivity target;

  private View lineBackView;

  @UiThread
  public FaceViewActivity_ViewBinding(FaceViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FaceViewActivity_ViewBinding(final FaceViewActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.photo_view = Utils.findRequiredViewAsType(source, R.id.photo_view, "field 'photo_view'", PhotoView.class);
    // The back row has no field in the activity, so the view is kept here only so unbind can
    // remove its listener.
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
  @CallSuper
  public void unbind() {
    FaceViewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.photo_view = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
