/*
 * Binds EditDaKaQyActivity's three fields to their views and routes clicks on line_add and
 * line_back to onViewClicked. It keeps the clickable views so unbind can detach their listeners;
 * unbind nulls the fields and can run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

public class EditDaKaQyActivity_ViewBinding implements Unbinder {
  private EditDaKaQyActivity target;

  private View lineAddView;
  private View lineBackView;

  public EditDaKaQyActivity_ViewBinding(EditDaKaQyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws an IllegalStateException if its id is missing or the view has another type,
   * for example if et_teamName were not a ClearEditText.
   */
  public EditDaKaQyActivity_ViewBinding(final EditDaKaQyActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_corpName = Utils.findRequiredViewAsType(source, R.id.et_teamName, "field 'et_corpName'", ClearEditText.class);
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    // The debouncing listener ignores repeat clicks until the next frame, so a fast double tap on
    // line_add cannot call setResult and finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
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
    EditDaKaQyActivity target = this.target;
    // A null target means the bindings were already cleared, so a second call throws instead of
    // silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_corpName = null;
    target.line_add = null;

    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
