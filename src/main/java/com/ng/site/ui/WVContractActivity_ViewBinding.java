/*
 * Fills WVContractActivity's title and webView fields, routes clicks on the back row and the
 * confirm button to onViewClicked, and clears the fields and detaches both listeners in unbind.
 */
package com.ng.site.ui;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class WVContractActivity_ViewBinding implements Unbinder {
  private WVContractActivity target;

  private View lineBackView;

  private View sureView;

  @UiThread
  public WVContractActivity_ViewBinding(WVContractActivity target) {
    // Searches the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WVContractActivity_ViewBinding(final WVContractActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    // Throws IllegalStateException if R.id.webview is missing or is not a WebView.
    target.webView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webView'", WebView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The confirm button is not stored in the activity; sureView is kept only so unbind can detach
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    sureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WVContractActivity target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.webView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
    sureView.setOnClickListener(null);
    sureView = null;
  }
}
