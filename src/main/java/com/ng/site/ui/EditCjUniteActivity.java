/*
 * Shows the unit record for the contractor id it is given. The user can change its corp type or
 * registration type through two bottom pickers, open other screens to edit name, code or legal
 * person, or delete the record. The presenter makes every request, and its callbacks fill
 * dataBean, build the pickers and refresh the views. initData reads the intent extras and asks for
 * both type lists, while onResume fetches the record each time the screen is shown. A picker
 * choice resends the whole record with one type changed, and a successful save fetches the record
 * again.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.EditCjUniteContract;
import com.ng.site.api.persenter.EditCjUnitePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CorpTypeModel;
import com.ng.site.bean.CropInfoModel;
import com.ng.site.bean.RegisterTypeModel;

import java.util.List;

public class EditCjUniteActivity extends BaseActivity implements EditCjUniteContract.View {
    public static final String TAG = EditCjUniteActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_corpName)
    TextView et_corpName;
    @BindView(R.id.et_corpCode)
    TextView et_corpCode;
    @BindView(R.id.tv_corpType)
    TextView tv_corpType;


    @BindView(R.id.et_legalPerson)
    TextView et_legalPerson;

    @BindView(R.id.tv_registerType)
    TextView tv_registerType;
    @BindView(R.id.line_corpName)
    LinearLayout line_corpName;

    @BindView(R.id.iv_right_1)
    ImageView iv_right_1;
    @BindView(R.id.iv_right_2)
    ImageView iv_right_2;
    @BindView(R.id.iv_right_3)
    ImageView iv_right_3;
    @BindView(R.id.line_site)
    LinearLayout line_site;
    @BindView(R.id.line_qyname)
    LinearLayout line_qyname;

    /**
     * Last record loaded by getInfoById. It is null until the first load returns, the picker
     * callbacks do nothing while it is null, and it is passed as is to the edit screens.
     */
    CropInfoModel.DataBean dataBean;

    /**
     * Assigned only through setPresenter. initData and onResume call it without a null check, so
     * it must be set before they run.
     */
    EditCjUniteContract.Presenter presenter;

    String corpName;
    String corpCode;
    /**
     * Type codes copied from each loaded record and overwritten by picker choices. The
     * registration picker sends corpType from this field.
     */
    String corpType;
    String registerType;

    String projectId;

    /**
     * initData replaces this with the intent extra, which is null if the extra is absent, so the
     * empty default only holds before initData.
     */
    String contractorId = "";

    /**
     * pvCustomOptions1 picks the registration type and pvCustomOptions2 the corp type. Both stay
     * null until their type lists arrive, so taps on their rows before then are ignored.
     */
    private OptionsPickerView pvCustomOptions1, pvCustomOptions2;
    private String legalPerson;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("参建单位");
        new EditCjUnitePresenter(this);


        // DialogSettings fields are static, so this styling applies to every later dialog in the
        // process, including the delete confirmation below.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    @OnClick({R.id.line_back, R.id.line_site, R.id.line_corpName, R.id.line_qyname, R.id.line_address, R.id.tv_login, R.id.line_regist_type})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                this.finish();
                break;
            case R.id.line_address:
                if (pvCustomOptions2 != null) {
                    pvCustomOptions2.show();
                }
                break;
            case R.id.line_regist_type:
                if (pvCustomOptions1 != null) {
                    pvCustomOptions1.show();
                }
                break;
            case R.id.tv_login:
                // The delete request is sent only after the user confirms; delSucess then closes
                // the screen.
                MessageDialog.show(this, "提示", "你确定要删除参建单位吗", "确定", "取消")
                        .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                            @Override
                            public boolean onClick(BaseDialog baseDialog, View v) {
                                presenter.dele(contractorId);
                                return false;
                            }
                        });
                break;
            // The name and code rows open the same screen, told apart only by the title extra. All
            // three edit rows pass dataBean, which is null if tapped before the first load.
            case R.id.line_corpName: {
                Intent intent = new Intent(this, EditQyActivity.class);
                intent.putExtra("item", dataBean);
                intent.putExtra("title", "企业名称");
                startActivity(intent);
            }
            break;
            case R.id.line_site: {
                Intent intent = new Intent(this, EditQyActivity.class);
                intent.putExtra("item", dataBean);
                intent.putExtra("title", "统一信用代码");
                startActivity(intent);
            }
            break;
            case R.id.line_qyname: {
                Intent intent = new Intent(this, EditQyPersionActivity.class);
                intent.putExtra("item", dataBean);
                startActivity(intent);
            }
            break;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        // contractorId keys the fetch and the delete. projectId is read but not sent, because
        // edits take the project id from the loaded record.
        projectId = getIntent().getStringExtra("projectId");
        contractorId = getIntent().getStringExtra("contractorId");

        // Each type list builds its picker when its callback arrives. The two requests are
        // independent, so either picker may exist first.
        presenter.corpType();
        presenter.registerType();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_editcjunite;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and on every return, so changes saved in EditQyActivity or
        // EditQyPersionActivity appear when this screen comes back.
        presenter.getInfoById(contractorId);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void spideCorpSucess(CropInfoModel datas) {
        dataBean = datas.getData();
        // For a non-editable record the three rows are disabled, so taps on them no longer reach
        // onViewClicked. Their arrows are hidden with INVISIBLE, which keeps the row layout in
        // place.
        line_corpName.setEnabled(dataBean.isEditable());
        line_site.setEnabled(dataBean.isEditable());
        line_qyname.setEnabled(dataBean.isEditable());
        if (dataBean.isEditable()) {
            iv_right_1.setVisibility(View.VISIBLE);
            iv_right_2.setVisibility(View.VISIBLE);
            iv_right_3.setVisibility(View.VISIBLE);
        } else {
            iv_right_1.setVisibility(View.INVISIBLE);
            iv_right_2.setVisibility(View.INVISIBLE);
            iv_right_3.setVisibility(View.INVISIBLE);
            // Grey text marks these values as read-only.
            et_corpName.setTextColor(Color.parseColor("#808080"));
            et_corpCode.setTextColor(Color.parseColor("#808080"));
            et_legalPerson.setTextColor(Color.parseColor("#808080"));
        }

         // These fields are refreshed on every load, so a picker choice that was not saved is
         // replaced here by the server's value.
         corpName = dataBean.getCorpName();
         corpCode = dataBean.getCorpCode();
         corpType = dataBean.getCorpType().getCode();
        tv_registerType.setText(String.format("%s", dataBean.getRegisterType().getDesc()));
         registerType = dataBean.getRegisterType().getCode();


        // String.format with %s prints a null value as the text "null" instead of failing. For
        // example, a record without a legal person shows "null".
        et_corpName.setText(String.format("%s", corpName));
        et_corpCode.setText(String.format("%s",corpCode ));
        tv_corpType.setText(String.format("%s",dataBean.getCorpType().getDesc() ));
        et_legalPerson.setText(String.format("%s", dataBean.getLegalPerson()));
    }

    @Override
    public void corpTypeSucess(CorpTypeModel datas) {
        initCorpTyperPicker(datas.getData());
    }

    @Override
    public void Success(BaseModel datas) {
        presenter.getInfoById(contractorId);
        ToastUtils.show("编辑成功");
    }

    @Override
    public void registerSucess(RegisterTypeModel datas) {
        initRegisterPicker(datas.getData());
    }

    @Override
    public void delSucess(BaseModel datas) {
        ToastUtils.show("删除成功");
        finish();
    }

    @Override
    public void setPresenter(EditCjUniteContract.Presenter presenter) {
        this.presenter = presenter;
    }


    /**
     * Builds the corp type picker from the fetched list. options1 is the index of the chosen entry
     * in cates, so choosing the third entry sends the code of cates.get(2). The other two indices
     * are unused because the list has one level.
     */
    private void initCorpTyperPicker(List<CorpTypeModel.DataBean> cates) {// 条件选择器初始化


        pvCustomOptions2 = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (dataBean == null) {
                return;
            }
            // Appending an empty string turns the code into a String. The request sends the loaded
            // record's other fields unchanged, including its stored registration type, together
            // with the new corp type.
            corpType = cates.get(options1).getCode() + "";
            presenter.addNew(dataBean.getContractorId(),
                    dataBean.getProjectId(),
                    dataBean.getCorpId(),
                    dataBean.getCorpName(),
                    dataBean.getCorpCode(),
                    dataBean.getLegalPerson(),
                    dataBean.getRegisterType().getCode(), corpType);
        })

                .setLayoutRes(R.layout.pickerview_custom_options, v -> {

                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    // The custom layout supplies the buttons. Finish calls returnData, which runs
                    // the selection callback above, then dismisses. Cancel only dismisses, so
                    // nothing is sent.
                    tvFinish.setOnClickListener(view -> {
                        pvCustomOptions2.returnData();
                        pvCustomOptions2.dismiss();
                    });
                    ivCancel.setOnClickListener(view -> pvCustomOptions2.dismiss());
                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();
        pvCustomOptions2.setPicker(cates);

    }


    /**
     * Built the same way as the corp type picker, but the chosen index selects a registration
     * type.
     */
    private void initRegisterPicker(List<RegisterTypeModel.DataBean> cates) {// 条件选择器初始化


        pvCustomOptions1 = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            if (dataBean == null) {
                return;
            }
           registerType = cates.get(options1).getCode() + "";

            // Unlike the corp type picker, this sends the corpType field. That field holds the
            // last loaded value or a later corp type choice.
            presenter.addNew(dataBean.getContractorId(),
                    dataBean.getProjectId(),
                    dataBean.getCorpId(),
                    dataBean.getCorpName(),
                    dataBean.getCorpCode(),
                    dataBean.getLegalPerson(),
                    registerType, corpType);
        })

                .setLayoutRes(R.layout.pickerview_custom_options, v -> {

                    TextView tvFinish = v.findViewById(R.id.tv_finish);
                    TextView ivCancel = v.findViewById(R.id.iv_cancel);
                    tvFinish.setOnClickListener(view -> {
                        pvCustomOptions1.returnData();
                        pvCustomOptions1.dismiss();
                    });
                    ivCancel.setOnClickListener(view -> pvCustomOptions1.dismiss());
                })
                .setLineSpacingMultiplier(2.0f)
                .isDialog(false)
                .build();
        pvCustomOptions1.setPicker(cates);

    }
}
