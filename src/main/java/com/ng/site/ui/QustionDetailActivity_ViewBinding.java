/*
 * Binds QustionDetailActivity's title and list fields and sends taps on the back row to
 * onViewClicked. Both lookups throw if their id is missing or has the wrong type. unbind clears
 * the fields and the listener, and it throws if it runs twice.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class QustionDetailActivity_ViewBinding implements Unbinder {
  private QustionDetailActivity target;

  private View lineBackView;

  @UiThread
  public QustionDetailActivity_ViewBinding(QustionDetailActivity target) {
    // Searches the window's decor view, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QustionDetailActivity_ViewBinding(final QustionDetailActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // Debounced, so a quick double tap on back calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QustionDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the two bound fields are cleared. The header views found in initView are left as they
    // are.
    target.tv_title = null;
    target.recyclerView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
