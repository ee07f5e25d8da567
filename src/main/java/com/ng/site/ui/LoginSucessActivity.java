/*
 * A confirmation screen titled for scan-code login; its back and acknowledge buttons both close
 * it.
 */
package com.ng.site.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.Check;

public class LoginSucessActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tv_title;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login_sucess;
    }

    @OnClick({R.id.line_back, R.id.tv_know})
    public void onViewClicked(View view) {
        // Check.isFastClick decides whether the tap counts; a false result ignores it before the
        // switch.
        if (!Check.isFastClick()) return;
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;

            case R.id.tv_know:
                finish();
                break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("扫码登陆");
    }
}
