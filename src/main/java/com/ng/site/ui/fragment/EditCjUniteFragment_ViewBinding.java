/*
 * Connects EditCjUniteFragment to its inflated layout. The constructor looks up the title view and
 * the back control, both required, and routes back clicks to onViewClicked. unbind reverses this
 * and may run only once.
 */
package com.ng.site.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditCjUniteFragment_ViewBinding implements Unbinder {
    private EditCjUniteFragment target;

    private View view7f090213;

    public EditCjUniteFragment_ViewBinding(EditCjUniteFragment target, View source) {
        this.target = target;

        View view;
        // Required lookups throw if the id is missing from source, so the layout must contain both
        // tv_title and line_back.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        view7f090213 = view;
        // The debounced listener drops clicks that arrive in quick succession, so a double tap
        // triggers one back press.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        EditCjUniteFragment target = this.target;
        // A second unbind call fails here instead of touching the already cleared listener view.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;

        view7f090213.setOnClickListener(null);
        view7f090213 = null;
    }
}
