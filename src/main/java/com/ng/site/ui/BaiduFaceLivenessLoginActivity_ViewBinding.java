/*
 * Binds the login screen's contact button: it finds the required view, stores it in the activity's
 * tv_contract field and routes debounced clicks to onViewClicked. unbind undoes this by clearing
 * the field and the listener. Because target is nulled on the first call, calling unbind twice
 * throws IllegalStateException.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class BaiduFaceLivenessLoginActivity_ViewBinding implements Unbinder {
  private BaiduFaceLivenessLoginActivity target;

  private View tvContractView;

  @UiThread
  public BaiduFaceLivenessLoginActivity_ViewBinding(BaiduFaceLivenessLoginActivity target) {
    // Uses the window's decor view as the root for finding views.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiduFaceLivenessLoginActivity_ViewBinding(final BaiduFaceLivenessLoginActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is absent from source.
    view = Utils.findRequiredView(source, R.id.tv_contract, "field 'tv_contract' and method 'onViewClicked'");
    target.tv_contract = Utils.castView(view, R.id.tv_contract, "field 'tv_contract'", TextView.class);
    tvContractView = view;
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
    BaiduFaceLivenessLoginActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_contract = null;

    // The listener is removed so the view no longer refers back to the activity.
    tvContractView.setOnClickListener(null);
    tvContractView = null;
  }
}
