/*
 * Butter Knife binding for FaceLocalActivity: it finds the required views in the activity's
 * window, fills the annotated fields, and routes clicks on tv_tab_1, tv_tab_2 and line_back to
 * onViewClicked. unbind reverses this by nulling the fields and removing the listeners, and the
 * target reference it clears makes a second unbind throw.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.NoScrollViewPager;

public class FaceLocalActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null here is how a repeated unbind is detected.
   */
  private FaceLocalActivity target;

  /**
   * Kept only so unbind can remove the click listener that was attached here.
   */
  private View tvTab1View;

  private View tvTab2View;

  private View lineBackView;

  public FaceLocalActivity_ViewBinding(FaceLocalActivity target) {
    // Binds against the decor view, so every lookup searches the whole activity window.
    this(target, target.getWindow().getDecorView());
  }

  public FaceLocalActivity_ViewBinding(final FaceLocalActivity target, View source) {
    this.target = target;

    // A missing or wrongly typed view throws here, and the quoted text names the field in the
    // error.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_tab_1, "field 'tv_tab_1' and method 'onViewClicked'");
    target.tv_tab_1 = Utils.castView(view, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
    tvTab1View = view;
    // The debouncing listener drops repeat clicks that arrive before it re-enables itself, so a
    // quick double tap does not start a second sync.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tab_2, "field 'tv_tab_2' and method 'onViewClicked'");
    target.tv_tab_2 = Utils.castView(view, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
    tvTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_tbcg = Utils.findRequiredViewAsType(source, R.id.tv_tbcg, "field 'tv_tbcg'", TextView.class);
    // line_back gets a click route only and is never stored in an activity field.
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
    FaceLocalActivity target = this.target;
    // Calling unbind a second time fails loudly instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.title = null;
    target.tv_tab_1 = null;
    target.tv_tab_2 = null;
    target.tv_tbcg = null;

    // The listeners are removed as well as the fields, so views that outlive the activity no
    // longer hold a reference to it through the click callback.
    tvTab1View.setOnClickListener(null);
    tvTab1View = null;
    tvTab2View.setOnClickListener(null);
    tvTab2View = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
  }
}
