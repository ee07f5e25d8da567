/*
 * Binds VideoSelectActivity's recycler view, title and refresh layout, and wires the back and add
 * views to onViewClicked through ButterKnife's debouncing listener. unbind clears the fields and
 * the listeners and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class VideoSelectActivity_ViewBinding implements Unbinder {
  private VideoSelectActivity target;

  private View lineBackView2131296787;

  private View lineAddView2131296782;

  public VideoSelectActivity_ViewBinding(VideoSelectActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public VideoSelectActivity_ViewBinding(final VideoSelectActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is of another type.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    View view;
    // Neither click view has a field in the activity; the saved references exist only so unbind
    // can remove their listeners.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView2131296787 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_add, "method 'onViewClicked'");
    lineAddView2131296782 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VideoSelectActivity target = this.target;
    // Calling unbind a second time throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.refreshLayout = null;

    lineBackView2131296787.setOnClickListener(null);
    lineBackView2131296787 = null;
    lineAddView2131296782.setOnClickListener(null);
    lineAddView2131296782 = null;
  }
}
