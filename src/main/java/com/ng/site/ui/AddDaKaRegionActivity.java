/*
 * Lets the user preview a clock-in fence on an AMap map, choose which teams it applies to, and
 * submit it through the presenter. A GenFenceInfo event copies the fence data into fields. It also
 * registers a circle or polygon with the GeoFenceClient. The client's create callback posts to the
 * handler, which draws fences on a worker thread through drawFence2Map, drawFence and drawCircle
 * or drawPolygon. onResume reads the selected teams from TeamModreDataController, the picker sets
 * forAllTeam, and line_add sends everything to addGeofence. Success finishes the screen. The
 * LocationSource callbacks run a separate location client that feeds the map's own-position dot.
 */
package com.ng.site.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.ng.site.R;
import com.ng.site.api.contract.AddDaKaRegionContract;
import com.ng.site.api.persenter.AddDaKaRegionPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.TeamModreDataController;
import com.ng.site.bean.CardBean;
import com.ng.site.bean.TeamMoreSelectModel;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.view.Const;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the map's location source, the contract view that receives presenter results, the
 * location listener and the fence creation listener, so each AMap and presenter callback lands on
 * this activity.
 */
public class AddDaKaRegionActivity extends BaseActivity implements LocationSource, AddDaKaRegionContract.View, AMapLocationListener, GeoFenceListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    @BindView(R.id.tv_isfullTeam)
    TextView tv_isfullTeam;

    /**
     * Read from the "siteId" intent extra in initData and sent with every addGeofence call.
     */
    String siteId;
    private AMap mAMap;
    private MapView mMapView;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    /**
     * Last successful fix as decimal strings, written only in onLocationChanged; they stay ""
     * until the first fix with error code 0.
     */
    String lat = "";
    String lng = "";
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    AddDaKaRegionContract.Presenter presenter;
    GenFenceInfo mgenFenceInfo;
    /**
     * Guards the fenceList and fenceMap walk in drawFence2Map's worker thread.
     */
    Object lock = new Object();
    /**
     * Gets every fence list reported by a successful create callback; fenceMap, keyed by fence id,
     * marks which of them have already been drawn.
     */
    List<GeoFence> fenceList = new ArrayList<>();
    /**
     * Stays "" in this class and is passed as the first argument of addGeofence.
     */
    String id = "";
    /**
     * "lng,lat" text copied from the event and sent unchanged to the server.
     */
    String center = "";
    private GeoFenceClient fenceClient = null;
    private Marker centerMarker;
    private List<LatLng> polygonPoints = new ArrayList<>();
    private List<Marker> markerList = new ArrayList<>();
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    /**
     * Collects every drawn circle centre and polygon vertex; it is never reassigned, so each
     * camera fit also includes fences drawn earlier.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    /**
     * Copied from the event; sent as text ("" + radius), so it is 0 until an event arrives.
     */
    private int radius;
    private String points;
    private String city;
    private String citycode;
    private String district;
    private String gname;
    private String province;

    /**
     * what 0 is posted by onGeoFenceCreateFinished after a successful add and starts drawing. what
     * 1 carries the error code in arg1, reports the failure and disables the add button.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                drawFence2Map();
            } else if (msg.what == 1) {
                ToastUtils.show("围栏创建失败: " + msg.arg1);
                // Disabling the add row keeps a fence that failed to register from being
                // submitted.
                line_add.setSelected(false);
                line_add.setEnabled(false);
            }
        }
    };
    @BindView(R.id.line_2)
    LinearLayout line_2;
    private OptionsPickerView pvCustomOptions;
    /**
     * Set by the picker; it starts false, which means the custom-team mode where a team name is
     * required.
     */
    boolean forAllTeam;
    /**
     * Comma-joined team ids built in onResume; null until at least one team has been selected.
     */
    String teamIds;

    @OnClick({R.id.line_add, R.id.line_2, R.id.line_back, R.id.line_3, R.id.line_1})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_2:
                //跳转班组选择页面
                startAnimActivity(TeamMoreSelectActivity.class);
                break;
            case R.id.line_add:
                // Sends the current fence and team fields; the outcome comes back through Success
                // or fail.
                presenter.addGeofence(id, siteId, teamIds, center, "" + radius, points, forAllTeam, city, citycode, district, province, "");
                break;
            case R.id.line_back:
                finish();
                break;
            case R.id.line_3:
                startAnimActivity(GeoFence_Multiple_Activity.class);
                break;
            case R.id.line_1:
                pvCustomOptions.show(); //弹出自定义条件选择器
                break;
        }
    }

    /**
     * Runs on the main thread. It replaces any earlier preview: registered fences and all map
     * overlays are removed before the new fence is added.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenFenceInfoEvent(GenFenceInfo mgenFenceInfo) {
        this.mgenFenceInfo = mgenFenceInfo;
        center = mgenFenceInfo.getCenter();
        city = mgenFenceInfo.getCity();
        citycode = mgenFenceInfo.getCitycode();
        district = mgenFenceInfo.getDistrict();
        gname = mgenFenceInfo.getGname();
        points = mgenFenceInfo.getPoints();
        province = mgenFenceInfo.getProvince();
        radius = mgenFenceInfo.getRadius();
        fenceClient.removeGeoFence();
        mAMap.clear();

        // The add row is enabled in all-teams mode, or in custom mode once a team name is shown.
        String s = tv_teamName.getText().toString().trim();
        if (!forAllTeam) {
            //自定义班组
            if (TextUtils.isEmpty(s)) {
                line_add.setSelected(false);
                line_add.setEnabled(false);
            } else {
                line_add.setSelected(true);
                line_add.setEnabled(true);
            }
        } else {
            //全部班组都可以
            line_add.setSelected(true);
            line_add.setEnabled(true);
        }
        showLodingDialog();
        // Empty points means a circle built from center and radius; otherwise the points string
        // describes a polygon.
        if (TextUtils.isEmpty(mgenFenceInfo.getPoints())) {
            addRoundFence(mgenFenceInfo);
        } else {
            addPolygonFence(mgenFenceInfo);
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        //注册
        EventBus.getDefault().register(this);
        // The instance is not kept here; the presenter field is assigned only in setPresenter.
        new AddDaKaRegionPresenter(this);
        mMapView = findViewById(R.id.map);
        // Forwarding onCreate must happen before init calls getMap on this view.
        mMapView.onCreate(savedInstanceState);
        tv_title.setText("添加打卡区域");

        init();
        initCategoryPicker();
    }

    /**
     * The map is configured only once, while mAMap is null, but a new GeoFenceClient is created on
     * every call.
     */
    void init() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));

            mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
                @Override
                public void onCameraChange(CameraPosition cameraPosition) {
                }

                @Override
                public void onCameraChangeFinish(CameraPosition cameraPosition) {
                    Log.e("test", "当前地图缩放级别: " + cameraPosition.zoom);
                }
            });
            setUpMap();
        }
        // 创建一个Fence管理对象
        fenceClient = new GeoFenceClient(getApplicationContext());
        // 添加围栏监听
        fenceClient.setGeoFenceListener(this);
    }

    /**
     * center is "lng,lat", so index 1 is latitude and index 0 is longitude: "116.40,39.90" gives
     * DPoint(39.90, 116.40). The fence id text becomes the custom id echoed back in
     * onGeoFenceCreateFinished.
     */
    private void addRoundFence(GenFenceInfo mgenFenceInfo) {
        String cent = mgenFenceInfo.getCenter();
        List<String> result = Arrays.asList(cent.split(","));
        DPoint centerPoint = new DPoint(Double.parseDouble(result.get(1)), Double.parseDouble(result.get(0)));
        fenceClient.addGeoFence(centerPoint, mgenFenceInfo.getRadius(), "" + mgenFenceInfo.getId());
        //三秒后隐藏loading
        Handler handler = new Handler();
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                hideLodingDialog();
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(result.get(1)), Double.parseDouble(result.get(0))), 19));
            }
        };
        handler.postDelayed(runnable, 3000);
    }

    /**
     * Routes location through this activity and shows the custom dot with a fully transparent
     * accuracy circle (alpha 0, width 0).
     */
    private void setUpMap() {
        // 自定义系统定位小蓝点
        mAMap.setLocationSource(this);
        // 设置默认定位按钮是否显示
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        // 设置小蓝点的图标
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // 精度圈边框颜色
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        // 设置精度圈的边框宽度，为0时无边框。
        myLocationStyle.strokeWidth(0);
        // 精度圈内部填充颜色
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        // 显示定位层并可触发定位
        mAMap.setMyLocationEnabled(true);
        // 设置定位的类型为定位模式
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_adddakaregion;
    }

    @Override
    protected void initData() {
        super.initData();
        // Runs after initView in BaseActivity's order, so siteId is ready before any click.
        siteId = getIntent().getStringExtra("siteId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Joins names with "、" and ids with ",": teams A (id 5) and B (id 7) give "A、B" and "5,7".
        List<TeamMoreSelectModel> data = TeamModreDataController.getData();
        String s = "";
        for (int i = 0; i < data.size(); i++) {
            if (i == 0) {
                s = data.get(i).getTeamName();
                teamIds = data.get(i).getTeamId();
            } else {
                s = s + "、" + (data.get(i).getTeamName());
                teamIds = teamIds + "," + (data.get(i).getTeamId());
            }
        }
        // With no team selected, it returns early, leaving the add row and the shown name as they
        // were.
        if (TextUtils.isEmpty(s)) {
            return;
        }
        // With teams chosen, adding is allowed only once some fence has been registered with the
        // client.
        if (fenceClient.getAllGeoFence().size() > 0) {
            line_add.setSelected(true);
            line_add.setEnabled(true);
        } else {
            line_add.setSelected(false);
            line_add.setEnabled(false);
        }


        tv_teamName.setText(s);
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
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);

            if (NetworkUtils.isConnected()) {
                //设置高精度定位模式
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                //设置使用设备传感器进行定位
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            mLocationOption.setGpsFirst(true);//设置gps优先
            // 持续定位，并使用最近的定位结果
            mLocationOption.setOnceLocationLatest(false);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(true);
            mLocationOption.setLocationCacheEnable(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 启动定位
            mlocationClient.startLocation();
        }
    }


    @Override
    public void deactivate() {
        // Stops and destroys the client, then nulls it so the next activate builds a fresh one.
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void delecSuccess(BaseModel baseModel) {

    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("添加成功");
        finish();
    }

    @Override
    public void setPresenter(AddDaKaRegionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Only fixes with error code 0 are stored and passed to the map, and only while the
        // location layer is active (mListener set).
        if (mListener != null && aMapLocation != null) {
            if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
                lat = "" + aMapLocation.getLatitude();
                lng = "" + aMapLocation.getLongitude();
                mListener.onLocationChanged(aMapLocation);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        if (null != fenceClient) {
            fenceClient.removeGeoFence();
        }
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        // Clears the shared team selection so the next visit starts with none selected.
        TeamModreDataController.clearData();
        //反注册
        EventBus.getDefault().unregister(this);
    }


    /**
     * Draws on a new thread under lock. Fences whose id is already in fenceMap are skipped, so
     * repeated create callbacks do not draw twice. An empty list returns at once, and any
     * throwable is logged instead of ending the thread abruptly.
     */
    void drawFence2Map() {
        new Thread() {
            @Override
            public void run() {
                try {
                    synchronized (lock) {
                        if (fenceList == null || fenceList.isEmpty()) {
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


    private void drawFence(GeoFence fence) {

        // 围栏类型：0、2 画圆形，1、3 画多边形
        switch (fence.getType()) {
            case 0:
                drawCircle(fence);
                break;
            case 1:
                drawPolygon(fence);
                break;
            case 2:
                drawCircle(fence);
                break;
            case 3:
                drawPolygon(fence);
                break;
            default:
                break;
        }

        // Fits the camera to all collected points with 150 px padding, then the zoomTo(16) resets
        // the zoom while keeping that centre. After that the polygon point list and markers are
        // cleared.
        LatLngBounds bounds = boundsBuilder.build();
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        polygonPoints.clear();
        removeMarkers();
    }

    /**
     * points is "lng,lat;lng,lat;…", and each pair is swapped into DPoint(lat, lng).
     * "116.1,39.9;116.2,39.9;116.2,40.0" gives three vertices. The first vertex, (39.9, 116.1), is
     * where the camera zooms after 3000 ms.
     */
    private void addPolygonFence(GenFenceInfo mgenFenceInfo) {
        final List<DPoint> dPointList = new ArrayList<DPoint>();
        double firsrLat = 0;
        double firsrLng = 0;
        String points = mgenFenceInfo.getPoints();
        List<String> pointsList = Arrays.asList(points.split(";"));
        int fontSize = pointsList.size();
        for (int i = 0; i < fontSize; i++) {
            // A raw list, so each element is cast back to String before parsing.
            List result = Arrays.asList(pointsList.get(i).split(","));
            double lat = Double.parseDouble((String) result.get(1));
            double lng = Double.parseDouble((String) result.get(0));
            if (i == 0) {
                firsrLat = lat;
                firsrLng = lng;
            }
            DPoint dPoint = new DPoint(lat, lng);
            dPointList.add(dPoint);

        }

        fenceClient.addGeoFence(dPointList, "" + mgenFenceInfo.getId());
        //三秒后隐藏loading
        Handler handler = new Handler();
        double finalFirsrLat = firsrLat;
        double finalFirsrLng = firsrLng;
        Runnable runnable = () -> {
            hideLodingDialog();
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(finalFirsrLat, finalFirsrLng), 19));
        };
        handler.postDelayed(runnable, 3000);
    }

    private void removeMarkers() {
        if (centerMarker != null) {
            centerMarker.remove();
            centerMarker = null;
        }
        if (null != markerList && markerList.size() > 0) {
            for (Marker marker : markerList) {
                marker.remove();
            }
            markerList.clear();
        }
    }

    /**
     * Each inner point list becomes its own polygon, and every vertex is added to boundsBuilder
     * for the camera fit.
     */
    private void drawPolygon(GeoFence fence) {
        List<List<DPoint>> pointList = fence.getPointList();
        if (pointList == null || pointList.isEmpty()) {
            return;
        }
        for (List<DPoint> subList : pointList) {
            List<LatLng> lst = new ArrayList<LatLng>();
            PolygonOptions polygonOption = new PolygonOptions();
            for (DPoint point : subList) {
                lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                boundsBuilder
                        .include(new LatLng(point.getLatitude(), point
                                .getLongitude()));
            }
            polygonOption.addAll(lst);

            polygonOption
                    .strokeColor(Const.STROKE_COLOR)
                    .strokeWidth(5)
                    .fillColor(Const.FILL_COLOR);
            mAMap.addPolygon(polygonOption);
        }
    }

    /**
     * Draws the circle with the fence radius in metres and adds only its centre to the bounds.
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(), fence
                .getCenter().getLongitude());
        // 绘制一个圆形
        mAMap.addCircle(new CircleOptions().center(center)
                .radius(fence.getRadius()).strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR).strokeWidth(5));
        boundsBuilder.include(center);
    }


    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
        Message msg = Message.obtain();
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {//判断围栏是否创建成功
            fenceList.addAll(list);
            msg.obj = customId;
            msg.what = 0;
        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        handler.sendMessage(msg);
    }

    /**
     * Two choices: id "1" for custom teams and id "2" for all teams. Choosing all teams hides the
     * team-selection row line_2.
     */
    private void initCategoryPicker() {
        List<CardBean> mCardNoList = new ArrayList<>();
        mCardNoList.add(new CardBean("1", "自定义班组"));
        mCardNoList.add(new CardBean("2", "全部班组"));

        //选项选择器
        pvCustomOptions = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            //返回的分别是三个级别的选中位置
            tv_isfullTeam.setText(mCardNoList.get(options1).getCardNo());
            if (mCardNoList.get(options1).getId().equals("2")) {
                //全部班组
                forAllTeam = true;
                line_2.setVisibility(View.GONE);
                tv_isfullTeam.setText("全部班组");
            } else {
                forAllTeam = false;
                line_2.setVisibility(View.VISIBLE);
                tv_isfullTeam.setText("自定义班组");
            }

        })
                .setLayoutRes(R.layout.pickerview_custom_options, view -> {
                    TextView tvSubmit = (TextView) view.findViewById(R.id.tv_finish);
                    TextView ivCancel = (TextView) view.findViewById(R.id.iv_cancel);
                    tvSubmit.setOnClickListener(v -> {
                        // returnData delivers the current selection to the select callback above
                        // before the picker closes.
                        pvCustomOptions.returnData();
                        pvCustomOptions.dismiss();
                    });
                    ivCancel.setOnClickListener(v -> {
                        pvCustomOptions.dismiss();
                    });
                })
                .setLineSpacingMultiplier(2f) // 设置两横线之间的间隔倍数
                .isDialog(false) // 是否显示为对话框样式
                .build();

        pvCustomOptions.setPicker(mCardNoList);//添加数据源

    }
}
