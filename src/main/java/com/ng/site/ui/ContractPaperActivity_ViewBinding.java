/*
 * Binds ContractPaperActivity's view fields and click handlers to a view tree, then releases them
 * in unbind. The constructor looks up seven views by id and stores them on the activity. It also
 * wires five clickable views so each debounced click calls the activity's single onViewClicked,
 * which must tell them apart by view id. The clickable views are kept in fields here only so
 * unbind can detach their listeners, and unbind may run just once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.MyGridView;

public class ContractPaperActivity_ViewBinding implements Unbinder {
  private ContractPaperActivity target;

  private View view2131755272;

  private View view2131755445;

  private View view2131755334;

  private View view2131755457;

  private View view2131755453;

  public ContractPaperActivity_ViewBinding(ContractPaperActivity target) {
    // With no explicit root, lookups run against the window's decor view, so the activity's
    // content layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public ContractPaperActivity_ViewBinding(final ContractPaperActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws, naming the field, if the id is absent from the layout or the
    // view has another type, so dropping one of these ids from the layout fails at bind time
    // rather than later.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.list_view = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'list_view'", MyGridView.class);
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_type = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tv_type'", TextView.class);
    target.tv_signDate = Utils.findRequiredViewAsType(source, R.id.tv_signDate, "field 'tv_signDate'", TextView.class);
    target.tv_stopDate = Utils.findRequiredViewAsType(source, R.id.tv_stopDate, "field 'tv_stopDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view2131755272 = view;
    // The debouncing listener lets a quick double tap reach onViewClicked only once; all five
    // targets share the same handler and differ only in the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_up, "method 'onViewClicked'");
    view2131755445 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_singe_data, "method 'onViewClicked'");
    view2131755334 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_stopDate, "method 'onViewClicked'");
    view2131755457 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_type, "method 'onViewClicked'");
    view2131755453 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ContractPaperActivity target = this.target;
    // Throws on a second call, because a null target is the only record that bindings were already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.list_view = null;
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_type = null;
    target.tv_signDate = null;
    target.tv_stopDate = null;

    // Listeners are removed before the references are dropped, so the anonymous listeners, which
    // capture the activity, stop being reachable through the views.
    view2131755272.setOnClickListener(null);
    view2131755272 = null;
    view2131755445.setOnClickListener(null);
    view2131755445 = null;
    view2131755334.setOnClickListener(null);
    view2131755334 = null;
    view2131755457.setOnClickListener(null);
    view2131755457 = null;
    view2131755453.setOnClickListener(null);
    view2131755453 = null;
  }
}
