/*
 * Routes taps on KaiTongFaceActivity's line_back to onViewClicked through a debounced listener. No
 * view fields are bound, so unbind only clears the target and that listener, and it throws if the
 * bindings were already cleared.
 */
package com.ng.site.ui;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class KaiTongFaceActivity_ViewBinding implements Unbinder {
  private KaiTongFaceActivity target;

  private View viewLineBack;

  @UiThread
  public KaiTongFaceActivity_ViewBinding(KaiTongFaceActivity target) {
    // The decor view must already hold line_back, or the lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public KaiTongFaceActivity_ViewBinding(final KaiTongFaceActivity target, View source) {
    this.target = target;

    View view;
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
  }
}
