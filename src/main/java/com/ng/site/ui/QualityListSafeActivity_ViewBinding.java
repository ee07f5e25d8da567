/*
 * Connects QualityListSafeActivity to its layout through Butter Knife. The constructor stores four
 * views into the activity's fields and attaches debounced click listeners to the add and back
 * views, both calling onViewClicked. line_add serves as both a bound field and a click source.
 * unbind nulls those fields, removes both listeners and throws if called again.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class QualityListSafeActivity_ViewBinding implements Unbinder {
  private QualityListSafeActivity target;

  private View lineAddView;

  private View lineBackView;

  /**
   * Uses the decor view as the search root, so the content view must already be set.
   */
  public QualityListSafeActivity_ViewBinding(QualityListSafeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QualityListSafeActivity_ViewBinding(final QualityListSafeActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    // A single lookup serves both the tv_add field and the click listener; castView throws if the
    // view is not a LinearLayout.
    View view = Utils.findRequiredView(source, R.id.line_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.line_add, "field 'tv_add'", LinearLayout.class);
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // RefreshLayout is an interface, so the lookup checks that the view implements it.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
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
    QualityListSafeActivity target = this.target;
    // A null target means unbind has already run; a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_add = null;
    target.tv_title = null;
    target.refreshLayout = null;

    // Removing the listeners drops the anonymous classes that hold the activity.
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
