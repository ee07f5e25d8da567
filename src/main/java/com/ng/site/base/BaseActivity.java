package com.ng.site.base;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.gyf.immersionbar.ImmersionBar;
import com.ng.site.R;
import com.ng.site.utils.AppManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Base of the app's screens. onCreate sets the layout from getLayoutId, binds the ButterKnife
 * views, then runs initImmersionBar, initView, initData and setListener in that order. Every
 * instance is kept in AppManager until it is destroyed, so logout can close them all.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;
    private final LoadingDialog loadingDialog = new LoadingDialog();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getInstance().addActivity(this);
        setContentView(getLayoutId());
        unbinder = ButterKnife.bind(this);
        initImmersionBar();
        initView(savedInstanceState);
        initData();
        setListener();
    }

    protected abstract int getLayoutId();

    protected void initView(Bundle savedInstanceState) {
    }

    protected void initData() {
    }

    protected void setListener() {
    }

    /**
     * Default bar: white status bar with dark icons, content below it. Subclasses restyle it.
     */
    protected void initImmersionBar() {
        ImmersionBar.with(this)
                .fitsSystemWindows(true)
                .statusBarColor(R.color.white)
                .statusBarDarkFont(true)
                .init();
    }

    public void startAnimActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public void showLodingDialog() {
        loadingDialog.show(this);
    }

    public void hideLodingDialog() {
        loadingDialog.hide();
    }

    @Override
    protected void onDestroy() {
        loadingDialog.dismissNow();
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        AppManager.getInstance().removeActivity(this);
    }
}
