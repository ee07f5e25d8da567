/*
 * Runs a first-time setup screen in three steps: fetch the team's clock-in fences, download the
 * offline map for the first fence's city, then download the team's face data. initData reads the
 * ids from the intent and asks the presenter for fences; success stores them in the local database
 * and records citycode, which the map button needs. OfflineMapManager reports progress through
 * onDownload, whose success cases save citycode under the "isSMap" preference, and the face button
 * refuses to start until that preference is set. Face downloads go to FaceServer with the shared
 * handler, whose messages toggle istb and enable tv_login; tv_login and tv_tolocalface then open
 * the next screens.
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
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.TeamInfo;

import java.util.List;

/**
 * Acts both as the presenter's view, receiving fence and team-list results, and as the listener
 * for offline map download events.
 */
public class FaceClockSetActivity extends BaseActivity implements FaceColockContract.View, OfflineMapManager.OfflineMapDownloadListener {
    /**
     * Assigned only in setPresenter; initData calls it straight away, so it must be set before
     * initData runs.
     */
    FaceColockContract.Presenter presenter;
    @BindView(R.id.tv_title)
    TextView title;
    /**
     * Holds the "teamId" extra; it is sent with the team-list request, passed to each FaceServer
     * download and forwarded as "teamId" to the next screens.
     */
    String timeId;
    /**
     * Sent with every fence query and written as the team id on every fence row saved in success.
     */
    String teamPath;
    String siteId;
    /**
     * Null until success receives a non-empty fence list; the map button refuses to download while
     * it is empty.
     */
    String citycode;

    /**
     * Created anew on each map download click, with any previous instance destroyed first; also
     * destroyed in onDestroy.
     */
    OfflineMapManager amapManager;

    /**
     * True from the start of a face sync until the handler's what == 2; while true, the back
     * button and back key show a warning instead of closing.
     */
    boolean istb;
    /**
     * Starts from the "isFace" extra and is later set from the failure count of a finished sync;
     * while true, the face button only shows a toast and a map success also enables tv_login.
     */
    boolean isFace;
    /**
     * Set when the fence query returns no fences; tv_jcset then only asks the user to set a
     * clock-in area and does not query again.
     */
    boolean isk = false;
    /**
     * isMap turns true once the map for citycode is known to be on the device; isGenFence turns
     * true when fences exist, and stops tv_jcset from querying again.
     */
    boolean isMap = false, isGenFence;
    @BindView(R.id.tv_face_num)
    TextView tv_face_num;
    @BindView(R.id.tv_tbcg)
    TextView tv_tbcg;
    @BindView(R.id.tv_mapsucess)
    TextView tv_mapsucess;
    @BindView(R.id.tv_map_num)
    TextView tv_map_num;
    @BindView(R.id.tv_download)
    TextView tv_download;
    @BindView(R.id.tv_download_map)
    TextView tv_download_map;
    @BindView(R.id.tv_xm_set)
    TextView tv_xm_set;
    @BindView(R.id.tv_area_set)
    TextView tv_area_set;
    @BindView(R.id.tv_jcset)
    TextView tv_jcset;
    @BindView(R.id.tv_login)
    TextView tv_login;


    /**
     * This handler is passed to FaceServer.dowload. what == 1 marks a sync as running (istb),
     * which blocks leaving the screen. what == 2 clears istb and enables tv_login; a sync with
     * failures (arg2) may be started again. msg.obj is
     * shown as text in both cases.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    istb = true;
                    tv_tbcg.setVisibility(View.VISIBLE);
                    tv_face_num.setVisibility(View.GONE);
                    tv_tbcg.setText(msg.obj + "");
                    break;
                case 2:
                    istb = false;
                    isFace = msg.arg2 == 0;
                    tv_login.setEnabled(true);
                    tv_login.setSelected(true);
                    tv_tbcg.setVisibility(View.GONE);
                    tv_face_num.setVisibility(View.VISIBLE);
                    tv_face_num.setText(msg.obj + "");
                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        return R.layout.activity_colock_set;
    }

    @Override
    protected void initView(Bundle bundle) {
        super.initView(bundle);
        // Creates the presenter before initData, which uses the presenter field right away.
        new FaceColockPresenter(this);
        // Prepares FaceServer before any call to dowload in successface.
        FaceServer.getInstance().init(this);
    }

    @Override
    protected void initData() {
        super.initData();
        title.setText("首次配置");
        // Global dialog settings are applied here, before any MessageDialog on this screen is
        // shown.
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        DialogSettings.theme = DialogSettings.THEME.LIGHT;
        timeId = getIntent().getStringExtra("teamId");
        siteId = getIntent().getStringExtra("projectId");
        teamPath = getIntent().getStringExtra("teamPath");
        isFace = getIntent().getBooleanExtra("isFace", false);
        isGenFence = getIntent().getBooleanExtra("isGenFence", false);
        // A screen opened with faces already synced shows tv_tbcg; otherwise the face count view
        // stays hidden until a sync finishes.
        if (isFace) {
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
        // The next-step button stays disabled until a sync finishes (handler what == 2) or a map
        // download succeeds while isFace is true.
        tv_login.setEnabled(false);
        tv_login.setSelected(false);
        // Queries fences on every entry; the result arrives in success, and an error message
        // arrives in fail.
        presenter.teamGeofences(siteId, teamPath);
    }


    @OnClick({R.id.line_back, R.id.tv_download, R.id.tv_download_map, R.id.tv_jcset, R.id.tv_login, R.id.tv_tolocalface})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                // Same rule as the back key in isCosumenBackKey: no leaving while a face sync
                // runs.
                if (istb) {
                    MessageDialog.show(FaceClockSetActivity.this, "提示", "人脸同步中,请勿退出app", "知道了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                        @Override
                        public boolean onClick(BaseDialog baseDialog, View v) {
                            return false;
                        }
                    });
                } else {
                    finish();
                }

                break;
            case R.id.tv_download:
                // Blocks a second sync while one runs or after faces are already synced.
                if (isFace || istb) {
                    ToastUtils.show("已同步");
                    return;
                }
                // The map must come first: in this screen "isSMap" is written only by onDownload
                // when a map download succeeds or the map is already present.
                if (TextUtils.isEmpty(SPUtils.getInstance().getString("isSMap"))) {
                    ToastUtils.show("请先同步地图");
                    return;
                }
                MessageDialog.show(FaceClockSetActivity.this, "提示", "当所需同步人员数量过多时，同步需要一段时间,请在网络较好的情况下进行，是否继续?", "是", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The start time of the sync is saved before the team list is requested.
                        SPUtils.getInstance().put("lastUpdateTime", TimeUtils.getNowString());
                        // The team list is handled in successface, which starts one face download
                        // per person.
                        presenter.getTeamList(timeId, "", "", true);
                        return false;
                    }
                });

                break;
            case R.id.tv_download_map:
                if (isMap) {
                    ToastUtils.show("地图已同步");
                    return;
                }
                if (TextUtils.isEmpty(citycode)) {
                    ToastUtils.show("请先设置打卡区域");
                    return;
                }
                // Destroys the old manager so only one manager reports to onDownload.
                if (amapManager != null) {
                    amapManager.destroy();
                }
                amapManager = new OfflineMapManager(this, this);
                try {
                    // Progress and results then arrive in onDownload; if the call itself throws,
                    // the status text offers a retry instead.
                    amapManager.downloadByCityCode(citycode);
                } catch (AMapException e) {
                    e.printStackTrace();
                    tv_map_num.setText("下载失败，重新下载");
                    ToastUtils.show("下载失败，重新下载");
                }
                break;
            case R.id.tv_jcset:
                // isk is checked first, so with no fences the user is told to set an area rather
                // than being told it is synced.
                if (isk) {
                    ToastUtils.show("请先设置打卡区域!");
                    return;
                }
                if (isGenFence) {
                    ToastUtils.show("已同步");
                    return;
                }
                // Runs the fence query again; its result arrives in success as on entry.
                presenter.teamGeofences(siteId, teamPath);
                break;
            case R.id.tv_login:
                MessageDialog.show(FaceClockSetActivity.this, "提示", "请确保人员数据同步束再进行下一步，是否继续下一步?", "确认", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        // The next screen gets the same three ids, and finish takes this screen
                        // off the back stack.
                        Intent intent = new Intent(FaceClockSetActivity.this, GeoFenceMultipleActivity.class);
                        intent.putExtra("teamId", timeId);
                        intent.putExtra("teamPath", teamPath);
                        intent.putExtra("siteId", siteId);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                });
                break;
            case R.id.tv_tolocalface:
                MessageDialog.show(FaceClockSetActivity.this, "提示", "请确保人员数据同步束后再查看详情，是否继续下一步?", "确认", "否").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                    @Override
                    public boolean onClick(BaseDialog baseDialog, View v) {
                        Intent intent = new Intent(FaceClockSetActivity.this, FaceSetActivity.class);
                        intent.putExtra("teamId", timeId);
                        intent.putExtra("teamPath", teamPath);
                        intent.putExtra("siteId", siteId);
                        startActivity(intent);
                        finish();
                        return false;
                    }
                });

                break;
            default:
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
    public void success(GenFenceModel data) {
        List<GenFenceInfo> list = data.getData();
        if (list != null && list.size() > 0) {
            // Only the first fence's city code is used for the map; with fences in two cities,
            // only the city of list element 0 is downloaded.
            citycode = list.get(0).getCitycode();
            DbController instance = DbController.getInstance(this);
            // Each fence is tagged with teamPath before the batch insert, so the rows are stored
            // under this team's path.
            for (int i = 0; i < list.size(); i++) {
                list.get(i).setTeamId(teamPath);
            }
            instance.batchInsertGenFence(list);
            tv_xm_set.setVisibility(View.GONE);
            tv_area_set.setVisibility(View.VISIBLE);
            isGenFence = true;
            // A map of the same city downloaded in an earlier session counts as synced here without
            // any new download.
            if (!TextUtils.equals(citycode, SPUtils.getInstance().getString("isSMap"))) {
                tv_map_num.setVisibility(View.VISIBLE);
                tv_mapsucess.setVisibility(View.GONE);
            } else {
                tv_map_num.setVisibility(View.GONE);
                isMap = true;
                tv_mapsucess.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty list lands here: isk is set and the map view shows a prompt to set a
            // clock-in area.
            tv_map_num.setVisibility(View.VISIBLE);
            tv_mapsucess.setVisibility(View.GONE);
            tv_map_num.setText("请先设置打卡区域");
            tv_xm_set.setVisibility(View.VISIBLE);
            isk = true;
            tv_area_set.setVisibility(View.GONE);
        }

    }

    @Override
    public void successface(TeamUserFaceModel data) {
        List<TeamInfo> teamBaseInfoList = data.getData();
        if (teamBaseInfoList != null && teamBaseInfoList.size() > 0) {
            // Both counters are reset to 0 before any download starts, so totals from an earlier
            // sync are not carried over.
            SPUtils.getInstance().put("numSucess", 0);
            SPUtils.getInstance().put("numError", 0);
            for (int i = 0; i < teamBaseInfoList.size(); i++) {
                // One dowload call per person; each call gets the list size as a total, the team
                // id and the shared handler that reports progress and completion.
                FaceServer.getInstance().dowload(this, teamBaseInfoList.get(i), teamBaseInfoList.size(), timeId, handler);
            }
            // The sync counts as running as soon as the downloads are started. The handler's
            // what == 2 ends it, and marks the faces synced only when none failed.
            istb = true;
        } else {
            // An empty or null team list starts no sync, so istb stays false and the user can
            // still leave.
            ToastUtils.show("当前班组下没有人员，无法进行考勤打卡！");
        }
    }

    @Override
    public void onCheckUpdate(boolean isupdate, String info) {

    }

    @Override
    public void onRemove(boolean success, String cityName, String pCode) {

    }

    @Override
    public void onDownload(int status, int i, String s) {
        // Statuses 1002 and 4 both mark the map synced; status 0 shows the loading dialog, and
        // every other case hides it and shows a message with a retry hint.
        switch (status) {
            case 1002:
                // map of this city was already downloaded
                Log.e("download", "开始下载失败，已下载该城市地图");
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
                break;
            case -1:
                hideLodingDialog();
                tv_map_num.setText("解压失败错误，数据有可能有问题，所以重新下载");
                Log.e("download", "解压失败错误，数据有可能有问题，所以重新下载");
                break;
            case 0:
                showLodingDialog();
                Log.e("download", "正在下载");
                // With i = 42 this shows the text for 42 out of a fixed 100.
                tv_map_num.setText(String.format("正在下载%d/%s", i, "100"));
                break;
            case 1:
                Log.i("download", "UNZIP");
                hideLodingDialog();
                tv_map_num.setText("下载成功,正在解压，请耐心等待最少20秒，如未出现反应可请重新下载");
                break;
            case 2:
                hideLodingDialog();
                tv_map_num.setText("等待下载中，长时间未响应，请尝试点击重新下载");
                break;
            case 3:
                Log.e("download", "暂停下载");
                hideLodingDialog();
                tv_map_num.setText("下载已暂停，下载可能出现错误，可以重新下载");
                break;
            case 4:
                hideLodingDialog();
                // Saving citycode lets success mark the map synced on later visits and lets the
                // face button start.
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
            case 5:
                Log.e("download", "停止下载");
                hideLodingDialog();
                tv_map_num.setText("停止下载，下载可能出现错误，可以重新下载");
                break;
            default:
                // Any status not listed above is treated as a failure that can be retried.
                hideLodingDialog();
                tv_map_num.setText("下载失败，重新下载");
                break;
        }
    }

    @Override
    public void kqSuccess(KaoQingDaKaModel data) {

    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        // The back key is always consumed here, so it never falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return isCosumenBackKey();
        }
        // Other keys are not handled by this screen.
        return false;
    }

    /**
     * 拦截返回键：人脸同步中时弹出提示，否则关闭页面
     */
    private boolean isCosumenBackKey() {
        if (istb) {
            MessageDialog.show(FaceClockSetActivity.this, "提示", "人脸同步中,请勿退出app", "知道了").setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                @Override
                public boolean onClick(BaseDialog baseDialog, View v) {
                    return false;
                }
            });
        } else {
            finish();
        }
        // Returns true in both branches, so onKeyUp reports the back key as handled whether or not
        // the screen closed.
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the map manager when the screen goes away, so it stops reporting to this
        // activity.
        if (amapManager != null) {
            amapManager.destroy();
        }
    }
}
