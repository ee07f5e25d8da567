/*
 * Lists a project's teams page by page and lets the user pick one, posting the choice on EventBus
 * and then calling TeamSelectCollector.finishAll. Each instance adds itself to the collector in
 * initView and removes itself in onDestroy, and selectClick opens a nested instance scoped to the
 * tapped record's id as parentId. onResume reloads page 1, load-more requests the next page, and
 * Success and fail reconcile the page counter and the append-or-replace mode with the result. The
 * presenter field is filled only through setPresenter and is used in onResume, so it must be set
 * before then.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.KaoqingTeamSelectContract;
import com.ng.site.api.persenter.KaoqingTemaSelctPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.TeamSelectCollector;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.WorkBenchPlayClockUpEvent;
import com.ng.site.ui.adapter.TeamKaoqingSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GeoFenceTeamSelectActivity extends BaseActivity implements TeamKaoqingSelectAdapter.chiidrentListener , KaoqingTeamSelectContract.View {
    TeamKaoqingSelectAdapter mailPerisListAdapter;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    KaoqingTeamSelectContract.Presenter presenter;
    String projectId;
    String parentId;
    /**
     * 1-based page number; load-more advances it, Success overwrites it with the server's page,
     * and fail steps it back after a failed load-more.
     */
    int current=1;
    int size=20;
    /**
     * True means the next Success replaces the list, and false means it appends a page.
     */
    boolean isfresh=true;
    boolean hideExit;
    View headerView;
    String teamId;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId()==R.id.line_back)finish();
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registers this instance so that the finishAll call in selectItem, made here or in a
        // nested instance, reaches it as well.
        TeamSelectCollector.addActivity(this);
        tv_title.setText("班组选择");
        // parentId scopes the team query and is the tapped record's id when selectClick opened
        // this screen; teamId is the team already chosen, which Success marks as selected.
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        teamId = getIntent().getStringExtra("teamId");
        new KaoqingTemaSelctPresenter(this);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mailPerisListAdapter = new TeamKaoqingSelectAdapter(R.layout.item_team_select, null,this);
        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);
        // Pull-to-refresh is off because onResume does the page-1 reload.
        refreshLayout.setEnableRefresh(false);

        headerView = LayoutInflater.from(this).inflate(R.layout.item_team_selecthadview, recyclerView, false);
        ImageView iv_1=headerView.findViewById(R.id.iv_1);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailPermiModel.DataBean.RecordsBean recordsBean=new MailPermiModel.DataBean.RecordsBean();
                recordsBean.setId("");
                recordsBean.setTeamName("全部班组");
                selectItem(recordsBean);
            }
        });
        if (TextUtils.isEmpty(teamId)){
            iv_1.setSelected(true);
        }else {
            iv_1.setSelected(false);
        }

        // Clears isfresh so the result is appended, then advances the page; for example, if page 3
        // fails, fail returns current to 2.
        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            isfresh=false;
            current++;
            presenter.teamPage(projectId,parentId,current,size,"",true);
        });

    }

    @Override
    protected void setListener() {
        super.setListener();
        mailPerisListAdapter.setOnItemClickListener((adapter, view, position) -> {
            MailPermiModel.DataBean.RecordsBean recordsBean=mailPerisListAdapter.getItem(position);
            // A team that has left the project is still selectable, but only after the user taps
            // OK on the warning dialog.
            if (recordsBean.isExitProject()){
                MessageDialog.show(this, "提示", "班组已退场，不能进行考勤打卡", "确定")
                        .setOnOkButtonClickListener((baseDialog, v) -> {
                            selectItem(recordsBean);
                            return false;
                        });
            }else {
                selectItem(recordsBean);
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoingselect;
    }

    @Override
    protected void onResume() {
        super.onResume();
        hideExit=SPUtils.getInstance().getBoolean("hideExit",false);
        // Each resume restarts at page 1 in replace mode and re-enables load-more, which Success
        // may have turned off on the last page, so returning from a nested screen reloads the
        // list.
        isfresh=true;
        current=1;
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(projectId,parentId,current,size,"",true);
    }

    @Override
    public void fail(String message) {
        ToastUtils.show(message);
        // Only a failed load-more needs undoing: the footer finishes as failed and the page
        // increment is rolled back, while a failed page-1 load just shows the message.
        if (!isfresh){
            refreshLayout.finishLoadMore(false);
            current--;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamSelectCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel data) {
        MailPermiModel.DataBean dataBean = data.getData();
        // Takes the page from the response rather than the local counter, so later load-more
        // requests follow the page actually returned.
        current=dataBean.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> records = dataBean.getRecords();
        // Flags each record whose id equals the passed teamId; with no teamId, no record is
        // flagged.
        if (!TextUtils.isEmpty(teamId)){
            for (int i = 0; i < records.size(); i++) {
                MailPermiModel.DataBean.RecordsBean recordsBean = records.get(i);
                if (teamId.equals(recordsBean.getId())){
                    recordsBean.setSelect(true);
                }
            }
        }
        if (isfresh){
            mailPerisListAdapter.setNewInstance(records);
        }else {
            refreshLayout.finishLoadMore();
            mailPerisListAdapter.addData(records);
        }
        // Turns load-more off once the returned page reaches the total page count, for example
        // page 3 of 3; onResume turns it back on.
        if (current>=dataBean.getPages()){
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setPresenter(KaoqingTeamSelectContract.Presenter persenter) {
        this.presenter=persenter;
    }

    @Override
    public void selectClick(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Opens this same screen one level down, scoped to the tapped record's id and without a
        // teamId, so the nested list marks no record as selected.
        Intent intent=new Intent(this,GeoFenceTeamSelectActivity.class);
        intent.putExtra("parentId",recordsBean.getId());
        intent.putExtra("projectId",projectId);
        intent.putExtra("isSelect",recordsBean.isSelect());
        startActivity(intent);
    }

    /**
     * Posts an event built from 1, the record's team name and its id, then calls finishAll.
     */
    public void selectItem(MailPermiModel.DataBean.RecordsBean recordsBean){
        //班组考勤清单相应的点击事件
        WorkBenchPlayClockUpEvent workBenchPlayClockUpEvent=new WorkBenchPlayClockUpEvent(1,recordsBean.getTeamName(),recordsBean.getId());
        EventBus.getDefault().post(workBenchPlayClockUpEvent);
        TeamSelectCollector.finishAll();
    }

}
