package com.ng.site.ui;

import android.view.View;

import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;

/**
 * Shown when the project's face/geofence clock-in is not enabled or is outside its validity
 * window; tells the user to have it enabled. Started by the workbench and the clock-in screens.
 */
public class KaiTongFaceActivity extends BaseActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaitong_face;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }
}
