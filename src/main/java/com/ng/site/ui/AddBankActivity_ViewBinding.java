/*
 * Butter Knife binding for AddBankActivity. It finds four views by id and stores them in the
 * activity's fields, and it routes clicks on the back view, the bank row and the submit view to
 * onViewClicked. The three click views are kept in fields so unbind can detach their listeners and
 * clear the activity's view references.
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

public class AddBankActivity_ViewBinding implements Unbinder {
  private AddBankActivity target;

  private View lineBackView;

  private View lineBankView;

  private View tvLoginView;

  @UiThread
  public AddBankActivity_ViewBinding(AddBankActivity target) {
    // Uses the window's decor view as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddBankActivity_ViewBinding(final AddBankActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails if the view is missing or has another type; the text names the field in
    // that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_bankCard = Utils.findRequiredViewAsType(source, R.id.et_bankCard, "field 'et_bankCard'", EditText.class);
    target.tv_bankName = Utils.findRequiredViewAsType(source, R.id.tv_bankName, "field 'tv_bankName'", TextView.class);
    target.et_bankAddress = Utils.findRequiredViewAsType(source, R.id.et_bankAddress, "field 'et_bankAddress'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // A debouncing listener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_bank, "method 'onViewClicked'");
    lineBankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    tvLoginView = view;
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
    // Keeps a local copy, so this.target can be cleared first and a second unbind throws.
    AddBankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_bankCard = null;
    target.tv_bankName = null;
    target.et_bankAddress = null;

    // Removing each listener drops the anonymous class's reference to the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineBankView.setOnClickListener(null);
    lineBankView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
