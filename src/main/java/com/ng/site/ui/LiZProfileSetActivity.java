/*
 * Loads one departed member by userId in initData and, through userInfo, fills in the name, phone
 * and a rounded head image. The entry button asks for confirmation and only then calls entryTeam
 * with teamUserId. entrySucess shows a toast and closes the screen. Every failure the contract
 * reports arrives in fail, which shows the message and keeps the screen open.
 */
package com.ng.site.ui;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.LiZProfileSetContract;
import com.ng.site.api.persenter.LiZProfileSetPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.UserDetailModel;

/**
 * A departed (离职) team member: shows the person and lets them re-enter the team.
 */
public class LiZProfileSetActivity extends BaseActivity implements LiZProfileSetContract.View {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    LiZProfileSetContract.Presenter presenter;
    /**
     * userId selects the profile to show; teamUserId is what entryTeam receives.
     */
    String userId;
    String teamUserId;
    String teamId;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_liz_profile_set;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("个人信息");
        new LiZProfileSetPresenter(this);
    }

    @Override
    protected void initData() {
        super.initData();
        userId = getIntent().getStringExtra("userId");
        teamUserId = getIntent().getStringExtra("teamUserId");
        teamId = getIntent().getStringExtra("teamId");
        // The profile arrives in userInfo.
        presenter.getById(userId);
    }

    @OnClick({R.id.line_back, R.id.tv_entry})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_entry:
                // Only the positive button sends the request; Cancel has no listener and just
                // closes the dialog.
                new AlertDialog.Builder(this)
                        .setMessage("确定让该成员重新入职吗？")
                        .setPositiveButton("确定", (dialog, which) -> presenter.entryTeam(teamUserId))
                        .setNegativeButton("取消", null)
                        .show();
                break;
        }
    }

    @Override
    public void userInfo(UserDetailModel model) {
        UserDetailModel.DataBean data = model.getData();
        tv_name.setText(String.format("%s", data.getUserName()));
        tv_phone.setText(String.format("%s", data.getPhone()));
        // CenterCrop runs before RoundedCorners, so the 8-pixel corners are cut from the cropped
        // image; a failed load shows ic_defult_head.
        Glide.with(this)
                .load(data.getHeadImage())
                .placeholder(R.drawable.ic_defult_head)
                .apply(new RequestOptions().transforms(new CenterCrop(), new RoundedCorners(8)).error(R.drawable.ic_defult_head))
                .into(iv_head);
    }

    @Override
    public void entrySucess(BaseModel baseModel) {
        ToastUtils.show("入职成功");
        // Closes after a successful re-entry; nothing else on this screen is refreshed.
        finish();
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(LiZProfileSetContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
