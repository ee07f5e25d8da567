/*
 * Runs a two-page face management screen: page 0 holds a not-yet-synced list and page 1 a synced
 * list, and each page reports its size back through uptab1/uptab2 to relabel the tabs. The
 * clickable tv_tab_1 starts a full sync: after a confirm dialog the presenter fetches the team's
 * people, and its successface callback hands each TeamInfo to FaceServer.dowload. The clickable
 * tv_tab_2 skips the server and downloads whatever page 0 currently lists. Both paths pass the
 * shared handler, whose message 1 shows progress text and whose message 2 closes the loading
 * dialog and refreshes both pages. Tab clicks and page changes keep the selected label and
 * underline of the two tabs in step through three parallel lists indexed by page.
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

import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.FaceLocalMangContract;
import com.ng.site.api.persenter.FaceLocalMangPresenter;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.ui.adapter.MyFragmentPagerAdapter;
import com.ng.site.ui.fragment.FaceManagerNoFragment;
import com.ng.site.ui.fragment.FaceManagerokFragment;
import com.ng.site.view.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view for the presenter and as the count listener for both fragments, so every tab
 * label update and every server result funnels into this activity.
 */
public class FaceLocalActivity extends BaseActivity implements FaceManagerokFragment.ReTabeSize, FaceManagerNoFragment.ReTabNoeSize, FaceLocalMangContract.View {

    /**
     * Page 0 is fragment1 and page 1 is fragment2, in the order they are added to the adapter list
     * in initView.
     */
    @BindView(R.id.view_pager)
    NoScrollViewPager viewPager;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_tab_1)
    TextView tv_tab_1;
    @BindView(R.id.tv_tab_2)
    TextView tv_tab_2;
    /**
     * Assigned only in setPresenter; the dialog's OK handler uses it, so setPresenter must have
     * run before the full sync button is pressed.
     */
    FaceLocalMangContract.Presenter presenter;
    String teamId;
    /**
     * Page 0; it also supplies the list for the incremental sync and is refreshed when a batch
     * finishes.
     */
    FaceManagerNoFragment fragment1;
    FaceManagerokFragment fragment2;
    /**
     * Progress label that message 1 shows with its text and message 2 hides.
     */
    @BindView(R.id.tv_tbcg)
    TextView tv_tbcg;
    /**
     * Set to the tapped tab's index on each tab-layout click.
     */
    int correntIndex=0;
    /**
     * Built without an explicit Looper, so it runs on the thread that created the activity (the
     * main thread), which lets handleMessage touch views directly.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The what codes are fixed by the messages FaceServer.dowload sends to this handler.
            switch (msg.what) {
                // Any object works as msg.obj because it is turned into text by concatenating an
                // empty string, so a null obj shows as "null".
                case 1: {
                    tv_tbcg.setVisibility(View.VISIBLE);
                    tv_tbcg.setText(msg.obj + "");
                }
                break;
                // End of a batch: the progress label and loading dialog go away and both pages
                // reload so their counts and tab labels reflect the downloads.
                case 2: {
                    tv_tbcg.setVisibility(View.GONE);
                    hideLodingDialog();
                    // No null check is needed here because fragment1 is always created in initView
                    // before any download can start.
                    fragment1.updata();
                    if(fragment2!=null){
                        fragment2.updataData();
                    }

                }
                break;
                default:
                    break;
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_face_local;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        title.setText("人脸设置");
        //全局设置
        DialogSettings.init();

        DialogSettings.checkRenderscriptSupport(this);

        DialogSettings.DEBUGMODE = true;

        DialogSettings.isUseBlur = true;

        DialogSettings.autoShowInputKeyboard = true; //是否在弹出后自动弹出键盘

        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        // The presenter is expected to come back through setPresenter; nothing else assigns the
        // presenter field.
        new FaceLocalMangPresenter(this);
        // May be null if the caller omitted the extra; it is passed on unchanged to both
        // fragments, the presenter and every download.
        teamId = getIntent().getStringExtra("teamId");
        // The three lists must be filled in the same order, index 0 for the not-synced tab and
        // index 1 for the synced tab, because getIndexAndUnSelected and onPageSelected address
        // them by position.
        tabLayoutList.add((RelativeLayout) findViewById(R.id.tab_1_layout));
        tabLayoutList.add((RelativeLayout) findViewById(R.id.tab_2_layout));

        tabTextViewList.add((TextView) findViewById(R.id.tab_1));
        tabTextViewList.add((TextView) findViewById(R.id.tab_2));

        tablinelist.add((TextView) findViewById(R.id.tv_line_1));
        tablinelist.add((TextView) findViewById(R.id.tv_line_2));
        // Marks tab 0 as selected before the pager exists, matching the pager's starting page of
        // 0.
        tabTextViewList.get(0).setSelected(true);
        tablinelist.get(0).setVisibility(View.VISIBLE);
        ArrayList<Fragment> fs = new ArrayList<>();
        // Each fragment gets this activity as its count listener so uptab1/uptab2 can rewrite the
        // tab labels.
        fragment1 = FaceManagerNoFragment.newInstance(teamId);
        fragment1.setReTabNoeSizeListener(this);
        fragment2 = FaceManagerokFragment.newInstance(teamId);
        fragment2.setReTabeSizeListener(this);
        fs.add(fragment1);
        fs.add(fragment2);
        // The fragment order in fs fixes which page each tab opens: fragment1 at index 0,
        // fragment2 at index 1.
        viewPager.setAdapter(new MyFragmentPagerAdapter(getSupportFragmentManager(), fs));
        initlistener();
    }

    /**
     * Handles the back arrow and the two sync actions; the tab layouts themselves are wired
     * separately in initlistener.
     */
    @OnClick({R.id.line_back, R.id.tv_tab_1, R.id.tv_tab_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_tab_1:
                // Checked before the dialog opens so no request is started offline.
                if(!NetworkUtils.isConnected()){
                    ToastUtils.show("无网络");
                    return;
                }
                MessageDialog.show(FaceLocalActivity.this, "提示", "当所需同步人员数量过多时，同步需要一段时间,请在网络较好的情况下进行，如果只是同步部分人员，请在下方列表选择同步,是否继续?", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The time is saved as soon as OK is pressed, before the team request is
                        // answered, so it is recorded even if the request later fails.
                        SPUtils.getInstance().put("lastUpdateTime", TimeUtils.getNowString());
                        // The answer arrives in successface (or fail), which runs the actual
                        // downloads.
                        presenter.getTeamList(teamId, "", "", true);
                        return false;
                    }
                });
                break;
            case R.id.tv_tab_2:
                if(!NetworkUtils.isConnected()){
                    ToastUtils.show("无网络");
                    return;
                }
                // Uses the list page 0 currently holds, so only the people shown as not synced are
                // downloaded.
                List<TeamInfo> infos=fragment1.getTeamInfo();
                if(infos!=null&&infos.size()>0){
                    showLodingDialog();
                    // Both counters are set to 0 before the batch so any tally kept under these
                    // keys starts fresh for this run.
                    SPUtils.getInstance().put("numSucess", 0);
                    SPUtils.getInstance().put("numError", 0);
                    for (int i = 0; i < infos.size(); i++) {
                        // Every call gets the batch size and the handler, so the download side can
                        // post progress (message 1) and completion (message 2) back to this
                        // screen.
                        FaceServer.getInstance().dowload(this, infos.get(i), infos.size(),teamId, handler);
                    }
                }else {
                    ToastUtils.show("无增量同步数据");
                }

                break;
        }
    }

    /**
     * Clickable containers for the two tabs, searched by getIndexAndUnSelected to find which one
     * was tapped.
     */
    private ArrayList<RelativeLayout> tabLayoutList = new ArrayList<>();
    private ArrayList<TextView> tablinelist = new ArrayList<>();
    private ArrayList<TextView> tabTextViewList = new ArrayList<>();
    /**
     * Selecting page 1 also calls fragment2.updataData, so the synced list reloads each time the
     * user switches to it.
     */
    private ViewPager.SimpleOnPageChangeListener mPageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            // Positions other than 0 and 1 change nothing, which fits the pager having exactly two
            // pages.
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
                if(fragment2!=null){
                    fragment2.updataData();
                }

            }


        }
    };

    /**
     * Must run after the tab lists are filled, since it iterates tabLayoutList and finishes by
     * calling onPageSelected(0) directly to apply the initial tab state.
     */
    private void initlistener() {
        for (int i = 0; i < tabLayoutList.size(); i++) {
            tabLayoutList.get(i).setOnClickListener(view -> {
                // This clears every tab first, so the following lines only need to select the
                // tapped one.
                int correctIndex = getIndexAndUnSelected(view);
                correntIndex=correctIndex;
                tabTextViewList.get(correctIndex).setSelected(true);
                tablinelist.get(correctIndex).setVisibility(View.VISIBLE);
                // Moving the pager also fires onPageSelected, which sets the same tab state again
                // and, for index 1, reloads fragment2.
                viewPager.setCurrentItem(correctIndex, true);
            });
        }
        viewPager.addOnPageChangeListener(mPageChangeListener);
        // A limit of 2 keeps both pages alive, so fragment1 and fragment2 keep their views while
        // the user switches between them.
        viewPager.setOffscreenPageLimit(2);
        //初始化加载
        mPageChangeListener.onPageSelected(0);
    }

    /**
     * Clears the selected state and underline of every tab, then returns the position of the
     * tapped layout; if none matches, the result stays 0 and tab 0 is chosen.
     */
    private int getIndexAndUnSelected(View view) {
        int index = 0;
        for (int i = 0; i < tabTextViewList.size(); i++) {
            tabTextViewList.get(i).setSelected(false);
            tablinelist.get(i).setVisibility(View.INVISIBLE);
            if (tabLayoutList.get(i).equals(view)) {
                index = i;
            }
        }
        return index;
    }

    @Override
    public void uptab1(int size) {
        // The closing bracket is appended to the number before formatting, so a size of 5 yields
        // "已同步(5)".
        tabTextViewList.get(1).setText(String.format("已同步(%s", size + ")"));
    }

    @Override
    public void uptab2(int zsize, int size) {
        // Rewrites both labels at once; for example zsize 3 and size 7 give "未同步(3)" and "已同步(7)".
        tabTextViewList.get(0).setText(String.format("未同步(%s", zsize + ")"));
        tabTextViewList.get(1).setText(String.format("已同步(%s", size + ")"));
    }

    @Override
    public void fail(String mess) {
        ToastUtils.show(mess);
    }

    @Override
    public void successface(TeamUserFaceModel baseModel) {
        // Does the same batch steps as the tv_tab_2 branch, but on the full list returned by the
        // server instead of page 0's list.
        List<TeamInfo> infos=baseModel.getData();
        if(infos!=null&&infos.size()>0){
            showLodingDialog();
            SPUtils.getInstance().put("numSucess", 0);
            SPUtils.getInstance().put("numError", 0);
            for (int i = 0; i < infos.size(); i++) {
                FaceServer.getInstance().dowload(this, infos.get(i), infos.size(),teamId, handler);
            }
        }else {
            ToastUtils.show("无增量同步数据");
        }
    }

    @Override
    public void setPresenter(FaceLocalMangContract.Presenter presenter) {
        this.presenter=presenter;
    }
}
