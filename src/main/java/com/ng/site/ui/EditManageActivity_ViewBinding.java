/*
 * Connects EditManageActivity to its layout. The constructor fills four widget fields of the
 * activity from the root view and hooks up three clickable views, so that each tap calls the
 * activity's onViewClicked with the tapped view. The single-argument constructor uses the activity
 * window's decor view as that root. unbind reverses the work and may run only once.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;

public class EditManageActivity_ViewBinding implements Unbinder {
    private EditManageActivity target;

    /**
     * These three fields keep line_back, line_managerselect and tv_next respectively, only so that
     * unbind can detach their listeners.
     */
    private View view7f090213;
    private View view7f090248;
    private View view7f090509;

    public EditManageActivity_ViewBinding(EditManageActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    public EditManageActivity_ViewBinding(final EditManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws when the id is absent under source or the view has a
        // different class, so a mismatched layout fails here at bind time rather than later.
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", EditText.class);
        target.et_user_phone = Utils.findRequiredViewAsType(source, R.id.et_user_phone, "field 'et_user_phone'", EditText.class);
        target.tv_siteName = Utils.findRequiredViewAsType(source, R.id.tv_siteName, "field 'tv_siteName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.line_back, "method 'onViewClicked'");
        view7f090213 = view;
        // All three listeners forward to the same onViewClicked, which has to tell the views apart
        // by their id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
        view7f090509 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.line_managerselect, "method 'onViewClicked'");
        view7f090248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        EditManageActivity target = this.target;
        // Reading and clearing target first makes a repeated unbind throw instead of running the
        // cleanup a second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_user_name = null;
        target.et_user_phone = null;
        target.tv_siteName = null;

        view7f090213.setOnClickListener(null);
        view7f090213 = null;
        view7f090509.setOnClickListener(null);
        view7f090509 = null;
        view7f090248.setOnClickListener(null);
        view7f090248 = null;
    }
}
