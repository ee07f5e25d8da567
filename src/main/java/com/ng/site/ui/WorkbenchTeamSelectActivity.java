/*
 * Shows a paged list of a project's teams, lets the user pick one or an all-teams entry, posts the
 * choice on EventBus and then closes every screen registered with TeamSelectCollector. initView
 * reads projectId, parentId and teamId from the intent and wires the adapter. The presenter field
 * is set only through setPresenter. onResume resets to page 1 and requests it, and load-more asks
 * for the next page. Success and fail use the shared isfresh flag and current page counter to
 * replace or append rows and to roll back a failed page. selectClick stacks another instance with
 * a chosen team as parentId, so one pick closes all of them.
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
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.KaoqingTeamSelectContract;
import com.ng.site.api.persenter.KaoqingTemaSelctPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.TeamSelectCollector;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.SiteIdChangeModel;
import com.ng.site.ui.adapter.TeamKaoqingSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkbenchTeamSelectActivity extends BaseActivity
    implements TeamKaoqingSelectAdapter.chiidrentListener, KaoqingTeamSelectContract.View {
    /**
     * teamId, when present, is the team already chosen; it decides which row and header icon start
     * selected.
     */
    String projectId, parentId, teamId;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    KaoqingTeamSelectContract.Presenter presenter;
    TeamKaoqingSelectAdapter mailPerisListAdapter;
    /**
     * current is the 1-based page last requested or loaded; size is the page length sent with
     * every request.
     */
    int current = 1;
    int size = 20;
    View headerView;
    boolean hideExit;
    /**
     * true while loading the first page (replace the list), false during load-more (append);
     * Success and fail both branch on it.
     */
    boolean isfresh = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoingselect;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Registering here lets selectItem close this screen and every stacked selection screen at
        // once; onDestroy removes the entry.
        TeamSelectCollector.addActivity(this);
        tv_title.setText("班组选择");
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        teamId = getIntent().getStringExtra("teamId");
        // The new presenter is not stored from this expression; the presenter field is filled only
        // when setPresenter is called.
        new KaoqingTemaSelctPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mailPerisListAdapter = new TeamKaoqingSelectAdapter(R.layout.item_team_select, null,this);
        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);

        // Pull-to-refresh stays off; reloading happens in onResume instead.
        refreshLayout.setEnableRefresh(false);


        headerView = LayoutInflater.from(this).inflate(R.layout.item_team_selecthadview, recyclerView, false);
        ImageView imageView = headerView.findViewById(R.id.iv_1);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The header stands for all teams: an empty id with the label 全部班组 is posted
                // exactly like a normal row.
                MailPermiModel.DataBean.RecordsBean recordsBean = new MailPermiModel.DataBean.RecordsBean();
                recordsBean.setId("");
                recordsBean.setTeamName("全部班组");
                selectItem(recordsBean);
            }
        });
        // With no teamId the all-teams icon starts selected.
        if (TextUtils.isEmpty(teamId)) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }

        // current is raised before the request; fail lowers it again if this page does not load.
        refreshLayout.setOnLoadMoreListener(refreshLayout1 -> {
            isfresh = false;
            current++;
            presenter.teamPage(projectId, parentId, current, size, "", true);
        });

    }

    @Override
    protected void setListener() {
        super.setListener();

        mailPerisListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                MailPermiModel.DataBean.RecordsBean recordsBean = (MailPermiModel.DataBean.RecordsBean) adapter.getItem(position);
                // A row whose isExitProject is true and isSelect false shows a warning dialog
                // first; the selection still goes ahead once OK is pressed.
                if (recordsBean.isExitProject() && !recordsBean.isSelect()) {
                    MessageDialog dialog = MessageDialog.show(WorkbenchTeamSelectActivity.this, "提示", "班组已退场，不能进行考勤打卡", "确定");
                    dialog.setOnOkButtonClickListener((baseDialog, v) -> {
                        selectItem(recordsBean);
                        return false;
                    });
                } else {
                    selectItem(recordsBean);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to this screen reloads from page 1 and re-enables load-more, because
        // Success may have switched it off on the last page.
        hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(projectId, parentId, current, size, "", true);
    }

    @Override
    public void fail(String s) {
        ToastUtils.show(s);
        // Only a failed load-more rolls back: finishLoadMore(false) ends the spinner as failed and
        // current steps back, e.g. from 3 to 2, so the next load-more asks for page 3 again. A
        // failed first load leaves current at 1.
        if (!isfresh) {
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
    public void Success(MailPermiModel model) {
        MailPermiModel.DataBean allTeamdataBean = model.getData();

        // The page number reported by the server replaces the local counter.
        current = allTeamdataBean.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> records = allTeamdataBean.getRecords();
        // Marks the row whose id equals teamId as selected, checking each page as it arrives; with
        // an empty teamId nothing is marked.
        if (!TextUtils.isEmpty(teamId)) {
            for (int i = 0; i < records.size(); i++) {
                MailPermiModel.DataBean.RecordsBean recordsBean = records.get(i);
                if (teamId.equals(recordsBean.getId())) {
                    recordsBean.setSelect(true);
                }
            }
        }
        if (isfresh) {
            mailPerisListAdapter.setNewInstance(records);
        } else {
            refreshLayout.finishLoadMore();
            mailPerisListAdapter.addData(records);
        }
        // Once the reported page reaches the total page count, e.g. page 3 of 3, load-more is
        // switched off until onResume turns it back on.
        if (current >= allTeamdataBean.getPages()) {
            refreshLayout.setEnableLoadMore(false);
        }

    }

    @Override
    public void setPresenter(KaoqingTeamSelectContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void selectClick(MailPermiModel.DataBean.RecordsBean item) {
        // Opens a nested copy of this screen that lists under item, with item's id as parentId and
        // the same projectId.
        Intent intent = new Intent(this, WorkbenchTeamSelectActivity.class);
        intent.putExtra("parentId", item.getId());
        intent.putExtra("projectId", projectId);
        intent.putExtra("isSelect", item.isSelect());
        startActivity(intent);
    }

    public void selectItem(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Posts a SiteIdChangeModel with the team id, the fixed value 2 and the team name.
        // finishAll then closes every registered selection screen, including nested ones.
        SiteIdChangeModel siteIdChangeModel = new SiteIdChangeModel(recordsBean.getId(), 2, recordsBean.getTeamName());
        EventBus.getDefault().post(siteIdChangeModel);
        TeamSelectCollector.finishAll();
    }
}
