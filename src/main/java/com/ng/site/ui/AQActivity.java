package com.ng.site.ui;

import android.view.View;

import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;

/**
 * Safety module of the workbench (operation 50). Its caller passes nothing and no backend call
 * belongs to it, so the page holds only its title.
 */
public class AQActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aq;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }
}
