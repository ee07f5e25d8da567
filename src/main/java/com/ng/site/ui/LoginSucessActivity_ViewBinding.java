/*
 * Binds LoginSucessActivity's title TextView and sends clicks on line_back and tv_know through
 * debouncing listeners to onViewClicked. unbind clears the title field and detaches both
 * listeners, and it throws IllegalStateException if the bindings were already cleared.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class LoginSucessActivity_ViewBinding implements Unbinder {
  private LoginSucessActivity target;

  /**
   * Both clicked views are kept so that unbind can remove their listeners afterwards.
   */
  private View view2131296787;

  private View view2131297518;

  @UiThread
  public LoginSucessActivity_ViewBinding(LoginSucessActivity target) {
    // With no explicit root, the views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LoginSucessActivity_ViewBinding(final LoginSucessActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_know, "method 'onViewClicked'");
    view2131297518 = view;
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
    LoginSucessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    view2131296787.setOnClickListener(null);
    view2131296787 = null;
    view2131297518.setOnClickListener(null);
    view2131297518 = null;
  }
}
