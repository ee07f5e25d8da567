/*
 * Shows one team's sub-teams and a paged, searchable member list, or the project-wide address book
 * when teamId is empty or "0". From there the user can open child teams, member profiles, and the
 * add-member and team-settings screens. Every load goes through presenter.myTeamView.
 * teamUserSucess either replaces both lists (a fresh load) or appends members (isloadMore), and
 * fail rolls the paging back. current, isloadMore and teamId are shared by onResume, the search
 * watcher, the load-more listener and the callbacks, so each fresh load resets current to 1 and
 * isloadMore to false before calling the presenter.
 */
package com.ng.site.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.util.DialogSettings;
import com.ng.site.R;
import com.ng.site.api.contract.TeamContract;
import com.ng.site.api.persenter.TeamPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.EditTeamCollector;
import com.ng.site.bean.TeamUserModel;
import com.ng.site.ui.adapter.PersionEditAdapter;
import com.ng.site.ui.adapter.TeamAdapter;
import com.ng.site.utils.DensityUtil;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

import java.util.List;

/**
 * 编辑通讯录
 */
public class EditTeamActivity extends BaseActivity implements TeamContract.View {
    public static final String TAG = EditTeamActivity.class.getSimpleName();
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.recyclerView1)
    RecyclerView recyclerView1;
    /**
     * Lists the child teams of the current team; it starts with no data and is replaced wholesale
     * by teamUserSucess on each fresh load.
     */
    TeamAdapter teamAdapter;
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_3)
    LinearLayout line_3;
    @BindView(R.id.recyclerView2)
    RecyclerView recyclerView2;
    /**
     * Lists the team's members page by page: setNewInstance on a fresh load, addData on each later
     * page.
     */
    PersionEditAdapter persionAdapter;
    private String projectId;
    /**
     * Empty or "0" means the top-level view; onResume rewrites empty to "0", and teamUserSucess
     * overwrites it with the id of the team record the server returns.
     */
    private String teamId;
    @BindView(R.id.line_back)
    LinearLayout line_back;
    @BindView(R.id.empty_view)
    LinearLayout empty_view;
    /**
     * Assigned only in setPresenter, so every myTeamView and addTeam call here depends on
     * setPresenter having run before onResume.
     */
    TeamContract.Presenter presenter;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    /**
     * These three flags are read once from SPUtils in initData (default false) and passed
     * unchanged to every myTeamView call.
     */
    boolean hideDeparture;
    boolean hideExit;
    boolean showContractorName;
    /**
     * 1-based page index: reset to 1 for each fresh load, raised by load-more, then replaced by
     * the page number the server reports; size is fixed at 20 rows per page.
     */
    int current = 1;
    int size = 20;
    /**
     * True only while a load-more request is pending; teamUserSucess and fail use it to choose
     * between appending and replacing.
     */
    boolean isloadMore = false;
    /**
     * Footer under the member list with the total and on-job counts; it is made visible only once
     * the last page has been reached.
     */
    TextView tv_botom_usernum;
    @BindView(R.id.et_input)
    EditText et_input;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    /**
     * Name input of the add-team dialog; show() reassigns it each time it builds a new dialog.
     */
    EditText et_content;
    /**
     * canGo2Parent, canEntryProject and canEditTeam come from the latest fresh response; they
     * decide the back action and the visibility of line_1, line_2 and line_3.
     */
    boolean canGo2Parent;
    /**
     * parentId, teamName and contractorId come from the response's team record and are passed on
     * to the parent screen, AddPerSionActivity and addTeam.
     */
    String parentId;
    boolean canEntryProject;
    boolean canEditTeam;
    boolean exitProject;
    String teamName;
    String contractorId;
    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_team;
    }

    @Override
    protected void initData() {
        super.initData();

        teamId = getIntent().getStringExtra("teamId");
        projectId = getIntent().getStringExtra("projectId");
        hideDeparture =  SPUtils.getInstance().getBoolean("hideDeparture",false);
        hideExit =  SPUtils.getInstance().getBoolean("hideExit",false);
        showContractorName =  SPUtils.getInstance().getBoolean("showContractorName",false);
        // At the top level the back, add-member and settings rows are hidden and the address-book
        // title is used; teamUserSucess later re-applies this visibility from the server flags.
        if (TextUtils.isEmpty(teamId)||teamId.equals("0")){
            line_back.setVisibility(View.GONE);
            line_1.setVisibility(View.GONE);
            line_3.setVisibility(View.GONE);
            tv_title.setText("通讯录");
        }else {
            line_back.setVisibility(View.VISIBLE);
            line_1.setVisibility(View.VISIBLE);
            line_3.setVisibility(View.VISIBLE);
        }

        // DialogSettings fields are static, so this configuration stays in effect for dialogs
        // shown by other screens after this one.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        EditTeamCollector.addActivity(this);
        new TeamPresenter(this);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);//默认vertical
        layoutManager1.setOrientation(RecyclerView.VERTICAL);
        recyclerView1.setLayoutManager(layoutManager1);
        teamAdapter = new TeamAdapter(R.layout.item_teamfragment, null, this);
        recyclerView1.setAdapter(teamAdapter);

        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);//默认vertical
        layoutManager2.setOrientation(RecyclerView.VERTICAL);
        recyclerView2.setLayoutManager(layoutManager2);
        persionAdapter = new PersionEditAdapter(R.layout.item_edit_persion, null, this);
        recyclerView2.setAdapter(persionAdapter);
        // The footer is inflated against recyclerView2 without attaching it, so its layout params
        // are built for the list.
        View footView=getLayoutInflater().inflate(R.layout.headview_tempersion,recyclerView2,false);
        tv_botom_usernum=footView.findViewById(R.id.tv_botom_usernum);
        persionAdapter.addFooterView(footView);

        // Pull-to-refresh is off. Fresh loads come from onResume, search and addSucess, and
        // refreshLayout only drives load-more.
        refreshLayout.setEnableRefresh(false);

    }


    @Override
    protected void setListener() {

        // Opens another EditTeamActivity for the tapped child team; that new instance also
        // registers with EditTeamCollector.
        teamAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeamUserModel.DataBean.TeamsBean.ChildrenBean item = (TeamUserModel.DataBean.TeamsBean.ChildrenBean) adapter.getItem(position);
            Intent intent = new Intent(this, EditTeamActivity.class);
            intent.putExtra("projectId", item.getProjectId());
            intent.putExtra("teamId", item.getId());
            intent.putExtra("teamName",item.getTeamName());
            startActivity(intent);
        });


        // Departed members open LiZProfileSetActivity and others open ProfileSetActivity; both get
        // the same three extras.
        persionAdapter.setOnItemClickListener((adapter, view, position) -> {
            TeamUserModel.DataBean.TeamUsersBean.RecordsBean item = (TeamUserModel.DataBean.TeamUsersBean.RecordsBean) adapter.getItem(position);
            if (item.isDeparture()){
                Intent intent = new Intent(this, LiZProfileSetActivity.class);
                intent.putExtra("userId", item.getUserId());
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamUserId", item.getTeamUserId());
                startActivity(intent);
            }else {
                Intent intent = new Intent(this, ProfileSetActivity.class);
                intent.putExtra("userId", item.getUserId());
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamUserId", item.getTeamUserId());
                startActivity(intent);
            }

        });

        // Requests the next page with the current search text, so the appended rows match the
        // filter; fail undoes the increment if the request fails.
        refreshLayout.setOnLoadMoreListener(refreshlayout -> {
            isloadMore = true;
            current++;
            presenter.myTeamView(projectId, teamId,"",hideExit,showContractorName,false,hideDeparture, current,size,et_input.getText().toString(),false);
        });

        et_input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke restarts from page 1 and replaces the member list. Load-more is
                // re-enabled and the count footer hidden until the new last page is known.
                isloadMore = false;
                current=1;
                refreshLayout.setEnableLoadMore(true);
                tv_botom_usernum.setVisibility(View.GONE);
                if (TextUtils.isEmpty(s)){
                    presenter.myTeamView(projectId, teamId,"",hideExit,showContractorName,false,hideDeparture, current,size,"",false);
                }else {
                    presenter.myTeamView(projectId, teamId,"",hideExit,showContractorName,false,hideDeparture,current,size,s.toString(),false);
                }

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Without this, a screen opened without a teamId extra would reach teamId.equals("0") in
        // teamUserSucess with a null teamId.
        if (TextUtils.isEmpty(teamId)){
            teamId = "0";
        }
        isloadMore = false;
        current=1;
        refreshLayout.setEnableLoadMore(true);
        tv_botom_usernum.setVisibility(View.GONE);
        // Reloads from page 1 every time the screen comes to the front, so changes made in the
        // screens opened from here are shown on return.
        presenter.myTeamView(projectId, teamId,"",hideExit,showContractorName,false, hideDeparture,current,size,"",true);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EditTeamCollector.removeActivity(this);

    }

    @OnClick({R.id.line_back,R.id.line_1,R.id.line_close,R.id.line_3,R.id.line_2})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.line_back:
                // startActivity runs the new screen's onCreate only after this click handler
                // returns, so that screen calls addActivity after finishAll has run here.
                if (canGo2Parent){
                    intent = new Intent(this, EditTeamActivity.class);
                    intent.putExtra("projectId", projectId);
                    intent.putExtra("teamId", parentId);
                    startActivity(intent);
                    overridePendingTransition(R.anim.activity_left_to_right_enter, R.anim.activity_left_to_right_exit);
                    EditTeamCollector.finishAll();
                }else {
                    EditTeamCollector.finishAll();
                    overridePendingTransition(0, R.anim.activity_top_to_bottom_exit);
                }
                break;
            // Closes every collected EditTeamActivity at once, with a slide-down exit animation.
            case R.id.line_close:
                EditTeamCollector.finishAll();
                overridePendingTransition(0, R.anim.activity_top_to_bottom_exit);
                break;
            case R.id.line_1:
                intent = new Intent(this, AddPerSionActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamName",teamName);
                startActivity(intent);
                break;
            case R.id.line_3:
                intent = new Intent(this, SetTeamActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;
            // At the top level a team is created on AddTeamTopActivity; inside a team, the dialog
            // from show() sends addTeam with the current teamId.
            case R.id.line_2:
                if (TextUtils.isEmpty(teamId)||teamId.equals("0")){
                    intent = new Intent(this, AddTeamTopActivity.class);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("projectId", projectId);
                    startActivity(intent);
                }else {
                    show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void fail(String message) {
        // A failed load-more keeps the last loaded page. Otherwise paging restarts at page 1.
        if (isloadMore) {
            current--;
            refreshLayout.finishLoadMore();
        } else {
            current=1;
        }
        isloadMore = false;
        ToastUtils.show(message);
    }

    @Override
    public void addSucess(BaseModel model) {
        ToastUtils.show("添加成功");
        // This reloads from page 1 and replaces the list.
        isloadMore = false;
        current=1;
        presenter.myTeamView(projectId, teamId,"",hideExit,showContractorName,false,hideDeparture, current,size,"",true);
    }


    @Override
    public void teamUserSucess(TeamUserModel data) {
        TeamUserModel.DataBean dataBean = data.getData();
        TeamUserModel.DataBean.TeamsBean teamInfo = dataBean.getTeams();


        if (isloadMore){
            TeamUserModel.DataBean.TeamUsersBean teamUsers = dataBean.getTeamUsers();
            if (teamUsers==null){
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            current = teamUsers.getCurrent();
            // Example: pages 3 and current 3 means no further page, so load-more stops and the
            // count footer appears; pages 0 with current 1 stops it as well.
            if (current >= teamUsers.getPages()) {
                refreshLayout.setEnableLoadMore(false);
                tv_botom_usernum.setVisibility(View.VISIBLE);
            }
            List<TeamUserModel.DataBean.TeamUsersBean.RecordsBean> dataList = teamUsers.getRecords();
            refreshLayout.finishLoadMore();
            isloadMore = false;
            persionAdapter.addData(dataList);
        }else {
            refreshLayout.setEnableLoadMore(true);
            tv_botom_usernum.setVisibility(View.GONE);
            canGo2Parent=teamInfo.isCanGo2Parent();
            canEntryProject=teamInfo.isCanEntryProject();
            canEditTeam=teamInfo.isCanEditTeam();
            if (!canEditTeam){
                line_1.setVisibility(View.GONE);
                line_2.setVisibility(View.GONE);
            }else {
                line_1.setVisibility(View.VISIBLE);
                line_2.setVisibility(View.VISIBLE);
            }
            // The top level never shows add-member or settings. Inside a team, settings needs at
            // least one of canEntryProject or canEditTeam.
            if (teamId.equals("0")){
                line_1.setVisibility(View.GONE);
                line_3.setVisibility(View.GONE);
            }else if (!canEntryProject&&!canEditTeam){
                line_3.setVisibility(View.GONE);
            }else {
                line_3.setVisibility(View.VISIBLE);
            }
            TeamUserModel.DataBean.TeamsBean.TeamBean team = teamInfo.getTeam();
            TeamUserModel.DataBean.TeamUsersBean teamUsers = dataBean.getTeamUsers();
            TeamUserModel.DataBean.TeamsBean.UserNumBean userNum = teamInfo.getUserNum();
            // The count text is filled in on every fresh load even while the footer stays hidden.
            tv_botom_usernum.setText(String.format("共%s人，在职 %s人",userNum.getCurrentTotalNum(),userNum.getCurrentOnJobNum()));

            if (team != null) {
                contractorId=team.getContractorId();
                // The server's team id replaces teamId, so later reloads, load-more and the
                // add-team dialog use it.
                teamId=team.getId();
                parentId=team.getParentId();
                teamName=team.getTeamName();
                exitProject=team.isExitProject();
            }
            if (!TextUtils.isEmpty(teamName)) {
                // Names longer than five characters keep their first four plus "...": a
                // seven-character name becomes four characters and "...", while a five-character
                // name is shown whole. The shortened value stays in teamName, and line_1 passes
                // that value on.
                if (teamName.length() > 5) {
                    teamName = teamName.substring(0, 4) + "...";
                }
                tv_title.setText(String.format("%s(%s)", teamName, userNum.getOnJobNum()));
            }
            List<TeamUserModel.DataBean.TeamsBean.ChildrenBean> childrenList = teamInfo.getChildren();
            if (childrenList != null) {
                teamAdapter.setNewInstance(childrenList);
            }

            // With no member page in the response, load-more is disabled and the method returns
            // before the empty view is updated.
            if (teamUsers==null){
                refreshLayout.setEnableLoadMore(false);
                return;
            }
            current = teamUsers.getCurrent();
            if (current >= teamUsers.getPages()) {
                refreshLayout.setEnableLoadMore(false);
                tv_botom_usernum.setVisibility(View.VISIBLE);
            }
            List<TeamUserModel.DataBean.TeamUsersBean.RecordsBean> records = teamUsers.getRecords();

            if (teamUsers!=null&&records!=null){
                persionAdapter.setNewInstance(records);
            }

            // The empty view is shown only when there are neither child teams nor members.
            if (((childrenList != null && childrenList.size() > 0) ) || (records != null && records.size() > 0)) {
                empty_view.setVisibility(View.GONE);
            } else {
                empty_view.setVisibility(View.VISIBLE);
            }
        }


    }

    @Override
    public void setPresenter(TeamContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Builds a fresh centred dialog on each call. tv_1 just closes it; tv_2 sends addTeam with the
     * trimmed name and closes it, and addSucess then reloads from page 1.
     */
    private void show() {
        // 创建输入班组名称的dialog
        final Dialog bottom = new Dialog(this, R.style.BottomDialog1);
        View contentView = LayoutInflater.from(this).inflate(R.layout.dialog_input, null);
        bottom.setContentView(contentView);
        TextView tv_1 = contentView.findViewById(R.id.tv_1);
        TextView tv_2 = contentView.findViewById(R.id.tv_2);
        et_content = contentView.findViewById(R.id.et_content);
        et_content.setFocusable(true);
        et_content.setFocusableInTouchMode(true);
        et_content.requestFocus();
        // The listener removes itself after the first layout pass, so it requests the keyboard
        // once.
        et_content.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        et_content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        InputMethodManager inputManager = (InputMethodManager) et_content.getContext()
                                .getSystemService(INPUT_METHOD_SERVICE);
                        inputManager.showSoftInput(et_content, 0);
                    }
                });
        tv_1.setOnClickListener(v -> {
            bottom.dismiss();
        });
        tv_2.setOnClickListener(v -> {
            // This local name hides the teamName field. An empty trimmed name shows a toast and
            // keeps the dialog open.
            String teamName = et_content.getText().toString().trim();
            if (TextUtils.isEmpty(teamName)) {
                ToastUtils.show("请输入班组名称");
                return;
            }
            presenter.addTeam(projectId,teamName,contractorId,teamId);
            bottom.dismiss();
        });

        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentView.getLayoutParams();
        // Example: if dp2px(this, 64) returns 192 on a screen 1080 pixels wide, the dialog is 888
        // pixels wide.
        params.width = getResources().getDisplayMetrics().widthPixels - DensityUtil.dp2px(this, 64);
        params.bottomMargin = DensityUtil.dp2px(this, 8);
        contentView.setLayoutParams(params);
        // Touching outside does not close the dialog, so tv_1 or the back key is the way out.
        bottom.setCanceledOnTouchOutside(false);
        bottom.getWindow().setGravity(Gravity.CENTER);
        bottom.show();
    }
}
