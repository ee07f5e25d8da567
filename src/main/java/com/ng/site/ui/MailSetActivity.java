/*
 * A settings screen with three switches that keeps each one's on/off state in the default SPUtils
 * preferences under the keys hideExit, showContractorName and hideDeparture. initData copies the
 * stored values into the switches, and a key that was never stored reads as false, so its switch
 * starts off. setListener writes every later toggle straight back to the store, and the back row
 * closes the screen. The fields are filled by MailSetActivity_ViewBinding, so that binding must
 * run before setListener and initData touch them.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.kyleduo.switchbutton.SwitchButton;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;

public class MailSetActivity extends BaseActivity {

    @BindView(R.id.sw_ch_1)
    SwitchButton switchButton_1;
    @BindView(R.id.sw_ch_2)
    SwitchButton switchButton_2;
    @BindView(R.id.sw_ch_3)
    SwitchButton switchButton_3;
    @BindView(R.id.tv_title)
    TextView tv_title;


    @OnClick(R.id.line_back)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void setListener() {
        super.setListener();

        // Each toggle is saved the moment it changes, so the screen has no separate save step. If
        // initData calls setChecked after these listeners are attached, they fire and write back
        // the value just read, which leaves the store unchanged.
        switchButton_1.setOnCheckedChangeListener((buttonView, isChecked) ->
                SPUtils.getInstance().put("hideExit", isChecked));
        switchButton_2.setOnCheckedChangeListener((buttonView, isChecked) ->
                SPUtils.getInstance().put("showContractorName", isChecked));
        switchButton_3.setOnCheckedChangeListener((buttonView, isChecked) ->
                SPUtils.getInstance().put("hideDeparture", isChecked));
    }

    @Override
    protected void initData() {
        super.initData();

        switchButton_1.setChecked(SPUtils.getInstance().getBoolean("hideExit", false));
        switchButton_2.setChecked(SPUtils.getInstance().getBoolean("showContractorName", false));
        switchButton_3.setChecked(SPUtils.getInstance().getBoolean("hideDeparture", false));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tv_title.setText("通讯录设置");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_mail_set;
    }

}
