/*
 * Lets ViewPager pages restyle the system bars only while they are the page on screen. onResume,
 * setUserVisibleHint and onHiddenChanged each call initImmersionBar once the page is resumed and
 * visible; onResume also checks the user-visible hint. Each page gets its own loading dialog, and
 * the view binding lives from onCreateView to onDestroyView.
 */
package com.ng.site.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the plain fragments shown as ViewPager pages. onCreateView inflates getLayoutId, binds
 * the ButterKnife views, then runs initView, setListener and initData in that order.
 * initImmersionBar runs whenever the page becomes the one the user sees.
 */
public abstract class BaseNoSuportragment extends Fragment {
    private Unbinder unbinder;
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        setListener();
        // initData runs last, so the views and their listeners are already in place when it
        // starts.
        initData();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    protected void initData() {
    }

    /**
     * Abstract here, unlike the other bases, so every page must choose its own bar style.
     */
    public abstract void initImmersionBar();

    @Override
    public void onResume() {
        super.onResume();
        // The hint filters out neighbour pages that a ViewPager resumes alongside the current one
        // but keeps off screen.
        if (getUserVisibleHint() && !isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // The hint can arrive before the page is resumed; isResumed skips that case, and onResume
        // handles it later.
        if (isVisibleToUser && isResumed()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A tab shown again after hide/show gets its bars back here, since onResume does not run
        // for that change.
        if (!hidden && isResumed()) {
            initImmersionBar();
        }
    }

    public void showLodingDialog() {
        loadingDialog.show(getActivity());
    }

    public void hideLodingDialog() {
        loadingDialog.hide();
    }

    @Override
    public void onDestroyView() {
        // Dropping pending posts first keeps a late show from opening a dialog after the page's
        // view is gone.
        loadingDialog.dismissNow();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
