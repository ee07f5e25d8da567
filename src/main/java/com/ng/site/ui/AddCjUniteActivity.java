/*
 * Screen for adding a participating unit to a project: it collects company name, credit code,
 * legal person and two coded types, and submits them through a presenter. initData reads the
 * project id and an optional company name from the intent; with a name it asks the presenter for
 * that company's record. The presenter answers through the callback methods: type lists build the
 * two pickers, a found company fills and locks its fields and supplies corpId, and a successful
 * add closes the screen. The fields registerType, corpType and corpId are shared between the
 * pickers, the lookup and submission.
 */
package com.ng.site.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.KeyboardUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.AddCjUniteContract;
import com.ng.site.api.persenter.AddCjUnitePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CjUniteInfoModel;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.RegisterTypeModel;

import java.util.List;

public class AddCjUniteActivity extends BaseActivity implements AddCjUniteContract.View {
    public static final String TAG = AddCjUniteActivity.class.getSimpleName();

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_corpName)
    EditText et_corpName;
    @BindView(R.id.et_corpCode)
    EditText et_corpCode;
    @BindView(R.id.et_legalPerson)
    EditText et_legalPerson;
    @BindView(R.id.tv_registerType)
    TextView tv_registerType;
    @BindView(R.id.tv_corpType)
    TextView tv_corpType;

    /**
     * Assigned only in setPresenter; the instance created in initView is not stored here, so
     * initData relies on setPresenter having run by then.
     */
    AddCjUniteContract.Presenter presenter;

    String registerType;//注册方式
    String corpType;//企业类型
    String projectId;
    /**
     * contractorId is never reassigned in this class, so addNew always receives an empty string;
     * corpId stays empty unless the company lookup returns an id.
     */
    String contractorId = "";
    String corpId = "";
    /**
     * Each picker stays null until its type list arrives, so tapping a type view before then does
     * nothing.
     */
    private OptionsPickerView pvCustomOptions1;
    private OptionsPickerView pvCustomOptions2;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_addcjunite;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        tv_title.setText("参建单位");
        new AddCjUnitePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // getStringExtra gives null when the extra is missing; projectId is passed on to addNew as
        // it is.
        projectId = getIntent().getStringExtra("projectId");
        String corpName = getIntent().getStringExtra("corpName");
        // Both type lists are requested on either path, so the pickers are built even if the
        // lookup fails.
        if (!TextUtils.isEmpty(corpName))
            presenter.spiderCorpInfo(corpName);
        presenter.registerType();

        presenter.corpType();
    }

    @OnClick({R.id.line_back, R.id.tv_registerType, R.id.tv_corpType, R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_registerType:
                if (KeyboardUtils.isSoftInputVisible(AddCjUniteActivity.this))
                    KeyboardUtils.hideSoftInput(AddCjUniteActivity.this);
                if (pvCustomOptions1 != null) {
                    pvCustomOptions1.show();
                }
                break;
            case R.id.tv_corpType:
                if (KeyboardUtils.isSoftInputVisible(AddCjUniteActivity.this))
                    KeyboardUtils.hideSoftInput(AddCjUniteActivity.this);
                if (pvCustomOptions2 != null) {
                    pvCustomOptions2.show();
                }
                break;
            // Checks run in the order name, code, legal person, register type, corp type; the
            // first empty one shows its prompt and returns, so one tap shows at most one message.
            // The text fields are trimmed first, so input of only spaces counts as empty.
            case R.id.tv_login:
                String corpName = et_corpName.getText().toString().trim();
                String corpCode = et_corpCode.getText().toString().trim();
                String legalPerson = et_legalPerson.getText().toString().trim();
                if (TextUtils.isEmpty(corpName)) {
                    ToastUtils.show("请输入企业名称");
                    return;
                }
                if (TextUtils.isEmpty(corpCode)) {
                    ToastUtils.show("请输入信用代码");
                    return;
                }
                if (TextUtils.isEmpty(legalPerson)) {
                    ToastUtils.show("请输入企业法人");
                    return;
                }
                // These two hold codes set by a picker or by the lookup, not the text shown in the
                // views.
                if (TextUtils.isEmpty(registerType)) {
                    ToastUtils.show("请选择注册登记类型");
                    return;
                }
                if (TextUtils.isEmpty(corpType)) {
                    ToastUtils.show("请选择项目参建类型");
                    return;
                }
                // The outcome comes back through Success or fail.
                presenter.addNew(contractorId, projectId, corpId, corpName, corpCode, legalPerson, registerType, corpType);
                break;
        }
    }


    @Override
    public void fail(String message) {
        ToastUtils.show(message);
    }

    @Override
    public void Success(BaseModel model) {
        // Any success response closes the screen; the model's content is not read.
        ToastUtils.show("创建成功");
        finish();
    }

    @Override
    public void corpTypeSucess(CorpTypeModel model) {
        // Each call builds a new picker and replaces the previous one in pvCustomOptions2.
        initCorpTyperPicker(model.getData());
    }

    @Override
    public void registerSucess(RegisterTypeModel model) {
        initRegisterPicker(model.getData());
    }

    @Override
    public void spideCorpSucess(CjUniteInfoModel model) {
        CjUniteInfoModel.DataBean dataBean = model.getData();
        // corpId is taken whatever the other values are; addNew then sends it in place of the
        // empty default.
        corpId = dataBean.getId();
        // A field is locked only when the lookup returned a value for it, so the user can still
        // fill in the rest.
        if (!TextUtils.isEmpty(dataBean.getCorpName())) {
            et_corpName.setEnabled(false);
            et_corpName.setTextColor(Color.parseColor("#333333"));
        }

        if (!TextUtils.isEmpty(dataBean.getCorpCode())) {
            et_corpCode.setEnabled(false);
            et_corpCode.setTextColor(Color.parseColor("#333333"));
        }

        // Unlike the other two fields, legal person gets its dark color further down, together
        // with its text.
        if (!TextUtils.isEmpty(dataBean.getLegalPerson())) {
            et_legalPerson.setEnabled(false);
        }

        // The register type is preselected from the lookup's code even when its description is
        // empty, in which case the view keeps its current text. corpType is not filled here, so it
        // must still be picked.
        CjUniteInfoModel.DataBean.RegisterTypeBean registerTypeBean = dataBean.getRegisterType();
        if (registerTypeBean != null) {
            if (!TextUtils.isEmpty(registerTypeBean.getDesc())) {
                tv_registerType.setText(String.format("%s", registerTypeBean.getDesc()));
                tv_registerType.setTextColor(Color.parseColor("#333333"));
            }
            registerType = registerTypeBean.getCode();
        }
        // Set only when the lookup returned a value, so a missing value leaves the field empty.
        if (!TextUtils.isEmpty(dataBean.getCorpName()))
            et_corpName.setText(String.format("%s", dataBean.getCorpName()));
        if (!TextUtils.isEmpty(dataBean.getCorpCode()))
            et_corpCode.setText(String.format("%s", dataBean.getCorpCode()));
        if (!TextUtils.isEmpty(dataBean.getLegalPerson())) {
            et_legalPerson.setText(String.format("%s", dataBean.getLegalPerson()));
            et_legalPerson.setTextColor(Color.parseColor("#333333"));
        }
    }

    @Override
    public void setPresenter(AddCjUniteContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds the register type picker. options1 is the index of the chosen row in registerTypes,
     * so choosing the third row (options1 = 2) shows that entry's desc and stores its code, turned
     * into a string by the + "", in registerType. The custom layout's finish button calls
     * returnData, which runs that selection callback, and then dismisses; cancel only dismisses,
     * leaving registerType unchanged. The button lambdas read pvCustomOptions1 when tapped, after
     * build has assigned it.
     */
    private void initRegisterPicker(List<RegisterTypeModel.DataBean> registerTypes) {
        //条件选择器
        pvCustomOptions1 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            tv_registerType.setText(registerTypes.get(options1).getDesc());
            //服务拿code
            registerType = registerTypes.get(options1).getCode() + "";
            // Dark text marks the field as chosen, the same color the lookup uses for filled
            // values.
            tv_registerType.setTextColor(Color.parseColor("#333333"));
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            final TextView ivFinish = (TextView) v.findViewById(R.id.tv_finish);
            final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
            ivFinish.setOnClickListener(view -> {
                pvCustomOptions1.returnData();
                pvCustomOptions1.dismiss();
            });

            ivCancel.setOnClickListener(view -> pvCustomOptions1.dismiss());
        })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();
        // The same list feeds both the rows and the selection callback, so a row index is also a
        // valid index into the list.
        pvCustomOptions1.setPicker(registerTypes);
    }

    /**
     * Mirrors initRegisterPicker for the corp type list, writing the chosen desc to tv_corpType
     * and its code as a string to corpType.
     */
    private void initCorpTyperPicker(List<CorpTypeModel.DataBean> registerTypes) {
        //条件选择器
        pvCustomOptions2 = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            // 返回的分别是三个级别的选中位置
            tv_corpType.setText(registerTypes.get(options1).getDesc());
            //服务拿code
            corpType = registerTypes.get(options1).getCode() + "";
            tv_corpType.setTextColor(Color.parseColor("#333333"));
        }).setLayoutRes(R.layout.pickerview_custom_options, v -> {
            final TextView ivFinish = (TextView) v.findViewById(R.id.tv_finish);
            final TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
            ivFinish.setOnClickListener(view -> {
                pvCustomOptions2.returnData();
                pvCustomOptions2.dismiss();
            });

            // Cancel keeps any earlier choice in corpType.
            ivCancel.setOnClickListener(view -> pvCustomOptions2.dismiss());
        })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();
        pvCustomOptions2.setPicker(registerTypes);
    }
}
