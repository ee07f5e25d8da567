/*
 * View binder for SuoSuQYActivity. It fills the activity's tv_title and recyclerView fields from a
 * root view and wires line_back to onViewClicked through a debounced listener. unbind reverses
 * both and rejects a second call.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class SuoSuQYActivity_ViewBinding implements Unbinder {
  private SuoSuQYActivity target;

  private View view7f090213;

  public SuoSuQYActivity_ViewBinding(SuoSuQYActivity target) {
    // The single-argument form binds against the decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  public SuoSuQYActivity_ViewBinding(final SuoSuQYActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // Throws right away if the layout lacks R.id.recyclerView or it is not a RecyclerView, so a
    // layout mismatch shows up at bind time.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    // Repeat taps arriving before the first is handled are ignored, so one press finishes the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SuoSuQYActivity target = this.target;
    // unbind works only once, because it nulls target before clearing anything.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;

    // Clearing the listener stops the view from keeping the activity reachable.
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
