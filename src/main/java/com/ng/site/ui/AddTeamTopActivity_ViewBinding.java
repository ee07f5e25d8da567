/*
 * Binds AddTeamTopActivity's fields and clicks. The title, name box and company text are found by
 * id and cast. The add row is both a field and a click target, while the back and company rows are
 * click targets only. All three clicks pass through debounced listeners to the activity's
 * onViewClicked, which switches on the view id. unbind clears the fields, detaches the listeners
 * and throws if called a second time.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class AddTeamTopActivity_ViewBinding implements Unbinder {
  private AddTeamTopActivity target;

  private View lineAddView;

  private View lineBackView;

  private View lineSsqyView;

  @UiThread
  public AddTeamTopActivity_ViewBinding(AddTeamTopActivity target) {
    // The window's decor view is the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddTeamTopActivity_ViewBinding(final AddTeamTopActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_teamName = Utils.findRequiredViewAsType(source, R.id.et_teamName, "field 'et_teamName'", EditText.class);
    target.tv_corpName = Utils.findRequiredViewAsType(source, R.id.tv_corpName, "field 'tv_corpName'", TextView.class);
    // One lookup serves both the field and the click listener for line_add, so the description
    // names both in any missing-view error.
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    // castView checks that the found view is a LinearLayout before it is assigned to the field.
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_ssqy, "method 'onViewClicked'");
    lineSsqyView = view;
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
    AddTeamTopActivity target = this.target;
    // Guards against a second unbind, since target is cleared on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_teamName = null;
    target.tv_corpName = null;
    target.line_add = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity through the captured target.
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineSsqyView.setOnClickListener(null);
    lineSsqyView = null;
  }
}
