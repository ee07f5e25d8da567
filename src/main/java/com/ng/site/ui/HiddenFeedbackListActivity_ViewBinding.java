/*
 * Connects the list activity to its layout. The constructor finds four required views in the
 * source view and stores them in the activity's fields. It also sends clicks on the back button,
 * through a debouncing listener, to onViewClicked. unbind clears those fields and removes the
 * listener.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class HiddenFeedbackListActivity_ViewBinding implements Unbinder {
  private HiddenFeedbackListActivity target;

  private View view7f090213;

  public HiddenFeedbackListActivity_ViewBinding(HiddenFeedbackListActivity target) {
    // This constructor uses the window's decor view as the root, so the lookups search the whole
    // activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public HiddenFeedbackListActivity_ViewBinding(final HiddenFeedbackListActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.reclerview, "field 'recyclerView'", RecyclerView.class);
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.et_input = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'et_input'", EditText.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    // The back-button view is kept so unbind can remove its click listener later.
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HiddenFeedbackListActivity target = this.target;
    // unbind works only once; a second call throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tv_title = null;
    target.refreshLayout = null;
    target.et_input = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
  }
}
