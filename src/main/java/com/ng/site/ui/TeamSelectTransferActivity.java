/*
 * Lets the user pick teams, and the members of a real parent team, and move them into the team
 * prTeamId. Teams and, below a real parent, that parent's members appear in two lists. Picks
 * gather in the shared DataTeamTransCollector and DataUserTransCollector, so nested instances
 * opened through selectClick add to one combined set. A select-all control and per-row clicks keep
 * the all-selected flag in step with both lists. Next sends the collected ids as one
 * TeamTransSubmitModel request, and a successful transfer closes every screen registered with
 * AddPersionCollector.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.TeamSelectTransContract;
import com.ng.site.api.persenter.TeamSelectTransPresenter;
import com.ng.site.base.AddPersionCollector;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DataTeamTransCollector;
import com.ng.site.base.DataUserTransCollector;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.bean.TeamTransSubmitModel;
import com.ng.site.bean.TeamUserAllModel;
import com.ng.site.ui.adapter.PersionTransAdapter;
import com.ng.site.ui.adapter.TeamSelectTransferAdapter;

import java.util.ArrayList;
import java.util.List;

public class TeamSelectTransferActivity extends BaseActivity implements TeamSelectTransferAdapter.chiidrentListener, TeamSelectTransContract.View, PersionTransAdapter.PersionAllListener {


    @BindView(R.id.tv_title)
    TextView tv_title;

    String projectId;

    String parentId;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private boolean isSelect;
    TeamSelectTransferAdapter mailPerisListAdapter;
    int current = 1;
    /**
     * Teams arrive in a single request of up to 200; this screen has no load-more, so only that
     * page is shown.
     */
    int size = 200;
    TeamSelectTransContract.Presenter presenter;

    /**
     * contractorId filters the team query and prTeamId is the transfer destination; both are
     * passed unchanged to nested instances.
     */
    String contractorId;
    private String prTeamId;



    @BindView(R.id.iv_1)
    ImageView iv_1;

    /**
     * Mirrors iv_1's selected state. It is true only when every team row and every member row is
     * selected.
     */
    boolean isAllSelect = false;
    @BindView(R.id.recyclerView_user)
    RecyclerView recyclerView_user;
    PersionTransAdapter persionAdapter;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamtransselect;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        AddPersionCollector.addActivity(this);
        tv_title.setText("班组选择");
        projectId = getIntent().getStringExtra("projectId");
        parentId = getIntent().getStringExtra("parentId");
        contractorId = getIntent().getStringExtra("contractorId");
        prTeamId = getIntent().getStringExtra("prTeamId");
        isSelect = getIntent().getBooleanExtra("isSelect", false);
        new TeamSelectTransPresenter(this);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);

        mailPerisListAdapter = new TeamSelectTransferAdapter(R.layout.item_team_selecttransfer, null, this, isSelect);

        mailPerisListAdapter.setChiidrentListener(this);
        recyclerView.setAdapter(mailPerisListAdapter);


        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView_user.setLayoutManager(linearLayoutManager2);
        persionAdapter = new PersionTransAdapter(R.layout.item_persion_trans, null, this,isSelect);
        persionAdapter.setPersionAllListener(this);

        recyclerView_user.setAdapter(persionAdapter);


    }


    @Override
    protected void initData() {
        super.initData();
        // There is no onResume reload here, so rows are not re-marked after returning from a
        // nested instance.
        presenter.teamPage(projectId, parentId, current, size, contractorId);

        // At the top level, where parentId is empty or "0", there is no parent team whose members
        // could be listed, so the member list stays empty.
        if (TextUtils.isEmpty(parentId) || parentId.equals("0")) {
            return;
        }


        presenter.allUser(parentId);
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        AddPersionCollector.removeActivity(this);
    }

    @Override
    public void Success(MailPermiModel mailPermiModel) {


        MailPermiModel.DataBean dataBean = mailPermiModel.getData();
        List<MailPermiModel.DataBean.RecordsBean> list = dataBean.getRecords();
        // Marks rows already collected, here or in another instance, by comparing each collected
        // teamId with the record id.
        for (int i = 0; i < list.size(); i++) {

            MailPermiModel.DataBean.RecordsBean recordsBean = list.get(i);
            for (int j = 0; j < DataTeamTransCollector.getData().size(); j++) {
                if (DataTeamTransCollector.getData().get(j).getTeamId().equals(recordsBean.getId())) {
                    recordsBean.setSelect(true);
                }
            }
        }

        mailPerisListAdapter.setNewInstance(list);


    }

    @Override
    public void teamUserSucess(TeamUserAllModel teamUserAllModel) {

        List<TeamUserAllModel.DataBean> list = teamUserAllModel.getData();

        // Member rows are shown as returned and are not re-marked from DataUserTransCollector
        // here.
        persionAdapter.setNewInstance(list);

    }

    @Override
    public void transSucess(BaseModel baseModel) {
        ToastUtils.show("迁移成功");
        AddPersionCollector.finishAll();

    }

    @Override
    public void setPresenter(TeamSelectTransContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void selectClick(MailPermiModel.DataBean.RecordsBean recordsBean) {
        Intent in = new Intent(this, TeamSelectTransferActivity.class);
        in.putExtra("parentId", recordsBean.getId());
        in.putExtra("projectId", projectId);
        in.putExtra("contractorId", contractorId);
        in.putExtra("prTeamId", prTeamId);
        in.putExtra("isSelect", recordsBean.isSelect());
        startActivity(in);
    }

    @Override
    public void itemclicClick(MailPermiModel.DataBean.RecordsBean recordsBean) {
        // Adds or removes the record based on its state before the toggle below, so the collector
        // and the row flag change together.
        if (!recordsBean.isSelect()) {
            DataTeamTransCollector.addData(recordsBean);
        } else {
            DataTeamTransCollector.removeData(recordsBean);
        }

        recordsBean.setSelect(!recordsBean.isSelect());

        oneSelect(recordsBean);
        mailPerisListAdapter.notifyDataSetChanged();
    }

    /**
     * Recomputes the all-selected flag after a team row changes. A newly selected row turns the
     * flag on only if no row in either list is still unselected. Example: 3 teams and 2 members
     * are all selected except one team; selecting that team turns iv_1 on. A deselected row turns
     * the flag off without scanning.
     */
    public void oneSelect(MailPermiModel.DataBean.RecordsBean recordsBean) {

        if (recordsBean.isSelect()) {
            boolean isAllAllSelet = true;
            for (int i = 0; i < mailPerisListAdapter.getData().size(); i++) {
                if (!mailPerisListAdapter.getData().get(i).isSelect()) {
                    isAllAllSelet = false;
                }
            }
            for (int i = 0; i < persionAdapter.getData().size(); i++) {
                if (!persionAdapter.getData().get(i).isUserSelect()) {
                    isAllAllSelet = false;
                }
            }
            isAllSelect = isAllAllSelet;
            iv_1.setSelected(isAllSelect);
        } else {

            isAllSelect = false;
            iv_1.setSelected(isAllSelect);

        }

    }


    @OnClick({R.id.iv_1, R.id.line_back, R.id.tv_next, R.id.tv_allselect})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();

                break;
            case R.id.tv_next:

                List<TeamSelectModel> list = DataTeamTransCollector.getData();
                List<TeamUserAllModel.DataBean> listText = DataUserTransCollector.getData();
                // At least one collected team or member is needed, counting all instances; either
                // kind alone is enough.
                if ((list.size() == 0 && listText.size() == 0)) {
                    ToastUtils.show("请选择班组或用户");
                    return;
                }


                TeamTransSubmitModel dataModel = new TeamTransSubmitModel();
                dataModel.setTeamId(prTeamId);


                ArrayList<String> list2 = new ArrayList<>();
                ArrayList<String> list2String = new ArrayList<>();


                // teamIds and teamUserIds are set only when non-empty. For example, 2 teams and no
                // members send two teamIds and leave teamUserIds unset.
                if (list.size() > 0) {
                    for (int i = 0; i < list.size(); i++) {
                        list2.add(list.get(i).getTeamId());
                    }

                    dataModel.setTeamIds(list2);
                }


                if (listText.size() > 0) {
                    for (int i = 0; i < listText.size(); i++) {
                        list2String.add(listText.get(i).getTeamUserId());
                    }
                    dataModel.setTeamUserIds(list2String);
                }

                // Logs the request JSON at error level before sending it.
                Log.e("data", GsonUtils.toJson(dataModel));
                presenter.transferFromOtherTeam(GsonUtils.toJson(dataModel));

                break;
            case R.id.iv_1:
            case R.id.tv_allselect:
                // Toggles from the current flag, so a second press clears every row the first
                // press selected.
                isAllSelect = !isAllSelect;
                iv_1.setSelected(isAllSelect);


                // Applies the new state to every visible team row and adds each one to, or removes
                // it from, the shared collector; picks made in other instances stay as they are.
                for (int i = 0; i < mailPerisListAdapter.getData().size(); i++) {

                    if (isAllSelect) {

                        DataTeamTransCollector.addData(mailPerisListAdapter.getData().get(i));

                    } else {
                        DataTeamTransCollector.removeData(mailPerisListAdapter.getData().get(i));
                    }
                    mailPerisListAdapter.getData().get(i).setSelect(isAllSelect);

                }


                // Does the same for member rows using DataUserTransCollector.
                for (int i = 0; i < persionAdapter.getData().size(); i++) {
                    if (isAllSelect) {

                        DataUserTransCollector.addData(persionAdapter.getData().get(i));
                    } else {
                        DataUserTransCollector.removeData(persionAdapter.getData().get(i));
                    }
                    persionAdapter.getData().get(i).setUserSelect(isAllSelect);

                }
                persionAdapter.notifyDataSetChanged();
                mailPerisListAdapter.notifyDataSetChanged();
                break;
        }


    }


    /**
     * Recomputes the all-selected flag from a member row's current state, mirroring oneSelect with
     * the two lists checked in the other order; it leaves DataUserTransCollector untouched.
     */
    @Override
    public void selectUserPersoinClick(TeamUserAllModel.DataBean dataBean) {

        if (dataBean.isUserSelect()) {
            boolean isAllSelectTrue = true;
            for (int i = 0; i < persionAdapter.getData().size(); i++) {
                if (!persionAdapter.getData().get(i).isUserSelect()) {
                    isAllSelectTrue = false;
                }
            }

            for (int i = 0; i < mailPerisListAdapter.getData().size(); i++) {
                if (!mailPerisListAdapter.getData().get(i).isSelect()) {
                    isAllSelectTrue = false;
                }
            }
            isAllSelect = isAllSelectTrue;

            iv_1.setSelected(isAllSelect);
        } else {

            isAllSelect = false;
            iv_1.setSelected(isAllSelect);
        }


    }
}
