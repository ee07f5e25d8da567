/*
 * Shows a team's roll-call list as two fixed tabs, one for clock-in records and one for clock-out
 * records, each held in its own fragment inside a pager. The page data arrives in success(), which
 * fills both fragments, the tab captions and the header line. When a fragment row is tapped,
 * getCQPostDatilBean or gdaxiabanka builds one clock record per team user and sends them as a JSON
 * array through the presenter. plackSuccess then schedules a reload of the page one second later
 * through the handler. The presenter field is assigned only through setPresenter, so initData
 * depends on the RollCallPresenter created in initView having already called it back.
 */
package com.ng.site.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.RollCallContract;
import com.ng.site.api.persenter.RollCallPresenter;
import com.ng.site.base.BaseSuportActivity;
import com.ng.site.bean.RollCallModel;
import com.ng.site.greenbean.PlayClockInfo;
import com.ng.site.ui.adapter.MyFragmentPagerAdapter;
import com.ng.site.ui.fragment.DaShangBanKaFragment;
import com.ng.site.ui.fragment.DaXiaBanKaFragment;
import com.ng.site.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class RollCallActivity extends BaseSuportActivity implements RollCallContract.View, DaShangBanKaFragment.ShangBanClickListener, DaXiaBanKaFragment.XiaBanClickListener {

    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_desc)
    TextView tv_desc;

    private ArrayList<Fragment> fragmentlist;
    DaShangBanKaFragment fragment1;
    DaXiaBanKaFragment fragment2;
    /**
     * Holds the index of the tab last tapped; it is written in the tab click listener and read
     * nowhere in this class.
     */
    int correntIndex = 0;
    RollCallContract.Presenter presenter;
    String teamId;
    /**
     * These start as empty strings, but initData overwrites them with getStringExtra, which
     * returns null when the extra is absent.
     */
    String lat = "";
    String lng = "";
    String playAddress;

    public static final int UPDATE_UI = 1;
    /**
     * The handler is created while the activity is constructed, so it posts to that thread's
     * looper. It reloads the page with the same arguments that initData uses.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == UPDATE_UI) {
                presenter.getRollCallClockPage(teamId, "", true);
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_rollcall;
    }

    @OnClick({R.id.line_back})
    public void onViewClicked(View view) {
        if (view.getId() == R.id.line_back) {
            finish();
        }
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("点名打卡");
        teamId = getIntent().getStringExtra("teamId");
        lat = getIntent().getStringExtra("lat");
        lng = getIntent().getStringExtra("lon");
        playAddress = getIntent().getStringExtra("playAddress");
        presenter.getRollCallClockPage(teamId, "", true);
    }

    /**
     * The tab layouts, captions and underlines are kept as three parallel lists, and index i in
     * each refers to the same tab. Index 0 is the clock-in fragment and index 1 is the clock-out
     * fragment. This must run before initlistener, which loops over these lists and indexes into
     * them.
     */
    private void initview() {
        tabLayoutList.add(findViewById(R.id.tab_1_layout));
        tabLayoutList.add(findViewById(R.id.tab_2_layout));
        tabTextViewList.add((TextView) findViewById(R.id.tab_1));
        tabTextViewList.add((TextView) findViewById(R.id.tab_2));
        tablinelist.add((TextView) findViewById(R.id.tv_line_1));
        tablinelist.add((TextView) findViewById(R.id.tv_line_2));
        tabTextViewList.get(0).setSelected(true);
        tablinelist.get(0).setVisibility(View.VISIBLE);
        fragmentlist = new ArrayList<>();
        fragment1 = DaShangBanKaFragment.newInstance();
        fragment1.setShangBanClickListener(this);
        fragment2 = DaXiaBanKaFragment.newInstance();
        fragment2.setXiaBanClickListener(this);
        fragmentlist.add(fragment1);
        fragmentlist.add(fragment2);
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fragmentlist));
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The constructed presenter is not stored here; it reaches this activity through
        // setPresenter.
        new RollCallPresenter(this);
        viewPager.setNoScroll(true);
        initview();
        initlistener();
    }

    //切换tab
    private void initlistener() {
        for (int i = 0; i < tabLayoutList.size(); i++) {
            // Clears every tab, then selects the tapped tab and shows its underline before moving
            // the pager to the same index.
            tabLayoutList.get(i).setOnClickListener((view) -> {
                int index = getIndexAndUnSelected(view);
                correntIndex = index;
                tabTextViewList.get(index).setSelected(true);
                tablinelist.get(index).setVisibility(View.VISIBLE);
                viewPager.setCurrentItem(index, true);
            });
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // With only two pages, a limit of 2 keeps both fragments alive, so success() can update
        // whichever page is not showing.
        viewPager.setOffscreenPageLimit(2);
        // Called by hand because the pager does not report its starting page. This gives tab 0 its
        // selected look at start-up.
        mPageChangeListener.onPageSelected(0);
    }

    private ArrayList<RelativeLayout> tabLayoutList = new ArrayList<>();
    private ArrayList<TextView> tablinelist = new ArrayList<>();
    private ArrayList<TextView> tabTextViewList = new ArrayList<>();
    /**
     * Only positions 0 and 1 are handled; any other position leaves the tab state unchanged.
     */
    private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            //设置tab的选中状态和下划线
            if (position == 0) {
                tabTextViewList.get(0).setSelected(true);
                tablinelist.get(0).setVisibility(View.VISIBLE);

                tabTextViewList.get(1).setSelected(false);
                tablinelist.get(1).setVisibility(View.INVISIBLE);
            }
            if (position == 1) {
                tabTextViewList.get(0).setSelected(false);
                tablinelist.get(0).setVisibility(View.INVISIBLE);

                tabTextViewList.get(1).setSelected(true);
                tablinelist.get(1).setVisibility(View.VISIBLE);

            }
        }
    };

    /**
     * Deselects every tab and hides every underline. It returns the position of v in
     * tabLayoutList, or 0 if v is null or not found.
     */
    private int getIndexAndUnSelected(View v) {
        int index = 0;
        for (int i = 0; i < tabTextViewList.size(); i++) {
            tabTextViewList.get(i).setSelected(false);
            tablinelist.get(i).setVisibility(View.INVISIBLE);
            if (v != null && tabLayoutList.get(i).equals(v)) {
                index = i;
            }
        }
        return index;

    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void success(RollCallModel data) {
        RollCallModel.DataBean dataBean = data.getData();
        List<RollCallModel.DataBean.PlayInClockListBean> playInClockList = dataBean.getPlayInClockList();
        List<RollCallModel.DataBean.PlayOutClockListBean> playOutClockList = dataBean.getPlayOutClockList();
        RollCallModel.DataBean.TimeCardBean timeCard = dataBean.getTimeCard();
        tv_desc.setText(String.format("%s, 在场人数%s人", timeCard.getDateTime(), timeCard.getOnLineNum()));
        if (fragment1 != null) {
            fragment1.updataData(playInClockList);
        }
        if (fragment2 != null) {
            fragment2.updataData(playOutClockList);
        }
        tabTextViewList.get(0).setText(String.format("打上班卡(%s人)", dataBean.getPlayInClockNum()));
        tabTextViewList.get(1).setText(String.format("打下班卡(%s人)", dataBean.getPlayOutClockNum()));
        if ((playInClockList == null || playInClockList.size() <= 0) && playOutClockList != null && playOutClockList.size() > 0) {
            viewPager.setCurrentItem(1);
        }

        if (playInClockList != null && playInClockList.size() > 0 && (playOutClockList == null || playOutClockList.size() <= 0)) {
            viewPager.setCurrentItem(0);
        }
    }

    @Override
    public void plackSuccess(BaseModel baseModel) {
        // Shows a loading dialog, then waits 1000 ms before sending UPDATE_UI, which makes the
        // handler request the page again.
        showLodingDialog();
        handler.sendEmptyMessageDelayed(UPDATE_UI, 1000);
    }

    @Override
    public void plackFaiure(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    protected void onDestroy() {
        // Drops any reload still queued, so the presenter is not called after the activity is
        // destroyed.
        handler.removeMessages(UPDATE_UI);
        super.onDestroy();
    }

    @Override
    public void setPresenter(RollCallContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void getCQPostDatilBean(RollCallModel.DataBean.PlayInClockListBean item) {
        List<PlayClockInfo> data = new ArrayList<>();
        for (int i = 0; i < item.getTeamUsers().size(); i++) {
            PlayClockInfo info = new PlayClockInfo();
            info.setTeamId(item.getTeamUsers().get(i).getTeamId());
            info.setUserId(item.getUserId());
            info.setType(1);
            info.setClientId(UUID.randomUUID() + "");
            info.setLat(lat);
            info.setLng(lng);
            info.setPlayTime(TimeUtils.getNowString());
            info.setTeamUserId(item.getTeamUsers().get(i).getTeamUserId());
            info.setProjectId(item.getProjectId());
            info.setIdCard(item.getIdCard());
            info.setPlayType(4);
            info.setPlayAddress(playAddress);
            data.add(info);
        }
        presenter.playRollClock(GsonUtils.toJson(data));
    }

    @Override
    public void gdaxiabanka(RollCallModel.DataBean.PlayOutClockListBean item) {
        List<PlayClockInfo> data = new ArrayList<>();
        for (int i = 0; i < item.getTeamUsers().size(); i++) {
            PlayClockInfo info = new PlayClockInfo();
            info.setTeamId(item.getTeamUsers().get(i).getTeamId());
            info.setUserId(item.getUserId());
            info.setType(2);
            info.setClientId(UUID.randomUUID() + "");
            info.setLat(lat);
            info.setLng(lng);
            info.setPlayTime(TimeUtils.getNowString());
            info.setTeamUserId(item.getTeamUsers().get(i).getTeamUserId());
            info.setProjectId(item.getProjectId());
            info.setIdCard(item.getIdCard());
            info.setPlayType(4);
            info.setPlayAddress(playAddress);
            data.add(info);
        }
        presenter.playRollClock(GsonUtils.toJson(data));
    }
}
