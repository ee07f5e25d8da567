/*
 * Binds the face-clock settings screen's views to fields of WorkbenchFaceClockSetActivity and
 * sends clicks on seven views to its single onViewClicked method. Lookups use ButterKnife's Utils
 * and clicks go through DebouncingOnClickListener. Every lookup is required, so the constructor
 * throws if the given view tree lacks any of them. unbind undoes the work: it nulls the eleven
 * bound fields and detaches each click listener. The seven private View fields exist so those
 * listeners can still be reached after the target is released.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class WorkbenchFaceClockSetActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value later marks the bindings as already
   * released.
   */
  private WorkbenchFaceClockSetActivity target;

  /**
   * Each View field below holds one view that got a click listener, so unbind can detach it.
   */
  private View view7f090557;

  private View view7f0904cf;

  private View view7f0904d0;

  private View view7f0904eb;

  private View view7f0904f8;

  private View view7f090213;

  private View view7f09055a;

  public WorkbenchFaceClockSetActivity_ViewBinding(WorkbenchFaceClockSetActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's hierarchy can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public WorkbenchFaceClockSetActivity_ViewBinding(final WorkbenchFaceClockSetActivity target,
      View source) {
    this.target = target;

    View view;
    // The description string is only used in the exception message when the view is missing or has
    // the wrong type.
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'title' and method 'onViewClicked'");
    target.title = Utils.castView(view, R.id.tv_title, "field 'title'", TextView.class);
    view7f090557 = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // handled, so a double tap does not reach onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only looked up and cast, with no listener, so they need no tracking field.
    target.tv_face_num = Utils.findRequiredViewAsType(source, R.id.tv_face_num, "field 'tv_face_num'", TextView.class);
    target.tv_tbcg = Utils.findRequiredViewAsType(source, R.id.tv_tbcg, "field 'tv_tbcg'", TextView.class);
    target.tv_mapsucess = Utils.findRequiredViewAsType(source, R.id.tv_mapsucess, "field 'tv_mapsucess'", TextView.class);
    target.tv_map_num = Utils.findRequiredViewAsType(source, R.id.tv_map_num, "field 'tv_map_num'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_download, "field 'tv_download' and method 'onViewClicked'");
    target.tv_download = Utils.castView(view, R.id.tv_download, "field 'tv_download'", TextView.class);
    view7f0904cf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_download_map, "field 'tv_download_map' and method 'onViewClicked'");
    target.tv_download_map = Utils.castView(view, R.id.tv_download_map, "field 'tv_download_map'", TextView.class);
    view7f0904d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tv_xm_set = Utils.findRequiredViewAsType(source, R.id.tv_xm_set, "field 'tv_xm_set'", TextView.class);
    target.tv_area_set = Utils.findRequiredViewAsType(source, R.id.tv_area_set, "field 'tv_area_set'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jcset, "field 'tv_jcset' and method 'onViewClicked'");
    target.tv_jcset = Utils.castView(view, R.id.tv_jcset, "field 'tv_jcset'", TextView.class);
    view7f0904eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tv_login' and method 'onViewClicked'");
    target.tv_login = Utils.castView(view, R.id.tv_login, "field 'tv_login'", TextView.class);
    view7f0904f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // line_back and tv_tolocalface are bound for clicks only; the activity has no field for them,
    // and the view is kept only in a tracking field.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tolocalface, "method 'onViewClicked'");
    view7f09055a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local before nulling the field makes a second call find null and
    // throw, instead of clearing everything twice.
    WorkbenchFaceClockSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields drops the activity's references to views of a hierarchy that is being
    // torn down.
    target.title = null;
    target.tv_face_num = null;
    target.tv_tbcg = null;
    target.tv_mapsucess = null;
    target.tv_map_num = null;
    target.tv_download = null;
    target.tv_download_map = null;
    target.tv_xm_set = null;
    target.tv_area_set = null;
    target.tv_jcset = null;
    target.tv_login = null;

    // Each listener captures target, so removing them keeps the views from holding the activity
    // reachable.
    view7f090557.setOnClickListener(null);
    view7f090557 = null;
    view7f0904cf.setOnClickListener(null);
    view7f0904cf = null;
    view7f0904d0.setOnClickListener(null);
    view7f0904d0 = null;
    view7f0904eb.setOnClickListener(null);
    view7f0904eb = null;
    view7f0904f8.setOnClickListener(null);
    view7f0904f8 = null;
    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f09055a.setOnClickListener(null);
    view7f09055a = null;
  }
}
