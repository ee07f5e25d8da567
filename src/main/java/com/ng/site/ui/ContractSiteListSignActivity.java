/*
 * Shows a team's workers split into unsigned and signed contract lists, on two tab pages backed by
 * ContractNoFragment and ContractOkFragment. The team id is read from preferences. When none is
 * stored, onResume asks the presenter for the first team page, and TeamSuccess adopts the first
 * record and saves its id and name. Results arrive in success, which fills both fragments, sets
 * the tab counts and may switch pages. A team choice arrives as a TeamSelectModel EventBus event;
 * the isonreusm flag then keeps onResume from issuing its own load until three seconds after the
 * next success.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.ContractUserLIstContract;
import com.ng.site.api.persenter.ContractUserListPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.ContractUserListV2Model;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.imp.MypageChangeListener;
import com.ng.site.ui.adapter.MyFragmentPagerAdapter;
import com.ng.site.ui.fragment.ContractNoFragment;
import com.ng.site.ui.fragment.ContractOkFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ContractSiteListSignActivity extends BaseActivity implements ContractUserLIstContract.View {


    @BindView(R.id.view_pager)
    ViewPager viewPager;
    @BindView(R.id.tab_1_layout)
    RelativeLayout tab_1_layout;
    @BindView(R.id.tab_2_layout)
    RelativeLayout tab_2_layout;
    @BindView(R.id.tab_1)
    TextView tab_1;
    @BindView(R.id.tab_2)
    TextView tab_2;
    @BindView(R.id.tv_line_1)
    TextView tv_line_1;
    @BindView(R.id.tv_line_2)
    TextView tv_line_2;
    /**
     * List order fixes page indices: 0 is the unsigned page and 1 the signed page, which
     * selectTable and success both rely on.
     */
    private ArrayList<Fragment> fragmentlist;

    ContractNoFragment fragment1;
    ContractOkFragment fragment2;

    @BindView(R.id.tv_teamName)
    TextView tv_teamName;

    String projectId;
    String teamId;
    @BindView(R.id.et_user_name)
    EditText et_user_name;
    private ContractUserLIstContract.Presenter presenter;
    /**
     * Passed unchanged to every user-list request; true until the first successful load clears it.
     */
    boolean isfirsg = true;

    /**
     * When false, onResume skips loading; a team event clears it and success sets it again after a
     * three-second delay.
     */
    boolean isonreusm = true;
    /**
     * Re-read from preferences on every onResume, so a change made elsewhere applies to the next
     * request, including ones from the search box.
     */
    boolean hideDeparture;

    @Override
    public int getLayoutId() {
        return R.layout.activity_sitesign;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter hands itself back through setPresenter
        new ContractUserListPresenter(this);
        initview();
        initlistener();

    }

    @OnClick({R.id.line_back, R.id.line_team_select})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_team_select:
                // The picker gets the project and current team ids; no result is awaited here,
                // since a team change is handled in onSiteIdChange.
                Intent intent = new Intent(this, ContractTeamSelectActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;
            default:
        }
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        // The stored id persists across visits; if it is null or empty, onResume fetches teams
        // first instead of users.
        teamId = SPUtils.getInstance().getString("contractortemId");

    }

    @Override
    protected void onResume() {
        super.onResume();
        hideDeparture = SPUtils.getInstance().getBoolean("hideDeparture", false);

        // The reload on resume keeps whatever search text is in the box, unlike the event and team
        // paths, which search with an empty string.
        if (isonreusm) {
            // With no team yet, only the first page of 20 teams is requested, and TeamSuccess
            // takes its first record as the team.
            if (TextUtils.isEmpty(teamId)) {
                /*
                获取施工队
                 */
                presenter.teamPage(projectId, "", 1, 20);

            } else {
                //获取用户列表
                presenter.getLaborSiteUser(teamId, "1", et_user_name.getText().toString(), isfirsg, hideDeparture);
                // The name comes from preferences, where TeamSuccess and onSiteIdChange store it
                // next to the id.
                tv_teamName.setText(SPUtils.getInstance().getString("contracttname"));
            }
        }
    }

    private void initview() {

        // Registered here and unregistered in onDestroy, so team events reach this screen even
        // while it is paused behind the picker.
        EventBus.getDefault().register(this);

        tab_1.setSelected(true);
        tv_line_1.setVisibility(View.VISIBLE);

        fragmentlist = new ArrayList<>();

        fragment1 = ContractNoFragment.newInstance();
        fragment2 = ContractOkFragment.newInstance();

        fragmentlist.add(fragment1);
        fragmentlist.add(fragment2);

        MyFragmentPagerAdapter adapter = new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentlist);

        viewPager.setAdapter(adapter);
        viewPager.setCurrentItem(0);

    }

    private void initlistener() {
        // Tab taps and page swipes both go through selectTable, which keeps the tab highlight and
        // the visible page in step.
        tab_1_layout.setOnClickListener(v -> {
            selectTable(0);
        });
        tab_2_layout.setOnClickListener(v -> {
            selectTable(1);

        });
        viewPager.addOnPageChangeListener(new MypageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectTable(position);
            }
        });
    }

    @Override
    protected void setListener() {
        super.setListener();

        et_user_name.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change sends a new request filtered by the full current text, always
                // starting at page "1".
                presenter.getLaborSiteUser(teamId, "1", s.toString(), isfirsg, hideDeparture);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    /**
     * Only positions 0 and 1 change the tab highlight; any other value is still passed on to the
     * pager.
     */
    public void selectTable(int postion) {
        if (postion == 0) {
            tab_1.setSelected(true);
            tab_2.setSelected(false);
            tv_line_1.setVisibility(View.VISIBLE);
            tv_line_2.setVisibility(View.INVISIBLE);
        }

        if (postion == 1) {
            tab_1.setSelected(false);
            tab_2.setSelected(true);
            tv_line_1.setVisibility(View.INVISIBLE);
            tv_line_2.setVisibility(View.VISIBLE);
        }
        viewPager.setCurrentItem(postion);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteIdChange(TeamSelectModel message) {
        // Cleared before reloading, so an onResume that runs before the next success plus three
        // seconds skips its own load and leaves this request as the only one.
        isonreusm = false;
        Log.e("aaa", GsonUtils.toJson(message));

        teamId = message.getTeamId();
        SPUtils.getInstance().put("contractortemId", teamId);
        SPUtils.getInstance().put("contracttname", message.getTeamName());
        tv_teamName.setText(String.format("%s", message.getTeamName()));
        //获取用户列表
        presenter.getLaborSiteUser(teamId, "1", "", isfirsg, hideDeparture);

    }


    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(ContractUserListV2Model contractUserListV2Model) {
        // After the first success, every later request passes false.
        isfirsg = false;
        ContractUserListV2Model.DataBean data = contractUserListV2Model.getData();

        List<ContractUserListV2Model.DataBean.NotSignListBean> notSignList = data.getNotSignList();
        List<ContractUserListV2Model.DataBean.OkSignListBean> okSignList = data.getOkSignList();

        if (fragment1 != null) {
            fragment1.updataData(notSignList);
        }
        if (fragment2 != null) {
            fragment2.updataData(okSignList);
        }
        tab_1.setText(String.format("未签(%s人)", data.getNotSignNum()));
        tab_2.setText(String.format("已签(%s人)", data.getOkSignNum()));

        // An empty unsigned list with signed entries moves to page 1, and the reverse moves to
        // page 0; when both lists are empty or both are filled, the current page stays. For
        // example, 0 unsigned and 5 signed shows page 1.
        if (notSignList.size() <= 0 && okSignList.size() > 0) {
            viewPager.setCurrentItem(1);
        }
        if (notSignList.size() > 0 && okSignList.size() <= 0) {
            viewPager.setCurrentItem(0);
        }

        // Every success re-enables onResume loading three seconds later, which ends the pause that
        // onSiteIdChange started.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isonreusm = true;
            }
        }, 3000);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void TeamSuccess(MailPermiModel mailPermiModel) {
        MailPermiModel.DataBean data = mailPermiModel.getData();
        // With no data or no records, teamId stays unset, no user list is loaded, and the next
        // onResume asks for teams again.
        if (data == null) return;
        List<MailPermiModel.DataBean.RecordsBean> records = data.getRecords();
        if (records == null || records.isEmpty()) return;
        teamId = records.get(0).getId();

        tv_teamName.setText(records.get(0).getTeamName());
        SPUtils.getInstance().put("contractortemId", teamId);
        SPUtils.getInstance().put("contracttname", records.get(0).getTeamName());

        //获取用户列表
        presenter.getLaborSiteUser(teamId, "1", "", isfirsg, hideDeparture);
    }

    @Override
    public void setPresenter(ContractUserLIstContract.Presenter Presenter) {
        this.presenter = Presenter;
    }
}
