/*
 * Asks the presenter for the authority catalogue, draws one CheckBox per quality and per safety
 * authority with the user's current ones ticked, and reads the ticks back when saving. Each
 * CheckBox writes its state into the bean it was built for, so massList and safeList are the only
 * record of the choice that massIds, safeIds and save read. Presenter callbacks drive the later
 * steps: checkUserSucess leads to save, userHasWaitSucess to a confirmation and del, and success
 * or delesucess close the screen.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.UserConfitContract;
import com.ng.site.api.persenter.UserConfigurePresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.CheckUserSucessModel;
import com.ng.site.bean.MassAuthBean;
import com.ng.site.bean.SafeAuthBean;
import com.ng.site.bean.UserConfigAuthorModel;
import com.ng.site.bean.UserHasModel;
import com.ng.site.bean.UserManageListModel;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Quality and safety authorities of one mini-program user ("projectId", "recordsBean" extras).
 * A record with an id is edited (and can be deleted); one without, picked in
 * SearchUserConfigActivity, is added. An edit that drops authorities is checked first against
 * the user's pending audits, and so is a delete.
 */
public class UserConfigureActivity extends BaseActivity implements UserConfitContract.View {

    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.line_mass)
    LinearLayout line_mass;
    @BindView(R.id.line_safe)
    LinearLayout line_safe;
    @BindView(R.id.line_delete)
    LinearLayout line_delete;

    /**
     * Assigned only in setPresenter; initData calls authority() on it, so it must be set before
     * initData runs.
     */
    UserConfitContract.Presenter presenter;
    String projectId;
    UserManageListModel.DataBean.RecordsBean recordsBean;
    /**
     * Beans from the latest UserConfigAuthorSucess response; their choice flags hold the current
     * ticks.
     */
    List<MassAuthBean> massList = new ArrayList<>();
    List<SafeAuthBean> safeList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_userconfigure;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The instance is not stored here; the presenter field is filled through setPresenter.
        new UserConfigurePresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        tv_title.setText("用户配置");
        projectId = getIntent().getStringExtra("projectId");
        // Every later step reads this extra, including isEdit.
        recordsBean = (UserManageListModel.DataBean.RecordsBean) getIntent().getSerializableExtra("recordsBean");
        tv_name.setText(String.format("%s", recordsBean.getUserName()));
        tv_phone.setText(String.format("%s", recordsBean.getPhone()));
        Glide.with(this).load(recordsBean.getHeadImage())
                .placeholder(R.drawable.ic_defult_head)
                .error(R.drawable.ic_defult_head)
                .into(iv_head);
        // Deleting is offered only for a record that already exists.
        line_delete.setVisibility(isEdit() ? View.VISIBLE : View.GONE);
        // The checkboxes appear only once UserConfigAuthorSucess receives the response.
        presenter.authority();
    }

    private boolean isEdit() {
        // A null or empty id means the user is being added; any other id means an edit.
        return !TextUtils.isEmpty(recordsBean.getId());
    }

    @OnClick({R.id.line_back, R.id.tv_up, R.id.line_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_up:
                // Saving is blocked only when both sides are empty; one ticked authority on either
                // side is enough.
                if (TextUtils.isEmpty(massIds()) && TextUtils.isEmpty(safeIds())) {
                    ToastUtils.show("请选择权限");
                    return;
                }
                if (isEdit()) {
                    // An edit is saved only later, from checkUserSucess, once the server reports
                    // the change as allowed.
                    presenter.checkUserEditAuth(recordsBean.getId(), massIds(), safeIds());
                } else {
                    save();
                }
                break;
            case R.id.line_delete:
                // Pending items are checked first; userHasWaitSucess then asks for confirmation
                // before del.
                presenter.userHasWaitHandle(recordsBean.getId());
                break;
        }
    }

    /**
     * Values of the ticked quality authorities, comma-joined.
     */
    private String massIds() {
        // Example: beans with values 1, 4 and 7 where 1 and 7 are ticked give "1,7"; with none
        // ticked the result is "".
        StringBuilder ids = new StringBuilder();
        for (MassAuthBean bean : massList) {
            if (bean.isChoice()) {
                ids.append(ids.length() > 0 ? "," : "").append(bean.getValue());
            }
        }
        return ids.toString();
    }

    /**
     * Values of the ticked safety authorities, comma-joined.
     */
    private String safeIds() {
        StringBuilder ids = new StringBuilder();
        for (SafeAuthBean bean : safeList) {
            if (bean.isChoice()) {
                ids.append(ids.length() > 0 ? "," : "").append(bean.getValue());
            }
        }
        return ids.toString();
    }

    private void save() {
        // LinkedHashMap keeps keys in insertion order, so the JSON lists them in this order.
        Map<String, Object> body = new LinkedHashMap<>();
        if (isEdit()) {
            // The id goes in only on edit; without it the request is an add.
            body.put("id", recordsBean.getId());
        }
        body.put("projectId", projectId);
        body.put("userId", recordsBean.getUserId());
        body.put("userName", recordsBean.getUserName());
        body.put("phone", recordsBean.getPhone());
        body.put("headImage", recordsBean.getHeadImage());
        // A side with nothing ticked is sent as an empty string.
        body.put("massAuthorityIds", massIds());
        body.put("safeAuthorityIds", safeIds());
        presenter.addEdit(GsonUtils.toJson(body));
    }

    private CheckBox checkBox(String text, boolean checked) {
        CheckBox checkBox = new CheckBox(this);
        checkBox.setText(text);
        checkBox.setChecked(checked);
        return checkBox;
    }

    @Override
    public void UserConfigAuthorSucess(UserConfigAuthorModel data) {
        UserConfigAuthorModel.DataBean dataBean = data.getData();
        if (dataBean == null) {
            return;
        }
        // A stored list such as "2,5" becomes ["2","5"]; an empty or null list gives no entries
        // instead of the single "" that split would return.
        List<String> massChosen = Arrays.asList(TextUtils.isEmpty(recordsBean.getMassAuthorityIds()) ? new String[0] : recordsBean.getMassAuthorityIds().split(","));
        List<String> safeChosen = Arrays.asList(TextUtils.isEmpty(recordsBean.getSafeAuthorityIds()) ? new String[0] : recordsBean.getSafeAuthorityIds().split(","));
        // Lists and rows are cleared first, so a repeated response does not add duplicate
        // checkboxes.
        massList.clear();
        line_mass.removeAllViews();
        if (dataBean.getMass() != null) {
            massList.addAll(dataBean.getMass());
        }
        for (MassAuthBean bean : massList) {
            // Values are compared as strings, so a bean with value 5 is ticked when the stored
            // list holds "5"; the initial tick comes from the saved record, not from earlier
            // on-screen changes.
            bean.setChoice(massChosen.contains(String.valueOf(bean.getValue())));
            CheckBox checkBox = checkBox(bean.getDesc(), bean.isChoice());
            // Keeps the bean's choice flag in step with the box; massIds reads that flag.
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setChoice(isChecked));
            line_mass.addView(checkBox);
        }
        safeList.clear();
        line_safe.removeAllViews();
        if (dataBean.getSafe() != null) {
            safeList.addAll(dataBean.getSafe());
        }
        for (SafeAuthBean bean : safeList) {
            bean.setChoice(safeChosen.contains(String.valueOf(bean.getValue())));
            CheckBox checkBox = checkBox(bean.getDesc(), bean.isChoice());
            checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> bean.setChoice(isChecked));
            line_safe.addView(checkBox);
        }
    }

    @Override
    public void checkUserSucess(CheckUserSucessModel data) {
        // true means the reduced authorities are allowed, so the save proceeds.
        if (data.isData()) {
            save();
        } else {
            ToastUtils.show("该用户有待处理的隐患，不能取消相应权限");
        }
    }

    @Override
    public void userHasWaitSucess(UserHasModel data) {
        // Here true means the user still has pending items, which blocks the delete.
        if (data.isData()) {
            ToastUtils.show("该用户有待处理的隐患，不能删除");
            return;
        }
        MessageDialog.show(this, "删除", "确定要删除吗", "确定", "取消").setOnOkButtonClickListener((baseDialog, v) -> {
            presenter.del(recordsBean.getId());
            // Returning false lets the dialog close normally once del has been requested.
            return false;
        });
    }

    @Override
    public void success(BaseModel data) {
        ToastUtils.show("保存成功");
        // SearchUserConfigActivity closes on this result; UserManageListActivity reloads on resume.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void delesucess(BaseModel data) {
        ToastUtils.show("删除成功");
        // No result is set here, so a caller waiting for one receives RESULT_CANCELED.
        finish();
    }

    @Override
    public void fail(String msg) {
        // A failure only shows the message; the screen stays open and the ticks are kept.
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(UserConfitContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
