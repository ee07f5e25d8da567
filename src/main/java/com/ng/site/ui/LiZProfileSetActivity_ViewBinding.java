/*
 * Binds LiZProfileSetActivity's views by id from a source view. It fills four display fields
 * (title, head image, name, phone) and sends clicks on the back row and the entry text to
 * target.onViewClicked. The two clickable views are kept so that unbind can detach their
 * listeners. unbind then nulls the target's fields and its own references, and a second unbind
 * throws.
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

public class LiZProfileSetActivity_ViewBinding implements Unbinder {
  private LiZProfileSetActivity target;

  private View lineBackView;

  private View tvEntryView;

  @UiThread
  public LiZProfileSetActivity_ViewBinding(LiZProfileSetActivity target) {
    // Searches the whole window's decor view, so the activity's layout must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiZProfileSetActivity_ViewBinding(final LiZProfileSetActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from source or the view is not of the given
    // class; the quoted text names the field in that error.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.iv_head = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'iv_head'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tv_name'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tv_phone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // Both listeners pass the tapped view itself, so onViewClicked must tell the back row from the
    // entry by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_entry, "method 'onViewClicked'");
    tvEntryView = view;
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
    LiZProfileSetActivity target = this.target;
    // Clearing target first makes teardown one-shot: the null check turns any later call into an
    // exception instead of a second teardown.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.iv_head = null;
    target.tv_name = null;
    target.tv_phone = null;

    lineBackView.setOnClickListener(null);
    lineBackView = null;
    tvEntryView.setOnClickListener(null);
    tvEntryView = null;
  }
}
