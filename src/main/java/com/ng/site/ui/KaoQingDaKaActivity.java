/*
 * Runs a team attendance screen. It picks a team from stored preferences, from an EventBus
 * selection, or from the first page of teams, then asks the presenter for that team's attendance
 * detail. The reply fills the counts, a progress bar and a trend line chart, and also triggers a
 * geofence fetch whose polygons are saved to the local database. A continuous location client
 * keeps latitude, longitude and address current for the roll-call screen. The face-attendance
 * button checks a cached validity window in preferences, activates the face engine when needed,
 * and counts local faces and polygons to choose the next screen; the same choice is made in
 * isktSucess and activeEngine.
 */
package com.ng.site.ui;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.arcsoft.face.FaceEngine;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class KaoQingDaKaActivity extends BaseActivity implements KaoQingDaKaContract.View {

    @BindView(R.id.line_set)
    LinearLayout line_set;

    @BindView(R.id.line_dianming)
    LinearLayout line_dianming;

    @BindView(R.id.tv_teamName)
    TextView tv_teamName;

    @BindView(R.id.progressbar)
    ProgressBar progressBar;

    @BindView(R.id.tv_today_num)
    TextView tv_today_num;

    @BindView(R.id.tv_present_num)
    TextView tv_present_num;
    @BindView(R.id.tv_xml)
    TextView tv_xml;
    @BindView(R.id.linechart)
    LineChart lineChart;

    @BindView(R.id.tv_title)
    TextView tv_title;

    /**
     * Filled only through setPresenter. onResume calls it right away, so it must be set before the
     * first resume.
     */
    KaoQingDaKaContract.Presenter presenter;
    Context mContext;
    /**
     * Comes from the launching intent and is sent with every presenter call and every screen this
     * activity opens.
     */
    String projectId;
    String teamId;
    String teamName;
    String teamPath;
    /**
     * Holds the project id stored under SiteisKaiTongWeiLan, or empty. The face button compares it
     * with projectId to decide whether the cached validity window can be used instead of asking
     * the server.
     */
    String issitekaokt;
    /**
     * Copied from the latest detail reply and passed on to the settings screen.
     */
    boolean allowRollCall;
    /**
     * Set only from the range screen's result. Once it is non-empty, the report button copies it
     * instead of opening that screen again.
     */
    String officeUrl;

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The created presenter is not kept here; the presenter field is filled by setPresenter.
        new KaoQingDaKaPresenter(this);
        // Pairs with the unregister in onDestroy, so onSiteIdChange only receives team selections
        // while this activity exists.
        EventBus.getDefault().register(this);
        tv_title.setText("考勤打卡");
        mContext = this;
        // Styles the empty chart once; setData later only supplies values.
        initlineChart();
        // The face-button flow and the activation callback query this controller for face and
        // polygon counts.
        dbController = DbController.getInstance(this);
        initLocation();
    }

    private void copy(String content) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        // Stores the text as an unlabeled plain-text clip, replacing whatever the clipboard held.
        cmb.setPrimaryClip(ClipData.newPlainText(null, content));
        ToastUtils.show("复制成功");
    }

    //初始化定位
    private void initLocation() {
        //初始化client
        locationClient = new AMapLocationClient(this.getApplicationContext());
        //设置定位参数
        locationOption = getDefaultOption();
        // startLocation applies the same option again before starting, so a changed locationOption
        // takes effect on restart.
        locationClient.setLocationOption(locationOption);
        // 设置定位监听
        locationClient.setLocationListener(locationListener);
        startLocation();
    }

    //默认的定位参数
    private AMapLocationClientOption getDefaultOption() {
        // Builds a repeating high-accuracy request: a fix every 2000 ms, a 30000 ms network
        // timeout, a reverse-geocoded address, and cached fixes allowed.
        AMapLocationClientOption mOption = new AMapLocationClientOption();
        //设置定位模式为高精度模式
        mOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        //设置是否gps优先
        mOption.setGpsFirst(false);
        //设置网络请求超时时间
        mOption.setHttpTimeOut(30000);
        //设置定位间隔
        mOption.setInterval(2000);
        //设置是否返回逆地理地址信息
        mOption.setNeedAddress(true);

        //设置是否单次定位
        mOption.setOnceLocation(false);
        //设置是否等待设备wifi刷新
        mOption.setOnceLocationLatest(false);
        //设置网络请求的协议
        AMapLocationClientOption.setLocationProtocol(AMapLocationClientOption.AMapLocationProtocol.HTTP);
        //设置是否使用传感器
        mOption.setSensorEnable(false);
        //设置是否开启wifi扫描
        mOption.setWifiScan(true);
        //设置是否使用缓存定位
        mOption.setLocationCacheEnable(true);
        //设置逆地理信息的语言
        AMapLocationClientOption.GeoLanguage getLanguage = AMapLocationClientOption.GeoLanguage.DEFAULT;
        // The location protocol above is set through a static method, so it applies process-wide
        // and is not part of mOption.
        mOption.setGeoLanguage(getLanguage);
        return mOption;
    }

    /**
     * lat and lng stay empty, and playAddress stays null, until the first successful fix. Whatever
     * they hold at click time is what the roll-call screen receives.
     */
    String lat = "";
    String lng = "";
    String playAddress;
    //定位监听
    AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location == null) {
                return;
            }
            if (location != null) {
                // Only error code 0 updates the fields. A failed fix leaves the last good values
                // in place, so a later failure does not wipe earlier coordinates.
                if (location.getErrorCode() == 0) {
                    // 定位成功回调信息，设置相关消息
                    lat = location.getLatitude() + "";//获取纬度
                    lng = location.getLongitude() + "";//获取经度
                    playAddress = location.getAddress();//获取定位到的地址信息
                }
            }
        }
    };
    /**
     * Created in initLocation and released in destroyLocation. Both fields are set to null there
     * so the client is not used after release.
     */
    private AMapLocationClient locationClient = null;
    private AMapLocationClientOption locationOption = null;

    //启动定位
    private void startLocation() {
        locationClient.setLocationOption(locationOption);
        // 启动定位
        locationClient.startLocation();
    }

    //销毁定位
    private void destroyLocation(){
        // The null guard makes repeated calls harmless.
        if (null != locationClient) {
            locationClient.onDestroy();
            locationClient = null;
            locationOption = null;
        }
    }

    @Override
    protected void initData() {
        super.initData();
        projectId = getIntent().getStringExtra("projectId");
        // The team id and name persist in preferences between visits. onSiteIdChange, TeamSuccess
        // and Success write them back.
        teamId = SPUtils.getInstance().getString("dakaTeamId");
        teamName = SPUtils.getInstance().getString("dakaTeamName");
        teamPath = SPUtils.getInstance().getString("teamPath");
        // Read once here. Later writes to this key during the same visit do not change the field.
        issitekaokt = SPUtils.getInstance().getString("SiteisKaiTongWeiLan");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // With no connection, no request is made and the screen keeps whatever it already shows.
        if (NetworkUtils.isConnected()) {
            // With no saved team, the first page of top-level teams is requested (parent "0", page
            // 1, size 10). TeamSuccess then picks the first team and requests its detail.
            if (TextUtils.isEmpty(teamId)) {
                presenter.teamPage(projectId, "0", 1, 10);
            } else {
                //查询班组考勤信息
                presenter.teamAttendanceDetail(teamId, projectId);
            }
        }

        // Shows the stored name at once. Success later replaces it with the server's full team
        // name.
        if (!TextUtils.isEmpty(teamName)) {
            tv_teamName.setText(String.format("%s", teamName));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_kaoqingdaka;
    }

    /**
     * Touch stays on for highlighting, but drag, scale and pinch are off, so the chart is fixed.
     * The x axis starts at 0 with 12 labels, and the left axis starts at 0 so the fill reaches the
     * baseline.
     */
    public void initlineChart() {
        lineChart.setBackgroundColor(Color.WHITE);
        lineChart.getDescription().setEnabled(false);
        lineChart.setNoDataText("");//没有数据时显示的文字
        lineChart.setTouchEnabled(true);//设置是否可以触摸
        lineChart.setDrawGridBackground(false);//是否显示表格颜色
        lineChart.setDragEnabled(false);// 是否可以拖动
        lineChart.setScaleEnabled(false);// 是否可以缩放
        lineChart.setPinchZoom(false);

//        X轴设置显示位置在底部
        XAxis xAxis = lineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setDrawGridLines(false);
        xAxis.setLabelCount(12);
        xAxis.setAxisMinimum(0f);
        xAxis.enableGridDashedLine(10f, 10f, 0f);
        xAxis.setTextColor(Color.parseColor("#BCC5C6"));
        xAxis.setTextSize(10);

//        保证Y轴从0开始，不然会上移一点
        YAxis axisLeft = lineChart.getAxisLeft();
        lineChart.getAxisRight().setEnabled(false);
        axisLeft.enableGridDashedLine(10f, 10f, 0f);
        axisLeft.setTextColor(Color.parseColor("#BCC5C6"));
        xAxis.setTextSize(10);
        // The fill formatter in setData reads this minimum, so the filled area is drawn down to 0.
        axisLeft.setAxisMinimum(0f);
        lineChart.animateX(1500);

        Legend l = lineChart.getLegend();
        // line of drawing the legend
        l.setForm(Legend.LegendForm.LINE);
        l.setEnabled(false);
    }

    /**
     * Each trend bean becomes one point, with its index as x and its y string parsed as a float.
     * For example, y values "2", "5", "3" give points (0,2), (1,5), (2,3). A y string that is not
     * numeric throws from parseFloat.
     */
    private void setData(List<KaoQingDaKaModel.DataBean.TodayTrendAttendanceBean> data) {
        ArrayList<Entry> values = new ArrayList<Entry>();
        for (int i = 0; i < data.size(); i++) {
            float val = Float.parseFloat(data.get(i).getY());
            values.add(new Entry(i, val));
        }

        // If a dataset already exists, its values are swapped in place and its styling is kept.
        // Success clears the chart first, and MPAndroidChart's clear drops the data, so each reply
        // takes the else branch and builds a new set.
        if (lineChart.getData() != null &&
                lineChart.getData().getDataSetCount() > 0) {
            LineDataSet set1 = (LineDataSet) lineChart.getData().getDataSetByIndex(0);
            set1.setValues(values);
            set1.notifyDataSetChanged();
            lineChart.getData().notifyDataChanged();
            lineChart.notifyDataSetChanged();
        } else {

            // create a dataset and give it a type
            LineDataSet set1 = new LineDataSet(values, "DataSet 1");
            set1.setLabel("");
            set1.setDrawIcons(false);
            set1.setColor(Color.parseColor("#0393FF"));
            set1.setCircleColor(Color.parseColor("#EA5D67"));
            set1.setLineWidth(1f);
//            圆点
            set1.setDrawCircles(false);
            set1.setDrawCircleHole(false);
            set1.setFormLineWidth(1f);
            set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
            set1.setFormSize(15.f);
            set1.setValueTextSize(9f);
            set1.setDrawValues(false);
            set1.enableDashedHighlightLine(10f, 5f, 0f);
            set1.setDrawFilled(true);
            set1.setFillFormatter(new IFillFormatter() {
                @Override
                public float getFillLinePosition(ILineDataSet dataSet, LineDataProvider dataProvider) {
                    // Anchors the fill at the left axis minimum, which initlineChart fixes at 0.
                    return lineChart.getAxisLeft().getAxisMinimum();
                }
            });

            // set color of filled area
            if (Utils.getSDKInt() >= 18) {
                // drawables only supported on api level 18 and above
                Drawable drawable = ContextCompat.getDrawable(this, R.drawable.fade_red2);
                set1.setFillDrawable(drawable);
            } else {
                set1.setFillColor(Color.BLACK);
            }

            ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
            dataSets.add(set1);

            // create a data object with the data sets
            LineData data1 = new LineData(dataSets);

            // set data
            lineChart.setData(data1);
            lineChart.notifyDataSetChanged();
            lineChart.invalidate();
        }
    }

    /**
     * Every action except back and team select needs a non-empty teamId, and shows a toast instead
     * when it is missing.
     */
    @OnClick({R.id.line_back, R.id.line_team_select, R.id.line_look_static, R.id.line_set, R.id.line_dianming,R.id.line_face, R.id.line_baobiao})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_team_select:
                //选择项目班组
                Intent intent_team = new Intent(this, KaoqingTeamSelectActivity.class);
                // Opens the team picker at the top level ("0") and passes the current team.
                intent_team.putExtra("parentId", "0");
                intent_team.putExtra("projectId", projectId);
                intent_team.putExtra("teamId", teamId);
                startActivity(intent_team);
                break;
            case R.id.line_look_static:
                //查看考勤统计
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                Intent intent_look = new Intent(this, LookStaticActivity.class);
                intent_look.putExtra("projectId", projectId);
                intent_look.putExtra("teamId", teamId);
                startActivity(intent_look);
                break;
            case R.id.line_set:
                //设置
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                Intent intent_set = new Intent(this, ClockSetActivity.class);
                intent_set.putExtra("projectId", projectId);
                intent_set.putExtra("teamId", teamId);
                intent_set.putExtra("allowRollCall", allowRollCall);
                startActivity(intent_set);
                break;
            case R.id.line_dianming:
                //点名
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                // Sends the latest location fix. If no fix has arrived yet, lat and lon are empty
                // strings and the address is null.
                Intent intent_dm = new Intent(this, RollCallActivity.class);
                intent_dm.putExtra("teamId", teamId);
                intent_dm.putExtra("playAddress",playAddress);
                intent_dm.putExtra("lat",lat);
                intent_dm.putExtra("lon",lng);
                startActivity(intent_dm);
                break;
            case R.id.line_face:
                //基于人脸识别的考勤打卡
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                // The cached window is used only when activation was last recorded for this same
                // project. Otherwise the server is asked through isktwl, and the reply arrives in
                // isktSucess.
                if(!TextUtils.isEmpty(issitekaokt)){
                    if (projectId.equals(issitekaokt)) {
                        //已请求过接口
                        boolean isFace;
                        boolean isGenFence;
                        // Formats the current time with the same pattern that compare_date parses,
                        // so the two can be compared.
                        String days = TimeUtils.getNowString(new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN));
                        // If either bound is missing, the window is treated as open with no limit,
                        // matching isOpenGeofence.
                        if(TextUtils.isEmpty(SPUtils.getInstance().getString("effectiveTime"))||TextUtils.isEmpty(SPUtils.getInstance().getString("expirationTime"))){
                            // If the engine is not recorded as active, activeEngine runs and, on
                            // success, performs the same routing itself. The return prevents
                            // routing twice.
                            if(!SPUtils.getInstance().getBoolean("isActiveEnginen1")){
                                activeEngine();
                                return;
                            }
                            //是否存在人脸
                            long genFencePersons1 = dbController.searchTeamAllUsersByTeamIdCount(teamId);
                            if (genFencePersons1 > 0) {
                                isFace = true;
                            } else {
                                isFace = false;
                            }

                            //是否存在多边形
                            long members = dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath);
                            if (members > 0) {
                                isGenFence = true;
                            } else {
                                isGenFence = false;
                            }

                            //判断是否存在人脸或者存在多边形，合并考勤
                            if (isFace && isGenFence) {
                                //两者都存在
                                //合并状态，跳转到已设置状态
                                Intent intent_face = new Intent(this, GeoFenceMultipleActivity.class);
                                intent_face.putExtra("teamId", teamId);
                                intent_face.putExtra("teamPath", teamPath);
                                intent_face.putExtra("siteId", projectId);
                                startActivity(intent_face);
                            } else {
                                //未同时存在 跳转到未设置状态
                                Intent intent_face = new Intent(this, FaceClockSetActivity.class);
                                intent_face.putExtra("projectId", projectId);
                                intent_face.putExtra("teamId", teamId);
                                intent_face.putExtra("teamPath", teamPath);
                                intent_face.putExtra("isFace", isFace);
                                intent_face.putExtra("isGenFence", isGenFence);
                                startActivity(intent_face);
                            }
                        }else{
                            // The window is valid only when now is strictly after the effective
                            // time and the expiration is strictly after now. Equal timestamps
                            // count as outside.
                            if (compare_date(days, SPUtils.getInstance().getString("effectiveTime")) && compare_date(SPUtils.getInstance().getString("expirationTime"), days)) {
                                if(!SPUtils.getInstance().getBoolean("isActiveEnginen1")){
                                    activeEngine();
                                    return;
                                }
                                //尚在有效期内
                                //是否存在人脸
                                long genFencePersons1 = dbController.searchTeamAllUsersByTeamIdCount(teamId);
                                if (genFencePersons1 > 0) {
                                    isFace = true;
                                } else {
                                    isFace = false;
                                }

                                //是否存在多边形
                                long members = dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath);
                                if (members > 0) {
                                    isGenFence = true;
                                } else {
                                    isGenFence = false;
                                }

                                //判断是否存在人脸或者存在多边形，合并考勤
                                if (isFace && isGenFence) {
                                    //两者都存在
                                    //合并状态，跳转到已设置状态
                                    Intent intent_face = new Intent(this, GeoFenceMultipleActivity.class);
                                    intent_face.putExtra("teamId", teamId);
                                    intent_face.putExtra("teamPath", teamPath);
                                    intent_face.putExtra("siteId", projectId);
                                    startActivity(intent_face);
                                } else {
                                    //未同时存在 跳转到未设置状态
                                    Intent intent_face = new Intent(this, FaceClockSetActivity.class);
                                    intent_face.putExtra("projectId", projectId);
                                    intent_face.putExtra("teamId", teamId);
                                    intent_face.putExtra("teamPath", teamPath);
                                    intent_face.putExtra("isFace", isFace);
                                    intent_face.putExtra("isGenFence", isGenFence);
                                    startActivity(intent_face);
                                }

                            } else {
                                // The cached window has lapsed or cannot be parsed, so validity is
                                // checked again on the server.
                                presenter.isktwl(projectId);
                            }
                        }
                    } else {
                        // The stored marker belongs to another project, so this project's status
                        // is fetched.
                        presenter.isktwl(projectId);
                    }
                }else{
                    // No project has been marked yet, so the status is fetched.
                    presenter.isktwl(projectId);
                }
                break;

            case R.id.line_baobiao:
                //复制报表链接
                if (TextUtils.isEmpty(teamId)) {
                    ToastUtils.show("班组不能为空");
                    return;
                }
                // After the range screen has returned a link, later presses copy it directly.
                if(!TextUtils.isEmpty(officeUrl)){
                    copy(officeUrl);
                    return;
                }
                Intent intent_xml = new Intent(this,RangeActivity.class);
                intent_xml.putExtra("projectId",projectId);
                intent_xml.putExtra("teamId",teamId);
                // The result is handled in onActivityResult, which accepts only request code 666
                // together with result code 888.
                startActivityForResult(intent_xml,666);
                break;
        }

    }

    /**
     * Runs on the main thread. It switches the team, fetches its detail, and saves the id and name
     * so the next visit starts on this team.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSiteIdChange(TeamSelectModel model) {
        // The name label is not set here; the Success reply writes the server's full name.
        teamId = model.getTeamId();
        presenter.teamAttendanceDetail(teamId, projectId);
        SPUtils.getInstance().put("dakaTeamId",teamId);
        SPUtils.getInstance().put("dakaTeamName",model.getTeamName());
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(KaoQingDaKaModel data) {
        // The setting and roll-call entries appear only when the server allows them.
        KaoQingDaKaModel.DataBean model = data.getData();
        if (model.isShowSettingBtn()) {
            line_set.setVisibility(View.VISIBLE);
        } else {
            line_set.setVisibility(View.GONE);
        }

        allowRollCall = model.isAllowRollCall();
        if (allowRollCall) {
            line_dianming.setVisibility(View.VISIBLE);
        } else {
            line_dianming.setVisibility(View.GONE);
        }

        KaoQingDaKaModel.DataBean.TodayAttendanceBean info = model.getTodayAttendance();
        // The counts arrive as strings. For example, entry "8" and total "10" show "8/10" and fill
        // the bar to 80%. Non-numeric counts make parseInt throw.
        tv_today_num.setText(String.format("%s/%s", info.getEntryNum(), info.getTotalNum()));
        progressBar.setMax(Integer.parseInt(info.getTotalNum()));
        progressBar.setProgress(Integer.parseInt(info.getEntryNum()));
        tv_present_num.setText(String.format("%s/%s", info.getPresentNum(), info.getTotalNum()));
        tv_teamName.setText(String.format("%s", model.getTeamFullName()));
        // The reply's team id, name and path become current. The path is saved because the face
        // flow and the geofence query both key on it.
        teamId = model.getTeamId();
        teamName = model.getTeamFullName();
        SPUtils.getInstance().put("dakaTeamName",model.getTeamFullName());
        teamPath = model.getTeamPath();
        SPUtils.getInstance().put("teamPath",teamPath);
        // Clearing first makes setData build a new styled dataset for this team, not reuse the
        // previous team's dataset.
        lineChart.clear();
        lineChart.invalidate();
        setData(model.getTodayTrendAttendance());

        // Fetches this team path's polygons. The reply goes to genfesesuccess, which saves them
        // locally for the face flow's polygon count.
        presenter.teamGeofences(projectId,teamPath);
    }

    @Override
    public void TeamSuccess(MailPermiModel data) {
        MailPermiModel.DataBean model = data.getData();
        // With no data, or an empty record list, teamId stays as it was. If it was empty, the
        // guarded buttons keep rejecting.
        if (model == null) {
            return;
        }
        List<MailPermiModel.DataBean.RecordsBean> teamList = model.getRecords();
        if (teamList != null && teamList.size() > 0) {
            // The first record becomes the current team, and it is saved to preferences before its
            // detail is requested.
            teamId = teamList.get(0).getId();
            SPUtils.getInstance().put("dakaTeamId",teamId);
            SPUtils.getInstance().put("dakaTeamName",teamList.get(0).getTeamName());
            //查询班组考勤信息
            presenter.teamAttendanceDetail(teamId, projectId);
        }
    }

    @Override
    public void isktSucess(IsKaitongWeiModel data) {
        IsKaitongWeiModel.DataBean model = data.getData();
        // The window bounds are cached even when the feature is off. The face button reads them on
        // its next press for this project.
        SPUtils.getInstance().put("effectiveTime",model.getEffectiveTime());
        SPUtils.getInstance().put("expirationTime",model.getExpirationTime());
        // When open, the project is marked so later presses can use the cache. When closed, the
        // marker is cleared so the next press asks the server again.
        if (isOpenGeofence(model)) {
            //已经开启

            SPUtils.getInstance().put("SiteisKaiTongWeiLan",projectId);
            boolean isFace;
            boolean isGenFence;
            // If the engine has not been marked active, activation runs first and routes on its
            // own when it succeeds.
            if(!SPUtils.getInstance().getBoolean("isActiveEnginen1")){
                activeEngine();
                return;

            }
            //是否存在人脸
            long genFencePersons = dbController.searchTeamAllUsersByTeamIdCount(teamId);
            if (genFencePersons > 0) {
                isFace = true;
            } else {
                isFace = false;
            }

            //是否存在多边形
            long members = dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath);
            if (members > 0) {
                isGenFence = true;
            } else {
                isGenFence = false;
            }

            //判断是否存在人脸或者存在多边形，合并考勤
            if (isFace && isGenFence) {
                //两者都存在
                //合并状态，跳转到已设置状态
                Intent intent = new Intent(this, GeoFenceMultipleActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamPath", teamPath);
                intent.putExtra("siteId", projectId);
                startActivity(intent);
            } else {
                //未同时存在 跳转到未设置状态
                Intent intent = new Intent(this, FaceClockSetActivity.class);
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamPath", teamPath);
                intent.putExtra("isFace", isFace);
                intent.putExtra("isGenFence", isGenFence);
                startActivity(intent);
            }
        } else {
            //没开启
            startAnimActivity(KaiTongFaceActivity.class);
            SPUtils.getInstance().put("SiteisKaiTongWeiLan","");
        }
    }

    @Override
    public void genfesesuccess(GenFenceModel data) {
        // A null or empty list writes nothing, so polygons stored earlier remain.
        List<GenFenceInfo> datas = data.getData();
        if (datas != null) {
            if (datas.size() > 0) {
                for (int i = 0; i < datas.size(); i++) {
                    // Each polygon is tagged with the current team path, the same value the face
                    // flow passes when counting polygons.
                    datas.get(i).setTeamId(teamPath);
                }
                Log.e("datas", GsonUtils.toJson(datas));
                //插入多边形人员到数据库
                DbController.getInstance(this).batchInsertGenFence(datas);
            }
        }
    }


    /**
     * Returns false when the feature is disabled. When enabled, it returns true if either bound is
     * empty, or if now falls strictly between the effective and expiration times. For example, an
     * effective time one hour ago and an expiration tomorrow give true, while a "now" equal to the
     * effective time gives false.
     */
    public boolean isOpenGeofence(IsKaitongWeiModel.DataBean model) {
        boolean result = false;
        String days = TimeUtils.getNowString(new SimpleDateFormat(DATE_TO_STRING_DETAIAL_PATTERN));
        if (model.isEnable()) {
            if (TextUtils.isEmpty(model.getEffectiveTime()) || TextUtils.isEmpty(model.getExpirationTime())) {
                result = true;
            }else{
                if (compare_date(days, model.getEffectiveTime()) && compare_date(model.getExpirationTime(), days)) {
                    result = true;
                } else {
                    result = false;
                }
            }


        } else {
            result = false;
        }
        return result;
    }

    /**
     * Returns true only when DATE1 is strictly later than DATE2; equal times give false. If either
     * string fails to parse with the fixed pattern, the stack trace is printed and false is
     * returned, which callers read as outside the window.
     */
    public boolean compare_date(String DATE1, String DATE2) {
        DateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date dt1 = df.parse(DATE1);
            Date dt2 = df.parse(DATE2);
            if (dt1.getTime() > dt2.getTime()) {
                return true;
            } else {
                dt1.getTime();
                dt2.getTime();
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
        // Stops EventBus delivery and releases the location client so neither calls into a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
        destroyLocation();
    }

    DbController dbController;
    /**
     * Must match the literal pattern in compare_date, because the current-time strings built with
     * it are parsed there.
     */
    public static String DATE_TO_STRING_DETAIAL_PATTERN = "yyyy-MM-dd HH:mm:ss";
    @Override
    public void setPresenter(KaoQingDaKaContract.Presenter presenter) {
        this.presenter=presenter;
    }

    /**
     * Shows a loading dialog, runs online activation on an io thread, and handles the single
     * result code on the main thread. Both codes 0 and 90114 mark the project and route as the
     * face button does. Any other code, or an error, clears the marker so the next press starts
     * the check again.
     */
    public void activeEngine(){
        showLodingDialog();
        Observable.create((ObservableOnSubscribe<Integer>) emitter->{
            int activeCode=FaceEngine.activeOnline(this, "YOUR_ARCSOFT_APP_ID", "YOUR_ARCSOFT_SDK_KEY");
            emitter.onNext(activeCode);
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Integer integer) {
                Log.e("activeCode",""+integer);
                hideLodingDialog();
                // 0：激活成功
                if(integer==0){
                    SPUtils.getInstance().put("SiteisKaiTongWeiLan",projectId);
                    // With no team selected, activation is only recorded and no screen opens; the
                    // user presses again after picking a team.
                    if(!TextUtils.isEmpty(teamId)){
                        boolean isFace;
                        boolean isGenFence;
                        //是否存在人脸
                        long genFencePersons = dbController.searchTeamAllUsersByTeamIdCount(teamId);
                        if (genFencePersons > 0) {
                            isFace = true;
                        } else {
                            isFace = false;
                        }

                        //是否存在多边形
                        long members = dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath);
                        if (members > 0) {
                            isGenFence = true;
                        } else {
                            isGenFence = false;
                        }

                        //判断是否存在人脸或者存在多边形，合并考勤
                        if (isFace && isGenFence) {
                            //两者都存在
                            //合并状态，跳转到已设置状态
                            Intent intent = new Intent(KaoQingDaKaActivity.this, GeoFenceMultipleActivity.class);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamPath", teamPath);
                            intent.putExtra("siteId", projectId);
                            startActivity(intent);
                        } else {
                            //未同时存在 跳转到未设置状态
                            Intent intent = new Intent(KaoQingDaKaActivity.this, FaceClockSetActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamPath", teamPath);
                            intent.putExtra("isFace", isFace);
                            intent.putExtra("isGenFence", isGenFence);
                            startActivity(intent);
                        }
                    }

                } else if(integer==90114){
                    // 90114：已激活
                    SPUtils.getInstance().put("SiteisKaiTongWeiLan",projectId);
                    if(!TextUtils.isEmpty(teamId)){
                        boolean isFace;
                        boolean isGenFence;
                        //是否存在人脸
                        long genFencePersons = dbController.searchTeamAllUsersByTeamIdCount(teamId);
                        if (genFencePersons > 0) {
                            isFace = true;
                        } else {
                            isFace = false;
                        }

                        //是否存在多边形
                        long members = dbController.searchByTimeIdAllGenFenceIsEmpty(projectId, teamPath);
                        if (members > 0) {
                            isGenFence = true;
                        } else {
                            isGenFence = false;
                        }

                        //判断是否存在人脸或者存在多边形，合并考勤
                        if (isFace && isGenFence) {
                            //两者都存在
                            //合并状态，跳转到已设置状态
                            Intent intent = new Intent(KaoQingDaKaActivity.this, GeoFenceMultipleActivity.class);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamPath", teamPath);
                            intent.putExtra("siteId", projectId);
                            startActivity(intent);
                        } else {
                            //未同时存在 跳转到未设置状态
                            Intent intent = new Intent(KaoQingDaKaActivity.this, FaceClockSetActivity.class);
                            intent.putExtra("projectId", projectId);
                            intent.putExtra("teamId", teamId);
                            intent.putExtra("teamPath", teamPath);
                            intent.putExtra("isFace", isFace);
                            intent.putExtra("isGenFence", isGenFence);
                            startActivity(intent);
                        }
                    }

                }else{
                    ToastUtils.show("激活失败");
                    // Clearing the marker forces the next face-button press through the server
                    // check.
                    SPUtils.getInstance().put("SiteisKaiTongWeiLan","");
                }
            }

            @Override
            public void onError(Throwable e) {
                // The dialog is hidden on error too, so it never stays on screen after a failed
                // activation.
                hideLodingDialog();
                ToastUtils.show(e.getMessage());
                SPUtils.getInstance().put("SiteisKaiTongWeiLan","");
            }

            @Override
            public void onComplete() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the range screen's result code 888 is accepted; data is read without a null check
        // in that case. The label change signals that the next report press copies the link.
        if(resultCode==888&&requestCode==666){
            officeUrl=data.getStringExtra("officeUrl");
            tv_xml.setText("复制报表连接");
        }
    }
}
