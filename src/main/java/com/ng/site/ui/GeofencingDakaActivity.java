/*
 * Shows a work team's clock-in setup for one project and routes the user either to fence-based
 * clock-in or to a screen that sets up face collection and geofences. initView creates the
 * presenter, registers for EventBus team events and starts continuous AMap location updates.
 * initData reads projectId from the intent and the team and project markers from SPUtils. onResume
 * then asks for the team detail, or for the first team page when no team is stored. Success stores
 * teamPath and requests fences, which genfesesuccess writes locally, and the line_face click
 * checks the cached validity window and engine flag before routing by local face and fence counts.
 */
package com.ng.site.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.api.contract.KaoQingDaKaContract;
import com.ng.site.api.persenter.KaoQingDaKaPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.IsKaitongWeiModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.MailPermiModel;
import com.ng.site.bean.TeamSelectModel;
import com.ng.site.greenbean.GenFenceInfo;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 群组 -地理围栏
 */
public class GeofencingDakaActivity extends BaseActivity implements KaoQingDaKaContract.View {

    /**
     * projectId arrives as an intent extra in initData; the three team fields start from SPUtils
     * values and are overwritten by presenter callbacks and TeamSelectModel events.
     */
    String projectId;//工地ID
    String teamId;//班组ID
    String teamName;//班组名称
    String teamPath;//班组路径


    @BindView(R.id.tv_title)
    TextView tv_title;

    Context mContext;


    @BindView(R.id.tv_teamName)
    TextView tv_teamName;

    @BindView(R.id.line_set)
    LinearLayout line_set;

    /**
     * Updated from each AMap fix whose error code is 0; they stay empty until the first such fix
     * arrives.
     */
    String lat = "", lng = "";//当前定位
    String playAddress;//打卡定位
    /**
     * Shared by the "now" timestamps and the stored effectiveTime/expirationTime checks, so the
     * stored strings must use the same pattern; otherwise compare_date cannot parse them and
     * returns false.
     */
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";

    /**
     * Assigned only in setPresenter; initView discards the presenter it constructs, so every later
     * presenter call depends on that constructor handing itself back through setPresenter.
     */
    KaoQingDaKaContract.Presenter presenter;

    DbController dbController;

    /**
     * Copy of the SPUtils "SiteisKaiTongWeiLan" value read in initData; it equals projectId once
     * this project has been recorded as opened for geofence clock-in.
     */
    String issitekaokt;


    /**
     * Delivered on the main thread; persists the chosen team so initData restores it on the next
     * launch, then requests its detail, whose Success callback updates teamName, teamPath and the
     * fences.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteIdChange(TeamSelectModel messageEvent) {
        teamId = messageEvent.getTeamId();
        presenter.teamAttendanceDetail(teamId, projectId);
        SPUtils.getInstance().put("dakaTeamId", teamId);
        SPUtils.getInstance().put("dakaTeamName", messageEvent.getTeamName());
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The new instance is not stored here; it reaches this activity through setPresenter.
        new KaoQingDaKaPresenter(this);
        // Paired with the unregister in onDestroy; without it onSiteIdChange never fires.
        EventBus.getDefault().register(this);
        tv_title.setText("地理围栏");
        mContext = this;
        dbController = DbController.getInstance(this);
        // Starts continuous updates at once; they run until destroyLocation is called from
        // onDestroy.
        initLocation();
    }


    /**
     * Puts content on the clipboard as plain text with no label and confirms with a toast.
     */
    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setPrimaryClip(ClipData.newPlainText((CharSequence) null, content));
        ToastUtils.show("复制成功");
    }


    /**
     * Receives clicks forwarded by the binding class for the four listed ids and dispatches on the
     * view id.
     */
    @OnClick({R.id.line_back, R.id.line_set, R.id.line_team_select, R.id.line_face})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_look_static:
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                Intent siteServeIntent = new Intent(GeofencingDakaActivity.this, LookStaticActivity.class);
                siteServeIntent.putExtra("projectId", projectId);
                siteServeIntent.putExtra("teamId", teamId);
                startActivity(siteServeIntent);
                break;
            // Opens the clock-in settings for the current team; with no team chosen it only shows
            // a toast.
            case R.id.line_set:
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                Intent intent = new Intent(GeofencingDakaActivity.this, GeofencingClockSetActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;
            case R.id.line_team_select:
                Intent team_selectIntent = new Intent(GeofencingDakaActivity.this, KaoqingTeamSelectActivity.class);
                // Passes the same parentId "0" that onResume sends to teamPage, plus the current
                // ids.
                team_selectIntent.putExtra("parentId", "0");
                team_selectIntent.putExtra("projectId", projectId);
                team_selectIntent.putExtra("teamId", teamId);
                startActivity(team_selectIntent);
                break;
            // Routes from cached state where possible: a matching opened-site marker, a current
            // validity window and the engine flag avoid a network check, while a missing or
            // foreign marker goes to presenter.isktwl, whose isktSucess refreshes the cache and
            // repeats the routing.
            case R.id.line_face://按顺序执行，先配置AI人脸采集，再设置地理围栏
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }

                if (!TextUtils.isEmpty(issitekaokt)) {
                    if (projectId.equals(issitekaokt)) {//开通了

                        // Current time formatted with the same pattern as the stored times, so
                        // compare_date can parse both.
                        String nowDeteiailStirng = TimeUtils.getNowString(new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN));
                        //生效，过期时间
                        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("effectiveTime")) &&
                                !TextUtils.isEmpty(SPUtils.getInstance().getString("expirationTime"))
                        ) {
                            // compareKaiShi holds when now is strictly after effectiveTime and
                            // compareJiesu when expirationTime is strictly after now; with
                            // 08:00:00 and 18:00:00 on one day, a click at 12:00:00 passes both,
                            // while one at exactly 08:00:00 fails the first.
                            boolean compareKaiShi = compare_date(nowDeteiailStirng, SPUtils.getInstance().getString("effectiveTime"));
                            boolean compareJiesu = compare_date(SPUtils.getInstance().getString("expirationTime"), nowDeteiailStirng);

                            if (!compareKaiShi || !compareJiesu) {//不在有效期内，重新查询
                                presenter.isktwl(projectId);
                                return;
                            }

                            // Engine not yet flagged as active: activeEngine runs asynchronously
                            // and its onNext does the routing, so this click ends here.
                            if (!SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                                activeEngine();
                                return;
                            } else {
                                if (SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                                    boolean isFace = false;
                                    boolean isEmpty = false;
                                    // isFace is true when the local database holds at least one
                                    // user for this team.
                                    if (Long.valueOf(dbController.searchTeamAllUsersByTeamIdCount(teamId)) > 0) {
                                        isFace = true;
                                    } else {
                                        isFace = false;
                                    }
                                    // isEmpty is true when the local fence count for this project
                                    // and teamPath is positive.
                                    if (dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) <= 0) {
                                        isEmpty = false;
                                    } else {
                                        isEmpty = true;
                                    }
                                    // Faces and fences both present locally: open fence clock-in
                                    // directly; otherwise open the setup screen and tell it which
                                    // of the two is present.
                                    if (isFace && isEmpty) {
                                        Intent geoIntent = new Intent(GeofencingDakaActivity.this, GeoFenceMultipleActivity.class);
                                        geoIntent.putExtra("teamId", teamId);
                                        geoIntent.putExtra("teamPath", teamPath);
                                        geoIntent.putExtra("siteId", projectId);
                                        startActivity(geoIntent);
                                    } else {
                                        Intent fenceIntent = new Intent(GeofencingDakaActivity.this, FaceClockSetActivity.class);
                                        fenceIntent.putExtra("projectId", projectId);
                                        fenceIntent.putExtra("teamId", teamId);
                                        fenceIntent.putExtra("teamPath", teamPath);
                                        fenceIntent.putExtra("isFace", isFace);
                                        fenceIntent.putExtra("isGenFence", isEmpty);
                                        startActivity(fenceIntent);
                                    }
                                }
                            }


                        } else {
                            // Without both stored times the window check is skipped and the same
                            // activation and routing steps run.
                            if (!SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                                activeEngine();
                                return;
                            } else {
                                if (SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                                    boolean isFace = false;
                                    boolean isEmpty = false;
                                    if (Long.valueOf(dbController.searchTeamAllUsersByTeamIdCount(teamId)) > 0) {
                                        isFace = true;
                                    } else {
                                        isFace = false;
                                    }
                                    if (dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) <= 0) {
                                        isEmpty = false;
                                    } else {
                                        isEmpty = true;
                                    }
                                    if (isFace && isEmpty) {
                                        Intent geoIntent = new Intent(GeofencingDakaActivity.this, GeoFenceMultipleActivity.class);
                                        geoIntent.putExtra("teamId", teamId);
                                        geoIntent.putExtra("teamPath", teamPath);
                                        geoIntent.putExtra("siteId", projectId);
                                        startActivity(geoIntent);
                                    } else {
                                        Intent fenceIntent = new Intent(GeofencingDakaActivity.this, FaceClockSetActivity.class);
                                        fenceIntent.putExtra("projectId", projectId);
                                        fenceIntent.putExtra("teamId", teamId);
                                        fenceIntent.putExtra("teamPath", teamPath);
                                        fenceIntent.putExtra("isFace", isFace);
                                        fenceIntent.putExtra("isGenFence", isEmpty);
                                        startActivity(fenceIntent);
                                    }
                                }
                            }
                        }
                    } else {
                        // The marker belongs to another project, so this project's status is
                        // queried again.
                        presenter.isktwl(projectId);
                    }

                } else {
                    // No marker is cached yet, so the status comes from the server first.
                    presenter.isktwl(projectId);
                }
                break;
        }
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_geofencing;
    }


    //声明AMapLocationClient类对象
    private AMapLocationClient locationClient = null;


    //声明定位回调监听器
    AMapLocationListener locationListener = aMapLocation -> {
        // Null results and failed fixes keep the previous coordinates and address.
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {
                //可在其中解析amapLocation获取相应内容。
                this.lat = aMapLocation.getLatitude() + "";
                this.lng = aMapLocation.getLongitude() + "";
                this.playAddress = aMapLocation.getAddress();
            }
        }

    };

    //声明AMapLocationClientOption对象
    private AMapLocationClientOption locationOption = null;

    /**
     * Creates the client with the application context, applies the options and listener, then
     * starts; startLocation applies the option once more before starting.
     */
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        locationOption = getDefaultOption();
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    private AMapLocationClientOption getDefaultOption() {
        // Continuous high-accuracy updates every 2000 ms with reverse-geocoded addresses, a 30000
        // ms network timeout and cached fixes allowed; the protocol setter is static, so it
        // affects every client in the process.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);//设置定位模式为高精度模式
        mOption.setGpsFirst(false);//设置不优先使用gps
        mOption.setHttpTimeOut(30000);//设置网络请求超时时间为30秒
        mOption.setInterval(2000);//设置定位间隔为2秒
        mOption.setNeedAddress(true);//设置返回逆地理地址信息
        mOption.setOnceLocation(false);//设置为连续定位
        mOption.setOnceLocationLatest(false);//设置不等待wifi刷新
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);//设置网络请求的协议为HTTP
        mOption.setSensorEnable(false);//设置不使用传感器
        mOption.setWifiScan(true); //设置开启wifi扫描
        mOption.setLocationCacheEnable(true); //设置使用缓存定位
        mOption.setGeoLanguage(AMapLocationClientOption.GeoLanguage.DEFAULT);//设置逆地理信息的语言为默认语言
        return mOption;
    }

    /**
     * 开始定位
     */
    private void startLocation() {
        // 设置定位参数
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    /**
     * 销毁定位
     */

    private void destroyLocation() {
        // The null check makes repeated calls harmless, and clearing both fields stops use of the
        // destroyed client.
        if (null != locationClient) {
            /**
             * 在Activity的onDestroy中释放当前Activity创建的AMapLocationClient
             */
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }


    @Override
    protected void initData() {
        super.initData();
        // projectId feeds every presenter call and intent in this class; the team values reuse
        // what the last session stored.
        projectId = getIntent().getStringExtra("projectId");
        teamId = SPUtils.getInstance().getString("dakaTeamId");
        teamName = SPUtils.getInstance().getString("dakaTeamName");
        teamPath = SPUtils.getInstance().getString("teamPath");
        issitekaokt = SPUtils.getInstance().getString("SiteisKaiTongWeiLan");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Offline, no presenter call is made and the screen only shows the cached team name.
        if (NetworkUtils.isConnected()) {
            if (TextUtils.isEmpty(teamId)) {
                // No stored team: fetch page 1 with 10 teams; TeamSuccess picks the first and
                // requests its detail.
                presenter.teamPage(projectId, "0", 1, 10);
            } else {
                presenter.teamAttendanceDetail(teamId, projectId);
            }
        }

        if (!TextUtils.isEmpty(teamName)) {
            tv_teamName.setText(String.format("%s", teamName));
        }

    }


    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    /**
     * Team detail result: toggles the settings entry, shows and stores the team name and path,
     * then requests the team's geofences; teamId is taken from the response, but dakaTeamId in
     * SPUtils is not rewritten here.
     */
    @Override
    public void Success(KaoQingDaKaModel data) {
        KaoQingDaKaModel.DataBean dataEntity = data.getData();
        boolean showSettingBtn = dataEntity.isShowSettingBtn();
        if (showSettingBtn) {
            line_set.setVisibility(View.VISIBLE);
        } else {
            line_set.setVisibility(View.GONE);
        }
        dataEntity.getTodayAttendance();


        tv_teamName.setText(String.format("%s", dataEntity.getTeamFullName()));
        teamId = dataEntity.getTeamId();
        teamName = dataEntity.getTeamFullName();
        SPUtils.getInstance().put("dakaTeamName", dataEntity.getTeamFullName());//班组名称
        teamPath = dataEntity.getTeamPath();
        SPUtils.getInstance().put("teamPath", teamPath);
        // Queried by teamPath, the same key genfesesuccess stamps onto the fences it stores.
        presenter.teamGeofences(projectId, teamPath);//地理围栏查询
    }

    /**
     * Takes the first record when the list is non-empty; null data or an empty list leaves teamId
     * unset and requests nothing more.
     */
    @Override
    public void TeamSuccess(MailPermiModel data) {
        //班组列表，默认选第一个班组
        MailPermiModel.DataBean dataBean = data.getData();
        if (dataBean == null) return;

        List<MailPermiModel.DataBean.RecordsBean> records = dataBean.getRecords();
        if (records != null && records.size() > 0) {

            teamId = records.get(0).getId();
            SPUtils.getInstance().put("dakaTeamId", teamId);
            SPUtils.getInstance().put("dakaTeamName", records.get(0).getTeamName());
            presenter.teamAttendanceDetail(teamId, projectId);

        }
    }


    /**
     * Stores the validity window first so later clicks can check it without a request, then either
     * records this project as opened and runs the activation and routing path, or opens
     * KaiTongFaceActivity and clears the marker.
     */
    @Override
    public void isktSucess(IsKaitongWeiModel message) {
        IsKaitongWeiModel.DataBean dataEntity = message.getData();
        SPUtils.getInstance().put("effectiveTime", dataEntity.getEffectiveTime());//生效时间
        SPUtils.getInstance().put("expirationTime", dataEntity.getExpirationTime());//失效时间
        if (isOpenGeofence(dataEntity)) {//地理围栏有效
            SPUtils.getInstance().put("SiteisKaiTongWeiLan", projectId);//存储已经开通围栏签到的工程

            if (!SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                activeEngine();
                return;
            } else {
                if (SPUtils.getInstance().getBoolean("isActiveEnginen1")) {
                    boolean isFace = false;
                    boolean isEmpty = false;
                    if (Long.valueOf(dbController.searchTeamAllUsersByTeamIdCount(teamId)) > 0) {
                        isFace = true;
                    } else {
                        isFace = false;
                    }
                    if (dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) <= 0) {
                        isEmpty = false;
                    } else {
                        isEmpty = true;
                    }
                    if (isFace && isEmpty) {
                        Intent geoIntent = new Intent(GeofencingDakaActivity.this, GeoFenceMultipleActivity.class);
                        geoIntent.putExtra("teamId", teamId);
                        geoIntent.putExtra("teamPath", teamPath);
                        geoIntent.putExtra("siteId", projectId);
                        startActivity(geoIntent);
                    } else {
                        Intent fenceIntent = new Intent(GeofencingDakaActivity.this, FaceClockSetActivity.class);
                        fenceIntent.putExtra("projectId", projectId);
                        fenceIntent.putExtra("teamId", teamId);
                        fenceIntent.putExtra("teamPath", teamPath);
                        fenceIntent.putExtra("isFace", isFace);
                        fenceIntent.putExtra("isGenFence", isEmpty);
                        startActivity(fenceIntent);
                    }
                }
            }
        } else {
            startAnimActivity(com.ng.site.ui.KaiTongFaceActivity.class);
            SPUtils.getInstance().put("SiteisKaiTongWeiLan", "");
        }
    }


    /**
     * Stamps each fence with teamPath through setTeamId, matching the key the routing code counts
     * by, then writes the batch to the database; null or empty data writes nothing.
     */
    @Override
    public void genfesesuccess(GenFenceModel message) {
        //围栏信息
        List<GenFenceInfo> data = message.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setTeamId(teamPath);
            }
            Log.e("datas", GsonUtils.toJson(data));
            DbController.getInstance(this).batchInsertGenFence(data);
        }
    }

    /**
     * 判断地理围栏是否开启
     */
    public boolean isOpenGeofence(IsKaitongWeiModel.DataBean dataBean) {
        // A disabled config gives false; enabled with either time missing counts as open;
        // otherwise now must be strictly after effectiveTime and strictly before expirationTime.
        String nowDeteiailStirng = TimeUtils.getNowString(new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN));
        boolean groupConfigEnable = dataBean.isEnable();
        if (groupConfigEnable) {
            if (!TextUtils.isEmpty(dataBean.getEffectiveTime()) && !TextUtils.isEmpty(dataBean.getExpirationTime())) {
                boolean compareKaiShi = compare_date(nowDeteiailStirng, dataBean.getEffectiveTime());
                boolean compareJiesu = compare_date(dataBean.getExpirationTime(), nowDeteiailStirng);
                if (compareKaiShi && compareJiesu) {
                    return true;
                } else {
                    return false;
                }
            } else {
                return true;
            }

        } else {
            return false;
        }
    }


    /**
     * 比较大小
     *
     * @param DATE1 大
     * @param DATE2 小
     * @return DATE1 晚于 DATE2 时为 true
     */
    public boolean compare_date(String DATE1, String DATE2) {
        // Returns true only when DATE1 is strictly later than DATE2: "…10:00:01" against
        // "…10:00:00" gives true, equal times give false, and input that fails to parse is printed
        // and yields false.
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else if (dt1.getTime() <= dt2.getTime()) {
                return false;
            } else {
                return false;
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return false;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Paired with the register in initView.
        EventBus.getDefault().unregister(this);
        destroyLocation();
    }

    @Override
    public void setPresenter(KaoQingDaKaContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Runs FaceEngine.activeOnline on an io thread and handles its result on the main thread
     * behind a loading dialog. On success it records this project as opened and, when a team is
     * set, routes like the click handler; any other code or an error clears the marker.
     */
    public void activeEngine() {
        showLodingDialog();
        Observable.create((ObservableOnSubscribe<Integer>) emitter ->
                emitter.onNext(FaceEngine.activeOnline(GeofencingDakaActivity.this, "YOUR_APP_ID", "YOUR_SDK_KEY"))
        ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer integer) {
                        Log.e("activeCode", integer + "");

                        hideLodingDialog();
                        // 0：激活成功，90114：已激活
                        if (integer == 0 || integer == 90114) {
                            SPUtils.getInstance().put("SiteisKaiTongWeiLan", projectId);//存储已经开通围栏签到的工程

                            // Without a team the local counts cannot be queried, so only the
                            // marker is recorded.
                            if (TextUtils.isEmpty(teamId)) return;

                            boolean isFace = false;
                            boolean isEmpty = false;
                            if (Long.valueOf(dbController.searchTeamAllUsersByTeamIdCount(teamId)) > 0) {
                                isFace = true;
                            } else {
                                isFace = false;
                            }
                            if (dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath) <= 0) {
                                isEmpty = false;
                            } else {
                                isEmpty = true;
                            }
                            if (isFace && isEmpty) {
                                Intent geoIntent = new Intent(GeofencingDakaActivity.this, GeoFenceMultipleActivity.class);
                                geoIntent.putExtra("teamId", teamId);
                                geoIntent.putExtra("teamPath", teamPath);
                                geoIntent.putExtra("siteId", projectId);
                                startActivity(geoIntent);
                            } else {
                                Intent fenceIntent = new Intent(GeofencingDakaActivity.this, FaceClockSetActivity.class);
                                fenceIntent.putExtra("projectId", projectId);
                                fenceIntent.putExtra("teamId", teamId);
                                fenceIntent.putExtra("teamPath", teamPath);
                                fenceIntent.putExtra("isFace", isFace);
                                fenceIntent.putExtra("isGenFence", isEmpty);
                                startActivity(fenceIntent);
                            }


                        } else {
                            ToastUtils.show("激活失败");
                            SPUtils.getInstance().put("SiteisKaiTongWeiLan", "");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on both the result and error paths so it never
                        // stays open.
                        hideLodingDialog();
                        ToastUtils.show(e.getMessage());
                        SPUtils.getInstance().put("SiteisKaiTongWeiLan", "");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


}
