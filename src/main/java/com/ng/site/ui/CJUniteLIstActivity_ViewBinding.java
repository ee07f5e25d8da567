/*
 * Binds the title and list views of CJUniteLIstActivity and routes taps on the back view to its
 * onViewClicked. The back view is kept in a field so unbind can remove its listener. unbind nulls
 * the bound fields and throws if called a second time.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class CJUniteLIstActivity_ViewBinding implements Unbinder {
  private CJUniteLIstActivity target;

  private View view7f090214;

  /**
   * Without an explicit source, views are looked up under the window's decor view.
   */
  public CJUniteLIstActivity_ViewBinding(CJUniteLIstActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CJUniteLIstActivity_ViewBinding(final CJUniteLIstActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // line_back is found only for its click handler; the activity has no field for it.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090214 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CJUniteLIstActivity target = this.target;
    // A null target means the bindings were already cleared, so a repeated unbind fails loudly.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
