/*
 * Binds the fragment's recyclerView field to the re_recyclerView view in the given root and clears
 * it on unbind. A binding can be unbound only once.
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
 * ButterKnife binder for FragmentZuoye: fills its view fields.
 */
public class FragmentZuoye_ViewBinding implements Unbinder {
  private FragmentZuoye target;

  @UiThread
  public FragmentZuoye_ViewBinding(FragmentZuoye target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.re_recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FragmentZuoye target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fragment field, so any later unbind throws instead of touching the
    // fragment again.
    this.target = null;

    target.recyclerView = null;
  }
}
