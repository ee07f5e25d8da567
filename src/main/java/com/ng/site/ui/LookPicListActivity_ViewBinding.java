/*
 * Binds LookPicListActivity's title and grid by id and sends back-row clicks to
 * target.onViewClicked. unbind nulls both fields, detaches the listener, and throws if called
 * again.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.MyGridView;

public class LookPicListActivity_ViewBinding implements Unbinder {
  private LookPicListActivity target;

  private View lineBackView;

  @UiThread
  public LookPicListActivity_ViewBinding(LookPicListActivity target) {
    // Searches the decor view, so the layout must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LookPicListActivity_ViewBinding(final LookPicListActivity target, View source) {
    this.target = target;

    View view;
    // The title field is bound to R.id.tv_title, so the field name and the id differ.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // The back row is kept only so that unbind can remove its listener; the activity has no field
    // for it.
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
    LookPicListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
