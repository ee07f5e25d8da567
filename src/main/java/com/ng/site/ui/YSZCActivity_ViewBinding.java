/*
 * Wires YSZCActivity to its views: the constructor finds the progress bar and the title by id and
 * puts a click listener on the back view that calls onViewClicked. unbind undoes all of this, and
 * the one-argument constructor searches the activity's decor view.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class YSZCActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; null marks that unbind has already run.
   */
  private YSZCActivity target;

  private View view7f090213;

  public YSZCActivity_ViewBinding(YSZCActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YSZCActivity_ViewBinding(final YSZCActivity target, View source) {
    this.target = target;

    View view;
    // Throws an exception naming the field if the id is missing or the view has another type.
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.MyprogressBar, "field 'progressBar'", ProgressBar.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // The debouncing listener drops repeated clicks that arrive in quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YSZCActivity target = this.target;
    // A second unbind call fails here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.progressBar = null;
    target.title = null;

    // Removing the listener drops its reference to the activity.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
