/*
 * Shows a team's geofences on an AMap map and lets the user start face-based clock-in or clock-out
 * once the device has a location fix. Fence definitions come from the presenter when online, or
 * from the local database when offline. They are registered with GeoFenceClient, collected in
 * onGeoFenceCreateFinished, and drawn through the handler. Enter, stay and exit broadcasts switch
 * between the line_1 and line_2 layouts. After fences load, the team's members are fetched, and
 * those without a local face record are downloaded through FaceServer with progress shown in
 * MyDialog. Later incremental syncs use a lastUpdateTime kept in SPUtils.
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
import android.os.Build;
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
import com.amap.api.maps.UiSettings;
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
import com.kongzue.dialog.interfaces.OnDialogButtonClickListener;
import com.kongzue.dialog.util.BaseDialog;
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
import com.ng.site.bean.TeamUserFaceModel;
import com.ng.site.bean.WorkBenchPlayClockUpEvent;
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
 * Acts as its own map location source and location listener, receives geofence creation results,
 * and serves as the presenter's view, so most data enters through these callbacks.
 */
public class WorkBenchGeoFenceMultipleActivity extends BaseActivity implements GeoFenceListener, LocationSource, AMapLocationListener, GenFenceContract.View {
    /**
     * Action both for the PendingIntent that GeoFenceClient fires and for the receiver filter
     * registered in init; the two must stay equal or fence events are never received.
     */
    private static final String GEOFENCE_BROADCAST_ACTION = "com.ng.site.geofence.multiple";
    private MapView mMapView;
    private AMap mAMap;
    private Marker centerMarker;
    private DbController mDbController;
    @BindView(R.id.tv_title)
    TextView title;
    @BindView(R.id.tv_local_desc)
    TextView tv_local_desc;
    @BindView(R.id.line_set)
    LinearLayout line_set;
    @BindView(R.id.line_1)
    LinearLayout line_1;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    /**
     * Progress dialog for face downloads; it is created at the end of initView and is used by
     * handler cases 1 and 2.
     */
    private MyDialog myDialog;
    /**
     * Map callback handed over in activate; onLocationChanged only records a fix while it is
     * non-null, so fixes after deactivate are ignored.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    //从上个界面传递过来
    String teamId;
    /**
     * Team path used for fence queries and stamped onto stored fences; kqSuccess replaces it after
     * a team switch.
     */
    String teamPath;
    private String projectId;

    /**
     * Set through setPresenter; every server request here goes through it.
     */
    GenFenceContract.Presenter presenter;
    /**
     * While true, exit events do not switch to the line_2 layout, so an early exit report after
     * loading fences is ignored; initGenFence clears it after 9000 ms.
     */
    boolean isfirst = true;
    /**
     * Latest fix as strings, empty until onLocationChanged succeeds; the clock buttons refuse to
     * proceed while lat is empty.
     */
    String lat = "";
    String lng = "";
    /**
     * Guards fenceList, fenceMap and boundsBuilder, which the drawing thread reads while callbacks
     * and clearDrawnFences change them.
     */
    Object lock = new Object();
    /**
     * Fences reported as created by GeoFenceClient, added in onGeoFenceCreateFinished and emptied
     * in clearDrawnFences.
     */
    List<GeoFence> fenceList = new ArrayList<>();
    String playAddress;
    /**
     * Members with a locally stored face for the current team, loaded in successface before the
     * difference is taken.
     */
    List<PlayClockTeamInfo> registerFaceList;
    int clockType = 1;
    boolean isFace = false;
    /**
     * Collects every drawn fence point so the camera can fit all fences; it is recreated only in
     * clearDrawnFences, so bounds keep growing across draws until then.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();

    /**
     * Request code used when opening the system location settings from the clock buttons.
     */
    private static final int GPS_REQUEST_CODE = 2000;

    //com.amap.api.fence.GeoFenceClient
    private GeoFenceClient fenceClient = null;
    private List<LatLng> polygonPoints = new ArrayList<LatLng>();
    private List<Marker> markerList = new ArrayList<Marker>();


    /**
     * Members from the server that have no local face record yet, computed by listrem in
     * successface and downloaded in handler case 3.
     */
    List<TeamInfo> temp = new ArrayList<>();
    boolean iscanContror = true;//成员数据加载未完成不允许进入人脸打卡

    /**
     * Main-thread message hub. Case 0 is posted by onGeoFenceCreateFinished and case 3 by
     * successface. Cases 1 and 2 are not posted in this class; the handler leaves it only through
     * FaceServer.dowload in case 3.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0://画围栏
                    drawFence2Map();
                    break;
                case 1:
                    // Blocks both clock buttons while face data is still being downloaded.
                    WorkBenchGeoFenceMultipleActivity.this.iscanContror = false;
                    Log.e("tem", temp.size() + "--" + msg.arg1 + "-----" + msg.arg2);
                    if (!myDialog.isShowing()) {
                        myDialog.show();
                        // The maximum is set only when the dialog first appears, so it equals the
                        // pending member count at that moment; arg1 plus arg2 is shown as
                        // progress, for example 3 and 1 out of 10 gives 4.
                        myDialog.setMax(temp.size());
                    }
                    myDialog.setProgress(msg.arg1 + msg.arg2);
                    break;
                case 2:
                    // Reads the previous sync time before overwriting it, so the change request
                    // below covers the period since the last sync.
                    String lastUpdateTime2 = SPUtils.getInstance().getString("lastUpdateTime");
                    //保存当前请求时间
                    SPUtils.getInstance().put("lastUpdateTime", TimeUtils.getNowString());
                    //获取项目数据
                    presenter.getTeamListChange(teamId, lastUpdateTime2, "", false);
                    // Download finished: clock buttons are enabled again, the dialog closes, and
                    // msg.obj is shown as the message text.
                    WorkBenchGeoFenceMultipleActivity.this.iscanContror = true;
                    if (myDialog.isShowing()) {
                        myDialog.dismiss();
                    }
                    MessageDialog.show(WorkBenchGeoFenceMultipleActivity.this, "提示", msg.obj + "", "知道了")
                            .setOnOkButtonClickListener(new OnDialogButtonClickListener() {
                                @Override
                                public boolean onClick(BaseDialog baseDialog, View v) {
                                    return false;
                                }
                            });
                    break;

                case 3://先注册没有说去下载
                    // Resets the stored success and error counters, then starts one download per
                    // missing member, passing the total count and this handler for progress.
                    if (temp != null && temp.size() > 0) {
                        SPUtils.getInstance().put("numSucess", 0);
                        SPUtils.getInstance().put("numError", 0);
                        for (int i = 0; i < temp.size(); i++) {
                            FaceServer.getInstance().dowload(WorkBenchGeoFenceMultipleActivity.this, temp.get(i), temp.size(), teamId, handler);
                        }
                    } else {
                        // Nothing is missing locally, so only an incremental change sync is run,
                        // using the same read-old, store-now order as case 2.
                        String lastUpdateTime3 = SPUtils.getInstance().getString("lastUpdateTime");
                        //保存当前请求时间
                        SPUtils.getInstance().put("lastUpdateTime", TimeUtils.getNowString());
                        //获取项目数据
                        presenter.getTeamListChange(teamId, lastUpdateTime3, "", false);
                    }
                    break;

            }
        }
    };
    /**
     * Ids of fences already drawn, mapped to the fence, so drawFence2Map draws each fence once
     * even when case 0 is posted several times.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();

    /**
     * Returns true only if every permission is granted; an empty array yields true.
     */
    public static boolean checkPermissions(Context context, String[] permissions) {
        boolean allGranted = true;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        return allGranted;
    }

    /**
     * Tab events on the main thread. Position 0 reloads fences for the current team. Position 1
     * switches team and requests its attendance detail, and kqSuccess takes the new teamPath from
     * such a result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTabSelectedEvent(WorkBenchPlayClockUpEvent event) {
        if (event.position == 0) {
            isfirst = true;
            if (fenceClient != null) {
                // Removes registered fences, map overlays and the drawn-fence records together, so
                // the next creation callbacks are drawn again instead of being skipped as
                // duplicates.
                fenceClient.removeGeoFence();
                mAMap.clear();
                clearDrawnFences();
            }
            initGenFence();
        } else if (event.position == 1) {
            title.setText("" + event.getTeamName());
            teamId = event.getTeamId();
            presenter.teamAttendanceDetail(teamId, projectId);
            // Persists the selected team; initView reads dakaTeamName for the title on the next
            // start.
            SPUtils.getInstance().put("dakaTeamId", teamId);
            SPUtils.getInstance().put("dakaTeamName", event.getTeamName());
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // The MapView must receive onCreate with the saved state before init asks it for the AMap.
        mMapView = (MapView) findViewById(R.id.map);
        mMapView.onCreate(savedInstanceState);// 此方法必须重写


        // The presenter is built with this view just before init, because init may call
        // presenter.teamGeofences at once.
        GenFencePresenter genFencePresenter = new GenFencePresenter(this);

        init();

        // Title comes from the last persisted team name, not from the intent.
        title.setText(String.format("%s", SPUtils.getInstance().getString("dakaTeamName")));
        line_set.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);


        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(this);
        DialogSettings.DEBUGMODE = true;
        DialogSettings.isUseBlur = true;
        DialogSettings.autoShowInputKeyboard = true;
        Notification.mode = Notification.Mode.FLOATING_WINDOW;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS;

        myDialog = new MyDialog(this, R.style.MyDialog2);
    }

    /**
     * The clock buttons tv_1 and tv_2 differ only in clockType, 1 or 2, which is sent to
     * FaceArcActivity together with the last fix and address.
     */
    @OnClick({R.id.line_set, R.id.line_back, R.id.tv_1, R.id.tv_2, R.id.tv_title})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_set:
                // The settings screen is opened only with a network connection.
                if (NetworkUtils.isConnected()) {
                    Intent intent = new Intent(this, FaceSetActivity.class);
                    intent.putExtra("teamId", teamId);
                    intent.putExtra("teamPath", teamPath);
                    intent.putExtra("siteId", projectId);
                    startActivity(intent);
                } else {
                    ToastUtils.show("请检查网络");
                }
                break;
            case R.id.line_back:
                finish();
                break;

            case R.id.tv_1: {
                // Refuses while member face data is still syncing; handler case 1 sets this flag
                // and case 2 clears it.
                if (!iscanContror) {
                    ToastUtils.show("人员同步在请稍后");
                    return;
                }
                // Location must be enabled through GPS or the network provider; otherwise a dialog
                // offers the system location settings.
                if (!isGPSOpen(WorkBenchGeoFenceMultipleActivity.this)) {
                    new AlertDialog.Builder(WorkBenchGeoFenceMultipleActivity.this)
                            .setMessage("定位未打开")
                            .setPositiveButton("去打开", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                            })
                            .setNegativeButton("取消", (dialog, which) -> {

                            }).show();
                } else {
                    clockType = 1;
                    // lat stays empty until the first successful fix arrives in onLocationChanged.
                    if (TextUtils.isEmpty(lat)) {
                        ToastUtils.show("打卡经纬度获取中,请再次点击");
                    } else {
                        Intent intent = new Intent(WorkBenchGeoFenceMultipleActivity.this, FaceArcActivity.class);
                        intent.putExtra("teamId", teamId);
                        intent.putExtra("lat", lat);
                        intent.putExtra("lon", lng);
                        intent.putExtra("playAddress", playAddress);
                        intent.putExtra("clockType", 1);
                        startActivity(intent);
                    }
                }
                break;
            }

            case R.id.tv_2: {
                // Same checks as tv_1; only clockType differs.
                if (!iscanContror) {
                    ToastUtils.show("人员同步在请稍后");
                    return;
                }
                if (!isGPSOpen(WorkBenchGeoFenceMultipleActivity.this)) {
                    new AlertDialog.Builder(WorkBenchGeoFenceMultipleActivity.this)
                            .setMessage("定位未打开")
                            .setPositiveButton("去打开", (dialog, which) -> {
                                Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, GPS_REQUEST_CODE);
                            })
                            .setNegativeButton("取消", (dialog, which) -> {

                            }).show();
                } else {
                    clockType = 2;
                    if (TextUtils.isEmpty(lat)) {
                        ToastUtils.show("打卡经纬度获取中,请再次点击");
                    } else {
                        Intent intent = new Intent(WorkBenchGeoFenceMultipleActivity.this, FaceArcActivity.class);
                        intent.putExtra("teamId", teamId);
                        intent.putExtra("lat", lat);
                        intent.putExtra("lon", lng);
                        intent.putExtra("playAddress", playAddress);
                        intent.putExtra("clockType", 2);
                        startActivity(intent);
                    }
                }
                break;
            }
            case R.id.tv_title: {
                // Opens team selection at the top level, with parentId set to "0" and the current
                // team passed along.
                Intent intent = new Intent(this, GeoFenceTeamSelectActivity.class);
                intent.putExtra("parentId", "0");
                intent.putExtra("projectId", projectId);
                intent.putExtra("teamId", teamId);
                startActivity(intent);
                break;

            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_workgeofencenew;
    }


    /**
     * Returns true if either the GPS or the network provider is enabled, and false when no
     * LocationManager service is available.
     */
    public static boolean isGPSOpen(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        boolean isOpen = false;
        if (locationManager != null) {
            boolean gps = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
            boolean network = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
            if (gps || network) {
                isOpen = true;
            }
        }
        return isOpen;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // MapView lifecycle calls must follow the activity's own for the map to render and release
        // correctly.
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
        // Clears overlays before the MapView is destroyed. The receiver is unregistered inside a
        // try block, because unregisterReceiver throws if the receiver is not registered.
        mAMap.clear();
        mMapView.onDestroy();
        try {
            unregisterReceiver(mGeoFenceReceiver);
        } catch (Throwable e) {
        }
        // Removes fences, stops EventBus delivery, and finally stops and releases the location
        // client through deactivate.
        if (fenceClient != null) {
            fenceClient.removeGeoFence();
        }
        EventBus.getDefault().unregister(this);
        deactivate();
    }

    /**
     * The map is configured only on the first call, while the receiver, fence client, intent
     * extras and fence loading run on every call. The intent extras are read before initGenFence
     * because it queries with projectId and teamPath.
     */
    void init() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            UiSettings mUiSettings = mAMap.getUiSettings();
            mUiSettings.setRotateGesturesEnabled(false);
            // Sets the starting zoom level to 16, the same level drawFence resets to after fitting
            // the bounds.
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {

                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {

                }
            });
            // 设置定位监听
            setUpMap();

        }

        IntentFilter filter = new IntentFilter();
        filter.addAction(GEOFENCE_BROADCAST_ACTION);
        // From API 33 the receiver is registered as not exported, so only broadcasts from this app
        // reach it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(mGeoFenceReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(mGeoFenceReceiver, filter);
        }
        // 初始化fenceClient
        FaceServer.getInstance().init(this);
        mDbController = DbController.getInstance(this);
        // The fence client must exist before initGenFence, because the offline path adds fences
        // through it.
        fenceClient = new GeoFenceClient(getApplicationContext());
        teamId = getIntent().getStringExtra("teamId");
        teamPath = getIntent().getStringExtra("teamPath");
        projectId = getIntent().getStringExtra("projectId");

        initGenFence();

        // 创建一个PendingIntent对象，fenceClient.createPendingIntent()方法是sdk提供的
        // 在geo-fence触发该action时会被receiver收到
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        fenceClient.setGeoFenceListener(this);
        //设置地理围栏的触发行为
        fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT
                | GeoFenceClient.GEOFENCE_STAYED);
    }

    /**
     * Runs on a new thread and holds lock while it walks fenceList; fences whose id is already in
     * fenceMap are skipped. Any failure is logged instead of being thrown.
     */
    void drawFence2Map() {
        new Thread() {
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
                            return;
                        }
                        for (GeoFence fence : fenceList) {
                            if (!fenceMap.containsKey(fence.getFenceId())) {
                                drawFence(fence);
                                fenceMap.put(fence.getFenceId(), fence);
                            }
                        }
                    }
                } catch (Throwable e) {
                    Log.e("drawFence2Map", "draw fence failed", e);
                }
            }

        }.start();
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode,
                                         String customId) {
        Message msg = Message.obtain();
        // On success the new fences are appended and drawing is posted. On failure nothing is
        // posted.
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {//判断围栏是否创建成功
            // Appended under lock because the drawing thread and clearDrawnFences touch the same
            // list.
            synchronized (lock) {
                fenceList.addAll(geoFenceList);
            }
            // Message 0 makes the handler call drawFence2Map; customId is attached but not read
            // there.
            msg.obj = customId;
            msg.what = 0;
        } else {
            msg.arg1 = errorCode;
            return;
        }
        handler.sendMessage(msg);
    }

    /**
     * Reads the event extra of each fence broadcast. Being inside or staying shows line_1, while
     * leaving shows line_2, but only after the isfirst window has passed.
     */
    private BroadcastReceiver mGeoFenceReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(GEOFENCE_BROADCAST_ACTION)) {
                Bundle bundle = intent.getExtras();
                int status = bundle.getInt("event");
                switch (status) {
                    case GeoFence.STATUS_IN:
                        line_1.setVisibility(View.VISIBLE);
                        line_2.setVisibility(View.GONE);
                        break;
                    case GeoFence.STATUS_OUT:
                        if (!isfirst) {
                            line_1.setVisibility(View.GONE);
                            line_2.setVisibility(View.VISIBLE);
                        }
                        break;
                    case GeoFence.STATUS_STAYED:
                        line_1.setVisibility(View.VISIBLE);
                        line_2.setVisibility(View.GONE);
                        break;

                    default:
                        break;
                }
            }
        }

    };

    /**
     * 绘制每个围栏节点
     *
     * @param fence 接口返回的围栏
     */
    private void drawFence(GeoFence fence) {
        // District and polygon fences are drawn as polygons, and round and POI fences as circles;
        // other types draw nothing but still refit the camera.
        switch (fence.getType()) {
            case GeoFence.TYPE_ROUND:
                drawCircle(fence);
                break;
            case GeoFence.TYPE_DISTRICT:
                drawPolygon(fence);
                break;
            case GeoFence.TYPE_POLYGON:
                drawPolygon(fence);
                break;
            case GeoFence.TYPE_AMAPPOI:
                drawCircle(fence);
                break;
            default:
                break;
        }
        // 缩放地图到合适的视野级别
        LatLngBounds bounds = boundsBuilder.build();
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Clears the polygon point list and any markers after each fence is drawn.
        polygonPoints.clear();
        removeMarkers();
    }

    /**
     * Only the centre goes into the bounds, not the radius, so a large circle can reach past the
     * fitted view.
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(),
                fence.getCenter().getLongitude());
        mAMap.addCircle(new CircleOptions().center(center).radius(fence.getRadius())
                .strokeColor(Const.STROKE_COLOR).fillColor(Const.FILL_COLOR).strokeWidth(5));
        boundsBuilder.include(center);
    }

    @Override
    public void onLocationChanged(AMapLocation aLocation) {
        // A fix is used only while the map has activated this source and the error code is 0. The
        // stored values then feed the clock intents, and the map draws the location dot.
        if (mListener != null && aLocation != null) {
            if (aLocation != null
                    && aLocation.getErrorCode() == 0) {
                lat = "" + aLocation.getLatitude();
                lng = "" + aLocation.getLongitude();
                playAddress = aLocation.getAddress();
                mListener.onLocationChanged(aLocation);// 显示系统小蓝点
            }
        }
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Creates the client only once; deactivate sets it back to null so a later activate builds
        // a fresh one.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            // With a network connection, high-accuracy mode uses network and GPS; without one,
            // only device sensors are used.
            if (NetworkUtils.isConnected()) {
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            mLocationOption.setGpsFirst(true);
            mLocationOption.setOnceLocationLatest(false);
            // Keeps locating continuously, not once, so lat and lng follow the device while this
            // screen is open.
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(true);
            // 设置是否开启缓存
            mLocationOption.setLocationCacheEnable(true);
            mlocationClient.setLocationOption(mLocationOption);
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        // Stops and destroys the client, then sets it to null; it also runs from onDestroy, so it
        // must tolerate a client that was never created.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    /**
     * Removes the centre marker and any listed markers and empties the list.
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

    private void setUpMap() {
        // Makes the map call activate and deactivate on this class, which starts location updates.
        mAMap.setLocationSource(this);// 设置定位监听
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);// 显示默认的定位按钮
        //自定义系统定位蓝点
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
        mAMap.setMyLocationEnabled(true);// 设置为true表示显示定位层并可触发定位
        myLocationStyle.myLocationType(4);

    }

    /**
     * The centre string is longitude then latitude, and DPoint takes latitude first: for example
     * "116.40,39.90" gives DPoint(39.90, 116.40). The fence id string becomes the customId
     * reported on creation.
     */
    private void addRoundFence(GenFenceInfo element) {
        List<String> coord = Arrays.asList(element.getCenter().split(","));
        DPoint centerPoint = new DPoint(Double.parseDouble(coord.get(1)), Double.parseDouble(coord.get(0)));
        fenceClient.addGeoFence(centerPoint, element.getRadius(), element.getId() + "");
    }

    /**
     * Points are separated by ";" and each point is "longitude,latitude". For example,
     * "116.1,39.9;116.2,39.9;116.2,40.0" gives three DPoints with the latitude first.
     */
    private void addPolygonFence(GenFenceInfo element) {
        List<DPoint> pointList = new ArrayList<DPoint>();
        List<String> points = Arrays.asList(element.getPoints().split(";"));
        for (int i = 0, size = points.size(); i < size; i++) {
            List<String> latlon = Arrays.asList(points.get(i).split(","));
            double lat = Double.parseDouble(latlon.get(1));
            double lon = Double.parseDouble(latlon.get(0));
            pointList.add(new DPoint(lat, lon));
        }
        fenceClient.addGeoFence(pointList, element.getId() + "");
    }

    private void drawPolygon(GeoFence fence) {
        // A fence can hold several point rings; each ring becomes its own polygon, and all of its
        // vertices are added to the camera bounds.
        List<List<DPoint>> customDistrict = fence.getPointList();
        if (customDistrict == null || customDistrict.isEmpty()) {
            return;
        }
        for (List<DPoint> points : customDistrict) {
            List<LatLng> polygonOption = new ArrayList<LatLng>();
            PolygonOptions polygonOptions = new PolygonOptions();
            for (DPoint dPoint : points) {
                polygonOption.add(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
                boundsBuilder.include(new LatLng(dPoint.getLatitude(), dPoint.getLongitude()));
            }
            polygonOptions.addAll(polygonOption);
            polygonOptions.strokeColor(Const.STROKE_COLOR).strokeWidth(5).fillColor(Const.FILL_COLOR);
            mAMap.addPolygon(polygonOptions);
        }
    }

    /**
     * Online, the fences come from the server and arrive in success. Offline, the cached fences
     * for projectId and teamPath are read on a background thread, and each one without points is
     * added as a circle, otherwise as a polygon. In both cases isfirst is cleared 9000 ms later.
     */
    private void initGenFence() {
        if (NetworkUtils.isConnected()) {
            presenter.teamGeofences(projectId, teamPath);
        } else {
            new Thread(() -> {
                List<GenFenceInfo> genFenceInfos = mDbController.searchByTimeIdAllGenFence(projectId, teamPath);
                for (int i = 0; i < genFenceInfos.size(); i++) {
                    if (TextUtils.isEmpty(genFenceInfos.get(i).getPoints())) {
                        addRoundFence(genFenceInfos.get(i));
                    } else {
                        addPolygonFence(genFenceInfos.get(i));
                    }
                }

            }).start();
        }

        Handler h = new Handler();
        h.postDelayed(() -> {
            isfirst = false;
        }, 9000);
    }

    @Override
    public void success(GenFenceModel data) {
        // Stores teamPath in each fence's teamId field before caching, so the offline query by
        // teamPath finds these rows.
        List<GenFenceInfo> genFenceInfo = data.getData();
        if (genFenceInfo != null && genFenceInfo.size() > 0) {
            for (int i = 0; i < genFenceInfo.size(); i++) {
                genFenceInfo.get(i).setTeamId(teamPath);
                if (TextUtils.isEmpty(genFenceInfo.get(i).getPoints())) {
                    addRoundFence(genFenceInfo.get(i));
                } else {
                    addPolygonFence(genFenceInfo.get(i));
                }
            }
            mDbController.batchInsertGenFence(genFenceInfo);
            // After the fences are registered and cached, the member list for face data is
            // requested.
            presenter.getTeamList(teamId, "", "", false);

        } else {//无围栏，告知无围栏
            // With no fence returned, the screen hands over to the clock settings screen with
            // isGenFence set to false and closes itself.
            Intent intent = new Intent(WorkBenchGeoFenceMultipleActivity.this, WorkbenchFaceClockSetActivity.class);
            intent.putExtra("projectId", projectId);
            intent.putExtra("teamId", teamId);
            intent.putExtra("teamPath", teamPath);
            intent.putExtra("isFace", isFace);
            intent.putExtra("isGenFence", false);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void successface(TeamUserFaceModel data) {
        // Reading the local face records and taking the difference run off the main thread;
        // message 3 then starts the downloads on the main thread.
        DbController dbController = DbController.getInstance(this);
        List<TeamInfo> newlist = data.getData();
        new Thread(() -> {
            registerFaceList = dbController.searchAllTeamInfoByTeamId(teamId);
            temp = listrem(newlist, registerFaceList );

            Message msg = new Message();
            msg.what = 3;
            handler.sendMessage(msg);


        }).start();

    }

    /**
     * Returns a copy of dataList without any member whose userId also appears in localList, so
     * neither input list is changed. For example, server ids 1, 2 and 3 with local id 2 give 1 and
     * 3. Each TeamInfo needs a non-null userId, because equals is called on it.
     */
    public static List<TeamInfo> listrem(List<TeamInfo> dataList, List<PlayClockTeamInfo> localList) {
        List<TeamInfo> targetList = new LinkedList<>(dataList);
        for (Iterator<TeamInfo> it = targetList.iterator(); it.hasNext(); ) {
            TeamInfo teamInfo = it.next();
            Long userId = teamInfo.getUserId();
            for (PlayClockTeamInfo localInfo : localList) {
                if (userId.equals(localInfo.getUserId())) {
                    it.remove();
                    break;
                }
            }
        }
        return targetList;
    }

    @Override
    public void successfaceChange(TeamUserFaceModel data) {
        List<TeamInfo> temp = data.getData();
        for (int i = 0; i < temp.size(); i++) {
            if (temp.get(i).getDelFlag() != null && temp.get(i).getDelFlag().equals("1")) {

            } else {
                FaceServer.getInstance().dowload(this, temp.get(i), temp.size(), teamId, null);
            }
        }
    }

    @Override
    public void fail(String data) {

    }

    @Override
    public void kqSuccess(KaoQingDaKaModel data) {
        // A team switch supplies the new teamPath. Fences and drawings are then cleared and fences
        // are requested from the server only, without initGenFence's offline database fallback.
        teamPath = data.getData().getTeamPath();
        isfirst = true;
        if (fenceClient != null) {
            fenceClient.removeGeoFence();
            mAMap.clear();
            clearDrawnFences();
        }
        presenter.teamGeofences(projectId, teamPath);
    }

    /**
     * Held under lock so the drawing thread never sees half-cleared state. A new builder drops the
     * bounds of the previous fences.
     */
    private void clearDrawnFences() {
        synchronized (lock) {
            fenceList.clear();
            fenceMap.clear();
            boundsBuilder = new LatLngBounds.Builder();
        }
    }

    @Override
    public void setPresenter(GenFenceContract.Presenter presenter) {
        this.presenter = presenter;
    }
}
