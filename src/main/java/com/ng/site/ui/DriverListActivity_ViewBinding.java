/*
 * Connects DriverListActivity's annotated fields and click handler to views found under a root
 * view, and undoes that in unbind. Both clickable views are kept in fields so that unbind can
 * detach their listeners. unbind may run only once; a second call throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class DriverListActivity_ViewBinding implements Unbinder {
    private DriverListActivity target;

    private View view7f090213;
    private View view7f09020e;

    public DriverListActivity_ViewBinding(DriverListActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public DriverListActivity_ViewBinding(final DriverListActivity target, View source) {
        this.target = target;

        View view;
        // Required lookups fail at once if the id is missing or the view has the wrong type,
        // naming the quoted field or method in the message.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        view7f090213 = view;
        // Both clicks route to the same onViewClicked, which tells them apart by view id, and the
        // debouncing listener drops rapid repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_add, "method 'onViewClicked'");
        view7f09020e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DriverListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what makes a second unbind throw.
        this.target = null;

        target.recyclerView = null;
        target.tv_title = null;

        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
    }
}
