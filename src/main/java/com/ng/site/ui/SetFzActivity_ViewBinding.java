/*
 * Looks up SetFzActivity's title and threshold input, and sends taps on the back row and on
 * tv_login to onViewClicked. unbind nulls the fields, detaches both listeners and may run only
 * once. Each lookup is required, so a missing id or a wrong type throws during construction.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class SetFzActivity_ViewBinding implements Unbinder {
  private SetFzActivity target;

  private View lineBackView;

  private View tvLoginView;

  @UiThread
  public SetFzActivity_ViewBinding(SetFzActivity target) {
    // Binds against the window's decor view, which needs the content view already set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetFzActivity_ViewBinding(final SetFzActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_fz = Utils.findRequiredViewAsType(source, R.id.et_fz, "field 'et_fz'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // A tap that comes before the shared debounce flag is reset on the main thread is ignored. The
    // activity then applies its own Check.isFastClick test.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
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
    SetFzActivity target = this.target;
    // A second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_fz = null;

    // The listeners hold the activity through the captured target, so they are detached as well as
    // nulled.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
