/*
 * Connects FisnshRegisterActivity to its layout. Five views go into the activity's fields. The
 * code, back and login views send clicks to onViewClicked, which tells them apart by id. unbind
 * clears the fields and listeners and may be called only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class FisnshRegisterActivity_ViewBinding implements Unbinder {
  private FisnshRegisterActivity target;

  private View viewLineBack;

  private View viewTvCode;

  private View viewTvLogin;

  @UiThread
  public FisnshRegisterActivity_ViewBinding(FisnshRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FisnshRegisterActivity_ViewBinding(final FisnshRegisterActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_siteName = Utils.findRequiredViewAsType(source, R.id.tv_siteName, "field 'tv_siteName'", TextView.class);
    target.et_phone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'et_phone'", EditText.class);
    target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
    // tv_code is both a field and a click target, so it is found once as a plain View and then
    // cast. If the id is missing, the error text names both uses.
    view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
    target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
    viewTvCode = view;
    // The debouncing listener ignores a click that comes while the previous one is still being
    // handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    viewTvLogin = view;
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
    FisnshRegisterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_siteName = null;
    target.et_phone = null;
    target.et_code = null;
    target.tv_code = null;

    // The clickable views are kept here as well as in the activity, so their listeners can still
    // be detached after the fields are nulled.
    viewTvCode.setOnClickListener(null);
    viewTvCode = null;
    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewTvLogin.setOnClickListener(null);
    viewTvLogin = null;
  }
}
