/*
 * Binds BaseLookTrainActivity's five display fields to the bound layout. It routes clicks on the
 * back row and the delete row to onViewClicked. Those two clickable views are kept only so unbind
 * can clear their listeners. unbind empties the fields and may run once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jaeger.ninegridimageview.NineGridImageView;
import com.ng.site.R;

public class BaseLookTrainActivity_ViewBinding implements Unbinder {
  private BaseLookTrainActivity target;

  private View lineBackView;

  private View lineDeleteView;

  @UiThread
  public BaseLookTrainActivity_ViewBinding(BaseLookTrainActivity target) {
    // The decor view is the root, so ids are searched in the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseLookTrainActivity_ViewBinding(final BaseLookTrainActivity target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws here, during binding.
    target.title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'title'", TextView.class);
    target.tv_trainDate = Utils.findRequiredViewAsType(source, R.id.tv_trainDate, "field 'tv_trainDate'", TextView.class);
    target.tv_trainDuration = Utils.findRequiredViewAsType(source, R.id.tv_trainDuration, "field 'tv_trainDuration'", TextView.class);
    target.tv_trainContent = Utils.findRequiredViewAsType(source, R.id.tv_trainContent, "field 'tv_trainContent'", TextView.class);
    // The class literal is the raw NineGridImageView, so the layout's view only has to be that
    // class. The ImageModel type argument is not checked.
    target.ngl_images = Utils.findRequiredViewAsType(source, R.id.ngl_images, "field 'ngl_images'", NineGridImageView.class);
    // line_back and line_delete have no field in the activity; only the binder holds them.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    lineBackView = view;
    // The debouncing listener drops a second tap that lands before the main thread runs again, so
    // the delete dialog is not opened twice by a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.line_delete, "method 'onViewClicked'");
    lineDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BaseLookTrainActivity target = this.target;
    // A second unbind throws because target was already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.tv_trainDate = null;
    target.tv_trainDuration = null;
    target.tv_trainContent = null;
    target.ngl_images = null;

    // Clearing listeners drops the anonymous classes that capture the activity.
    lineBackView.setOnClickListener(null);
    lineBackView = null;
    lineDeleteView.setOnClickListener(null);
    lineDeleteView = null;
  }
}
