/*
 * Binds RangeActivity's three text fields and sends taps on back, the two date rows and the
 * confirm button to onViewClicked. Each lookup throws if its id is missing, and the field lookups
 * also throw if the view is not a TextView. unbind nulls the fields, removes the four listeners,
 * and throws on a second call.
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

public class RangeActivity_ViewBinding implements Unbinder {
  private RangeActivity target;

  private View viewLineBack;

  private View viewLineStart;

  private View viewLineEnd;

  private View viewTvSure;

  @UiThread
  public RangeActivity_ViewBinding(RangeActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RangeActivity_ViewBinding(final RangeActivity target, View source) {
    this.target = target;

    View view;
    // These three fields must be TextViews, because RangeActivity writes picked dates into
    // tv_start and tv_end.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_start = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tv_start'", TextView.class);
    target.tv_end = Utils.findRequiredViewAsType(source, R.id.tv_end, "field 'tv_end'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
    // Debounced, so a quick double tap triggers one call. This matters most on confirm, where each
    // call sends a report request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_start, "method 'onViewClicked'");
    viewLineStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_end, "method 'onViewClicked'");
    viewLineEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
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
    RangeActivity target = this.target;
    // Clearing target first marks this binding as used, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_start = null;
    target.tv_end = null;

    // Removing each listener drops the views' hold on the activity, and the view references are
    // cleared after it.
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewLineStart.setOnClickListener(null);
    viewLineStart = null;
    viewLineEnd.setOnClickListener(null);
    viewLineEnd = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
