/*
 * Binds the activity's four view fields and routes back-button clicks to onViewClicked, and clears
 * all of them again in unbind.
 */
package com.ng.site.bluetooth;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class BluReadActivity_ViewBinding implements Unbinder {
  private BluReadActivity target;

  private View lineBackView;

  public BluReadActivity_ViewBinding(BluReadActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public BluReadActivity_ViewBinding(final BluReadActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or has the wrong type, naming the field.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_ys = Utils.findRequiredViewAsType(source, R.id.tv_ys, "field 'tv_ys'", TextView.class);
    target.tv_open = Utils.findRequiredViewAsType(source, R.id.tv_open, "field 'tv_open'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_card, "field 'imageView'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BluReadActivity target = this.target;
    // A second unbind throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.tv_ys = null;
    target.tv_open = null;
    target.imageView = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
