/*
 * Shows the user's profile for the stored projectId and handles logout through two presenters.
 * initView creates MinPresenter with the fragment as its view and SetPresenter with an inner
 * LogoutView. The presenter and logoutPresenter fields are filled only through the two
 * setPresenter callbacks. update asks for the user info, and the reply comes back in Success or
 * fail. The logout confirmation sends the stored Authorization value, then wipes the stored
 * session keys and restarts at LoginActivity.
 */
package com.ng.site.ui.fragment;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.MinContract;
import com.ng.site.api.contract.SetContract;
import com.ng.site.api.persenter.MinPresenter;
import com.ng.site.api.persenter.SetPresenter;
import com.ng.site.base.BaseMainFragment;
import com.ng.site.bean.UserInfoModel;
import com.ng.site.ui.LoginActivity;
import com.ng.site.utils.AppManager;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * 我的：the administrator's name, phone and head image for the current project, and logout.
 * The information is reloaded each time the tab is selected, since the project may have changed.
 */
public class MineFragment extends BaseMainFragment implements MinContract.View {
    @BindView(R.id.iv_head)
    ImageView iv_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_phone)
    TextView tv_phone;
    @BindView(R.id.tv_project)
    TextView tv_project;

    /**
     * Filled only by setPresenter and null until then, which is why update checks it.
     */
    MinContract.Presenter presenter;
    /**
     * Filled by LogoutView.setPresenter and used by the positive button of the logout dialog.
     */
    SetContract.Presenter logoutPresenter;

    public static MineFragment newInstance() {
        Bundle args = new Bundle();
        MineFragment fragment = new MineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initView() {
        super.initView();
        // The new objects are not stored here; the fields get their values only through the
        // setPresenter callbacks.
        new MinPresenter(this);
        // Logout needs a separate view object, because MineFragment already implements
        // MinContract.View with its own setPresenter and fail.
        new SetPresenter(new LogoutView());
    }

    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this)
                .transparentBar()
                .transparentStatusBar()
                .fitsSystemWindows(true)
                .fullScreen(false)
                .statusBarDarkFont(true)
                .statusBarColor(R.color.ttbg_color)
                .navigationBarColor(R.color.bottom_color)
                .init();
    }

    /**
     * Called by MainFragment whenever this tab is selected.
     */
    public void update() {
        // Skips calls made before a presenter has been handed over through setPresenter.
        if (presenter == null) {
            return;
        }
        // projectId is read at call time, so the request always uses the project that was stored
        // most recently.
        presenter.userInfo(SPUtils.getInstance().getString("projectId"));
    }

    @OnClick(R.id.tv_logout)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.tv_logout) {
            new AlertDialog.Builder(getActivity())
                    .setMessage("确定退出登录？")
                    .setPositiveButton("确定", (dialog, which) -> {
                        // The request reads the token now, so it can be cleared right after.
                        logoutPresenter.logout(SPUtils.getInstance().getString("Authorization"));
                        // Called straight after the request is issued without waiting for its
                        // reply, so the user is logged out locally whatever the server answers.
                        loginOut();
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }

    /**
     * Clears the token and the stored project and team keys, closes all activities, then starts
     * login.
     */
    private void loginOut() {
        SPUtils.getInstance().put("Authorization", "");
        // Activities are finished before LoginActivity starts, so the login screen is not among
        // the ones finished.
        AppManager.getInstance().removeAllActivity();
        // These keys are overwritten with empty strings rather than removed.
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void fail(String msg) {
        // Errors from the profile request are only shown as a toast; the fields keep their old
        // text.
        ToastUtils.show(msg);
    }

    @Override
    public void Success(UserInfoModel userInfoModel) {
        UserInfoModel.DataBean data = userInfoModel.getData();
        // A null tv_name means the views are already unbound, for example when the reply arrives
        // after the view was destroyed, so the whole update is skipped.
        if (data == null || tv_name == null) {
            return;
        }
        // Formatting with %s turns a null field into the text "null" instead of failing.
        tv_name.setText(String.format("%s", data.getUserName()));
        tv_phone.setText(String.format("%s", data.getPhone()));
        tv_project.setText(String.format("%s", data.getProjectName()));
        // Tied to this fragment's lifecycle. The default head shows while loading and when the URL
        // fails, and the loaded image is cropped to a circle.
        Glide.with(this)
                .load(data.getHeadImage())
                .placeholder(R.drawable.ic_default_head)
                .error(R.drawable.ic_default_head)
                .circleCrop()
                .into(iv_head);
    }

    @Override
    public void setPresenter(MinContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * View side of SetPresenter; logout answers nothing back.
     */
    private class LogoutView implements SetContract.View {
        @Override
        public void setPresenter(SetContract.Presenter presenter) {
            // Writes the outer fragment's field, which is how the logout button gets its
            // presenter.
            logoutPresenter = presenter;
        }

        @Override
        public void fail(String msg) {
            ToastUtils.show(msg);
        }

        /**
         * Nothing is shown after logout, because loginOut has already run from the dialog.
         */
        @Override
        public void success(BaseModel baseModel) {
        }

        @Override
        public void showLodingDialog() {
            // Forwards to the fragment's own loading dialog, so both presenters use the same one.
            MineFragment.this.showLodingDialog();
        }

        @Override
        public void hideLodingDialog() {
            MineFragment.this.hideLodingDialog();
        }
    }
}
