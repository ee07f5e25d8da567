/*
 * Attaches a debounced click listener from the required line_1 view to HomeFragment.onViewClicked,
 * and removes it again in unbind, which may run only once.
 */
package com.ng.site.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class HomeFragment_ViewBinding implements Unbinder {
    private HomeFragment target;

    private View view7f090203;

    public HomeFragment_ViewBinding(HomeFragment target, View source) {
        this.target = target;

        View view;
        // Throws if line_1 is absent from source, so the layout must contain that id.
        view = Utils.findRequiredView(source, R.id.line_1, "method 'onViewClicked'");
        view7f090203 = view;
        // Debouncing drops clicks that arrive in quick succession, so a double tap reaches
        // onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HomeFragment target = this.target;
        // A second unbind fails here; target is cleared first so the binding no longer refers to
        // the fragment.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        view7f090203.setOnClickListener(null);
        view7f090203 = null;
    }
}
