/*
 * Connects EditVideoActivity to its layout. The constructor finds four views and stores them in
 * the activity's fields, and it gives four other views a DebouncingOnClickListener that forwards
 * to onViewClicked. unbind reverses both steps and may be called only once per binding.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditVideoActivity_ViewBinding implements Unbinder {
    private EditVideoActivity target;

    private View view2131296787;

    private View view2131297528;

    private View view2131296896;

    private View view2131296802;

    public EditVideoActivity_ViewBinding(EditVideoActivity target) {
        // Searches from the window's decor view, so the activity's content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    public EditVideoActivity_ViewBinding(final EditVideoActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has the wrong
        // type; the quoted text names the field in that error.
        target.et_deviceId = Utils.findRequiredViewAsType(source, R.id.et_deviceId, "field 'et_deviceId'", EditText.class);
        target.et_deviceDesc = Utils.findRequiredViewAsType(source, R.id.et_deviceDesc, "field 'et_deviceDesc'", EditText.class);
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.tv_device_name = Utils.findRequiredViewAsType(source, R.id.tv_device_name, "field 'tv_device_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        // Each clickable view is kept in its own field so that unbind can detach its listener.
        view2131296787 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // All four listeners forward to the same method, which switches on the clicked
                // view's id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view2131297528 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_type_select, "method 'onViewClicked'");
        view2131296896 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_del, "method 'onViewClicked'");
        view2131296802 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditVideoActivity target = this.target;
        // Clearing target first makes a second unbind throw IllegalStateException instead of
        // touching fields that are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.et_deviceId = null;
        target.et_deviceDesc = null;
        target.tv_title = null;
        target.tv_device_name = null;

        // Removing the listeners drops their references to the activity, and nulling the fields
        // releases the views.
        view2131296787.setOnClickListener(null);
        view2131296787 = null;
        view2131297528.setOnClickListener(null);
        view2131297528 = null;
        view2131296896.setOnClickListener(null);
        view2131296896 = null;
        view2131296802.setOnClickListener(null);
        view2131296802 = null;
    }
}
