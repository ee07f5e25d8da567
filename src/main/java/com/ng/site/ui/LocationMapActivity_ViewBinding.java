/*
 * Binds LocationMapActivity's title and address fields by id and sends clicks on the back row and
 * the sure button to target.onViewClicked. It keeps those two views so that unbind can remove
 * their listeners. unbind clears the fields and may run only once; a second call throws.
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

public class LocationMapActivity_ViewBinding implements Unbinder {
  private LocationMapActivity target;

  private View viewLineBack;

  private View viewTvSure;

  @UiThread
  public LocationMapActivity_ViewBinding(LocationMapActivity target) {
    // Uses the activity's decor view as the search root, so it must run after the content view is
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LocationMapActivity_ViewBinding(final LocationMapActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // The address field is bound as EditText, the type the activity reads its text from; a view of
    // another class under this id makes the lookup throw.
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    viewLineBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both listeners pass the tapped view, so onViewClicked branches on its id to tell the
        // back row from the sure button.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sure, "method 'onViewClicked'");
    viewTvSure = view;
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
    LocationMapActivity target = this.target;
    // The null check makes a second unbind throw instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_address = null;

    viewLineBack.setOnClickListener(null);
    viewLineBack = null;
    viewTvSure.setOnClickListener(null);
    viewTvSure = null;
  }
}
