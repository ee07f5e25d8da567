/*
 * Binds the activity's views and click handlers: it looks up the title, team-name and settings
 * views into the activity's fields and attaches debounced listeners that forward clicks from the
 * settings, back, face and team-select views to onViewClicked. unbind reverses this once, clearing
 * the fields and listeners, and a second call throws IllegalStateException.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class GeofencingDakaActivity_ViewBinding implements Unbinder {
    private GeofencingDakaActivity target;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public GeofencingDakaActivity_ViewBinding(GeofencingDakaActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GeofencingDakaActivity_ViewBinding(GeofencingDakaActivity target, View source) {
        this.target = target;

        // Each required lookup throws if the layout lacks the id, so a layout change that drops
        // one fails here at bind time.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_teamName = Utils.findRequiredViewAsType(source, R.id.tv_teamName, "field 'tv_teamName'", TextView.class);
        View view;
        target.line_set = Utils.castView(view = Utils.findRequiredView(source, R.id.line_set, "field 'line_set' and method 'onViewClicked'"), R.id.line_set, "field 'line_set'", LinearLayout.class);
        // Kept so unbind can detach the listener; the same holds for the other three saved views.
        lineSetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.line_face, "method 'onViewClicked'");
        lineFaceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.line_team_select, "method 'onViewClicked'");
        lineTeamSelectView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GeofencingDakaActivity target = this.target;
        // Clearing target first makes unbind single-use.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.tv_teamName = null;
        target.line_set = null;

        lineSetView.setOnClickListener(null);
        lineSetView = null;

        lineBackView.setOnClickListener(null);
        lineBackView = null;

        lineFaceView.setOnClickListener(null);
        lineFaceView = null;

        lineTeamSelectView.setOnClickListener(null);
        lineTeamSelectView = null;
    }

    /**
     * References to the clickable views, used only by unbind.
     */
    private View lineSetView;
    private View lineBackView;
    private View lineFaceView;
    private View lineTeamSelectView;
}
