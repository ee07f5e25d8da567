/*
 * Prepares a work team for face-and-location punch-in and enables the punch button only once the
 * needed data is in place. The presenter's geofence result stores the team's fences and picks the
 * city code, and the city code drives the AMap offline map download. A stored map then unlocks
 * downloading every member's face data. Presenter callbacks, FaceServer messages through the
 * Handler and map status in onDownload all update the shared flags istb, isFace, isGenFence, isk
 * and isMap, which decide what each click does. Team switches arrive over EventBus and restart the
 * check.
 */
package com.ng.site.ui;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.maps.AMapException;
import com.amap.api.maps.offlinemap.OfflineMapManager;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.ng.site.R;
import com.ng.site.api.contract.FaceColockContract;
import com.ng.site.api.persenter.FaceColockPresenter;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.bean.WorkbenchFaceTeamIdModel;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.TeamInfo;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 功能:人脸打卡信息设置
 */
public class WorkbenchFaceClockSetActivity extends BaseActivity implements FaceColockContract.View, OfflineMapManager.OfflineMapDownloadListener {

    //标题
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_tbcg)
    TextView tv_tbcg;
    @BindView(R.id.tv_face_num)
    TextView tv_face_num;

    @BindView(R.id.tv_map_num)
    TextView tv_map_num;
    @BindView(R.id.tv_xm_set)
    TextView tv_xm_set;
    @BindView(R.id.tv_area_set)
    TextView tv_area_set;
    @BindView(R.id.tv_jcset)
    TextView tv_jcset;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_download_map)
    TextView tv_download_map;
    @BindView(R.id.tv_mapsucess)
    TextView tv_mapsucess;

    @BindView(R.id.tv_login)
    TextView tv_login;
    //人脸考勤信息
    FaceColockContract.Presenter presenter;
    /**
     * True while face downloads run. While it is set, the back button and back key keep the screen
     * open and a second face sync is refused.
     */
    boolean istb;
    /**
     * Face data counts as synced. The punch button is enabled only after this is set, together
     * with fence or map success.
     */
    boolean isFace;
    /**
     * Fences for this team are stored, so tv_jcset answers "已同步" instead of fetching them again.
     */
    boolean isGenFence;
    boolean isk = false;//未设置打卡区域
    boolean isMap = false;//判断地图是否下载成功
    /**
     * Team id, taken from the "teamId" extra and replaced when another team is picked.
     */
    String timeId;//班组id
    String siteId;//项目id
    /**
     * Sent with the geofence request and written into each stored fence's team id; kqSuccess
     * replaces it with the server's value.
     */
    String teamPath;
    /**
     * At most one live offline map manager: the old one is destroyed before a new download and
     * again in onDestroy.
     */
    OfflineMapManager amapManager;
    /**
     * City of the first returned fence; while it is empty, the map download is refused.
     */
    String citycode;
    /**
     * Created on the UI thread, so FaceServer's progress messages are handled where the views may
     * be touched; what 1 reports progress text and what 2 reports the end of the sync.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // Each progress message sets istb again, so leaving stays blocked until
                    // message 2 arrives.
                    istb = true;
                    tv_tbcg.setVisibility(View.VISIBLE);
                    tv_face_num.setVisibility(View.GONE);
                    tv_tbcg.setText(msg.obj + "");
                    break;

                case 2:
                    // Sync finished: back is allowed again and the punch button is enabled. The
                    // face side counts as synced only when no download failed (arg2).
                    istb = false;
                    isFace = msg.arg2 == 0;
                    tv_login.setEnabled(true);
                    tv_login.setSelected(true);
                    tv_tbcg.setVisibility(View.GONE);
                    tv_face_num.setVisibility(View.VISIBLE);
                    tv_face_num.setText(msg.obj + "");

                    break;
            }
        }
    };


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The presenter field is set only through setPresenter, and initData calls it straight
        // away, so it must be assigned by this point.
        new FaceColockPresenter(this);
        FaceServer.getInstance().init(this);
        // Needed for onSiteIdChange; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initData() {
        super.initData();
        //初始化弹窗控件
        DialogSettings.init();
        // These dialog settings are static and global, so they affect dialogs on other screens
        // too.
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;            //是否开启调试模式（开启可显示更多提示信息）
        DialogSettings.isUseBlur = true;          //是否开启模糊效果（关闭可提升性能）
        DialogSettings.autoShowInputKeyboard = true;    //在需要输入框的界面自动弹出键盘
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;  //设置全局风格
        DialogSettings.theme = DialogSettings.THEME.LIGHT;      //为对话框和提示设置深色或浅色主题（LIGHT 或 DARK）

        // Extras from the caller seed the ids and the starting fence and face state before the
        // first geofence request.
        timeId = getIntent().getStringExtra("teamId");
        siteId = getIntent().getStringExtra("projectId");
        teamPath = getIntent().getStringExtra("teamPath");
        isFace = getIntent().getBooleanExtra("isFace", false);
        isGenFence = getIntent().getBooleanExtra("isGenFence", false);
        title.setText(SPUtils.getInstance().getString("dakaTeamName"));

        if (isFace) {
            //展示成功字样
            tv_tbcg.setVisibility(View.VISIBLE);
        } else {
            tv_face_num.setVisibility(View.GONE);
        }
        if (isGenFence) {
            tv_xm_set.setVisibility(View.GONE);
            tv_area_set.setVisibility(View.VISIBLE);
        } else {
            tv_xm_set.setVisibility(View.VISIBLE);
            tv_area_set.setVisibility(View.GONE);
        }
        //默认按钮不可点击
        tv_login.setEnabled(false);
        // The punch button starts disabled and is enabled only by the success, kqSuccess,
        // onDownload or Handler callbacks.
        tv_login.setSelected(false);
        //企业 设置打卡区域的接口
        presenter.teamGeofences(siteId, teamPath);

    }

    //班组切换修改id
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteIdChange(WorkbenchFaceTeamIdModel teamIdModel) {
        // Only events of type 2 are handled. The button is disabled again, the new team id and
        // name are stored under "dakaTeamId" and "dakaTeamName", and the attendance detail is
        // requested for the new team.
        if (teamIdModel.getType() == 2) {
            tv_login.setEnabled(false);
            tv_login.setSelected(false);
            timeId = teamIdModel.getTeamId();
            SPUtils.getInstance().put("dakaTeamId", timeId);
            SPUtils.getInstance().put("dakaTeamName", teamIdModel.getTeamName());
            presenter.teamAttendanceDetail(timeId, siteId);
            title.setText(String.format("%s", teamIdModel.getTeamName()));
        }
    }

    @OnClick({R.id.line_back, R.id.tv_title, R.id.tv_jcset, R.id.tv_download, R.id.tv_download_map,

            R.id.tv_tolocalface
            , R.id.tv_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back://返回
                // During a face sync, the dialog's OK only closes the dialog, and the screen stays
                // open.
                if (istb) {
                    MessageDialog.show(this, "提示", "人脸同步中,请勿退场app", "知道了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                } else {
                    finish();
                }
                break;
            case R.id.tv_title:
                Intent intents = new Intent(this, WorkbenchTeamSelectSetActivity.class);
                //展示所有的头部班组列表
                intents.putExtra("parentId", "0");
                intents.putExtra("projectId", siteId);
                intents.putExtra("teamId", timeId);
                startActivity(intents);
                break;
            case R.id.tv_jcset:
                // isk is set when the geofence call returned no fences, so asking again is
                // pointless until an area exists.
                if (isk) {
                    ToastUtils.show("请先设置打卡区域!");
                    return;
                }
                if (isGenFence) {
                    ToastUtils.show("已同步");
                    return;
                }
                presenter.teamGeofences(siteId, teamPath);
                break;
            case R.id.tv_download:
                { //获取打卡人员
                    // Refuses a sync that is done or still running. A map must also have been
                    // stored under "isSMap", for any city.
                    if (isFace || istb) {
                        ToastUtils.show("已同步");
                        return;
                    }
                    if (TextUtils.isEmpty(SPUtils.getInstance().getString("isSMap"))) {
                        ToastUtils.show("请先同步地图");
                        return;
                    }
                    MessageDialog.show(this, "提示", "当所需同步人员数量过多时，同步需要一段时间,请在网络较好的情况下进行，是否继续?", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            // The sync start time is saved before the team list request; that
                            // result arrives in successface.
                            SPUtils.getInstance().put("lastUpdateTime", TimeUtils.getNowString());
                            presenter.getTeamList(timeId, "", "", true);
                            return false;
                        }
                    });
                }
                break;

            case R.id.tv_download_map:
                { //获取高德地图
                    if (isMap) {
                        ToastUtils.show("地图已同步");
                        return;
                    }
                    if (TextUtils.isEmpty(citycode)) {
                        ToastUtils.show("请先设置打卡区域");
                        return;
                    }
                    // Destroying the previous manager keeps a repeated tap from leaving two
                    // managers reporting to this listener.
                    if (amapManager != null) {
                        amapManager.destroy();
                    }
                    amapManager = new OfflineMapManager(WorkbenchFaceClockSetActivity.this,
                            this);
                    try {
                        // Progress and the result come back through onDownload. A thrown
                        // AMapException only sets the failure text, and the user can tap again.
                        amapManager.downloadByCityCode(citycode);
                    } catch (AMapException e) {
                        e.printStackTrace();
                        tv_map_num.setText("下载失败，重新下载");
                        ToastUtils.show("下载失败，重新下载");
                    }
                }
                break;

            case R.id.tv_tolocalface:
                //查看人脸设置
                MessageDialog.show(this, "提示", "请确保人员数据同步束后再查看详情，是否继续下一步?", "确认", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Intent intent = new Intent(WorkbenchFaceClockSetActivity.this, FaceSetActivity.class);
                        intent.putExtra("teamId", timeId);
                        intent.putExtra("teamPath", teamPath);
                        intent.putExtra("siteId", siteId);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                });

                break;
            case R.id.tv_login:
                //立即打卡判定
                MessageDialog.show(this, "提示", "请确保人员数据同步束再进行下一步，是否继续下一步?", "确认", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Intent intent = new Intent(WorkbenchFaceClockSetActivity.this, WorkBenchGeoFenceMultipleActivity.class);
                        intent.putExtra("teamId", timeId);
                        intent.putExtra("teamPath", teamPath);
                        intent.putExtra("projectId", siteId);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                });

                break;
        }
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void setPresenter(FaceColockContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(GenFenceModel model) {
        //地理围栏接口
        List<GenFenceInfo> data = model.getData();
        if (data != null && data.size() > 0) {
            citycode = data.get(0).getCitycode();
            DbController dbController = DbController.getInstance(WorkbenchFaceClockSetActivity.this);
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setTeamId(teamPath);
            }
            dbController.batchInsertGenFence(data);
            tv_xm_set.setVisibility(View.GONE);
            tv_area_set.setVisibility(View.VISIBLE);
            isGenFence = true;
            isk = false;
            // An earlier map download for the same city is taken from the stored "isSMap" value
            // instead of downloading again.
            if (!TextUtils.equals(citycode, SPUtils.getInstance().getString("isSMap"))) {
                isMap = false;
                tv_map_num.setVisibility(View.VISIBLE);
                tv_mapsucess.setVisibility(View.GONE);
            } else {
                tv_map_num.setVisibility(View.GONE);
                isMap = true;
                tv_mapsucess.setVisibility(View.VISIBLE);
            }
            // The button here depends only on isFace, because fences have just been stored.
            if (isFace) {
                tv_login.setEnabled(true);
                tv_login.setSelected(true);
            }
        } else {
            tv_map_num.setVisibility(View.VISIBLE);
            tv_mapsucess.setVisibility(View.GONE);
            tv_map_num.setText("请先设置打卡区域");
            tv_xm_set.setVisibility(View.VISIBLE);
            isk = true;
            tv_area_set.setVisibility(View.GONE);
        }
    }

    @Override
    public void successface(TeamUserFaceModel model) {
        List<TeamInfo> allInfoList = model.getData();
        if (allInfoList != null && allInfoList.size() > 0) {
            SPUtils.getInstance().put("numSucess", 0);
            SPUtils.getInstance().put("numError", 0);
            Log.e("bbbb", timeId + "");
            for (int i = 0; i < allInfoList.size(); i++) {//人脸
                Log.e("aaaaa", timeId + "");

                FaceServer.getInstance().dowload(this, allInfoList.get(i),
                        allInfoList.size(), timeId, handler);
            }
            // The sync counts as running once the downloads are queued. Message 2 ends it.
            istb = true;
        } else {
            ToastUtils.show("当前班组下没有人员，无法进行考勤打卡！");
        }
    }

    @Override
    public void kqSuccess(KaoQingDaKaModel model) {
        /*考勤打卡判定接口*/
        teamPath = model.getData().getTeamPath();
        SPUtils.getInstance().put("teamPath", teamPath);

        Long face = DbController.getInstance(this).searchTeamAllUsersByTeamIdCount(timeId);
        Long gens = DbController.getInstance(this).searchByTimeIdAllGenFenceIsEmpty(siteId, teamPath);

        // Any stored member counts as synced, whatever the result of earlier downloads.
        if (face > 0) {
            tv_tbcg.setText("同步成功!");
            tv_tbcg.setVisibility(View.VISIBLE);
            tv_face_num.setVisibility(View.GONE);
            tv_face_num.setText("");
            isFace = true;//已经同步了
        } else {
            tv_tbcg.setVisibility(View.GONE);
            tv_face_num.setVisibility(View.GONE);
            tv_face_num.setText("");
            isFace = false;
        }

        // Both counts must be positive to enable the button.
        if (face>0 && gens > 0) {
            //人脸和地理围栏都同步成功,则显示立即打卡
            tv_login.setEnabled(true);
            tv_login.setSelected(true);
        }
        if (gens > 0) {
            tv_area_set.setVisibility(View.VISIBLE);
            tv_xm_set.setVisibility(View.GONE);
            tv_map_num.setVisibility(View.GONE);
            tv_mapsucess.setVisibility(View.VISIBLE);
        } else {
            // Fences are missing locally, so they are fetched, and success() stores them and
            // updates the map state.
            presenter.teamGeofences(siteId, teamPath);
        }
    }

    @Override
    public void onDownload(int status, int completeCode, String downloadName) {
        switch (status) {
            case 1002:
                //该城市地图已下载
                Log.e("download", "开始下载失败，已下载该城市地图");
                hideLodingDialog();
                SPUtils.getInstance().put("isSMap", citycode);
                tv_mapsucess.setVisibility(View.VISIBLE);
                tv_map_num.setVisibility(View.GONE);
                isMap = true;
                // The background change applies only when faces are already synced; otherwise the
                // button stays as it was.
                if (isFace) {
                    tv_login.setEnabled(true);
                    tv_login.setSelected(true);
                    tv_login.setBackgroundResource(R.drawable.login_bg);
                }
                break;
            case 0:
                //下载中
                showLodingDialog();

                Log.e("download", "正在下载");
                // completeCode is shown out of 100; for example, 45 gives "正在下载45/100".
                tv_map_num.setText(String.format("正在下载%d/%s", completeCode, "100"));
                break;
            case 1:
                //解压中
                Log.i("download", "UNZIP");
                hideLodingDialog();
                // Unzipping still leaves isMap false, and only a later status 4 marks the map as
                // usable.
                tv_map_num.setText("下载成功,正在解压，请耐心等待最少20秒，如未出现反应可请重新下载");
                break;
            case 4:
                //下载成功
                hideLodingDialog();
                SPUtils.getInstance().put("isSMap", citycode);
                tv_mapsucess.setVisibility(View.VISIBLE);
                tv_map_num.setVisibility(View.GONE);
                isMap = true;
                if (isFace) {
                    tv_login.setEnabled(true);
                    tv_login.setSelected(true);
                    tv_login.setBackgroundResource(R.drawable.login_bg);
                }
                Log.i("download", "下载成功");
                break;
            case 3:
                //暂停
                Log.e("download", "暂停下载");
                hideLodingDialog();

                tv_map_num.setText("下载已暂停，下载可能出现错误，可以重新下载");
                break;
            case 5:
                //停止
                Log.e("download", "停止下载");
                hideLodingDialog();

                tv_map_num.setText("停止下载，下载可能出现错误，可以重新下载");
                break;
            case 2:
                //等待下载
                hideLodingDialog();
                tv_map_num.setText("等待下载中，长时间未响应，请尝试点击重新下载");
                break;
            case -1:
                //解压失败
                hideLodingDialog();
                tv_map_num.setText("解压失败错误，数据有可能有问题，所以重新下载");
                Log.e("download", "解压失败错误，数据有可能有问题，所以重新下载");
                break;
            default:
                hideLodingDialog();
                tv_map_num.setText("下载失败，重新下载");

                break;
        }
    }

    @Override
    public void onCheckUpdate(boolean b, String s) {

    }

    @Override
    public void onRemove(boolean success, String name, String describe) {

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_workbenchcolock_set;
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isCosumenBackKey();
        } else {
            return false;
        }
    }

    /**
     * 返回键处理：人脸同步中则提示，否则关闭页面
     */
    private boolean isCosumenBackKey() {
        if (istb) {
            MessageDialog.show(this, "提示", "人脸同步中,请勿推出app", "知道了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else {
            finish();
            return true;
        }
        return true;
    }


    @Override
    protected void onDestroy() {
        // The EventBus unregister pairs with the register in initView. Destroying the manager
        // stops map callbacks to this closed screen.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (amapManager != null) {
            amapManager.destroy();
        }
    }
}
