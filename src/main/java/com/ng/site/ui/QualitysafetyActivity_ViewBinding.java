/*
 * Connects QualitysafetyActivity to its layout. The constructor looks up seventeen TextView fields
 * and twenty click targets in one view tree, and each click target forwards to
 * target.onViewClicked. Every lookup throws if its id is missing, and field lookups also throw if
 * the view has the wrong type, so the layout must carry every id named here. unbind undoes both
 * steps exactly once per binding; after it, the activity's view fields are null and the views no
 * longer reach the activity.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * ButterKnife binder for QualitysafetyActivity: fills its view fields and sends the listed clicks
 * to target.onViewClicked.
 */
public class QualitysafetyActivity_ViewBinding implements Unbinder {
  /**
   * Kept until unbind so the activity's fields can be cleared. Its null value is what marks a
   * binding as already undone.
   */
  private QualitysafetyActivity target;

  /**
   * Each click view is held only so unbind can remove its listener. The activity never reads these
   * fields.
   */
  private View lineBackView;

  private View lineFaceView;

  private View lineQualitysafetyView;

  /**
   * This click target is looked up by a numeric resource id instead of an R.id name. Its field
   * name does not give a layout name, but it is handled exactly like the other click targets.
   */
  private View view7f090264;

  private View lineSafe1View;

  private View lineSafe2View;

  private View lineSafe3View;

  private View lineSafe4View;

  /**
   * The mass rows follow the same pattern as the safety rows above.
   */
  private View lineMass1View;

  private View lineMass2View;

  private View lineMass3View;

  private View lineMass4View;

  /**
   * The feedback rows have their own ids, so onViewClicked can tell them apart from the plain
   * safety and mass rows.
   */
  private View lineSafeFeedback1View;

  private View lineSafeFeedback2View;

  private View lineSafeFeedback3View;

  private View lineSafeFeedback4View;

  private View lineMassFeedback1View;

  private View lineMassFeedback2View;

  private View lineMassFeedback3View;

  private View lineMassFeedback4View;

  @UiThread
  public QualitysafetyActivity_ViewBinding(QualitysafetyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QualitysafetyActivity_ViewBinding(final QualitysafetyActivity target, View source) {
    this.target = target;

    // One local is reused for each click view. The listener reads the tapped view from its
    // argument, not from this variable, so reusing it is harmless.
    View view;
    // Throws IllegalStateException naming "tv_safe_1" if that id is missing or is not a TextView.
    // The same rule holds for each field line that follows.
    target.tv_safe_1 = Utils.findRequiredViewAsType(source, R.id.tv_safe_1, "field 'tv_safe_1'", TextView.class);
    target.tv_safe_2 = Utils.findRequiredViewAsType(source, R.id.tv_safe_2, "field 'tv_safe_2'", TextView.class);
    target.tv_safe_3 = Utils.findRequiredViewAsType(source, R.id.tv_safe_3, "field 'tv_safe_3'", TextView.class);
    target.tv_safe_4 = Utils.findRequiredViewAsType(source, R.id.tv_safe_4, "field 'tv_safe_4'", TextView.class);
    target.tv_mass_1 = Utils.findRequiredViewAsType(source, R.id.tv_mass_1, "field 'tv_mass_1'", TextView.class);
    target.tv_mass_2 = Utils.findRequiredViewAsType(source, R.id.tv_mass_2, "field 'tv_mass_2'", TextView.class);
    target.tv_mass_3 = Utils.findRequiredViewAsType(source, R.id.tv_mass_3, "field 'tv_mass_3'", TextView.class);
    target.tv_mass_4 = Utils.findRequiredViewAsType(source, R.id.tv_mass_4, "field 'tv_mass_4'", TextView.class);
    // tv_title is looked up in the middle of the content fields but follows the same rule.
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    target.tv_mass_hid_1 = Utils.findRequiredViewAsType(source, R.id.tv_mass_hid_1, "field 'tv_mass_hid_1'", TextView.class);
    target.tv_mass_hid_2 = Utils.findRequiredViewAsType(source, R.id.tv_mass_hid_2, "field 'tv_mass_hid_2'", TextView.class);
    target.tv_mass_hid_3 = Utils.findRequiredViewAsType(source, R.id.tv_mass_hid_3, "field 'tv_mass_hid_3'", TextView.class);
    target.tv_mass_hid_4 = Utils.findRequiredViewAsType(source, R.id.tv_mass_hid_4, "field 'tv_mass_hid_4'", TextView.class);
    target.tv_safe_hid_1 = Utils.findRequiredViewAsType(source, R.id.tv_safe_hid_1, "field 'tv_safe_hid_1'", TextView.class);
    target.tv_safe_hid_2 = Utils.findRequiredViewAsType(source, R.id.tv_safe_hid_2, "field 'tv_safe_hid_2'", TextView.class);
    target.tv_safe_hid_3 = Utils.findRequiredViewAsType(source, R.id.tv_safe_hid_3, "field 'tv_safe_hid_3'", TextView.class);
    target.tv_safe_hid_4 = Utils.findRequiredViewAsType(source, R.id.tv_safe_hid_4, "field 'tv_safe_hid_4'", TextView.class);
    // Click targets only have to exist. Their type is not checked, because any View can take a
    // click listener.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the tapped view, which lets onViewClicked switch on its id. Every listener in this
        // constructor forwards the same way.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_face, "method 'onViewClicked'");
    lineFaceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_qualitysafety, "method 'onViewClicked'");
    lineQualitysafetyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound by its raw numeric id. It must still be present in the layout, or this lookup throws
    // like the named ones.
    view = Utils.findRequiredView(source, 2131296868, "method 'onViewClicked'");
    view7f090264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The lookup order only decides which missing id gets reported. The first absent id throws,
    // and the bindings after it never happen.
    view = Utils.findRequiredView(source, R.id.line_safe_1, "method 'onViewClicked'");
    lineSafe1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safe_2, "method 'onViewClicked'");
    lineSafe2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safe_3, "method 'onViewClicked'");
    lineSafe3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safe_4, "method 'onViewClicked'");
    lineSafe4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_1, "method 'onViewClicked'");
    lineMass1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_2, "method 'onViewClicked'");
    lineMass2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_3, "method 'onViewClicked'");
    lineMass3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_4, "method 'onViewClicked'");
    lineMass4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The safety feedback rows start here; each one is kept in its own field so unbind can reach
    // it.
    view = Utils.findRequiredView(source, R.id.line_safe_feedback_1, "method 'onViewClicked'");
    lineSafeFeedback1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safe_feedback_2, "method 'onViewClicked'");
    lineSafeFeedback2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safe_feedback_3, "method 'onViewClicked'");
    lineSafeFeedback3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_safe_feedback_4, "method 'onViewClicked'");
    lineSafeFeedback4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The mass feedback rows are the last four click targets bound.
    view = Utils.findRequiredView(source, R.id.line_mass_feedback_1, "method 'onViewClicked'");
    lineMassFeedback1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_feedback_2, "method 'onViewClicked'");
    lineMassFeedback2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_feedback_3, "method 'onViewClicked'");
    lineMassFeedback3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_mass_feedback_4, "method 'onViewClicked'");
    lineMassFeedback4View = view;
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
    // Read into a local so the field can be nulled at once while the views are still released
    // below.
    QualitysafetyActivity target = this.target;
    // A second call fails loudly instead of quietly running the release steps again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the view fields means the activity no longer holds views from its old layout.
    target.tv_safe_1 = null;
    target.tv_safe_2 = null;
    target.tv_safe_3 = null;
    target.tv_safe_4 = null;
    target.tv_mass_1 = null;
    target.tv_mass_2 = null;
    target.tv_mass_3 = null;
    target.tv_mass_4 = null;
    target.tv_title = null;
    target.tv_mass_hid_1 = null;
    target.tv_mass_hid_2 = null;
    target.tv_mass_hid_3 = null;
    target.tv_mass_hid_4 = null;
    target.tv_safe_hid_1 = null;
    target.tv_safe_hid_2 = null;
    target.tv_safe_hid_3 = null;
    target.tv_safe_hid_4 = null;

    // Each listener holds target, so removing it from its view breaks the link from the view to
    // the activity. The view reference is dropped right after.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineFaceView.setOnClickListener(null);
    lineFaceView = null;
    lineQualitysafetyView.setOnClickListener(null);
    lineQualitysafetyView = null;
    // The view bound by its numeric id is released the same way as the named ones.
    view7f090264.setOnClickListener(null);
    view7f090264 = null;
    lineSafe1View.setOnClickListener(null);
    lineSafe1View = null;
    lineSafe2View.setOnClickListener(null);
    lineSafe2View = null;
    lineSafe3View.setOnClickListener(null);
    lineSafe3View = null;
    lineSafe4View.setOnClickListener(null);
    lineSafe4View = null;
    lineMass1View.setOnClickListener(null);
    lineMass1View = null;
    lineMass2View.setOnClickListener(null);
    lineMass2View = null;
    lineMass3View.setOnClickListener(null);
    lineMass3View = null;
    lineMass4View.setOnClickListener(null);
    lineMass4View = null;
    lineSafeFeedback1View.setOnClickListener(null);
    lineSafeFeedback1View = null;
    lineSafeFeedback2View.setOnClickListener(null);
    lineSafeFeedback2View = null;
    lineSafeFeedback3View.setOnClickListener(null);
    lineSafeFeedback3View = null;
    lineSafeFeedback4View.setOnClickListener(null);
    lineSafeFeedback4View = null;
    // The last four listeners are released, after which this binder holds no views.
    lineMassFeedback1View.setOnClickListener(null);
    lineMassFeedback1View = null;
    lineMassFeedback2View.setOnClickListener(null);
    lineMassFeedback2View = null;
    lineMassFeedback3View.setOnClickListener(null);
    lineMassFeedback3View = null;
    lineMassFeedback4View.setOnClickListener(null);
    lineMassFeedback4View = null;
  }
}
