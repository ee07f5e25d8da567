/*
 * Edits one existing clock-in area of a site on an AMap map and saves or deletes it through the
 * presenter. initData copies the record passed in the Intent into the fields, then registers its
 * round or polygon fence with GeoFenceClient. onGeoFenceCreateFinished collects the created fences
 * and posts to handler, which calls drawFence2Map to draw each fence not yet drawn. A GenFenceInfo
 * posted on EventBus replaces the geometry, and onResume rebuilds the team label and teamIds from
 * TeamModreDataController. The save and delete clicks call the presenter, which answers through
 * Success, delecSuccess or fail.
 */
package com.ng.site.ui;

import android.content.Intent;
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
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.hjq.toast.ToastUtils;
import com.imooc.lib_network.okhttp.model.BaseModel;
import com.kongzue.dialog.util.DialogSettings;
import com.kongzue.dialog.v3.MessageDialog;
import com.kongzue.dialog.v3.Notification;
import com.ng.site.R;
import com.ng.site.api.contract.EditDaKaRegionContract;
import com.ng.site.api.persenter.EditDaKaRegionPresenter;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.DbController;
import com.ng.site.base.TeamModreDataController;
import com.ng.site.bean.CardBean;
import com.ng.site.bean.GenFenceListModel;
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
 * Implements LocationSource so the map gets position updates through activate and deactivate,
 * AMapLocationListener to receive those fixes, and GeoFenceListener to learn when fence
 * registration finishes.
 */
public class EditDaKaRegionActivity extends BaseActivity implements LocationSource, EditDaKaRegionContract.View, AMapLocationListener, GeoFenceListener {
    @BindView(R.id.tv_title)
     TextView tv_title;
    private MapView mMapView;
    @BindView(R.id.tv_teamName)
    TextView tv_teamName;
    @BindView(R.id.tv_isfullTeam)
    TextView tv_isfullTeam;
    private AMap mAMap;
    /**
     * Map callback stored by activate and cleared by deactivate; onLocationChanged forwards fixes
     * only while it is non-null.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    EditDaKaRegionContract.Presenter presenter;
    @BindView(R.id.line_add)
    LinearLayout line_add;
    @BindView(R.id.line_2)
    LinearLayout line_2;
    @BindView(R.id.tv_qyname)
    TextView tv_qyname;
    /**
     * Latitude and longitude of the latest successful fix, kept as strings by onLocationChanged.
     */
    String lat = "";
    String lng = "";
    /**
     * drawFence2Map holds this lock while it walks fenceList and updates fenceMap on its worker
     * thread.
     */
    Object lock = new Object();
    List<GeoFence> fenceList = new ArrayList<GeoFence>();
    /**
     * Id of the area being edited, from the Intent record; it stays empty when no record was
     * passed, and is sent to both addGeofence and deleGenfence.
     */
    String id = "";
    String siteId;
    /**
     * Center is parsed as "longitude,latitude", so "116.4,39.9" becomes the point at latitude 39.9
     * and longitude 116.4.
     */
    String center = "";
    String city;
    String citycode;
    String district;
    /**
     * Vertices as "lng,lat" pairs joined by ";"; an empty value makes the area a round fence built
     * from center and radius.
     */
    String points;
    String province;
    private int radius;
    private String gname;
    /**
     * Set once a fix arrives with error code 0; when true, the record version of addRoundFence
     * skips its delayed camera move.
     */
    boolean islocalSucess = false;
    private GeoFenceClient fenceClient = null;
    private List<LatLng> polygonPoints = new ArrayList<LatLng>();
    private List<Marker> markerList = new ArrayList<Marker>();
    /**
     * Fence id to fence for every fence already drawn, so repeated callbacks never draw the same
     * id twice.
     */
    private HashMap<String, GeoFence> fenceMap = new HashMap<String, GeoFence>();
    private Marker centerMarker;
    /**
     * When true the area covers all teams: the team row is hidden and the save button is enabled
     * without any team selection.
     */
    boolean forAllTeam;
    /**
     * Collects every drawn circle center and polygon vertex; nothing here resets it, so each
     * camera fit also spans earlier fences.
     */
    private LatLngBounds.Builder boundsBuilder = new LatLngBounds.Builder();
    private OptionsPickerView pvCustomOptions;
    /**
     * Comma-joined team ids built in onResume, for example "1,2", and sent with the save request.
     */
    String teamIds;
    GenFenceListModel.DataBean.RecordsBean item;
    GenFenceInfo mgenFenceInfo;
    /**
     * Single click handler for the back, delete, team-scope, name, team, area-editing and save
     * views.
     */
    @OnClick({R.id.line_back, R.id.tv_dele, R.id.line_1,R.id.line_qyname, R.id.line_2, R.id.line_3, R.id.line_add})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_dele:
                MessageDialog messageDialog = MessageDialog.show(EditDaKaRegionActivity.this, "提示", "你确定要删除打卡区域吗?", "确定", "取消");
                messageDialog.setOnOkButtonClickListener((dialog1, v1) -> {
                    // The delete runs only after the user confirms in the dialog; the result comes
                    // back through delecSuccess or fail.
                    presenter.deleGenfence(id);
                    return false;
                });
                break;
            case R.id.line_1:
                pvCustomOptions.show();
                break;
            case R.id.line_qyname:
                Intent intent =new Intent(this,EditDaKaQyActivity.class);
                intent.putExtra("gname",gname);
                // Request code 3 is the one onActivityResult checks to read the new name back.
                startActivityForResult(intent,3);
                break;
            case R.id.line_2:
                // The team selection is not returned here; onResume reads it from
                // TeamModreDataController when this screen shows again.
                startAnimActivity(TeamMoreSelectActivity.class);
                break;

            case R.id.line_3:
                // Any GenFenceInfo posted on EventBus is handled by onGenFenceInfoEvent, which
                // redraws the area with the new geometry.
                startAnimActivity(GeoFence_Multiple_Activity.class);
                break;
            case R.id.line_add:
                // Sends every field, with radius turned into a string, for example 200 becomes
                // "200"; the call works for round and polygon areas alike because unused geometry
                // fields are passed as they are.
                presenter.addGeofence(id, siteId, teamIds, center, radius + "", points, forAllTeam, city, citycode, district, province,"", gname);
                break;
        }
    }



    /**
     * Runs on the main thread, copying the new geometry into the same fields the save request
     * sends.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGenFenceInfoEvent(GenFenceInfo mgenFenceInfo) {
        this.mgenFenceInfo = mgenFenceInfo;
        center = mgenFenceInfo.getCenter();
        city = mgenFenceInfo.getCity();
        citycode = mgenFenceInfo.getCitycode();
        district = mgenFenceInfo.getDistrict();
        points = mgenFenceInfo.getPoints();
        province = mgenFenceInfo.getProvince();
        radius = mgenFenceInfo.getRadius();
        // Old fences and every map overlay are removed first, so the map shows only the
        // replacement area.
        fenceClient.removeGeoFence();
        mAMap.clear();
        String tstr = tv_teamName.getText().toString().trim();
        // Save is enabled when the area covers all teams, or when the team label is not empty.
        if (!forAllTeam) {
            if (TextUtils.isEmpty(tstr)) {
                line_add.setSelected(false);
                line_add.setEnabled(false);
            } else {
                line_add.setSelected(true);
                line_add.setEnabled(true);
            }
        } else {
            line_add.setSelected(true);
            line_add.setEnabled(true);
        }
        // The loading dialog is hidden by the delayed runnable that both addRoundFence and
        // addPolygonFence schedule after 3 seconds.
        showLodingDialog();
        if (TextUtils.isEmpty(this.mgenFenceInfo.getPoints())) {
            addRoundFence(this.mgenFenceInfo);
        } else {
            addPolygonFence(this.mgenFenceInfo);
        }
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Must stay paired with the unregister call in onDestroy, or events would reach a finished
        // activity.
        EventBus.getDefault().register(this);
        // The presenter registers itself through setPresenter
        new EditDaKaRegionPresenter(this);
        mMapView = findViewById(R.id.map);
        // The MapView must get every lifecycle call, starting here with the saved state, before
        // its map is used.
        mMapView.onCreate(savedInstanceState);
        tv_title.setText("编辑打卡区域");
        init();
        initCategoryPicker();
        //全部属性初始化
        DialogSettings.init();
        DialogSettings.checkRenderscriptSupport(EditDaKaRegionActivity.this);
        DialogSettings.DEBUGMODE = true;   //开启 Debug 模式
        DialogSettings.isUseBlur = true;    //开启模糊特效
        DialogSettings.autoShowInputKeyboard = true;//获得焦点时自动弹出软键盘
        Notification.mode = Notification.Mode.FLOATING_WINDOW;
        DialogSettings.style = DialogSettings.STYLE.STYLE_IOS; //全局对话框风格
        DialogSettings.theme = DialogSettings.THEME.LIGHT;     //全局对话框主题
    }

    void init() {
        // The map is set up only once, while the fence client is created anew on each call, with
        // this activity as its listener.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            mAMap.getUiSettings().setRotateGesturesEnabled(false);
            // Level 16 is the default zoom until a fence moves the camera.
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
        //Create a new geo-fence client instance.
        fenceClient = new GeoFenceClient(getApplicationContext());
        //Set up to receive geo-fence event.
        fenceClient.setGeoFenceListener(this);
    }

    /**
     * Registers a round fence using the event's id as its custom id, then after 3 seconds hides
     * the loading dialog and zooms to level 19 on the center.
     */
    private void addRoundFence(GenFenceInfo mgenFenceInfo) {
        final List<String> result = Arrays.asList(mgenFenceInfo.getCenter().split(","));
        DPoint centerPoint = new DPoint(Double.parseDouble(result.get(1)), Double.parseDouble(result.get(0)));
        fenceClient.addGeoFence(centerPoint, mgenFenceInfo.getRadius(), mgenFenceInfo.getId() + "");
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                hideLodingDialog();
                mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(result.get(1)), Double.parseDouble(result.get(0))), 19));
            }
        }, 3000);
    }

    /**
     * Version for the record from the Intent; it uses the fixed custom id "1" and moves the camera
     * after 2 seconds only if no location fix has arrived yet.
     */
    private void addRoundFence(GenFenceListModel.DataBean.RecordsBean mgenFenceInfo) {
        final List<String> result = Arrays.asList(mgenFenceInfo.getCenter().split(","));
        DPoint centerPoint = new DPoint(Double.parseDouble(result.get(1)), Double.parseDouble(result.get(0)));
        fenceClient.addGeoFence(centerPoint, mgenFenceInfo.getRadius(), 1 + "");
        if (!islocalSucess) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(result.get(1)), Double.parseDouble(result.get(0))), 19));
                }
            }, 2000);
        }
    }

    /**
     * Makes this activity the map's location source and styles the position marker with a clear
     * stroke and fill so only the icon shows; the location layer itself starts disabled.
     */
    private void setUpMap() {
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
         myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
         myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(false);
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @Override
    protected void initData() {
        super.initData();
        // Site id from the Intent, sent unchanged with the save request.
        siteId = getIntent().getStringExtra("siteId");
        item = (GenFenceListModel.DataBean.RecordsBean) getIntent().getSerializableExtra("item");
        Log.e("item", GsonUtils.toJson(item));
        // Without a record nothing is filled in and no fence is drawn, so id and the geometry
        // fields keep their defaults.
        if (item != null) {
            forAllTeam = item.isForAllTeam();
            id = item.getId();
            center = item.getCenter();
            city = item.getCity();
            citycode = item.getCitycode();
            district = item.getDistrict();
            gname = item.getGname();
            points = item.getPoints();
            province = item.getProvince();
            radius = item.getRadius();
            tv_qyname.setText(String.format("%s", item.getGname()));
            // An existing area already has geometry, so saving is allowed at once.
            line_add.setSelected(true);
            line_add.setEnabled(true);
            if (!forAllTeam) {
                String ttstr = "";
                // Joins team names with "、", so teams A and B give "A、B".
                for (int y = 0; y < item.getTeams().size(); y++) {
                    if (y == 0) {
                        ttstr = item.getTeams().get(y).getTeamName();
                    } else {
                        ttstr = ttstr + "、" + item.getTeams().get(y).getTeamName();
                    }
                }
                tv_teamName.setText(ttstr);
                // Seeds the shared selection with the current teams so onResume shows them and
                // builds teamIds from them.
                TeamModreDataController.addAll(item.getTeams());
            } else {
                line_2.setVisibility(View.GONE);
                tv_isfullTeam.setText("全部班组");
            }
            // An empty points string selects the round fence; anything else is parsed as polygon
            // vertices.
            if (item.getPoints().isEmpty()) {
                addRoundFence(item);
            } else {
                addPolygonFence(item);
            }
        }

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        // Rebuilds the label and ids from the shared selection each time the screen shows; teams
        // (A,1) and (B,2) give "A、B" and "1,2".
        List<TeamMoreSelectModel> list = TeamModreDataController.getData();
        String str = "";
        for (int i = 0; i < list.size(); i++) {
            if (i == 0) {
                str = list.get(i).getTeamName();
                teamIds = list.get(i).getTeamId();
            } else {
                str = str + "、" + list.get(i).getTeamName();
                teamIds = teamIds + "," + list.get(i).getTeamId();
            }
        }
        // With no teams selected the label, teamIds and save button all keep their previous state.
        if (TextUtils.isEmpty(str)) {
            return;
        }
        // Save is enabled only while the fence client holds at least one fence.
        if (fenceClient.getAllGeoFence().size() > 0) {
            line_add.setSelected(true);
            line_add.setEnabled(true);
        } else {
            line_add.setSelected(false);
            line_add.setEnabled(false);
        }
        tv_teamName.setText(str);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();

    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //有网络时使用高精度定位模式，否则仅使用设备定位
            if (NetworkUtils.isConnected()) {
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            } else {
                mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Device_Sensors);
            }
            mLocationOption.setGpsFirst(true);
            mLocationOption.setOnceLocationLatest(false);
            mLocationOption.setOnceLocation(false);
            mLocationOption.setOnceLocationLatest(true);
            //开启缓存
            mLocationOption.setLocationCacheEnable(true);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            // 开始定位
            mlocationClient.startLocation();
        }
    }

    @Override
    public void deactivate() {
        mListener = null;
        if (mlocationClient != null) {
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        mlocationClient = null;
    }

    @Override
    public void fail(String msg) {
        ToastUtils.show(msg);
    }

    @Override
    public void Success(BaseModel baseModel) {
        ToastUtils.show("编辑成功");
        finish();
    }

    @Override
    public void delecSuccess(BaseModel baseModel) {
        //区域从本地库中删除
        DbController.getInstance(this).deleteGenFence(item.getId());
        ToastUtils.show("删除成功");
        finish();
    }

    @Override
    public void setPresenter(EditDaKaRegionContract.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        if (mListener != null && amapLocation != null) {
            if (amapLocation != null && amapLocation.getErrorCode() == 0) {
                lat = amapLocation.getLatitude() + "";
                lng = amapLocation.getLongitude() + "";
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
                islocalSucess = true;
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Besides releasing the map, fences and location client, it clears the shared team
        // selection so the next screen starts with none.
        super.onDestroy();
        mMapView.onDestroy();
        if (null != fenceClient) {
            fenceClient.removeGeoFence();
        }
        if (null != mlocationClient) {
            mlocationClient.onDestroy();
        }
        TeamModreDataController.clearData();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Draws on a new thread under lock; fences already in fenceMap are skipped, and any error is
     * logged instead of crashing the app.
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
    /**
     * Fence types 0 and 2 are drawn as circles and 1 and 3 as polygons; any other type draws
     * nothing but still moves the camera.
     */
    private void drawFence(GeoFence fence) {
        switch (fence.getType()) {
            case 0:
            case 2:
                drawCircle(fence);
                break;
            case 1:
            case 3:
                drawPolygon(fence);
                break;
            default:
                break;

        }

        LatLngBounds bounds = boundsBuilder.build();
        // Fits the camera to all collected points with 150 pixels of padding before the fixed zoom
        // below overrides the zoom level.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 150));
        //防止添加围栏过大设置一个默认显示zoom级别
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Clears the temporary vertex list and markers after each fence is drawn.
        polygonPoints.clear();
        removeMarkers();
    }
    /**
     * Splits "116.1,39.1;116.2,39.2" into two points, (39.1, 116.1) and (39.2, 116.2), and
     * registers them under the record's id.
     */
    private void addPolygonFence(GenFenceListModel.DataBean.RecordsBean fenceListBean) {
        List<DPoint> dPoints = new ArrayList<>();
        List<String> points1 = Arrays.asList(fenceListBean.getPoints().split(";"));
        int size = points1.size();
        for (int i = 0; i < size; i++) {
            List<String> latLngStrList = Arrays.asList(points1.get(i).split(","));
            double lat = Double.parseDouble(latLngStrList.get(1));
            double lon = Double.parseDouble(latLngStrList.get(0));
            dPoints.add(new DPoint(lat, lon));
        }
        fenceClient.addGeoFence(dPoints, fenceListBean.getId());
    }
    /**
     * Same parsing for an event, but it also keeps the first vertex and after 3 seconds hides the
     * loading dialog and zooms to level 19 on it.
     */
    private void addPolygonFence(GenFenceInfo fenceListBean) {
        List<DPoint> dPoints = new ArrayList<>();
        List<String> points1 = Arrays.asList(fenceListBean.getPoints().split(";"));
        int size = points1.size();
        double lat1 = 0;
        double lon1 = 0;
        for (int i = 0; i < size; i++) {
            List<String> latLngStrList = Arrays.asList(points1.get(i).split(","));
            double lat = Double.parseDouble(latLngStrList.get(1));
            double lon = Double.parseDouble(latLngStrList.get(0));
            if (i == 0) {
                lat1 = lat;
                lon1 = lon;
            }
            dPoints.add(new DPoint(lat, lon));
        }
        fenceClient.addGeoFence(dPoints, fenceListBean.getId() + "");
        // Final copies are needed so the delayed lambda can capture the first vertex.
        final double lat2 = lat1;
        final double lon2 = lon1;
        new Handler().postDelayed(() -> {
            hideLodingDialog();
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(lat2, lon2), 19));
        }, 3000);
    }
    /**
     * Removes the center marker and every listed marker from the map and empties the list.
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
     * Each inner point list becomes its own polygon, and every vertex is added to the camera
     * bounds.
     */
    private void drawPolygon(GeoFence fence) {
        List<List<DPoint>> points = fence.getPointList();
        if (points != null && !points.isEmpty()) {
            for (List<DPoint> subList : points) {
                List<LatLng> lst = new ArrayList<LatLng>();
                PolygonOptions polygonOption = new PolygonOptions();
                for (DPoint point : subList) {
                    lst.add(new LatLng(point.getLatitude(), point.getLongitude()));
                    boundsBuilder.include(new LatLng(point.getLatitude(),
                            point.getLongitude()));
                }
                polygonOption.addAll(lst);
                polygonOption.strokeColor(Const.STROKE_COLOR).strokeWidth(5)
                        .fillColor(Const.FILL_COLOR);
                mAMap.addPolygon(polygonOption);
            }
        }
    }

    /**
     * Only the circle's center goes into the bounds, so the camera fit does not cover the radius.
     */
    private void drawCircle(GeoFence fence) {
        LatLng center = new LatLng(fence.getCenter().getLatitude(), fence.getCenter().getLongitude());
        mAMap.addCircle(new CircleOptions().center(center).radius(fence.getRadius())
                .strokeColor(Const.STROKE_COLOR)
                .fillColor(Const.FILL_COLOR).strokeWidth(5));
        boundsBuilder.include(center);
    }
    /**
     * Message what 0 means fences were created and triggers drawing; what 1 carries an error code
     * in arg1 and is not acted on.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                drawFence2Map();
            }
        }
    };
    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId) {
        Message msg = Message.obtain();
        if (errorCode == 0) {//判断围栏是否创建成功
                fenceList.addAll(geoFenceList);
                msg.obj = customId;
                msg.what = 0;
        } else {
            msg.arg1 = errorCode;
            msg.what = 1;
        }
        handler.sendMessage(msg);


    }
    /**
     * Two choices: id "1" for custom teams and id "2" for all teams. Choosing "2" sets forAllTeam
     * and hides the team row, and choosing "1" clears it and shows the row again.
     */
    private void initCategoryPicker() {
        List<CardBean> cardItem = new ArrayList<>();
        cardItem.add(new CardBean("1", "自定义班组"));
        cardItem.add(new CardBean("2", "全部班组"));
        pvCustomOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                tv_isfullTeam.setText(cardItem.get(options1).getCardNo());
                if (cardItem.get(options1).getId().equals("2")) {
                    //全部班组
                    forAllTeam = true;
                    line_2.setVisibility(View.GONE);
                    tv_isfullTeam.setText("全部班组");
                } else {
                    //自定义班组
                    forAllTeam = false;
                    line_2.setVisibility(View.VISIBLE);
                    tv_isfullTeam.setText("自定义班组");
                }
            }
        })
                .setLayoutRes(R.layout.pickerview_custom_options, new CustomListener() {

                    @Override
                    public void customLayout(View v) {
                        // The finish button calls returnData, which delivers the choice to
                        // onOptionsSelect before closing; cancel only closes, so the scope stays
                        // unchanged.
                        final TextView tvFinish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView ivCancel = (TextView) v.findViewById(R.id.iv_cancel);
                        tvFinish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.returnData();
                                pvCustomOptions.dismiss();
                            }
                        });

                        ivCancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                pvCustomOptions.dismiss();
                            }
                        });

                    }
                })
                .setLineSpacingMultiplier(2f)
                .isDialog(false)
                .build();
        // Position 0 of this list is the custom-teams choice and position 1 is all teams, matching
        // options1 in the select callback.
        pvCustomOptions.setPicker(cardItem);//添加数据源
    }
    @Override
    protected int getLayoutId() {
        // Layout that holds every view bound above and the map view.
        return R.layout.activity_editdakaregion;
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 3) {
            if (resultCode == RESULT_OK) {
                gname = data.getStringExtra("gname");
                tv_qyname.setText(String.format("%s", gname));
            }
        }
    }
}
