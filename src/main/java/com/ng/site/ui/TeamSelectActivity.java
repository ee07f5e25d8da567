/*
 * Shows one level of a project's team tree as a pageable list and lets the user mark one team. The
 * choice is kept in the shared DataTeamCollector, so nested instances of this screen see the same
 * selection. Tapping a row's child control opens another instance for that team's children, and
 * every instance registers with TeamSelectCollector. On each resume the screen reloads page one
 * and re-marks rows whose id equals a collected teamId, so a choice made deeper shows on return.
 * Next posts the first collected team on EventBus and closes every registered instance.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.MailPermiContract;
import com.ng.site.api.persenter.MailPermiPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DataTeamCollector;
import com.ng.site.base.TeamSelectCollector;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.ui.adapter.TeamSelectAdapter;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamSelectActivity extends BaseActivity implements TeamSelectAdapter.chiidrentListener, MailPermiContract.View {



    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * projectId and parentId come from the launching intent and are resent unchanged with every
     * page request.
     */
    String projectId;

    String parentId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    /**
     * Selection state of the parent row that opened this screen, handed to the adapter; false when
     * the extra is absent.
     */
    private boolean isSelect;
    TeamSelectAdapter mailPerisListAdapter;
    /**
     * Page last requested or reported by the server, starting at 1; size is the fixed page length.
     */
    int current = 1;
    int size = 20;
    /**
     * Assigned only in setPresenter, so teamPage calls rely on setPresenter having run before
     * onResume.
     */
    MailPermiContract.Presenter presenter;

    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    /**
     * True while page one is being reloaded and false during a load-more; Success and fail branch
     * on it.
     */
    boolean isfresh = true;

    @OnClick({R.id.line_back, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_next:

                // Only the first entry is sent; the item click handler leaves at most one entry in
                // the collector.
                List<TeamSelectModel> list = DataTeamCollector.getData();
                if(list.size()<=0){
                    ToastUtils.show("未选择班组");
                    return;
                }

                EventBus.getDefault().post(list.get(0));

                TeamSelectCollector.finishAll();
                break;
        }


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamselect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        TeamSelectCollector.addActivity(this);
        tv_title.setText("班组选择");
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        isSelect = getIntent().getBooleanExtra("isSelect",false);
        new MailPermiPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mailPerisListAdapter = new TeamSelectAdapter(R.layout.item_team_select,null,this,isSelect);

        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);
        // Pull-to-refresh is off because onResume already reloads page one.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // The page advances before the request, and fail undoes it. For example, current 2
                // becomes 3 and goes back to 2 if the request fails.
                isfresh = false;
                current++;
                presenter.teamPage(projectId, parentId, current, size, "",false);
            }
        });

    }


    @Override
    protected void setListener() {
        super.setListener();

        mailPerisListAdapter.setOnItemClickListener((adapter, view, position) -> {

            MailPermiModel.DataBean.RecordsBean recordsBean = (MailPermiModel.DataBean.RecordsBean) adapter.getItem(position);

            // Clearing first leaves at most the clicked record in the collector, replacing any
            // earlier choice from any instance. Example: A is selected and B is tapped, so the
            // collector holds B, B is on and A is off; tapping B again empties the collector and
            // turns B off.
            DataTeamCollector.clearData();
            for (int i = 0; i < mailPerisListAdapter.getData().size(); i++) {
                if(mailPerisListAdapter.getData().get(i).getId().equals(recordsBean.getId())){
                    if(!recordsBean.isSelect()){
                        DataTeamCollector.addData(recordsBean);
                    }
                     // The toggle comes after the add check, so a record is added only when its
                     // row goes from unselected to selected.
                     recordsBean.setSelect(!recordsBean.isSelect());
                }else{
                    mailPerisListAdapter.getData().get(i).setSelect(false);
                }

            }
            mailPerisListAdapter.notifyDataSetChanged();

        });

    }


    @Override
    protected void onResume() {
        super.onResume();

        // Every return to this screen restarts at page one with load-more re-enabled, and Success
        // then replaces the list.
        isfresh = true;
        current = 1;
        refreshLayout.setEnableLoadMore(true);
        presenter.teamPage(projectId, parentId, current, size, "",false);
    }

    @Override
    public void fail(String msg) {
        // Only a failed load-more rolls back the page counter and stops the footer; a failed first
        // page just shows the message.
        if (!isfresh) {
            current--;
            refreshLayout.finishLoadMore(false);
        }
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamSelectCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel mailPermiModel) {

        MailPermiModel.DataBean dataBean = mailPermiModel.getData();
        current = dataBean.getCurrent();
        List<MailPermiModel.DataBean.RecordsBean> list = dataBean.getRecords();
        for (int i = 0; i < list.size(); i++) {

            MailPermiModel.DataBean.RecordsBean recordsBean = list.get(i);


            // Re-marks rows chosen earlier, possibly in another instance, by comparing each
            // collected teamId with the record id.
            for (int j = 0; j <DataTeamCollector.getData().size() ; j++) {
                if(DataTeamCollector.getData().get(j).getTeamId().equals(recordsBean.getId())){
                    recordsBean.setSelect(true);
                }
            }
        }
        if (isfresh) {
            mailPerisListAdapter.setNewInstance(list);
        } else {
            refreshLayout.finishLoadMore();
            mailPerisListAdapter.addData(list);
        }

        // Stops load-more at the last page, e.g. current 3 of 3 pages; an empty result reporting 0
        // pages also turns it off.
        if(current>=dataBean.getPages()){
            refreshLayout.setEnableLoadMore(false);
        }
    }

    @Override
    public void setPresenter(MailPermiContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void selectClick(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Opens a nested instance for the tapped team's children and passes that row's own
        // selection state as isSelect.
        Intent in = new Intent(this, TeamSelectActivity.class);
        in.putExtra("parentId", recordsBean.getId());
        in.putExtra("projectId", projectId);
        in.putExtra("isSelect",recordsBean.isSelect());
        startActivity(in);

    }
}
