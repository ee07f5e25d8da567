/*
 * Binds EditQyPersionActivity's title and input views and routes taps on line_back and line_add to
 * its onViewClicked. The input field is looked up under the id et_teamName, so the activity's
 * layout must contain that id as a ClearEditText or binding throws. unbind releases the fields and
 * listeners once, and a second call throws.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

public class EditQyPersionActivity_ViewBinding implements Unbinder {
    private EditQyPersionActivity target;

    /**
     * Kept only so that unbind can detach the listeners of line_back and line_add.
     */
    private View view7f090213;
    private View view7f09020e;

    public EditQyPersionActivity_ViewBinding(EditQyPersionActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EditQyPersionActivity_ViewBinding(final EditQyPersionActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_corpName = Utils.findRequiredViewAsType(source, R.id.et_teamName, "field 'et_corpName'", ClearEditText.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        view7f090213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_add, "method 'onViewClicked'");
        view7f09020e = view;
        // Both listeners call the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditQyPersionActivity target = this.target;
        // target is cleared before the cleanup, which makes a repeated unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_corpName = null;

        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f09020e.setOnClickListener(null);
        view7f09020e = null;
    }
}
