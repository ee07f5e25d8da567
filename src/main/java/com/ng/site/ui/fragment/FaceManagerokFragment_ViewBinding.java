/*
 * Binds the fragment's recyclerView field to the view with id recyclerView inside the given root,
 * and nulls it again on unbind. Binding must happen before unbind, and unbind can run only once.
 */
package com.ng.site.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ng.site.R;

/**
 * ButterKnife binder for FaceManagerokFragment: fills its view fields.
 */
public class FaceManagerokFragment_ViewBinding implements Unbinder {
  private FaceManagerokFragment target;

  @UiThread
  public FaceManagerokFragment_ViewBinding(FaceManagerokFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FaceManagerokFragment target = this.target;
    // A second unbind call ends up here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
