/*
 * Lets the user rename a clock-in area. The current name arrives as the gname extra and is shown
 * for editing; on confirm the trimmed text is returned to the caller as gname with RESULT_OK.
 * Empty input only shows a toast and keeps the screen open, and back finishes without setting a
 * result.
 */
package com.ng.site.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.view.ClearEditText;

public class EditDaKaQyActivity extends BaseActivity {
    public static final String TAG = EditDaKaQyActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * Bound to the et_teamName view; it holds the name being edited.
     */
    @BindView(R.id.et_teamName)
    ClearEditText et_corpName;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    String gname;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        line_add.setSelected(true);
    }

    @Override
    protected void initData() {
        super.initData();
        gname = getIntent().getStringExtra("gname");
        tv_title.setText("编辑打卡区域名称");
        et_corpName.setText(gname);
    }

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                this.finish();
                break;
            case R.id.line_add:

                // Trimming first means input of only spaces counts as empty and is rejected.
                String etAccount = et_corpName.getText().toString().trim();
                if (TextUtils.isEmpty(etAccount)) {
                    ToastUtils.show("请输入打卡区域名称名称");

                } else {
                    // Reusing the launching intent sends back any other extras the caller put in
                    // it, along with the new gname.
                    Intent intent = getIntent();
                    intent.putExtra("gname", etAccount);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }


                break;

        }
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_dakaqy;
    }

}
