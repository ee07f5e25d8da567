/*
 * Connects AddManagerPerActivity to its layout. The constructor fills the title, the two input
 * fields and the role label, and attaches debounced click listeners to the back, next and
 * role-select views. Each listener passes the clicked view to onViewClicked, which tells them
 * apart by id. unbind detaches the listeners, nulls those fields and may run only once.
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

public class AddManagerPerActivity_ViewBinding implements Unbinder {
  private AddManagerPerActivity target;

  private View view7f0800e4;

  private View view7f080126;

  private View view7f0800f8;

  @UiThread
  public AddManagerPerActivity_ViewBinding(AddManagerPerActivity target) {
    // Searches the whole window's decor view, so the activity's content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddManagerPerActivity_ViewBinding(final AddManagerPerActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if its id is missing from the layout or the view has the wrong class,
    // naming the quoted field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
    target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
    target.tv_siteName = Utils.findRequiredViewAsType(source, R.id.tv_siteName, "field 'tv_siteName'", TextView.class);
    // These three views are kept only so unbind can later remove their listeners.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f0800e4 = view;
    // Debouncing drops a click that comes while an earlier debounced click is pending, so one tap
    // on next cannot forward the model twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    view7f080126 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_managerselect, "method 'onViewClicked'");
    view7f0800f8 = view;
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
    AddManagerPerActivity target = this.target;
    // A cleared target marks the binding as already undone, so a repeated unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_user_name = null;
    target.et_user_phone = null;
    target.tv_siteName = null;

    // The anonymous listeners capture the activity, so they are removed from the views as well as
    // the references being dropped.
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f080126.setOnClickListener(null);
    view7f080126 = null;
    view7f0800f8.setOnClickListener(null);
    view7f0800f8 = null;
  }
}
