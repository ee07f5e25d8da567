package com.ng.site.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.otaliastudios.cameraview.CameraView;

/**
 * Binds TestActivity's title, camera preview and image views by id and routes clicks on line_back
 * and shutter to its onViewClicked through debouncing listeners. unbind clears those fields and
 * listeners, and throws if called twice.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  private View view7f090213;

  /**
   * Kept only so unbind can remove the shutter's click listener.
   */
  private View view7f0903eb;

  public TestActivity_ViewBinding(TestActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
    // camera must be a CameraView; a missing or differently typed view fails binding with the
    // quoted description.
    target.camera = Utils.findRequiredViewAsType(source, R.id.camera, "field 'camera'", CameraView.class);
    target.iv_image = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'iv_image'", ImageView.class);
    // line_back has no field in the activity, so only its listener is attached.
    view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
    view7f090213 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shutter, "method 'onViewClicked'");
    view7f0903eb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
    target.camera = null;
    target.iv_image = null;

    view7f090213.setOnClickListener(null);
    view7f090213 = null;
    view7f0903eb.setOnClickListener(null);
    view7f0903eb = null;
  }
}
