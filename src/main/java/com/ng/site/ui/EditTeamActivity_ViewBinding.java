/*
 * Connects EditTeamActivity's @BindView fields to the views in its layout and routes clicks on
 * line_1, line_3, line_back, line_2 and line_close to onViewClicked. unbind undoes all of this.
 * Each lookup is a required one, so construction needs the activity's content view to be set and
 * every id to be present. Each clickable view is also kept in its own field, so that unbind can
 * detach its listener.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class EditTeamActivity_ViewBinding implements Unbinder {
  private EditTeamActivity target;

  private View line1ClickView;
  private View line3ClickView;
  private View lineBackClickView;
  private View line2ClickView;
  private View lineCloseClickView;

  /**
   * Uses the window's decor view as the root, so any id in the activity's window can be found.
   */
  public EditTeamActivity_ViewBinding(EditTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EditTeamActivity_ViewBinding(final EditTeamActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recyclerView1, "field 'recyclerView1'", RecyclerView.class);
    // line_1, line_3, line_back and line_2 are both bound fields and click sources. Each view is
    // looked up once, cast into its field and given the click listener.
    view = Utils.findRequiredView(source, R.id.line_1, "field 'line_1' and method 'onViewClicked'");
    target.line_1 = Utils.castView(view, R.id.line_1, "field 'line_1'", LinearLayout.class);
    line1ClickView = view;
    // DebouncingOnClickListener ignores a click that follows another before the re-enable it posts
    // to the main thread has run, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "field 'line_3' and method 'onViewClicked'");
    target.line_3 = Utils.castView(view, R.id.line_3, "field 'line_3'", LinearLayout.class);
    line3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recyclerView2, "field 'recyclerView2'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "field 'line_back' and method 'onViewClicked'");
    target.line_back = Utils.castView(view, R.id.line_back, "field 'line_back'", LinearLayout.class);
    lineBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_2, "field 'line_2' and method 'onViewClicked'");
    target.line_2 = Utils.castView(view, R.id.line_2, "field 'line_2'", LinearLayout.class);
    line2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // line_close has no field in the activity, so it is looked up only to attach the click
    // handler.
    view = Utils.findRequiredView(source, R.id.line_close, "method 'onViewClicked'");
    lineCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    EditTeamActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.recyclerView1 = null;
    target.line_1 = null;
    target.line_3 = null;
    target.recyclerView2 = null;
    target.line_back = null;
    target.empty_view = null;
    target.refreshLayout = null;
    target.et_input = null;
    target.line_2 = null;

    // Detaching the listeners drops their references to the activity, which each anonymous
    // listener holds through target.
    line1ClickView.setOnClickListener(null);
    line1ClickView = null;
    line3ClickView.setOnClickListener(null);
    line3ClickView = null;
    lineBackClickView.setOnClickListener(null);
    lineBackClickView = null;
    line2ClickView.setOnClickListener(null);
    line2ClickView = null;
    lineCloseClickView.setOnClickListener(null);
    lineCloseClickView = null;
  }
}
