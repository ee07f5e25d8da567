/*
 * Binds DeleteSureActivity's views by id and sends clicks on the confirm button, the team name and
 * the back row to its onViewClicked. The constructor sets the title, team-name input, confirm and
 * team-name fields and keeps the three clickable views. unbind is the reverse step: it clears
 * those fields and the listeners.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class DeleteSureActivity_ViewBinding implements Unbinder {
  private DeleteSureActivity target;

  private View tvSureView;

  private View tvTeamNameView;

  private View lineBackView;

  public DeleteSureActivity_ViewBinding(DeleteSureActivity target) {
    // Uses the window's decor view as the root, so lookups cover the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public DeleteSureActivity_ViewBinding(final DeleteSureActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.et_teamName = Utils.findRequiredViewAsType(source, R.id.et_teamName, "field 'et_teamName'", EditText.class);
    // findRequiredView throws when the id is absent; the message names the field and method it
    // needed.
    view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tv_sure' and method 'onViewClicked'");
    target.tv_sure = Utils.castView(view, R.id.tv_sure, "field 'tv_sure'", TextView.class);
    tvSureView = view;
    // All three listeners call the same onViewClicked, which tells the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_teamName, "field 'tv_teamName' and method 'onViewClicked'");
    target.tv_teamName = Utils.castView(view, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
    tvTeamNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Only the view is kept, not a field, so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DeleteSureActivity target = this.target;
    // A second unbind throws, because the first one nulls target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.et_teamName = null;
    target.tv_sure = null;
    target.tv_teamName = null;

    // Removing the listeners drops their captured reference to the activity.
    tvSureView.setOnClickListener(null);
    tvSureView = null;
    tvTeamNameView.setOnClickListener(null);
    tvTeamNameView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
