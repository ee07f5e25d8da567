/*
 * Connects AddDustPicActivity to its layout. The constructor looks up the four bound views and
 * wires three click targets to onViewClicked, and unbind reverses both. The click views are kept
 * in fields only so that unbind can remove their listeners; target is null after unbind, which
 * makes a second call fail.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddDustPicActivity_ViewBinding implements Unbinder {
  private AddDustPicActivity target;

  private View lineBackView;

  private View tvChangeView;

  private View tvLoginView;

  @UiThread
  public AddDustPicActivity_ViewBinding(AddDustPicActivity target) {
    // Binding against the window's decor view finds any view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddDustPicActivity_ViewBinding(final AddDustPicActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // mismatch shows up at bind time rather than as a null later.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_pic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'iv_pic'", ImageView.class);
    target.iv_point = Utils.findRequiredViewAsType(source, R.id.iv_point, "field 'iv_point'", ImageView.class);
    target.tv_empty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tv_empty'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // DebouncingOnClickListener drops further clicks that come in quick succession before passing
    // one on to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
    tvChangeView = view;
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
    AddDustPicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so a second unbind throws above instead of touching fields that are already
    // nulled.
    this.target = null;

    target.tv_title = null;
    target.iv_pic = null;
    target.iv_point = null;
    target.tv_empty = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tvChangeView.setOnClickListener(null);
    tvChangeView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
