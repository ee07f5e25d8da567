/*
 * Shows one team: its child teams in the upper list and its members, paged, in the lower list.
 * onResume asks for page 1 every time the screen becomes visible. Load-more asks for current + 1.
 * teamUserSucess uses current, taken from the answer, to tell a further member page from a full
 * reload. The hide/show flags come from preferences and go with every request. Calling a member is
 * chained: call stores the member and checks CALL_PHONE, then showCall records the contact and
 * dials, either at once or after the permission result.
 */
package com.ng.site.ui;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.listener.DisposeDataListener;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.imooc.lib_network.okhttp.request.RequestParams;
import com.ng.site.R;
import com.ng.site.api.contract.TeamContract;
import com.ng.site.api.persenter.TeamPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.ui.adapter.PersionAdapter;
import com.ng.site.ui.adapter.TeamAdapter;
import com.ng.site.utils.HttpUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * A team of the contacts tab: its sub-teams and its members, one tree level per instance. A member
 * opens UserInfoActivity; the call icon dials the member and records a recent contact.
 */
public class TeamPersionActivity extends BaseActivity implements TeamContract.View, PersionAdapter.CallListener {
    /**
     * Request code that onRequestPermissionsResult checks to recognise the CALL_PHONE request.
     */
    private static final int REQUEST_CALL = 31;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    TeamAdapter teamAdapter;
    PersionAdapter persionAdapter;
    TeamContract.Presenter presenter;
    String projectId;
    String teamId;
    String teamName;
    /**
     * These three flags are read from preferences in initData and sent unchanged with every
     * myTeamView request.
     */
    boolean hideExit;
    boolean hideDeparture;
    boolean showContractorName;
    /**
     * Member page number from the last answer that carried members; it starts at 1 and is not
     * changed when an answer has none.
     */
    int current = 1;
    int size = 20;
    /**
     * The member whose call waits for the CALL_PHONE grant.
     */
    TeamUserModel.DataBean.TeamUsersBean.RecordsBean callItem;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_team_persion;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        new TeamPresenter(this);
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        teamAdapter = new TeamAdapter(R.layout.item_teamfragment, null, this);
        recyclerView1.setAdapter(teamAdapter);
        recyclerView2.setLayoutManager(new LinearLayoutManager(this));
        persionAdapter = new PersionAdapter(R.layout.item_team_persion, null, this);
        persionAdapter.setCallListener(this);
        recyclerView2.setAdapter(persionAdapter);
        // Pull-to-refresh is off; fresh data comes from onResume.
        refreshLayout.setEnableRefresh(false);
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        teamId = getIntent().getStringExtra("teamId");
        teamName = getIntent().getStringExtra("teamName");
        // Plain name for now; teamUserSucess adds the member count once page 1 arrives.
        tv_title.setText(String.format("%s", teamName));
        hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
        hideDeparture = SPUtils.getInstance().getBoolean("hideDeparture", false);
        showContractorName = SPUtils.getInstance().getBoolean("showContractorName", false);
    }

    @Override
    protected void setListener() {
        super.setListener();
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A child team opens another instance of this screen one level down.
            TeamUserModel.DataBean.TeamsBean.ChildrenBean item = (TeamUserModel.DataBean.TeamsBean.ChildrenBean) adapter.getItem(position);
            Intent intent = new Intent(this, TeamPersionActivity.class);
            intent.putExtra("projectId", item.getProjectId());
            intent.putExtra("teamId", item.getId());
            intent.putExtra("teamName", item.getTeamName());
            startActivity(intent);
        });
        persionAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeamUserModel.DataBean.TeamUsersBean.RecordsBean item = (TeamUserModel.DataBean.TeamUsersBean.RecordsBean) adapter.getItem(position);
            Intent intent = new Intent(this, UserInfoActivity.class);
            intent.putExtra("teamUserId", item.getTeamUserId());
            // Passes this screen's team id, not the member's own id.
            intent.putExtra("teamId", teamId);
            startActivity(intent);
        });
        // Asks for the next member page; the answer is appended in teamUserSucess.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> presenter.myTeamView(projectId, teamId, "", hideExit,
                showContractorName, false, hideDeparture, current + 1, size, "", false));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads from page 1, so returning from a child team or a member replaces
        // both lists.
        presenter.myTeamView(projectId, teamId, "", hideExit, showContractorName, false, hideDeparture, 1, size, "", true);
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    public void teamUserSucess(TeamUserModel data) {
        TeamUserModel.DataBean dataBean = data.getData();
        TeamUserModel.DataBean.TeamUsersBean teamUsers = dataBean.getTeamUsers();
        refreshLayout.finishLoadMore();
        // Without a member part, load-more is turned off and current keeps its earlier value.
        if (teamUsers == null) {
            refreshLayout.setEnableLoadMore(false);
        } else {
            current = teamUsers.getCurrent();
            // For example, page 1 of 3 leaves load-more on; page 3 of 3 turns it off.
            refreshLayout.setEnableLoadMore(current < teamUsers.getPages());
        }
        List<TeamUserModel.DataBean.TeamUsersBean.RecordsBean> records = teamUsers == null ? null : teamUsers.getRecords();
        // A page after the first only appends members and leaves the title, the team list and the
        // empty view as they are.
        if (current > 1) {
            // A further page of members; the team part of the answer is unchanged.
            if (records != null) {
                persionAdapter.addData(records);
            }
            return;
        }
        TeamUserModel.DataBean.TeamsBean teams = dataBean.getTeams();
        if (teams.getUserNum() != null) {
            // For example, a team named Crew with 12 members on the job shows Crew(12).
            tv_title.setText(String.format("%s(%s)", teamName, teams.getUserNum().getOnJobNum()));
        }
        List<TeamUserModel.DataBean.TeamsBean.ChildrenBean> children = teams.getChildren();
        teamAdapter.setNewInstance(children);
        persionAdapter.setNewInstance(records);
        // The empty view shows only when there are no child teams and also no members.
        boolean empty = (children == null || children.isEmpty()) && (records == null || records.isEmpty());
        empty_view.setVisibility(empty ? View.VISIBLE : View.GONE);
    }

    @Override
    public void addSucess(BaseModel data) {
    }

    @Override
    public void fail(String msg) {
        // current is not changed, so a retry of load-more asks for the same page.
        refreshLayout.finishLoadMore();
        ToastUtils.show(msg);
    }

    @Override
    public void call(TeamUserModel.DataBean.TeamUsersBean.RecordsBean item) {
        // Stored before the permission check so showCall can use it after the permission result
        // arrives.
        callItem = item;
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // The call goes on in onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, REQUEST_CALL);
            return;
        }
        showCall();
    }

    void showCall() {
        // A member without a phone number gets a toast; no contact is recorded and no call is
        // placed.
        if (TextUtils.isEmpty(callItem.getPhone())) {
            ToastUtils.show("手机号不存在!");
            return;
        }
        // The recent contact is recorded before dialing, whether or not the call connects.
        callUp(callItem.getUserId());
        // ACTION_CALL dials at once without a dialer screen, which is why CALL_PHONE is checked
        // first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + callItem.getPhone()));
        startActivity(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_CALL) {
            // An empty result, as after a cancelled request, counts as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                showCall();
            } else {
                ToastUtils.show("我们需要拨打电话权限");
            }
        }
    }

    /**
     * Records the recent contact; the answer is not used.
     */
    public void callUp(String userId) {
        // Fire-and-forget request: all three callbacks are empty, so failures and re-login answers
        // are ignored.
        RequestParams params = new RequestParams();
        params.put("userId", userId);
        HttpUtil.post("wisdom/app/user/addRecentContacts/v1", params, new DisposeDataListener() {
            @Override
            public void onSuccess(Object responseObj, BaseModel baseModel) {
            }

            @Override
            public void onFailure(String error) {
            }

            @Override
            public void FailReLogin() {
            }
        });
    }

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {
        // Receives the presenter created in initView; every myTeamView call goes through it.
        this.presenter = presenter;
    }
}
