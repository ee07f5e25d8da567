/*
 * Prefills a threshold input from the intent and, when save is tapped, sends the site id, field
 * key and entered value through presenter.setFz. addSuccess shows a toast and closes the screen;
 * fail only shows the message. Every click must first pass Check.isFastClick.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.SetFzContract;
import com.ng.site.api.persenter.SetFzPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.utils.Check;

/**
 * Sets the alarm threshold of one dust field for the site. HisDataActivity sends the site, the
 * field key ("fieldDesc") and the threshold it shows ("fznum"), and re-reads it on resume.
 */
public class SetFzActivity extends BaseActivity implements SetFzContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_fz)
    EditText et_fz;

    SetFzContract.Presenter presenter;
    /**
     * Both come from the intent and go to setFz unchanged; each is null if the caller left it out.
     */
    String siteId, fieldDesc;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_fz;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new SetFzPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("阈值设置");
        siteId = getIntent().getStringExtra("siteId");
        fieldDesc = getIntent().getStringExtra("fieldDesc");
        String fznum = getIntent().getStringExtra("fznum");
        if (!TextUtils.isEmpty(fznum)) {
            et_fz.setText(fznum);
            // Puts the cursor after the prefilled text: for "75" it lands after the 5.
            et_fz.setSelection(fznum.length());
        }
    }

    @OnClick({R.id.line_back, R.id.tv_login})
    public void onViewClicked(View view) {
        // Clicks for which Check.isFastClick returns false are dropped, for back as well as save.
        // This comes on top of the binder's debouncing.
        if (!Check.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_login:
                // Only an empty value is rejected, after trimming, so "  " is refused. Any other
                // text is sent as a string with no numeric check.
                String fz = et_fz.getText().toString().trim();
                if (TextUtils.isEmpty(fz)) {
                    ToastUtils.show("请输入告警阈值");
                    return;
                }
                // The presenter posts (siteId, fieldName, threshold).
                presenter.setFz(siteId, fieldDesc, fz);
                break;
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void addSuccess(BaseModel baseModel) {
        ToastUtils.show("设置成功");
        finish();
    }

    @Override
    public void setPresenter(SetFzContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
