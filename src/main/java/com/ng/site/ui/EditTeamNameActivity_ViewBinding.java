/*
 * Binds the title text view and the name edit box of EditTeamNameActivity from a root view, and
 * sends clicks on the back row and the change text to the activity's onViewClicked. It keeps each
 * clicked view so that unbind can detach its listener and clear the activity's fields.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditTeamNameActivity_ViewBinding implements Unbinder {
  private EditTeamNameActivity target;

  private View view7f090213;

  private View view7f0904b6;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set,
   * or the required lookups throw.
   */
  public EditTeamNameActivity_ViewBinding(EditTeamNameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTeamNameActivity_ViewBinding(final EditTeamNameActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // The debouncing listener ignores further clicks until a reset posted to the main thread runs,
    // so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    view7f0904b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    EditTeamNameActivity target = this.target;
    // Because target is cleared first, a second call throws here and never touches the views
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_name = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
  }
}
