/*
 * Connects MailListFragment's annotated fields to views in its layout, and routes clicks on
 * line_add and line_qh to onViewClicked. The constructor looks up each view by id and assigns it,
 * and unbind clears those fields and listeners again.
 */
package com.ng.site.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class MailListFragment_ViewBinding implements Unbinder {
  private MailListFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View lineAddView;

  private View lineQhView;

  public MailListFragment_ViewBinding(final MailListFragment target, View source) {
    this.target = target;

    View view;
    // The findRequired lookups throw if the id is missing or has the wrong type, and the
    // description string names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.rl_1 = Utils.findRequiredViewAsType(source, R.id.rl_1, "field 'rl_1'", RelativeLayout.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", ListView.class);
    target.iv_teamToMail = Utils.findRequiredViewAsType(source, R.id.iv_teamToMail, "field 'iv_teamToMail'", ImageView.class);
    target.iv_right_qh = Utils.findRequiredViewAsType(source, R.id.iv_right_qh, "field 'iv_right_qh'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.line_add, "field 'line_add' and method 'onViewClicked'");
    target.line_add = Utils.castView(view, R.id.line_add, "field 'line_add'", LinearLayout.class);
    lineAddView = view;
    // DebouncingOnClickListener ignores a rapid second click, so a double tap does not open a
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_qh, "method 'onViewClicked'");
    lineQhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MailListFragment target = this.target;
    // A second unbind call fails here, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.rl_1 = null;
    target.list_view = null;
    target.iv_teamToMail = null;
    target.iv_right_qh = null;
    target.line_add = null;
    target.tv_title = null;

    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineQhView.setOnClickListener(null);
    lineQhView = null;
  }
}
