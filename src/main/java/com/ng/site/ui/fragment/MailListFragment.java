/*
 * Shows the project's contact book in one of two modes: a team list in a RecyclerView, or a
 * per-person list in a ListView, and switches between them when line_qh is tapped. The presenter
 * is called with projectId and the display flags read from SPUtils, and it answers through Success
 * for teams, userSucess for people, fail, or relogin. Loading starts either from update(), which
 * the tab bar calls, or from onResume, and the isfirt flag decides which of the two does the work.
 * Calling a contact goes through call(), a CALL_PHONE permission check, the permission dispatcher
 * and showCall, which logs the recent contact and then dials.
 */
package com.ng.site.ui.fragment;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.R;
import com.ng.site.api.contract.MailListContract;
import com.ng.site.api.persenter.MailListPresenter;
import com.ng.site.base.BaseMainFragment;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.bean.UserMailModel;
import com.ng.site.ui.AddMaillPerSionActivity;
import com.ng.site.ui.EditTeamActivity;
import com.ng.site.ui.LoginActivity;
import com.ng.site.ui.RecentContactActivity;
import com.ng.site.ui.SearchAllActivity;
import com.ng.site.ui.TeamPersionActivity;
import com.ng.site.ui.UserInfoActivity;
import com.ng.site.ui.adapter.MailListAdapter;
import com.ng.site.ui.adapter.SortAdapter;
import com.ng.site.utils.AppManager;
import com.ng.site.utils.HttpUtil;
import com.ng.site.view.TeamListPopu;

import java.util.List;

import permissions.dispatcher.PermissionRequest;

/**
 * Acts as the contract's view, as the listener for the team-choice popup, and as the call listener
 * that SortAdapter invokes for a row's call action.
 */
public class MailListFragment extends BaseMainFragment implements com.ng.site.api.contract.MailListContract.View, TeamListPopu.popItemListener, SortAdapter.CallListener {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_1)
    RelativeLayout rl_1;
    @BindView(R.id.list_view)
    ListView list_view;
    MailListAdapter mailListAdapter;
    /**
     * Only assigned in setPresenter, so every presenter call below depends on that callback having
     * run before the first load.
     */
    MailListContract.Presenter presenter;
    /**
     * Re-read from SPUtils before each load, and also put into the intents for search and add so
     * those screens work on the same project.
     */
    String projectId;
    @BindView(R.id.iv_teamToMail)
    ImageView iv_teamToMail;
    @BindView(R.id.iv_right_qh)
    ImageView iv_right_qh;
    TextView tv_botom_usernum;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    @BindView(R.id.tv_title)
    TextView tv_title;
    SortAdapter adapter;

    /**
     * Holds only CALL_PHONE and is checked in call() before dialing.
     */
    protected String[] locationPermissions = new String[]{Manifest.permission.CALL_PHONE};

    //是否是团队样式
    boolean isTeam = true;
    /**
     * Mirrors the last team response and is not read anywhere else in this class.
     */
    boolean canEditTeam;
    /**
     * Read from SPUtils with a default of false, and passed to both presenter calls.
     */
    boolean hideExit;
    /**
     * Passed only to myUserView.
     */
    boolean hideDeparture;
    /**
     * Passed only to myTeams.
     */
    boolean showContractorName;

    public static MailListFragment newInstance() {
        Bundle args = new Bundle();
        MailListFragment fragment = new MailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns true only when every listed permission is granted, and stops at the first one that
     * is missing; an empty array returns true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean allHasPermission = true;
        for (String per : permissions) {
            if (ContextCompat.checkSelfPermission(context, per) != PackageManager.PERMISSION_GRANTED) {
                allHasPermission = false;
                break;
            }
        }
        return allHasPermission;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_maillist;
    }

    @Override
    protected void initView() {
        super.initView();
        // The new presenter is not stored here, since the presenter field is set only through
        // setPresenter.
        new MailListPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // Starts with no data; Success later fills it through setNewInstance.
        mailListAdapter = new MailListAdapter(R.layout.item_team, null, getActivity());
        // Two separate header views are inflated because one view cannot sit in both lists; the
        // parent is passed with false so the header gets layout params without being attached.
        View headerView = getLayoutInflater().inflate(R.layout.item_maills_head, recyclerView, false);
        View listViewHeadView = getLayoutInflater().inflate(R.layout.item_maills_head2, list_view, false);
        headerView.findViewById(R.id.line_search).setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), SearchAllActivity.class);
            intent.putExtra("projectId", projectId);
            startActivity(intent);
        });
        headerView.findViewById(R.id.line_recentcontract).setOnClickListener(v -> {
            startAnimActivity(RecentContactActivity.class);
        });
        listViewHeadView.findViewById(R.id.line_search).setOnClickListener(v -> {
            Intent intent2 = new Intent(getActivity(), SearchAllActivity.class);
            intent2.putExtra("projectId", projectId);
            startActivity(intent2);
        });
        listViewHeadView.findViewById(R.id.line_recentcontract).setOnClickListener(v -> {
            startAnimActivity(RecentContactActivity.class);
        });

        // The header is added before the adapter is set, so it appears above the team rows from
        // the first draw.
        mailListAdapter.addHeaderView(headerView);
        recyclerView.setAdapter(mailListAdapter);
        // The ListView header takes position 0, which is why the item click handler below
        // subtracts one.
        list_view.addHeaderView(listViewHeadView);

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

    @Override
    protected void setListener() {
        super.setListener();
        // Opens the members screen of the tapped team; setting isfirt to false makes onResume
        // reload the list on return.
        mailListAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeamUserModel.DataBean.TeamsBean.ChildrenBean item = (TeamUserModel.DataBean.TeamsBean.ChildrenBean) adapter.getItem(position);
            Intent intent = new Intent(getActivity(), TeamPersionActivity.class);
            intent.putExtra("projectId", item.getProjectId());
            intent.putExtra("teamId", item.getId());
            intent.putExtra("teamName", item.getTeamName());
            startActivity(intent);
            isfirt = false;
        });

        list_view.setOnItemClickListener((parent, view, position, id) -> {
            // 列表带有一个头部，位置需减一
            if (position < 1 || adapter == null) {
                return;
            }
            UserMailModel.DataBean.UsersBean item = (UserMailModel.DataBean.UsersBean) adapter.getItem(position - 1);
            // A person in more than one team gets a popup to choose the team, and popItemClick
            // then opens that membership; otherwise the single entry at index 0 is opened
            // directly.
            if (item.getTeamUsers().size() > 1) {
                TeamListPopu teamListPopu = new TeamListPopu();
                teamListPopu.initPopWindow(item.getTeamUsers(), getActivity());
                teamListPopu.setPopItemListener(this);
            } else {
                Intent intent2 = new Intent(getActivity(), UserInfoActivity.class);
                intent2.putExtra("teamUserId", item.getTeamUsers().get(0).getTeamUserId());
                intent2.putExtra("teamId", item.getTeamUsers().get(0).getTeamId());
                startActivity(intent2);
                isfirt = false;
            }
        });
    }




    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    /**
     * line_add opens a different screen per mode, and line_qh flips the mode, swaps which list and
     * icons are visible, and reloads the data for the newly shown mode.
     */
    @OnClick({R.id.line_add, R.id.line_qh})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_add:
                if (isTeam) {
                    Intent intent = new Intent(getActivity(), EditTeamActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("teamId", "0");
                    startActivity(intent);
                    // The bottom-to-top animation is applied only for the team editor.
                    getActivity().overridePendingTransition(R.anim.activity_bottom_to_top_enter, R.anim.no_anim);
                } else {
                    Intent intent = new Intent(getActivity(), AddMaillPerSionActivity.class);
                    intent.putExtra("teamId", "0");
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }
                isfirt = false;
                break;
            case R.id.line_qh:
                // For example, from team mode this shows rl_1, hides recyclerView and calls
                // myUserView; the next tap reverses it and calls myTeams.
                isTeam = !isTeam;
                if (isTeam) {
                    rl_1.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                    iv_teamToMail.setBackgroundResource(R.drawable.ic_persion);
                    iv_right_qh.setBackgroundResource(R.drawable.ic_qhedit);
                } else {
                    rl_1.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    iv_teamToMail.setBackgroundResource(R.drawable.ic_qyqh);
                    iv_right_qh.setBackgroundResource(R.drawable.ic_add_persion);
                }
                if (isTeam) {
                    presenter.myTeams(projectId, "0", false, hideExit, showContractorName);
                } else {
                    presenter.myUserView(projectId, hideExit, hideDeparture);
                }
                break;
        }
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);

    }

    /**
     * Handles a team response: the title shows the on-job count, the add button follows
     * canEditTeam, and the adapter's data is replaced by the top-level children.
     */
    @Override
    public void Success(TeamUserModel model) {
        TeamUserModel.DataBean.TeamsBean teams = model.getData().getTeams();
        TeamUserModel.DataBean.TeamsBean.UserNumBean userNum = teams.getUserNum();
        // For example, an on-job count of 12 gives the title "通讯录(12)".
        tv_title.setText(String.format("通讯录(%s)", userNum.getOnJobNum()));

        canEditTeam = teams.isCanEditTeam();
        if (canEditTeam) {
            line_add.setVisibility(View.VISIBLE);
        } else {
            line_add.setVisibility(View.GONE);
        }
        List<TeamUserModel.DataBean.TeamsBean.ChildrenBean> children = teams.getChildren();
        mailListAdapter.setNewInstance(children);
    }

    /**
     * Reloads only once isfirt is false, that is after the user has left for another screen or a
     * person list has loaded; before that, the first load is left to update().
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isfirt) {
            projectId = SPUtils.getInstance().getString("projectId");
            // With no project chosen nothing is requested, and the current list stays as it was.
            if (TextUtils.isEmpty(projectId)) {
                return;
            }
            hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
            hideDeparture = SPUtils.getInstance().getBoolean("hideDeparture", false);
            showContractorName = SPUtils.getInstance().getBoolean("showContractorName", false);
            if (isTeam) {
                presenter.myTeams(projectId, "0", false, hideExit, showContractorName);
            } else {
                presenter.myUserView(projectId, hideExit, hideDeparture);
            }
        }
    }

    @Override
    public void userSucess(UserMailModel model) {
        // Clearing isfirt here means later refreshes come from onResume and update() no longer
        // loads.
        isfirt = false;
        UserMailModel.DataBean data = model.getData();
        if (data.isCanAddUser()) {
            line_add.setVisibility(View.VISIBLE);
        } else {
            line_add.setVisibility(View.GONE);
        }
        List<UserMailModel.DataBean.UsersBean> users = data.getUsers();
        // A new SortAdapter is built for each response, so the call listener must be attached
        // again every time.
        adapter = new SortAdapter(getActivity(), users);
        adapter.setCallListener(this);
        // Here the title counts the users returned, for example 30 rows give "通讯录(30)", unlike
        // team mode, which uses the on-job count.
        tv_title.setText(String.format("通讯录(%s)", users.size()));
        list_view.setAdapter(adapter);
    }

    @Override
    public void relogin() {
        loginOut();
    }

    /**
     * Blanks the token and the stored project and team keys, removes all open activities through
     * AppManager, then starts the login screen.
     */
    private void loginOut() {
        SPUtils.getInstance().put("Authorization", "");
        //清空所有activity
        AppManager.getInstance().removeAllActivity();
        SPUtils.getInstance().put("projectId", "");
        SPUtils.getInstance().put("siteName", "");
        SPUtils.getInstance().put("dakaTeamId", "");
        SPUtils.getInstance().put("dakaTeamName", "");
        SPUtils.getInstance().put("contractortemId", "");
        startActivity(new Intent(getActivity(), LoginActivity.class));
    }

    @Override
    public void setPresenter(MailListContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Stays true until the user navigates away or a person list loads; update() acts only while it
     * is true, and onResume only once it is false.
     */
    boolean isfirt = true;

    /**
     * Called by MainFragment each time the contacts tab is selected; it loads only while isfirt is
     * still true.
     */
    public void update() {
        if (isfirt) {
            hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
            hideDeparture = SPUtils.getInstance().getBoolean("hideDeparture", false);
            showContractorName = SPUtils.getInstance().getBoolean("showContractorName", false);
            projectId = SPUtils.getInstance().getString("projectId");
            if (TextUtils.isEmpty(projectId)) {
                return;
            }
            if (isTeam) {
                presenter.myTeams(projectId, "0", false, hideExit, showContractorName);
            } else {
                presenter.myUserView(projectId, hideExit, hideDeparture);
            }
        }
    }

    @Override
    public void popItemClick(UserMailModel.DataBean.UsersBean.TeamUsersBean bean) {
        Intent intent = new Intent(getActivity(), UserInfoActivity.class);
        intent.putExtra("teamUserId", bean.getTeamUserId());
        intent.putExtra("teamId", bean.getTeamId());
        startActivity(intent);
    }

    /**
     * Reached through the permission dispatcher once CALL_PHONE is granted, and dials the contact
     * stored in item by call().
     */
    void showCall() {
        if (!TextUtils.isEmpty(item.getPhone())) {
            // The recent-contact record is posted before the dial intent is started.
            callUp(item.getUserId());
            Intent intent = new Intent(Intent.ACTION_CALL);
            Uri data = Uri.parse("tel:" + item.getPhone());
            intent.setData(data);
            startActivity(intent);
        } else {
            ToastUtils.show("手机号不存在!");
        }
    }

    /**
     * Shown when a rationale is due; confirming requests the permission again through the request
     * object, and cancelling leads to showDeniedForCamera.
     */
    void showRationaleForCamera(final PermissionRequest request) {
        new AlertDialog.Builder(getActivity())
                .setMessage("我们需要拨打电话权限")
                .setPositiveButton("确定", (dialog, button) -> request.proceed())
                .setNegativeButton("取消", (dialog, button) -> request.cancel())
                .show();
    }

    void showDeniedForCamera() {
        showMissingPermissionDialog();
    }

    void showNeverAskForCamera() {
        showMissingPermissionDialog();
    }

    /**
     * Used for both a plain denial and a never-ask denial; the dialog cannot be dismissed without
     * a button, and its positive button opens the app's settings page.
     */
    private void showMissingPermissionDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // Set up the dialog
        builder.setTitle(R.string.notifyTitle);
        builder.setMessage(R.string.notifyMsg);

        // Set up the buttons
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
            }
        });

        builder.setPositiveButton(R.string.setting, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                startAppSettings();
            }
        });

        builder.setCancelable(false);

        builder.show();
    }

    // 启动应用的设置
    private void startAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI points the details screen at this app.
        intent.setData(Uri.parse("package:" + getActivity().getPackageName()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to the dispatcher, which matches the request code and either dials or
        // shows the denial dialog.
        MailListFragmentPermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * Posts the userId to the recent-contacts endpoint; all three callbacks are empty, so the
     * result is ignored and dialing does not wait for it.
     */
    public void callUp(String id) {
        RequestParams params = new RequestParams();
        params.put("userId", id);
        HttpUtil.post("wisdom/app/user/addRecentContacts/v1", params, new DisposeDataListener() {
            @Override
            public void FailReLogin() {

            }

            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {

            }

            @Override
            public void onFailure(String comment) {

            }
        });
    }

    /**
     * The last contact handed to call(); it is kept in a field because showCall may run later,
     * after the asynchronous permission flow.
     */
    UserMailModel.DataBean.UsersBean item;

    @Override
    public void call(UserMailModel.DataBean.UsersBean item) {
        this.item = item;
        if (!checkPermissions(getActivity(), locationPermissions)) {
            MailListFragmentPermissionsDispatcher.showCallWithPermissionCheck(this);
        } else {
            // Same steps as showCall, run directly when the permission is already held.
            if (!TextUtils.isEmpty(item.getPhone())) {
                callUp(item.getUserId());
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + item.getPhone());
                intent.setData(data);
                startActivity(intent);
            } else {
                ToastUtils.show("手机号不存在!");
            }
        }
    }
}
