/*
 * Connects ContractpdfLookActivity to its layout. The constructor fills the title and PDF view
 * fields by id and sends debounced back-bar clicks to onViewClicked; unbind clears the fields and
 * the listener again.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.barteksc.pdfviewer.PDFView;
import com.ng.site.R;

public class ContractpdfLookActivity_ViewBinding implements Unbinder {
  private ContractpdfLookActivity target;

  private View lineBackView;

  @UiThread
  public ContractpdfLookActivity_ViewBinding(ContractpdfLookActivity target) {
    // The one-argument form looks up the ids in the activity's window decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ContractpdfLookActivity_ViewBinding(final ContractpdfLookActivity target, View source) {
    this.target = target;

    // Fails with the quoted field name if the id is absent or the view is not of the requested
    // type.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.pdfView = Utils.findRequiredViewAsType(source, R.id.pdfView, "field 'pdfView'", PDFView.class);
    View view;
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
  @CallSuper
  public void unbind() {
    ContractpdfLookActivity target = this.target;
    // Clearing target first makes a repeated unbind throw here rather than touch released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.pdfView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
