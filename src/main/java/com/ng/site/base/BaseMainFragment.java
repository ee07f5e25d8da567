package com.ng.site.base;

import android.content.Intent;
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
 * Base of the root tab fragments of the main screen. onCreateView inflates getLayoutId, binds the
 * ButterKnife views and runs initView and setListener, so both have run before onLazyInitView.
 * initImmersionBar runs whenever the tab becomes the visible one.
 */
public abstract class BaseMainFragment extends SupportFragment {
    private Unbinder unbinder;
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        initView();
        setListener();
        return view;
    }

    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void setListener() {
    }

    /**
     * Leaves the host's bars as they are; tabs restyle them.
     */
    public void initImmersionBar() {
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            initImmersionBar();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && isResumed()) {
            initImmersionBar();
        }
    }

    public void startAnimActivity(Class<?> cls) {
        if (getActivity() == null) {
            return;
        }
        startActivity(new Intent(getActivity(), cls));
        getActivity().overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void showLodingDialog() {
        loadingDialog.show(getActivity());
    }

    public void hideLodingDialog() {
        loadingDialog.hide();
    }

    @Override
    public void onDestroyView() {
        loadingDialog.dismissNow();
        super.onDestroyView();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }
}
