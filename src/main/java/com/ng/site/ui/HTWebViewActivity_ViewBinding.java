/*
 * Connects HTWebViewActivity to its layout: the progress bar and title go into the activity's
 * fields, and the back row sends clicks to onViewClicked. The WebView is not bound here; the
 * activity finds it by id itself.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class HTWebViewActivity_ViewBinding implements Unbinder {
  private HTWebViewActivity target;

  private View lineBackView;

  @UiThread
  public HTWebViewActivity_ViewBinding(HTWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HTWebViewActivity_ViewBinding(final HTWebViewActivity target, View source) {
    this.target = target;

    View view;
    // The field is progressBar while the layout id is MyprogressBar; a missing view is reported by
    // the field name.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.MyprogressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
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
  public void unbind() {
    HTWebViewActivity target = this.target;
    // A second unbind throws here instead of touching the cleared view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
