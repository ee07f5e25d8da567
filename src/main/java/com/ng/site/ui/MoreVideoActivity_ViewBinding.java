/*
 * Attaches MoreVideoActivity's views to its fields for sixteen numbered slots, each with a
 * SurfaceView, a touch_progress_layout and a line_faile layout, plus the title text. Clicks from
 * line_back and the sixteen rl_N rows all go to one onViewClicked method. Construction does every
 * lookup and wires every listener in a single pass, and unbind reverses it. Unbind nulls each
 * field it set and detaches each listener it added. The view fields kept here exist only so unbind
 * can reach the views it put listeners on; the target's own fields are cleared separately.
 */
package com.ng.site.ui;

import android.view.SurfaceView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class MoreVideoActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind and null afterwards, which is how unbind detects a second call.
   */
  private MoreVideoActivity target;

  /**
   * Kept only so unbind can remove its click listener; nothing else here reads it.
   */
  private View lineBackView;

  /**
   * rl1View through rl16View pair in order with ids rl_1 through rl_16. Each is kept for the same
   * reason as lineBackView.
   */
  private View rl1View;

  private View rl2View;

  private View rl3View;

  private View rl4View;

  private View rl5View;

  private View rl6View;

  private View rl7View;

  private View rl8View;

  private View rl9View;

  private View rl10View;

  private View rl11View;

  private View rl12View;

  private View rl13View;

  private View rl14View;

  private View rl15View;

  private View rl16View;

  /**
   * Uses the window's decor view as the search root, so any id in the activity's whole view tree
   * can be found. The window must already hold the inflated layout, or the first required lookup
   * throws.
   */
  public MoreVideoActivity_ViewBinding(MoreVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up. target is final so the anonymous click
   * listeners can capture it.
   */
  public MoreVideoActivity_ViewBinding(final MoreVideoActivity target, View source) {
    this.target = target;

    // view is reused as a temporary for each clickable view and stored in its matching field
    // before the listener is set.
    View view;
    // Every lookup is required: a missing id or a view of another type throws
    // IllegalStateException with the quoted description in its message. Lookups stop at the first
    // failure, leaving the fields before it already assigned on the target.
    target.surfaceView_1 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_1, "field 'surfaceView_1'", SurfaceView.class);
    target.surfaceView_2 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_2, "field 'surfaceView_2'", SurfaceView.class);
    target.surfaceView_3 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_3, "field 'surfaceView_3'", SurfaceView.class);
    target.surfaceView_4 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_4, "field 'surfaceView_4'", SurfaceView.class);
    target.surfaceView_5 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_5, "field 'surfaceView_5'", SurfaceView.class);
    target.surfaceView_6 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_6, "field 'surfaceView_6'", SurfaceView.class);
    target.surfaceView_7 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_7, "field 'surfaceView_7'", SurfaceView.class);
    target.surfaceView_8 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_8, "field 'surfaceView_8'", SurfaceView.class);
    target.surfaceView_9 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_9, "field 'surfaceView_9'", SurfaceView.class);
    target.surfaceView_10 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_10, "field 'surfaceView_10'", SurfaceView.class);
    target.surfaceView_11 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_11, "field 'surfaceView_11'", SurfaceView.class);
    target.surfaceView_12 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_12, "field 'surfaceView_12'", SurfaceView.class);
    target.surfaceView_13 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_13, "field 'surfaceView_13'", SurfaceView.class);
    target.surfaceView_14 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_14, "field 'surfaceView_14'", SurfaceView.class);
    target.surfaceView_15 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_15, "field 'surfaceView_15'", SurfaceView.class);
    // The view is cast to the class passed in, so a layout element of a SurfaceView subclass still
    // binds, while one of an unrelated type throws here.
    target.surfaceView_16 = Utils.findRequiredViewAsType(source, R.id.realplay_sv_16, "field 'surfaceView_16'", SurfaceView.class);
    // Slot N uses the same number across realplay_sv_N, touch_progress_layout_N, line_faile_N and
    // rl_N. Adding or removing a slot means editing each of these groups, the fields above and the
    // matching unbind lines.
    target.touch_progress_layout_1 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_1, "field 'touch_progress_layout_1'", LinearLayout.class);
    target.touch_progress_layout_2 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_2, "field 'touch_progress_layout_2'", LinearLayout.class);
    target.touch_progress_layout_3 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_3, "field 'touch_progress_layout_3'", LinearLayout.class);
    target.touch_progress_layout_4 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_4, "field 'touch_progress_layout_4'", LinearLayout.class);
    target.touch_progress_layout_5 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_5, "field 'touch_progress_layout_5'", LinearLayout.class);
    target.touch_progress_layout_6 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_6, "field 'touch_progress_layout_6'", LinearLayout.class);
    target.touch_progress_layout_7 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_7, "field 'touch_progress_layout_7'", LinearLayout.class);
    target.touch_progress_layout_8 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_8, "field 'touch_progress_layout_8'", LinearLayout.class);
    target.touch_progress_layout_9 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_9, "field 'touch_progress_layout_9'", LinearLayout.class);
    target.touch_progress_layout_10 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_10, "field 'touch_progress_layout_10'", LinearLayout.class);
    target.touch_progress_layout_11 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_11, "field 'touch_progress_layout_11'", LinearLayout.class);
    target.touch_progress_layout_12 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_12, "field 'touch_progress_layout_12'", LinearLayout.class);
    target.touch_progress_layout_13 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_13, "field 'touch_progress_layout_13'", LinearLayout.class);
    target.touch_progress_layout_14 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_14, "field 'touch_progress_layout_14'", LinearLayout.class);
    target.touch_progress_layout_15 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_15, "field 'touch_progress_layout_15'", LinearLayout.class);
    target.touch_progress_layout_16 = Utils.findRequiredViewAsType(source, R.id.touch_progress_layout_16, "field 'touch_progress_layout_16'", LinearLayout.class);
    // The line_faile_N views are looked up as LinearLayout, so changing their element type in the
    // layout to another ViewGroup breaks binding at this point.
    target.line_faile_1 = Utils.findRequiredViewAsType(source, R.id.line_faile_1, "field 'line_faile_1'", LinearLayout.class);
    target.line_faile_2 = Utils.findRequiredViewAsType(source, R.id.line_faile_2, "field 'line_faile_2'", LinearLayout.class);
    target.line_faile_3 = Utils.findRequiredViewAsType(source, R.id.line_faile_3, "field 'line_faile_3'", LinearLayout.class);
    target.line_faile_4 = Utils.findRequiredViewAsType(source, R.id.line_faile_4, "field 'line_faile_4'", LinearLayout.class);
    target.line_faile_5 = Utils.findRequiredViewAsType(source, R.id.line_faile_5, "field 'line_faile_5'", LinearLayout.class);
    target.line_faile_6 = Utils.findRequiredViewAsType(source, R.id.line_faile_6, "field 'line_faile_6'", LinearLayout.class);
    target.line_faile_7 = Utils.findRequiredViewAsType(source, R.id.line_faile_7, "field 'line_faile_7'", LinearLayout.class);
    target.line_faile_8 = Utils.findRequiredViewAsType(source, R.id.line_faile_8, "field 'line_faile_8'", LinearLayout.class);
    target.line_faile_9 = Utils.findRequiredViewAsType(source, R.id.line_faile_9, "field 'line_faile_9'", LinearLayout.class);
    target.line_faile_10 = Utils.findRequiredViewAsType(source, R.id.line_faile_10, "field 'line_faile_10'", LinearLayout.class);
    target.line_faile_11 = Utils.findRequiredViewAsType(source, R.id.line_faile_11, "field 'line_faile_11'", LinearLayout.class);
    target.line_faile_12 = Utils.findRequiredViewAsType(source, R.id.line_faile_12, "field 'line_faile_12'", LinearLayout.class);
    target.line_faile_13 = Utils.findRequiredViewAsType(source, R.id.line_faile_13, "field 'line_faile_13'", LinearLayout.class);
    target.line_faile_14 = Utils.findRequiredViewAsType(source, R.id.line_faile_14, "field 'line_faile_14'", LinearLayout.class);
    target.line_faile_15 = Utils.findRequiredViewAsType(source, R.id.line_faile_15, "field 'line_faile_15'", LinearLayout.class);
    target.line_faile_16 = Utils.findRequiredViewAsType(source, R.id.line_faile_16, "field 'line_faile_16'", LinearLayout.class);
    // tv_title is bound after all the slot views; the order here only decides which missing view
    // is reported first.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // line_back is wired first and shares onViewClicked with the sixteen rows below.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // Each DebouncingOnClickListener ignores a click that arrives before the reset from the
    // previous click has run on the main thread. A fast double tap therefore reaches onViewClicked
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Every rl_N row passes the clicked view to the same onViewClicked as line_back, so the
    // activity must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.rl_1, "method 'onViewClicked'");
    rl1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_2, "method 'onViewClicked'");
    rl2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_3, "method 'onViewClicked'");
    rl3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_4, "method 'onViewClicked'");
    rl4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_5, "method 'onViewClicked'");
    rl5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_6, "method 'onViewClicked'");
    rl6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_7, "method 'onViewClicked'");
    rl7View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_8, "method 'onViewClicked'");
    rl8View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_9, "method 'onViewClicked'");
    rl9View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The pattern continues unchanged. A slot whose rl_N row is absent from the layout makes
    // construction throw, even if that slot's other views exist.
    view = Utils.findRequiredView(source, R.id.rl_10, "method 'onViewClicked'");
    rl10View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_11, "method 'onViewClicked'");
    rl11View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_12, "method 'onViewClicked'");
    rl12View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_13, "method 'onViewClicked'");
    rl13View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_14, "method 'onViewClicked'");
    rl14View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_15, "method 'onViewClicked'");
    rl15View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // rl_16 is the last click target. unbind detaches the listeners in the same order they were
    // attached.
    view = Utils.findRequiredView(source, R.id.rl_16, "method 'onViewClicked'");
    rl16View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Sets this.target to null before touching any view. A second call then throws
   * IllegalStateException instead of reaching the already-nulled view fields below.
   */
  @Override
  public void unbind() {
    MoreVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released while the activity object lives on.
    // Any activity code that reads these fields after unbind sees null.
    target.surfaceView_1 = null;
    target.surfaceView_2 = null;
    target.surfaceView_3 = null;
    target.surfaceView_4 = null;
    target.surfaceView_5 = null;
    target.surfaceView_6 = null;
    target.surfaceView_7 = null;
    target.surfaceView_8 = null;
    target.surfaceView_9 = null;
    target.surfaceView_10 = null;
    target.surfaceView_11 = null;
    target.surfaceView_12 = null;
    target.surfaceView_13 = null;
    target.surfaceView_14 = null;
    target.surfaceView_15 = null;
    target.surfaceView_16 = null;
    target.touch_progress_layout_1 = null;
    target.touch_progress_layout_2 = null;
    target.touch_progress_layout_3 = null;
    target.touch_progress_layout_4 = null;
    target.touch_progress_layout_5 = null;
    target.touch_progress_layout_6 = null;
    target.touch_progress_layout_7 = null;
    target.touch_progress_layout_8 = null;
    target.touch_progress_layout_9 = null;
    target.touch_progress_layout_10 = null;
    target.touch_progress_layout_11 = null;
    target.touch_progress_layout_12 = null;
    target.touch_progress_layout_13 = null;
    target.touch_progress_layout_14 = null;
    target.touch_progress_layout_15 = null;
    target.touch_progress_layout_16 = null;
    // The line_faile fields are cleared like the others. A newly bound field needs a matching line
    // here, or the activity keeps its view after unbind.
    target.line_faile_1 = null;
    target.line_faile_2 = null;
    target.line_faile_3 = null;
    target.line_faile_4 = null;
    target.line_faile_5 = null;
    target.line_faile_6 = null;
    target.line_faile_7 = null;
    target.line_faile_8 = null;
    target.line_faile_9 = null;
    target.line_faile_10 = null;
    target.line_faile_11 = null;
    target.line_faile_12 = null;
    target.line_faile_13 = null;
    target.line_faile_14 = null;
    target.line_faile_15 = null;
    target.line_faile_16 = null;
    target.tv_title = null;

    // Detaching each listener drops the anonymous listener and the target it captured, so the view
    // tree no longer holds the activity through these clicks.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    // The rl_N detach steps mirror the constructor one for one. Every field here was assigned
    // there, so none is null on a first call.
    rl1View.setOnClickListener(null);
    rl1View = null;
    rl2View.setOnClickListener(null);
    rl2View = null;
    rl3View.setOnClickListener(null);
    rl3View = null;
    rl4View.setOnClickListener(null);
    rl4View = null;
    rl5View.setOnClickListener(null);
    rl5View = null;
    rl6View.setOnClickListener(null);
    rl6View = null;
    rl7View.setOnClickListener(null);
    rl7View = null;
    rl8View.setOnClickListener(null);
    rl8View = null;
    rl9View.setOnClickListener(null);
    rl9View = null;
    rl10View.setOnClickListener(null);
    rl10View = null;
    rl11View.setOnClickListener(null);
    rl11View = null;
    rl12View.setOnClickListener(null);
    rl12View = null;
    rl13View.setOnClickListener(null);
    rl13View = null;
    rl14View.setOnClickListener(null);
    rl14View = null;
    rl15View.setOnClickListener(null);
    rl15View = null;
    // Last pair; after this the binding holds no views and no target and cannot be used again.
    rl16View.setOnClickListener(null);
    rl16View = null;
  }
}
