/*
 * Binds EditSuperManageActivity's title and name views and routes taps on line_back and tv_change
 * to its onViewClicked. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any given root. unbind clears both fields and both listeners
 * and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditSuperManageActivity_ViewBinding implements Unbinder {
    private EditSuperManageActivity target;

    /**
     * These keep line_back and tv_change respectively, only so that unbind can remove their
     * listeners.
     */
    private View view7f090213;
    private View view7f0904b6;

    public EditSuperManageActivity_ViewBinding(EditSuperManageActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EditSuperManageActivity_ViewBinding(final EditSuperManageActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        // findRequiredViewAsType throws if et_name is missing or is not an EditText, so the error
        // appears at bind time.
        target.et_name = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'et_name'", EditText.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        view7f090213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_change, "method 'onViewClicked'");
        view7f0904b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditSuperManageActivity target = this.target;
        // Clearing target first makes a second unbind throw instead of repeating the cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_name = null;

        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
    }
}
