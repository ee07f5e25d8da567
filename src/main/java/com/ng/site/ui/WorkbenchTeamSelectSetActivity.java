/*
 * Lists a project's teams page by page and lets the user pick one or the all-teams header. The
 * pick is posted as a WorkbenchFaceTeamIdModel on EventBus, and then every screen in
 * TeamSelectCollector is finished. The intent extras projectId, parentId and teamId set which
 * pages are requested and which row starts selected. onResume always reloads page 1 and load-more
 * appends the next one. Success and fail share the isfresh flag and current counter to replace or
 * append rows and to undo a failed page step. selectClick stacks another instance with the chosen
 * team as parentId, so a pick at any depth closes them all.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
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
import com.ng.site.bean.WorkbenchFaceTeamIdModel;
import com.ng.site.ui.adapter.TeamKaoqingSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class WorkbenchTeamSelectSetActivity extends BaseActivity
    implements TeamKaoqingSelectAdapter.chiidrentListener, KaoqingTeamSelectContract.View {
    /**
     * teamId is the already chosen team, if any; it sets the initial selection of rows and of the
     * header icon.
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
     * current is the 1-based page last requested or loaded; size is the fixed page length.
     */
    int current = 1;
    int size = 20;
    View headerView;
    boolean hideExit;
    /**
     * Distinguishes a first-page load (replace rows) from a load-more (append rows) for Success
     * and fail.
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
        // Registration lets selectItem finish this and every nested selection screen together;
        // onDestroy unregisters it.
        TeamSelectCollector.addActivity(this);
        tv_title.setText("班组选择");
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        teamId = getIntent().getStringExtra("teamId");
        // String.valueOf turns a missing extra into the text null, so the log call always gets a
        // non-null message.
        Log.e("cccc", String.valueOf(teamId));
        // The presenter field is filled only through setPresenter; this expression's result is not
        // kept.
        new KaoqingTemaSelctPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        mailPerisListAdapter = new TeamKaoqingSelectAdapter(R.layout.item_team_select, null,this);
        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);

        refreshLayout.setEnableRefresh(false);


        // Tapping the header selects all teams, sent as an empty id with the label 全部班组.
        headerView = LayoutInflater.from(this).inflate(R.layout.item_team_selecthadview, recyclerView, false);
        ImageView imageView = headerView.findViewById(R.id.iv_1);
        headerView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MailPermiModel.DataBean.RecordsBean recordsBean = new MailPermiModel.DataBean.RecordsBean();
                recordsBean.setId("");
                recordsBean.setTeamName("全部班组");
                selectItem(recordsBean);
            }
        });
        // The all-teams icon starts selected only when no teamId was passed in.
        if (TextUtils.isEmpty(teamId)) {
            imageView.setSelected(true);
        } else {
            imageView.setSelected(false);
        }

        // Raises current before requesting; fail lowers it again if the page does not arrive.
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
                // A row whose isExitProject is true and isSelect false shows a warning dialog, and
                // is still selected once OK is pressed.
                if (recordsBean.isExitProject() && !recordsBean.isSelect()) {
                    MessageDialog dialog = MessageDialog.show(WorkbenchTeamSelectSetActivity.this, "提示", "班组已退场，不能进行考勤打卡", "确定");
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
        // Resets paging to page 1 and re-enables load-more on every resume, since reaching the
        // last page switches it off.
        hideExit = SPUtils.getInstance().getBoolean("hideExit", false);
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(projectId, parentId, current, size, "", true);
    }

    @Override
    public void fail(String s) {
        // Only a failed load-more rolls back: the spinner ends as failed and current returns, e.g.
        // from 4 to 3, so the next load-more retries page 4. The toast is shown in both cases.
        if (!isfresh) {
            refreshLayout.finishLoadMore(false);
            current--;
        }
        ToastUtils.show(s);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamSelectCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel model) {
        MailPermiModel.DataBean allTeamdataBean = model.getData();

        // The server's page number overwrites the local counter.
        current = allTeamdataBean.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> records = allTeamdataBean.getRecords();
        // Flags the row whose id equals teamId on each arriving page; an empty teamId flags
        // nothing.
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
        // When the reported page reaches the total page count, e.g. page 2 of 2, no further
        // load-more is offered until onResume.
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
        // Starts a nested copy of this screen that lists under item, passing item's id as parentId
        // along with the same projectId.
        Intent intent = new Intent(this, WorkbenchTeamSelectSetActivity.class);
        intent.putExtra("parentId", item.getId());
        intent.putExtra("projectId", projectId);
        intent.putExtra("isSelect", item.isSelect());
        startActivity(intent);
    }

    public void selectItem(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Posts the team id, the fixed value 2 and the name as a WorkbenchFaceTeamIdModel, then
        // finishAll closes every registered selection screen.
        WorkbenchFaceTeamIdModel siteIdChangeModel = new WorkbenchFaceTeamIdModel(recordsBean.getId(), 2, recordsBean.getTeamName());
        EventBus.getDefault().post(siteIdChangeModel);
        TeamSelectCollector.finishAll();
    }
}
