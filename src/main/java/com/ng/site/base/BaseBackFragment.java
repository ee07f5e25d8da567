/*
 * Gives each pushed page one view lifecycle: the ButterKnife binding made in onCreateView is
 * released in onDestroyView, and the page's own loading dialog is closed before its view goes.
 */
package com.ng.site.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import me.yokeyword.fragmentation.SupportFragment;

/**
 * Base of child pages pushed onto a Fragmentation stack; they go back through
 * _mActivity.onBackPressed(). onCreateView inflates getLayoutId, binds the ButterKnife views and
 * runs initView.
 */
public abstract class BaseBackFragment extends SupportFragment {
    private Unbinder unbinder;
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        // initView runs after bind, so the bound view fields are already set there.
        initView();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    public void showLodingDialog() {
        // getActivity() is null once the page is detached; the posted show then returns without
        // showing anything.
        loadingDialog.show(getActivity());
    }

    public void hideLodingDialog() {
        loadingDialog.hide();
    }

    @Override
    public void onDestroyView() {
        // Pending show/hide posts are dropped first, so none of them reaches the dialog after this
        // page's view is gone.
        loadingDialog.dismissNow();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
