/*
 * Runs a field check-in screen that shows team geofences on an AMap map and lets workers start a
 * face check-in for start or end of work. Fences come from the presenter when online, or from the
 * local database when offline. Each one is registered with a GeoFenceClient, whose creation
 * callback posts handler message 0 so drawFence2Map draws every fence not yet drawn. Fence enter
 * and leave events arrive as broadcasts and swap which of the two button rows is visible. Location
 * fixes fill lat, lng and playAddress, which the clock buttons pass to FaceArcActivity. Team
 * members who are not yet registered locally are worked out in successface and downloaded through
 * FaceServer, which reports progress back through the same handler; fenceList, fenceMap and
 * boundsBuilder are shared between threads under lock.
 */
package com.ng.site.ui;

import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.hjq.toast.ToastUtils;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.Notification;
import com.ng.site.R;
import com.ng.site.api.contract.GenFenceContract;
import com.ng.site.api.persenter.GenFencePresenter;
import com.ng.site.arcface.faceserver.FaceServer;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.bean.GenFenceModel;
import com.ng.site.bean.KaoQingDaKaModel;
import com.ng.site.bean.PlayClockTeamInfo;
import com.ng.site.bean.PlayClockUpEvent;
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.dialog.MyDialog;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.greenbean.TeamInfo;
import com.ng.site.view.Const;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the fence listener, the map's location source, the location client's listener and the
 * presenter's view, so all four callback streams arrive on this single object.
 */
public class GeoFenceMultipleActivity extends BaseActivity implements GeoFenceListener, LocationSource, AMapLocationListener, GenFenceContract.View {

    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    @BindView(R.id.line_set)
    LinearLayout line_set;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_local_desc)
    TextView tv_local_desc;
    /**
     * True while fences are being loaded; while it is set, a leave event (status 2) is ignored. It
     * is cleared 9000 ms after initGenFence starts.
     */
    boolean isfirst = true;
    GenFenceContract.Presenter presenter;


    /**
     * 地图对象类
     */
    private AMap mAMap;

    /**
     * 显示当前设备的位置
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * lat stays empty until the first error-free fix, and both clock buttons refuse to continue
     * while it is empty.
     */
    String lat = "", lng = "", playAddress;

    List<PlayClockTeamInfo> registerFaceList;
    private MapView mMapView;//展示地图控件
    private MyDialog myDialog;
    /**
     * Guards fenceList, fenceMap and boundsBuilder, which the fence creation callback, the drawing
     * thread and the tab reset all touch.
     */
    Object lock = new Object();


    /**
     * When tab 0 is selected, unregisters all fences, clears the map and resets the shared
     * collections under lock, so the reload from initGenFence redraws every fence from scratch.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(PlayClockUpEvent event) {
        if (event.position == 0) {
            isfirst = true;
            if (fenceClient != null) {
                //删除所有围栏
                fenceClient.removeGeoFence();
                mAMap.clear();
                synchronized (lock) {
                    fenceList.clear();
                    fenceMap.clear();
                    // A fresh builder makes later camera fits cover only the reloaded fences, not
                    // points left from the previous load.
                    boundsBuilder = new LatLngBounds.Builder();
                }
            }
            initGenFence();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The MapView must receive onCreate with the saved state before init calls getMap on it.
        super.initView(savedInstanceState);
        mMapView = findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);
        // The constructed presenter is not kept here; the presenter field is filled only through
        // setPresenter, and initGenFence needs it when online.
        new GenFencePresenter(this);
        init();
        title.setText("刷脸打卡");
        line_set.setVisibility(View.VISIBLE);
        // Lets onTabSelectedEvent receive events; the matching unregister is in onDestroy.
        EventBus.getDefault().register(this);
        DialogSettings.init();
        // 检测是否支持 RenderScript 以实现高斯模糊效果
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        Notification.mode = Notification.Mode.FLOATING_WINDOW;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;
        // Progress dialog driven by handler messages 1 and 2 during the face download.
        myDialog = new MyDialog(this, R.style.MyDialog2);
    }

    /**
     * The same action string is used for the PendingIntent and for the receiver's IntentFilter, so
     * the two must stay equal for fence events to arrive.
     */
    private static final String GEOFENCE_BROADCAST_ACTION = "com.ng.site.geofence.multiple";
    private List<LatLng> polygonPoints = new ArrayList<>();

    /**
     * teamId, siteId and teamPath are read from the intent before initGenFence, because that
     * method passes them to the presenter and to the database query.
     */
    void init() {
        // Map setup runs only once, even though the rest of init would run again if init were
        // called twice.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16.0f));
            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    //放大缩小函数
                    Log.e("test", "当前地图缩放级别: " + cameraPosition.zoom);
                }
            });
            setUpMap();
        }
        //动态注册广播接收器
        IntentFilter filter = new IntentFilter();
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // Registered here and unregistered in onDestroy.
        registerReceiver(mGeoFenceReceiver, filter);
        FaceServer.getInstance().init(this);
        mDbController = DbController.getInstance(this);
        // 初始化GeoFence实例
        fenceClient = new GeoFenceClient(getApplicationContext());

        // These extras may be null if the caller omitted them; they are passed through unchanged.
        teamId = getIntent().getStringExtra("teamId");
        siteId = getIntent().getStringExtra("siteId");
        teamPath = getIntent().getStringExtra("teamPath");
        initGenFence();
        // 设置希望侦测的围栏触发行为，默认只侦测用户进入围栏的行为
        // public static final int GEOFENCE_IN = 1;
        // public static final int GEOFENCE_OUT = 2;
        // public static final int GEOFENCE_STAYED = 4;
        // 创建一个 PendingIntent，ACTION 是我们自定义的广播Action
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        fenceClient.setGeoFenceListener(this);
        // With the listed constants, 1 | 2 | 4 = 7 asks for enter, leave and stay events; the
        // receiver reacts only to statuses 1, 2 and 3.
        fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView needs each Activity lifecycle call forwarded to it, here and in onPause,
        // onSaveInstanceState and onDestroy.
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The map is cleared before its view is destroyed. The unregister is wrapped so that an
        // exception from it is swallowed and does not stop fence removal, EventBus unregistering
        // or deactivate, which stops the location client.
        mAMap.clear();
        mMapView.onDestroy();
        try {
            unregisterReceiver(mGeoFenceReceiver);
        } catch (Throwable e) {
        }
        if (fenceClient != null) {
            //删除所有围栏
            fenceClient.removeGeoFence();
        }
        EventBus.getDefault().unregister(this);
        deactivate();
    }


    /**
     * 用来记录围栏ID和围栏对象的关系
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<>();

    /**
     * Types 0 and 2 are drawn as circles and types 1 and 3 as polygons; any other type draws
     * nothing, but the camera still moves. After drawing, the camera fits every point gathered so
     * far, not just this fence.
     */
    private void drawFence(GeoFence fence) {
        int type = fence.getType();
        switch (type) {
            case 0:
            case 2:
                // 绘制圆形围栏
                drawCircle(fence);
                break;
            case 1:
            case 3:
                // 绘制多边形围栏
                drawPolygon(fence);
                break;
            default:
                break;
        }
        LatLngBounds bounds = boundsBuilder.build();
        // The bounds fit uses 150 px padding; the following zoomTo then resets the zoom to 16
        // around the fitted center.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16f));
        polygonPoints.clear();
        removeMarkers();
    }

    /**
     * Collects points from all drawn fences, so each new fence widens the fitted area; it is
     * replaced on a tab reset.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * 绘制圆形
     *
     * @param fence
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        mAMap.addCircle(new CircleOptions().center(center)
                .radius(fence.getRadius()).strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR).strokeWidth(5));
        // Only the center goes into the bounds, so the camera fit does not account for the radius.
        boundsBuilder.include(center);
    }

    private List<Marker> markerList = new ArrayList<>();

    /**
     * Set to false by handler message 1 while faces download and back to true by message 2; both
     * clock buttons refuse to start while it is false.
     */
    boolean iscanContror = true;

    /**
     * tv_1 and tv_2 follow the same checks in order (sync busy, location providers off, no fix
     * yet) and differ only in clockType 1 or 2.
     */
    @OnClick({R.id.line_back, R.id.line_set, R.id.tv_1, R.id.tv_2})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.line_set:
                // The face settings screen is opened only when the network is connected.
                if (!NetworkUtils.isConnected()) {
                    ToastUtils.show("请检查网络");
                    return;
                }
                Intent intent = new Intent(GeoFenceMultipleActivity.this, FaceSetActivity.class);
                intent.putExtra("teamId", teamId);
                intent.putExtra("teamPath", teamPath);
                intent.putExtra("siteId", siteId);
                startActivity(intent);
                break;
            case R.id.tv_1:
                if (!iscanContror) {
                    ToastUtils.show("人员同步在请稍后");
                    return;
                }
                // isGPSOpen passes if either the GPS or the network provider is enabled.
                if (!isGPSOpen(GeoFenceMultipleActivity.this)) {
                    new AlertDialog.Builder(GeoFenceMultipleActivity.this).setMessage("定位未打开").setPositiveButton("去打开",
                            (di, i) -> {
                                Intent intent1 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent1, GPS_REQUEST_CODE);
                            }
                    ).setNegativeButton("取消", (di, i) -> {
                    }).show();
                    return;
                }
                // clockType is set before the fix check, so it keeps the new value even when the
                // click returns early.
                clockType = 1;
                if (TextUtils.isEmpty(lat)) {
                    ToastUtils.show("打卡经纬度获取中,请再次点击");
                    return;
                }
                Intent intent1 = new Intent(GeoFenceMultipleActivity.this, FaceArcActivity.class);
                intent1.putExtra("teamId", teamId);
                intent1.putExtra("lat", lat);
                intent1.putExtra("lon", lng);
                intent1.putExtra("playAddress", playAddress);
                intent1.putExtra("clockType", 1);
                startActivity(intent1);
                break;
            case R.id.tv_2:
                if (!iscanContror) {
                    ToastUtils.show("人员同步在请稍后");
                    return;
                }
                if (!isGPSOpen(GeoFenceMultipleActivity.this)) {
                    new AlertDialog.Builder(GeoFenceMultipleActivity.this).setMessage("定位未打开").setPositiveButton("去打开",
                            (di, i) -> {
                                Intent intent9 = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent9, GPS_REQUEST_CODE);
                            }
                    ).setNegativeButton("取消", (di, i) -> {
                    }).show();
                    return;
                }
                clockType = 2;
                if (TextUtils.isEmpty(lat)) {
                    ToastUtils.show("打卡经纬度获取中,请再次点击");
                    return;
                }
                Intent intent6 = new Intent(GeoFenceMultipleActivity.this, FaceArcActivity.class);
                intent6.putExtra("teamId", teamId);
                intent6.putExtra("lat", lat);
                intent6.putExtra("lon", lng);
                intent6.putExtra("playAddress", playAddress);
                intent6.putExtra("clockType", 2);
                startActivity(intent6);
                break;
        }
    }


    /**
     * Parses points as "lng,lat" pairs separated by semicolons and builds DPoint(lat, lng). For
     * example, "116.39,39.90;116.40,39.91" gives (39.90, 116.39) and (39.91, 116.40). A pair
     * without a comma or with non-numeric text throws, and the fence is not added.
     */
    private void addPolygonFence(GenFenceInfo kernelFenceInfo) {
        List<DPoint> pointList = new ArrayList<>();
        List<String> pointString = Arrays.asList(kernelFenceInfo.getPoints().split(";"));
        int temp = pointString.size();
        for (int i = 0; i < temp; i++) {

            List<String> temp2 = Arrays.asList(pointString.get(i).split(","));
            double lat = Double.parseDouble(temp2.get(1));
            double lng = Double.parseDouble(temp2.get(0));
            pointList.add(new DPoint(lat, lng));
        }
        // The fence id is turned into a string and used as the customId; the result arrives later
        // in onGeoFenceCreateFinished.
        fenceClient.addGeoFence(pointList, kernelFenceInfo.getId() + "");
    }


    private GeoFenceClient fenceClient = null;

    /**
     * 绘制多边形
     *
     * @param fence
     */
    private void drawPolygon(GeoFence fence) {
        // Each inner list is a separate ring, drawn as its own polygon, and every vertex widens
        // boundsBuilder.
        List<List<DPoint>> points = fence.getPointList();
        if (null == points || points.isEmpty()) {
            return;
        }

        for (List<DPoint> subList : points) {
            List<LatLng> lst = new ArrayList<>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint p : subList) {
                lst.add(new LatLng(p.getLatitude(), p.getLongitude()));
                boundsBuilder.include(new LatLng(p.getLatitude(), p.getLongitude()));
            }
            polygonOption.addAll(lst);
            polygonOption.strokeColor(Const.STROKE_COLOR)
                    .strokeWidth(5).fillColor(Const.FILL_COLOR);
            mAMap.addPolygon(polygonOption);
        }
    }


    /**
     * Each fence is tagged with teamPath through setTeamId, then registered as a polygon if it has
     * points and as a circle otherwise. The batch is cached in the database only when teamPath is
     * non-empty, which the offline lookup in initGenFence later matches on.
     */
    @Override
    public void success(GenFenceModel model) {
        List<GenFenceInfo> data = model.getData();
        if (data != null && data.size() > 0) {
            for (int i = 0; i < data.size(); i++) {
                data.get(i).setTeamId(teamPath);
                if (TextUtils.isEmpty(data.get(i).getPoints())) {
                    addRoundFence(data.get(i));
                } else {
                    addPolygonFence(data.get(i));
                }
            }
            if (TextUtils.isEmpty(teamPath)) {
                return;
            }
            mDbController.batchInsertGenFence(data);
        }

    }

    /**
     * 创建圆形围栏
     *
     * @param geoFenceInfo
     */
    private void addRoundFence(GenFenceInfo geoFenceInfo) {
        DPoint centerPoint = null;
        // The center string uses the same "lng,lat" order as polygon points, so index 1 becomes
        // the latitude.
        List<String> centerPoints = Arrays.asList(geoFenceInfo.getCenter().split(","));
        centerPoint = new DPoint(Double.parseDouble(centerPoints.get(1)), Double.parseDouble(centerPoints.get(0)));
        fenceClient.addGeoFence(centerPoint, geoFenceInfo.getRadius(), geoFenceInfo.getId() + "");
    }


    private DbController mDbController;

    /**
     * Online, it asks the presenter for the fences and for the team list, which leads to
     * successface. Offline, it reads cached fences for siteId and teamPath on a worker thread and
     * registers them, with no team sync. Either way, isfirst is cleared 9 seconds later.
     */
    private void initGenFence() {
        if (NetworkUtils.isConnected()) {
            presenter.teamGeofences(siteId, teamPath);
            presenter.getTeamList(teamId, "", "", true);
        } else {
            new Thread(() -> {
                List<GenFenceInfo> genFenceInfoList = mDbController.searchByTimeIdAllGenFence(siteId, teamPath);
                for (int i = 0; i < genFenceInfoList.size(); i++) {
                    if (TextUtils.isEmpty(genFenceInfoList.get(i).getPoints())) {
                        addRoundFence(genFenceInfoList.get(i));
                    } else {
                        addPolygonFence(genFenceInfoList.get(i));
                    }
                }

            }).start();
        }
        // The Handler is tied to the calling thread's looper, so the flag is reset on that thread
        // after 9000 ms.
        new Handler().postDelayed(() -> isfirst = false, 9000);
    }


    @Override
    public void successface(TeamUserFaceModel model) {
        // This local variable shadows the field of the same name.
        DbController mDbController = DbController.getInstance(this);
        List<TeamInfo> temp1 = model.getData();
        new Thread(() -> {
            registerFaceList = mDbController.searchAllTeamInfoByTeamId(teamId);
            temp = listrem(temp1, registerFaceList);
            Message message = new Message();
            message.what = 3;
            handler.sendMessage(message);
        }).start();
    }

    /**
     * Members still to be registered; handler cases 1 and 3 read its size.
     */
    List<TeamInfo> temp;

    @Override
    public void successfaceChange(TeamUserFaceModel model) {
        List<TeamInfo> userList = model.getData();
        for (int i = 0; i < userList.size(); i++) {
            if (userList.get(i).getDelFlag() == null || !userList.get(i).getDelFlag().equals("1")) {
                FaceServer.getInstance().dowload(this, userList.get(i), userList.size(), teamId, null);
            }

        }
    }

    @Override
    public void kqSuccess(KaoQingDaKaModel model) {

    }

    @Override
    public void fail(String message) {

    }

    @Override
    public void setPresenter(GenFenceContract.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Every fence reported as created is appended here, including ones already drawn; fenceMap
     * keeps them from being drawn twice.
     */
    List<GeoFence> fenceList = new ArrayList<>();

    /**
     * Message codes: 0 means a fence was created and should be drawn. 1 reports face download
     * progress. 2 means the face sync finished. 3 means the list of unregistered users (temp) is
     * ready. Fence creation errors are logged in onGeoFenceCreateFinished and not sent here.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    drawFence2Map();
                    break;
                case 1:
                    // The dialog maximum is set from temp's size only when the dialog first
                    // appears; each update shows arg1 + arg2 as the progress.
                    iscanContror = false;
                    if (!myDialog.isShowing()) {
                        myDialog.show();
                        myDialog.setMax(temp.size());
                    }
                    myDialog.setProgress(msg.arg1 + msg.arg2);
                    break;
                case 2:
                    iscanContror = true;
                    // The previous lastUpdateTime is read before it is overwritten, so the change
                    // query covers the period since the last sync, and the stored time becomes
                    // now.
                    String lastUpdateTime2 = SPUtils.getInstance().getString("lastUpdateTime");
                    String nowString2 = TimeUtils.getNowString();
                    SPUtils.getInstance().put("lastUpdateTime", nowString2);
                    presenter.getTeamListChange(teamId, lastUpdateTime2, "", false);
                    if (myDialog.isShowing()) myDialog.dismiss();
                    // msg.obj is turned into text; a null obj would show as "null".
                    MessageDialog.show(GeoFenceMultipleActivity.this, "提示", msg.obj + "", "知道了");
                    break;
                case 3:
                    // Before the downloads start, the numSucess and numError counters are reset to
                    // 0, and each download gets this handler so progress and completion come back
                    // as messages 1 and 2. With nothing to download, it goes straight to the
                    // incremental change query.
                    if (temp != null && temp.size() > 0) {
                        SPUtils.getInstance().put("numSucess", 0);
                        SPUtils.getInstance().put("numError", 0);
                        for (int i = 0; i < temp.size(); i++) {
                            FaceServer.getInstance().dowload(GeoFenceMultipleActivity.this, temp.get(i), temp.size(), teamId, handler);
                        }
                    } else {
                        String lastUpdateTime = SPUtils.getInstance().getString("lastUpdateTime");
                        String nowString = TimeUtils.getNowString();
                        SPUtils.getInstance().put("lastUpdateTime", nowString);
                        presenter.getTeamListChange(teamId, lastUpdateTime, "", false);
                    }
                    break;
            }
        }
    };


    /**
     * Draws on a new thread while holding lock for the whole pass, and records each fence in
     * fenceMap after drawing it. Any Throwable is logged and ends the pass; fences after the
     * failing one are picked up on the next message 0.
     */
    void drawFence2Map() {
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (null == fenceList || fenceList.isEmpty()) {
                            return;
                        }

                        for (GeoFence fence : fenceList) {
                            if (fenceMap.containsKey(fence.getFenceId())) {
                                continue;
                            }
                            drawFence(fence);
                            fenceMap.put(fence.getFenceId(), fence);
                        }
                    }
                } catch (Throwable e) {
                    Log.e("drawFence2Map", "draw fence failed", e);
                }
            }

        }.start();
    }

    /**
     * Reads the int extra "event". Statuses 1 and 3 show line_1 and hide line_2; status 2 does the
     * reverse, but only once isfirst is false; any other status changes nothing.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Log.e("onReceive", "onReceive");
            // 接收广播
            if (intent.getAction().equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                //获取围栏行为：
                int status = bundle.getInt("event");
                Log.e("status", status + "");
                switch (status) {
                    case 2:
                        if (!isfirst) {
                            line_1.setVisibility(View.GONE);
                            line_2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case 1:
                    case 3:
                        line_1.setVisibility(View.VISIBLE);
                        line_2.setVisibility(View.GONE);
                        break;
                    default:
                        break;
                }
            }
        }
    };
    private Marker centerMarker;

    /**
     * 要求必须同意的权限
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission)
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }


    /**
     * Called once per addGeoFence with its customId. On success, the new fences are appended under
     * lock and message 0 triggers a redraw. On a non-zero error code, it only logs, so that fence
     * is never drawn.
     */
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
        // 创建Message 通知Handler更新UI
        Message msg = Message.obtain();
        if (errorCode == 0) {
            synchronized (lock) {
                fenceList.addAll(geoFenceList);
            }
            msg.obj = customId;
            msg.what = 0;
        } else {
            Log.e("onGeoFenceCreateFinished", "errorCode: " + errorCode + " customId: " + customId);
            return;
        }
        handler.sendMessage(msg);
    }


    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null
                    && amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude() + "";
                lng = amapLocation.getLongitude() + "";
                playAddress = amapLocation.getAddress();
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            }
        }
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            if (NetworkUtils.isConnected()) {
                //设置为高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                //无网络时仅使用设备定位
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            //设置定位参数
            mLocationOption.setGpsFirst(true);
            // setOnceLocationLatest is called twice; the later call with true is the value in
            // effect.
            mLocationOption.setOnceLocationLatest(false);
            mLocationOption.setOnceLocation(false);//连续定位
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setLocationCacheEnable(true);

            mlocationClient.setLocationOption(mLocationOption);
            // 此方法为每隔固定时间会发起一次定位请求，为了减少电量消耗或网络流量消耗，
            // 注意设置合适的定位时间的间隔（最小间隔支持为1000ms），并且在合适时间调用stopLocation()方法来取消定位请求
            // 在定位结束后，在合适的生命周期调用onDestroy()方法
            // 在单次定位情况下，定位无论成功与否，都无需调用stopLocation()方法移除请求，定位sdk内部会移除
            mlocationClient.startLocation();
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing mListener makes onLocationChanged ignore fixes that arrive late. Nulling the
        // client lets a later activate build a new one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Removes the center marker and any markers in markerList, leaving the list empty.
     */
    private void removeMarkers() {
        if (centerMarker != null) {
            centerMarker.remove();
            centerMarker = null;
        }
        if (markerList != null && markerList.size() > 0) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }
    }

    /**
     * 设置一些amap的属性
     */
    private void setUpMap() {
        // The location source must be set before setMyLocationEnabled(true), which starts
        // activate. The accuracy circle is made invisible with an alpha of 0 and a stroke width of
        // 0.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 设置默认定位按钮是否显示
        // 自定义系统定位蓝点
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 自定义定位蓝点图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.
                fromResource(R.drawable.gps_point));
        // 自定义精度范围的圆形边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        //自定义精度范围的圆形边框宽度
        myLocationStyle.strokeWidth(0);
        // 设置圆形的填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        // 将自定义的 myLocationStyle 对象添加到地图上
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);

        myLocationStyle.myLocationType(4);

    }

    String siteId; // 选择的工地id
    int clockType = 1; // 1上工 2收工
    /**
     * Request code passed when opening the system location settings from either clock button.
     */
    private static final int GPS_REQUEST_CODE = 2000;

    String teamId;
    String teamPath;

    /**
     * Returns false when the LocationManager is unavailable or both the GPS and network providers
     * are off.
     */
    public static boolean isGPSOpen(Context context) {
        boolean isOpen = false;
        LocationManager locationManager = (LocationManager) context.getSystemService(LOCATION_SERVICE);
        if (locationManager != null) {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network) {
                isOpen = true;
            }
        }
        return isOpen;
    }


    /**
     * Works on a LinkedList copy, so the caller's list is left unchanged and removal through the
     * iterator is allowed. Each member whose userId equals a registered member's userId is
     * dropped. For example, members 1, 2, 3 with registered member 2 return 1 and 3; an empty
     * registered list returns everyone.
     */
    public static List<TeamInfo> listrem(List<TeamInfo> dataList, List<PlayClockTeamInfo> dataList1) {
        List<TeamInfo> tempList = new LinkedList<>(dataList);
        for (Iterator iterator = tempList.iterator(); iterator.hasNext(); ) {
            Long userId = ((TeamInfo) iterator.next()).getUserId();
            for (PlayClockTeamInfo playClockTeamInfo : dataList1
            ) {
                if (userId.equals(playClockTeamInfo.getUserId())) {
                    iterator.remove();
                    break;
                }
            }
        }
        return tempList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geofencenew;
    }
}
