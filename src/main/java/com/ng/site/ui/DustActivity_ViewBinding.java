/*
 * Binds DustActivity's views from its layout and routes clicks on twelve views (line_add,
 * line_back, line_1 to line_9 and tv_login) to the one method onViewClicked, which tells them
 * apart by the clicked view. The constructor must run after the layout is set, because every
 * lookup is required and throws when an id is missing or has the wrong type. unbind reverses both
 * halves: it nulls the activity's fields and detaches each listener. It may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * ButterKnife binder for DustActivity: fills its view fields and sends the listed clicks to
 * target.onViewClicked.
 */
public class DustActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses the null value to reject a second call.
   */
  private DustActivity target;

  /**
   * The clickable views are kept here rather than read back from the activity, because most have
   * no field on it and the activity's fields are nulled before the listeners are cleared.
   */
  private View lineAddView;

  private View lineBackView;

  private View line1View;

  private View line2View;

  private View line3View;

  private View line4View;

  private View line5View;

  private View line6View;

  private View line7View;

  private View line8View;

  private View line9View;

  private View tvLoginView;

  /**
   * Looks views up from the window's decor view, so the activity's content must already be set.
   */
  @UiThread
  public DustActivity_ViewBinding(DustActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DustActivity_ViewBinding(final DustActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup checks the found view against the stated class; the quoted text only names the
    // field in the error message.
    target.tv_1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'tv_1'", TextView.class);
    target.tv_2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'tv_2'", TextView.class);
    target.tv_3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'tv_3'", TextView.class);
    target.tv_4 = Utils.findRequiredViewAsType(source, R.id.tv_4, "field 'tv_4'", TextView.class);
    target.tv_5 = Utils.findRequiredViewAsType(source, R.id.tv_5, "field 'tv_5'", TextView.class);
    target.tv_6 = Utils.findRequiredViewAsType(source, R.id.tv_6, "field 'tv_6'", TextView.class);
    target.tv_7 = Utils.findRequiredViewAsType(source, R.id.tv_7, "field 'tv_7'", TextView.class);
    target.tv_8 = Utils.findRequiredViewAsType(source, R.id.tv_8, "field 'tv_8'", TextView.class);
    target.tv_9 = Utils.findRequiredViewAsType(source, R.id.tv_9, "field 'tv_9'", TextView.class);
    // The field named title takes the view with id tv_title, so field and id names differ here.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_fz_1 = Utils.findRequiredViewAsType(source, R.id.tv_fz_1, "field 'tv_fz_1'", TextView.class);
    target.tv_fz_3 = Utils.findRequiredViewAsType(source, R.id.tv_fz_3, "field 'tv_fz_3'", TextView.class);
    target.tv_fz_4 = Utils.findRequiredViewAsType(source, R.id.tv_fz_4, "field 'tv_fz_4'", TextView.class);
    target.tv_fz_5 = Utils.findRequiredViewAsType(source, R.id.tv_fz_5, "field 'tv_fz_5'", TextView.class);
    target.tv_fz_6 = Utils.findRequiredViewAsType(source, R.id.tv_fz_6, "field 'tv_fz_6'", TextView.class);
    target.tv_fz_7 = Utils.findRequiredViewAsType(source, R.id.tv_fz_7, "field 'tv_fz_7'", TextView.class);
    target.tv_fz_9 = Utils.findRequiredViewAsType(source, R.id.tv_fz_9, "field 'tv_fz_9'", TextView.class);
    // line_add is looked up once and used twice: cast to LinearLayout for the field tv_add, and
    // given the click listener.
    view = Utils.findRequiredView(source, R.id.line_add, "field 'tv_add' and method 'onViewClicked'");
    target.tv_add = Utils.castView(view, R.id.line_add, "field 'tv_add'", LinearLayout.class);
    lineAddView = view;
    // Each DebouncingOnClickListener forwards to onViewClicked but drops a click that follows
    // another too quickly, so a double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sc_content = Utils.findRequiredViewAsType(source, R.id.sc_content, "field 'sc_content'", ScrollView.class);
    target.empty_view = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'empty_view'", LinearLayout.class);
    // The field mViewPager takes the id viewPager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", ViewPager.class);
    // line_back and the views bound after it reach the activity only through onViewClicked; their
    // views are held in this binder alone.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
    line1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
    line2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_3, "method 'onViewClicked'");
    line3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_4, "method 'onViewClicked'");
    line4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_5, "method 'onViewClicked'");
    line5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_6, "method 'onViewClicked'");
    line6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_7, "method 'onViewClicked'");
    line7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_8, "method 'onViewClicked'");
    line8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_9, "method 'onViewClicked'");
    line9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tv_login is bound for its click only and has no field on the activity.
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
    DustActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled so the activity no longer points at views of a discarded layout.
    target.tv_1 = null;
    target.tv_2 = null;
    target.tv_3 = null;
    target.tv_4 = null;
    target.tv_5 = null;
    target.tv_6 = null;
    target.tv_7 = null;
    target.tv_8 = null;
    target.tv_9 = null;
    target.title = null;
    target.tv_fz_1 = null;
    target.tv_fz_3 = null;
    target.tv_fz_4 = null;
    target.tv_fz_5 = null;
    target.tv_fz_6 = null;
    target.tv_fz_7 = null;
    target.tv_fz_9 = null;
    target.tv_add = null;
    target.sc_content = null;
    target.empty_view = null;
    target.mViewPager = null;

    // Clearing each listener drops the anonymous listener's reference to target, so a view that
    // outlives the activity does not keep it alive; none of these views is null here, because the
    // constructor either set all twelve or threw.
    lineAddView.setOnClickListener(null);
    lineAddView = null;
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    line1View.setOnClickListener(null);
    line1View = null;
    line2View.setOnClickListener(null);
    line2View = null;
    line3View.setOnClickListener(null);
    line3View = null;
    line4View.setOnClickListener(null);
    line4View = null;
    line5View.setOnClickListener(null);
    line5View = null;
    line6View.setOnClickListener(null);
    line6View = null;
    line7View.setOnClickListener(null);
    line7View = null;
    line8View.setOnClickListener(null);
    line8View = null;
    line9View.setOnClickListener(null);
    line9View = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
