/*
 * Binds an AddSelectBankCardActivity to its views: the constructor finds the title text and the
 * RecyclerView by id and stores them in the activity's fields, and routes debounced clicks on the
 * back row to the activity's onViewClicked. unbind undoes all of this and works once per binding.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddSelectBankCardActivity_ViewBinding implements Unbinder {
  private AddSelectBankCardActivity target;

  private View lineBackView;

  @UiThread
  public AddSelectBankCardActivity_ViewBinding(AddSelectBankCardActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must be set
    // before this runs or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddSelectBankCardActivity_ViewBinding(final AddSelectBankCardActivity target,
      View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // Kept so unbind can remove the click listener later.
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
    AddSelectBankCardActivity target = this.target;
    // A second unbind throws, because target is cleared just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
