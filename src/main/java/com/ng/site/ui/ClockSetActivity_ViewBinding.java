/*
 * Binds the clock-in settings screen's title and switch to ClockSetActivity fields and sends
 * clicks on the back and line_2 views to its onViewClicked. The clickable views are kept in this
 * binding so unbind can detach their listeners. unbind also clears the activity's fields, and it
 * may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.kyleduo.switchbutton.SwitchButton;
import com.ng.site.R;

/**
 * 打卡设置
 */
public class ClockSetActivity_ViewBinding implements Unbinder {
    private ClockSetActivity target;
    private View lineBackView;
    private View line2View;

    /**
     * Searches for the ids from the window's decor view, which covers the whole layout.
     */
    public ClockSetActivity_ViewBinding(ClockSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ClockSetActivity_ViewBinding(final ClockSetActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.switchButton = Utils.findRequiredViewAsType(source, R.id.sw_ch, "field 'switchButton'", SwitchButton.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        lineBackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_2, "method 'onViewClicked'");
        line2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        ClockSetActivity target = this.target;
        // The first call clears target, so a second call fails at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.switchButton = null;

        // Removing the listeners stops the back and line_2 views from keeping the activity
        // reachable once it is unbound.
        lineBackView.setOnClickListener(null);
        lineBackView = null;
        line2View.setOnClickListener(null);
        line2View = null;
    }
}
