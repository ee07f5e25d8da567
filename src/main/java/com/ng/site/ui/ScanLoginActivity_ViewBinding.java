/*
 * Finds ScanLoginActivity's title text, site-name text and list in the given view tree and sends
 * taps on the back row and the login button to target.onViewClicked. unbind undoes both and can
 * run only once. Every lookup is required, so the constructor throws if the layout lacks any of
 * these ids or a view has a different type.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class ScanLoginActivity_ViewBinding implements Unbinder {
  private ScanLoginActivity target;

  private View viewLineBack;

  private View viewTvLogin;

  @UiThread
  public ScanLoginActivity_ViewBinding(ScanLoginActivity target) {
    // The one-argument form searches the whole window's decor view, so setContentView must already
    // have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ScanLoginActivity_ViewBinding(final ScanLoginActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_siteName = Utils.findRequiredViewAsType(source, R.id.tv_siteName, "field 'tv_siteName'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
    // DebouncingOnClickListener ignores a click on any debounced view that arrives before the main
    // thread has run the reset posted by the previous click, so a quick double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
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
    ScanLoginActivity target = this.target;
    // Clearing target first makes a second call fail here rather than running the nulling again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_siteName = null;
    target.recyclerView = null;

    // Removing the listeners drops the anonymous classes' hold on the activity through the
    // captured target.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
