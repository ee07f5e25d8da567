/*
 * Binds the change-phone screen's views to the matching ChangePhonwActivity fields and sends
 * clicks on the code, login and back views to its onViewClicked. The constructor looks up each
 * view by id and casts it to the field's type. It keeps the clickable views in its own fields so
 * unbind can detach them later. unbind clears the activity's fields and listeners, and it may run
 * only once per binding.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ng.site.R;
import com.ng.site.view.ClearEditText;

public class ChangePhonwActivity_ViewBinding implements Unbinder {
    private ChangePhonwActivity target;
    private View tvCodeView;
    private View tvLoginView;
    private View lineBackView;

    /**
     * Uses the window's decor view as the search root, so the ids can sit anywhere in the
     * activity's layout.
     */
    public ChangePhonwActivity_ViewBinding(ChangePhonwActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ChangePhonwActivity_ViewBinding(final ChangePhonwActivity target, View source) {
        this.target = target;

        View view;
        target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
        target.et_user_name = Utils.findRequiredViewAsType(source, R.id.et_user_name, "field 'et_user_name'", ClearEditText.class);
        // tv_code is both an activity field and a click source, so it is found once, cast for the
        // field and kept in tvCodeView for unbind.
        view = Utils.findRequiredView(source, R.id.tv_code, "field 'tv_code' and method 'onViewClicked'");
        target.tv_code = Utils.castView(view, R.id.tv_code, "field 'tv_code'", TextView.class);
        tvCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.et_code = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'et_code'", EditText.class);
        // tv_login and line_back are not set on the activity; the views are kept here only so
        // their listeners can be removed later.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        tvLoginView = view;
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
    }

    @Override
    public void unbind() {
        ChangePhonwActivity target = this.target;
        // target is set to null on the first call, so a second unbind fails here instead of
        // touching the cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv_title = null;
        target.et_user_name = null;
        target.tv_code = null;
        target.et_code = null;

        // The listeners are removed before the references are dropped, so the views no longer hold
        // the activity through the anonymous listeners.
        tvCodeView.setOnClickListener(null);
        tvCodeView = null;
        tvLoginView.setOnClickListener(null);
        tvLoginView = null;
        lineBackView.setOnClickListener(null);
        lineBackView = null;
    }
}
