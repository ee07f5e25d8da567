/*
 * Looks up TeamSelectTransferActivity's views by id in the source view and fills its fields.
 * Clicks on tv_next, iv_1, line_back and tv_allselect all go to onViewClicked through debouncing
 * listeners. unbind clears the five view fields and detaches all four listeners; a second call
 * throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class TeamSelectTransferActivity_ViewBinding implements Unbinder {
  private TeamSelectTransferActivity target;

  /**
   * Each clicked view is kept so unbind can remove its listener. line_back and tv_allselect have
   * no field in the activity, so these references are the only ones held for them.
   */
  private View view7f090509;

  private View view7f090213;

  private View view7f0901b3;

  private View view7f0904a3;

  public TeamSelectTransferActivity_ViewBinding(TeamSelectTransferActivity target) {
    // Uses the decor view as the source, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public TeamSelectTransferActivity_ViewBinding(final TeamSelectTransferActivity target,
      View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // tv_next is both a bound field and a click target, so it is found once and then cast to
    // TextView.
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tv_next' and method 'onViewClicked'");
    target.tv_next = Utils.castView(view, R.id.tv_next, "field 'tv_next'", TextView.class);
    view7f090509 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // iv_1 is handled the same way: one lookup serves the ImageView field and the select-all
    // click.
    view = Utils.findRequiredView(source, R.id.iv_1, "field 'iv_1' and method 'onViewClicked'");
    target.iv_1 = Utils.castView(view, R.id.iv_1, "field 'iv_1'", ImageView.class);
    view7f0901b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // recyclerView_user must exist in the layout, or binding fails with the quoted description.
    target.recyclerView_user = Utils.findRequiredViewAsType(source, R.id.recyclerView_user, "field 'recyclerView_user'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_allselect, "method 'onViewClicked'");
    view7f0904a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeamSelectTransferActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView = null;
    target.tv_next = null;
    target.iv_1 = null;
    target.recyclerView_user = null;

    view7f090509.setOnClickListener(null);
    view7f090509 = null;
    view7f0901b3.setOnClickListener(null);
    view7f0901b3 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0904a3.setOnClickListener(null);
    view7f0904a3 = null;
  }
}
