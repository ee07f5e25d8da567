/*
 * Connects AddMaillPerSionActivity to its layout. The constructor fills the activity's title text
 * and line_3 fields and attaches debounced click listeners to five views, each passing the clicked
 * view to onViewClicked. The views are kept so that unbind can detach those listeners and null the
 * activity's fields, and unbind may run only once per binding.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddMaillPerSionActivity_ViewBinding implements Unbinder {
  private AddMaillPerSionActivity target;

  private View view7f080102;

  private View view7f0800e4;

  private View view7f0800f6;

  private View view7f0800fa;

  private View view7f0800e1;

  @UiThread
  public AddMaillPerSionActivity_ViewBinding(AddMaillPerSionActivity target) {
    // Searches the whole window's decor view, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddMaillPerSionActivity_ViewBinding(final AddMaillPerSionActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout or the view is not a TextView, naming the quoted
    // field in the message.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // line_3 is both a field and a click target, so it is looked up once, cast for the field and
    // then given a listener.
    view = Utils.findRequiredView(source, R.id.line_3, "field 'line_3' and method 'onViewClicked'");
    target.line_3 = Utils.castView(view, R.id.line_3, "field 'line_3'", LinearLayout.class);
    view7f080102 = view;
    // Debouncing drops a click that arrives while an earlier debounced click is still pending, so
    // a quick double tap does not call onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These four views get only a listener and no field; onViewClicked must tell them apart by
    // view id.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f0800e4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_iccard, "method 'onViewClicked'");
    view7f0800f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_search, "method 'onViewClicked'");
    view7f0800fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_4, "method 'onViewClicked'");
    view7f0800e1 = view;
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
    // Clearing target first makes a second unbind throw instead of running the cleanup again.
    AddMaillPerSionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.line_3 = null;

    // Listeners are removed, not just dropped, because each anonymous listener holds the activity
    // and would keep it reachable through the views.
    view7f080102.setOnClickListener(null);
    view7f080102 = null;
    view7f0800e4.setOnClickListener(null);
    view7f0800e4 = null;
    view7f0800f6.setOnClickListener(null);
    view7f0800f6 = null;
    view7f0800fa.setOnClickListener(null);
    view7f0800fa = null;
    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
