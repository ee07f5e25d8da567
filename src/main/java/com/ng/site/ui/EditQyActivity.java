/*
 * Lets the user edit either the company name or the unified credit code of one company record and
 * submit it through EditQYContract's presenter. initData reads the record and a title from the
 * launching intent, shows the title and prefills the box with the matching value. On submit, the
 * title also decides which of the two values the trimmed input replaces. The presenter reports
 * back through the View callbacks: failure shows its message, while success shows a toast and
 * closes the screen.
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

/*
 *  编辑企业名称或统一信用代码
 * */
public class EditQyActivity extends BaseActivity implements EditQYContract.View {
    public static final String TAG = EditQyActivity.class.getSimpleName();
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
        title = getIntent().getStringExtra("title");
        tv_title.setText(title);
        // Only the exact title 企业名称 selects the name; any other title, including an unexpected
        // one, falls into the credit code branch.
        if (title.equals("企业名称")) {
            et_corpName.setText(String.format("%s", dataBean.getCorpName()));
        } else {                                //统一信用代码
            et_corpName.setText(String.format("%s", dataBean.getCorpCode()));
        }
    }

    @OnClick({R.id.line_back, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_add:
                // Trimming means input made only of spaces counts as empty, so it is refused with
                // a toast and nothing is sent.
                String corpName = et_corpName.getText().toString().trim();
                if (title.equals("企业名称")) {           //企业名称
                    if (TextUtils.isEmpty(corpName)) {
                        ToastUtils.show("请输入企业名称");
                        return;
                    }
                    // addNew always receives all eight record values and only one of them is
                    // replaced. For example, typing "  New Co " sends "New Co" as the fourth
                    // argument, while the code, legal person and both type codes go back exactly
                    // as read from dataBean.
                    presenter.addNew(dataBean.getContractorId(), dataBean.getProjectId(), dataBean.getCorpId(), corpName, dataBean.getCorpCode(), dataBean.getLegalPerson(), dataBean.getRegisterType().getCode(), dataBean.getCorpType().getCode());
                } else {                                 //统一信用代码
                    if (TextUtils.isEmpty(corpName)) {
                        ToastUtils.show("请输入统一信用代码");
                        return;
                    }
                    presenter.addNew(dataBean.getContractorId(), dataBean.getProjectId(), dataBean.getCorpId(), dataBean.getCorpName(), corpName, dataBean.getLegalPerson(), dataBean.getRegisterType().getCode(), dataBean.getCorpType().getCode());
                }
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
        return R.layout.activity_edit_qy;
    }

}
