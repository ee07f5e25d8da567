/*
 * Binds the scanner view and title of CaptureActivity and routes taps on the back view to its
 * onViewClicked. The back view is kept so unbind can detach its listener. unbind clears the fields
 * and throws if called twice.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.bingoogolapple.qrcode.zxing.ZXingView;

import com.ng.site.R;

public class CaptureActivity_ViewBinding implements Unbinder {
  private CaptureActivity target;

  private View view7f090214;

  /**
   * Lookups default to the activity window's decor view when no source view is given.
   */
  public CaptureActivity_ViewBinding(CaptureActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CaptureActivity_ViewBinding(final CaptureActivity target, View source) {
    this.target = target;

    View view;
    target.mZXingView = Utils.findRequiredViewAsType(source, R.id.zxingview, "field 'mZXingView'", ZXingView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Only a click handler is needed for line_back, so it is not stored in the activity.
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
    CaptureActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mZXingView = null;
    target.tv_title = null;

    view7f090214.setOnClickListener(null);
    view7f090214 = null;
  }
}
