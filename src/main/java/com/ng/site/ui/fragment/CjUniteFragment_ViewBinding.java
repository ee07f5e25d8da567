/*
 * Finds tv_title and the line_back view in the fragment's root view, assigns the first to the
 * fragment and routes clicks on the second to onViewClicked, then clears both in unbind.
 */
package com.ng.site.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class CjUniteFragment_ViewBinding implements Unbinder {
  private CjUniteFragment target;

  private View lineBackView;

  public CjUniteFragment_ViewBinding(final CjUniteFragment target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener ignores clicks that arrive before the next frame, so a double tap
    // does not go back twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CjUniteFragment target = this.target;
    // unbind works once; a second call throws because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
