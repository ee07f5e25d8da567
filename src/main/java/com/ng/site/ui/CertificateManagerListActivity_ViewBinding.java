/*
 * Binds the title and list views of CertificateManagerListActivity and routes taps on the back
 * view to its onViewClicked. The back view is kept so unbind can remove its listener. unbind nulls
 * the bound fields and throws if called again.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class CertificateManagerListActivity_ViewBinding implements Unbinder {
  private CertificateManagerListActivity target;

  private View view7f090214;

  /**
   * With no source view, views are searched under the window's decor view.
   */
  public CertificateManagerListActivity_ViewBinding(CertificateManagerListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CertificateManagerListActivity_ViewBinding(final CertificateManagerListActivity target,
      View source) {
    this.target = target;

    View view;
    // The tv_title view is stored in the activity field named title.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // line_back is looked up only to attach the click handler; the activity keeps no field for it.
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
    CertificateManagerListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
