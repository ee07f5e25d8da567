/*
 * Lets the user mark a clock-in area on an AMap map and sends it back over EventBus. A
 * circle-or-polygon choice, radius edits, camera stops, added vertices and undo all end in
 * drawArea. drawArea clears the map and redraws it from the current state. The LocationSource
 * methods run an AMap location client. Its fixes move the location dot and update lastLocation for
 * submit. The activity forwards its own lifecycle calls to the MapView.
 */
package com.ng.site.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.base.MyTextWatcher;
import com.ng.site.greenbean.GenFenceInfo;
import com.ng.site.view.Const;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Draws one clock-in area on the map: a circle around the map centre with a radius, or a polygon
 * whose vertices are taken from the map centre one by one. The area goes back to
 * AddDaKaRegionActivity / EditDaKaRegionActivity as a GenFenceInfo event (center "lng,lat",
 * radius, points "lng,lat;lng,lat;…", empty for a circle, and the region of the current location).
 */
public class GeoFence_Multiple_Activity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.rg_type)
    RadioGroup rg_type;
    @BindView(R.id.tv_tip)
    TextView tv_tip;
    @BindView(R.id.line_round)
    LinearLayout line_round;
    @BindView(R.id.line_polygon)
    LinearLayout line_polygon;
    @BindView(R.id.et_radius)
    EditText et_radius;
    @BindView(R.id.tv_points)
    TextView tv_points;

    private MapView mMapView;
    private AMap mAMap;
    /**
     * Given by the map in activate and dropped in deactivate; fixes that arrive while it is null
     * are ignored.
     */
    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;
    /**
     * Last successful fix; its province, city, city code and district go out with the area.
     */
    private AMapLocation lastLocation;
    /**
     * Starts false, so the screen opens in circle mode.
     */
    boolean isPolygon;
    /**
     * Vertices in the order they were added; tv_add_point appends the map centre and tv_undo
     * removes the last one.
     */
    private final List<LatLng> polygonPoints = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_geofence_draw;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText("绘制打卡区域");
        mMapView = findViewById(R.id.map);
        // The MapView needs the activity's lifecycle calls, starting with onCreate here; onResume,
        // onPause, onSaveInstanceState and onDestroy are forwarded below.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                // Runs after each pan or zoom settles. In circle mode the circle is redrawn around
                // the new centre; in polygon mode the saved vertices are only repainted.
                drawArea();
            }
        });
        setUpMap();
        showPointCount();
    }

    @Override
    protected void setListener() {
        super.setListener();
        rg_type.setOnCheckedChangeListener((group, checkedId) -> {
            // Any id other than rb_polygon means circle mode.
            isPolygon = checkedId == R.id.rb_polygon;
            line_round.setVisibility(isPolygon ? View.GONE : View.VISIBLE);
            line_polygon.setVisibility(isPolygon ? View.VISIBLE : View.GONE);
            tv_tip.setText(isPolygon ? R.string.se_geo_polygon_tip : R.string.se_geo_round_tip);
            drawArea();
        });
        // Each keystroke in the radius redraws the circle at once.
        et_radius.addTextChangedListener(new MyTextWatcher() {
            @Override
            public void textChanged(String text) {
                drawArea();
            }
        });
    }

    private void setUpMap() {
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        // A transparent stroke and fill hide the accuracy circle, so only the gps_point icon marks
        // the user.
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        mAMap.setMyLocationEnabled(true);
        // Centre on the first fix only, so the map can then be moved freely.
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    private int getRadius() {
        String text = et_radius.getText().toString().trim();
        // Empty text counts as 0, which drawArea does not draw and submit rejects.
        return TextUtils.isEmpty(text) ? 0 : Integer.parseInt(text);
    }

    /**
     * Redraws the area being drawn: the circle follows the map centre, the polygon shows the
     * vertices added so far.
     */
    void drawArea() {
        // Everything added earlier is removed first, so an old circle or polygon never stays
        // behind the new one.
        mAMap.clear();
        if (!isPolygon) {
            int radius = getRadius();
            if (radius > 0) {
                mAMap.addCircle(new CircleOptions().center(mAMap.getCameraPosition().target)
                        .radius(radius).strokeColor(Const.STROKE_COLOR)
                        .fillColor(Const.FILL_COLOR).strokeWidth(5));
            }
        } else if (polygonPoints.size() >= 3) {
            mAMap.addPolygon(new PolygonOptions().addAll(polygonPoints)
                    .strokeColor(Const.STROKE_COLOR).fillColor(Const.FILL_COLOR).strokeWidth(5));
        }
    }

    private void showPointCount() {
        // For example, after three additions it shows 已添加3个顶点.
        tv_points.setText(String.format("已添加%s个顶点", polygonPoints.size()));
    }

    @OnClick({R.id.line_back, R.id.line_sure, R.id.tv_add_point, R.id.tv_undo})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_add_point:
                // Takes the camera target, the point under the map centre, not the device
                // location.
                polygonPoints.add(mAMap.getCameraPosition().target);
                showPointCount();
                drawArea();
                break;
            case R.id.tv_undo:
                // Undo on an empty list does nothing instead of throwing.
                if (polygonPoints.size() > 0) {
                    polygonPoints.remove(polygonPoints.size() - 1);
                    showPointCount();
                    drawArea();
                }
                break;
            case R.id.line_sure:
                submit();
                break;
        }
    }

    private void submit() {
        GenFenceInfo genFenceInfo = new GenFenceInfo();
        if (!isPolygon) {
            int radius = getRadius();
            if (radius <= 0) {
                ToastUtils.show("请输入半径");
                return;
            }
            LatLng center = mAMap.getCameraPosition().target;
            genFenceInfo.setCenter(center.longitude + "," + center.latitude);
            genFenceInfo.setRadius(radius);
            // An empty points string marks the area as a circle; a polygon gets no radius.
            genFenceInfo.setPoints("");
        } else {
            if (polygonPoints.size() < 3) {
                ToastUtils.show("请至少添加3个顶点");
                return;
            }
            // The centre of a polygon is the mean of its vertices.
            StringBuilder points = new StringBuilder();
            double lat = 0;
            double lng = 0;
            // Builds "lng,lat" pairs joined by ';' while summing the coordinates. For example,
            // (120,30), (122,30) and (121,33) give points "120.0,30.0;122.0,30.0;121.0,33.0" and
            // centre "121.0,31.0".
            for (int i = 0; i < polygonPoints.size(); i++) {
                LatLng point = polygonPoints.get(i);
                if (i > 0) {
                    points.append(";");
                }
                points.append(point.longitude).append(",").append(point.latitude);
                lat += point.latitude;
                lng += point.longitude;
            }
            genFenceInfo.setCenter(lng / polygonPoints.size() + "," + lat / polygonPoints.size());
            genFenceInfo.setPoints(points.toString());
        }
        // Before the first fix the region fields stay unset, and the area is still sent.
        if (lastLocation != null) {
            genFenceInfo.setProvince(lastLocation.getProvince());
            genFenceInfo.setCity(lastLocation.getCity());
            genFenceInfo.setCitycode(lastLocation.getCityCode());
            genFenceInfo.setDistrict(lastLocation.getDistrict());
        }
        // Posted on the default bus to whichever screen subscribes; this screen then closes
        // without a result intent.
        EventBus.getDefault().post(genFenceInfo);
        finish();
    }

    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Only the first activate builds and starts the client; later calls just replace the
        // listener.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            mLocationOption = new AMapLocationClientOption();
            mlocationClient.setLocationListener(this);
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // The address lookup fills the province, city, city code and district that submit
            // copies.
            mLocationOption.setNeedAddress(true);
            // Continuous updates keep lastLocation current while the map is open.
            mLocationOption.setOnceLocation(false);
            mlocationClient.setLocationOption(mLocationOption);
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
    public void onLocationChanged(AMapLocation aMapLocation) {
        // Error code 0 marks a successful fix; a failed fix neither moves the dot nor replaces
        // lastLocation.
        if (mListener != null && aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            lastLocation = aMapLocation;
            mListener.onLocationChanged(aMapLocation);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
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
        mMapView.onDestroy();
        // Stops and frees the location client when the screen closes.
        deactivate();
    }
}
