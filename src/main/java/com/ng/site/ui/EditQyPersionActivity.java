/*
 * Edits the legal person of one company record, passed in the intent under "item", and submits the
 * whole record through EditQYContract's presenter. initData always titles the screen 企业法人 and
 * prefills the box with the current legal person. Back closes the screen and submit sends the
 * trimmed input. The presenter answers through fail, which shows the message, or through Success,
 * which shows a toast and closes the screen.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.EditQYContract;
import com.ng.site.api.persenter.EditQYPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CropInfoModel;
import com.ng.site.view.ClearEditText;

/**
 * 编辑企业法人
 */
public class EditQyPersionActivity extends BaseActivity implements EditQYContract.View {
    public static final String TAG = EditQyPersionActivity.class.getSimpleName();
    @BindView(R.id.et_teamName)
    ClearEditText et_corpName;
    @BindView(R.id.tv_title)
    TextView tv_title;
    CropInfoModel.DataBean dataBean;
    String title;
    /**
     * Assigned only in setPresenter; initView builds the presenter but does not store it here
     * itself.
     */
    EditQYContract.Presenter presenter;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new EditQYPresenter(this);

    }

    @Override
    protected void initData() {
        super.initData();
        dataBean = (CropInfoModel.DataBean) getIntent().getSerializableExtra("item");
        tv_title.setText("企业法人");
        et_corpName.setText(String.format("%s", dataBean.getLegalPerson()));
    }

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add://企业法人
                // The input is trimmed, so a box holding only spaces is treated as empty and
                // nothing is sent.
                String corpName = et_corpName.getText().toString().trim();
                if (TextUtils.isEmpty(corpName)) {
                    ToastUtils.show("请输入企业法人");
                    return;
                }
                // Only the sixth argument comes from the box, and the other seven values go back
                // as read from dataBean. For example, input " Li " keeps the name and code and
                // sends "Li" as the legal person.
                presenter.addNew(dataBean.getContractorId(), dataBean.getProjectId(), dataBean.getCorpId(), dataBean.getCorpName(), dataBean.getCorpCode(), corpName, dataBean.getRegisterType().getCode(), dataBean.getCorpType().getCode());
                break;
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }


    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("修改成功");
        finish();
    }

    @Override
    public void setPresenter(EditQYContract.Presenter presenter) {
        this.presenter = presenter;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_qypersion;
    }

}
