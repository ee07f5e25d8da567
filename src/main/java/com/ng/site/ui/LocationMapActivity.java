/*
 * Lets the user settle on a map point and an address, and hands them back through EventBus.
 * initView prepares the map and a camera listener that stores the centre as lat/lng strings
 * whenever a pan or zoom ends. initPoint makes this activity the map's location source, so the map
 * calls activate, which starts one high-accuracy location client whose fixes arrive in
 * onLocationChanged. Each good fix goes to the map's own listener and, while followLocation holds,
 * updates areaCityId and may prefill the address line. The sure button posts only once both a
 * centre and a non-empty address exist.
 */
package com.ng.site.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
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
import com.amap.api.maps.model.MyLocationStyle;
import com.hjq.toast.ToastUtils;
import com.ng.site.R;
import com.ng.site.base.BaseActivity;
import com.ng.site.bean.MapToAdressEventBus;

import org.greenrobot.eventbus.EventBus;

/**
 * Picks the project's address on the map (SiteRegisterActivity). The map opens on the user's
 * location; the point under the centre pin is the chosen one, and the address line starts as the
 * located address and can be edited. "确定" posts MapToAdressEventBus to the caller's subscriber.
 */
public class LocationMapActivity extends BaseActivity implements LocationSource, AMapLocationListener {
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.et_address)
    EditText et_address;

    MapView mMapView;
    AMap mAMap;
    /**
     * Handed over by the map in activate and cleared in deactivate; onLocationChanged drops fixes
     * while it is null.
     */
    private LocationSource.OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    /**
     * areaCityId follows the located city unless the screen opened on a known point.
     */
    boolean followLocation = true;
    private boolean addressFilled = false;
    /**
     * City code of the latest successful fix. It stays empty until one arrives, and it is the
     * value the event carries.
     */
    String areaCityId = "";
    /**
     * Text of the camera centre: a latitude of 30.25 becomes "30.25". Both lat and lng stay null
     * until the first camera move finishes, which the sure button checks.
     */
    String lat;
    String lng;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_location_map;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        tv_title.setText(getString(R.string.sa_map_title));
        mMapView = findViewById(R.id.map);
        // The MapView needs its lifecycle calls forwarded. onCreate must come before getMap and
        // the rest of the setup, and onResume, onPause, onSaveInstanceState and onDestroy below
        // complete the set.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
        mAMap.getUiSettings().setRotateGesturesEnabled(false);
        mAMap.moveCamera(CameraUpdateFactory.zoomTo(16));
        // Set after the first zoom, so the map's default centre is never taken as a choice.
        mAMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                lat = "" + cameraPosition.target.latitude;
                lng = "" + cameraPosition.target.longitude;
            }
        });
        initPoint();
    }

    /**
     * Opens on the user's location: the first fix centres the map.
     */
    protected void initPoint() {
        mAMap.setLocationSource(this);
        mAMap.getUiSettings().setMyLocationButtonEnabled(true);
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory.fromResource(R.drawable.gps_point));
        myLocationStyle.strokeColor(Color.argb(0, 0, 0, 0));
        myLocationStyle.strokeWidth(0);
        myLocationStyle.radiusFillColor(Color.argb(0, 0, 0, 0));
        mAMap.setMyLocationStyle(myLocationStyle);
        // Turning on the location layer is what makes the map call activate on this source, which
        // starts the client.
        mAMap.setMyLocationEnabled(true);
        // With the locate type the map moves the camera to the fix; that move ends in
        // onCameraChangeFinish, which is how lat and lng first get set.
        mAMap.setMyLocationType(AMap.LOCATION_TYPE_LOCATE);
    }

    @OnClick({R.id.line_back, R.id.tv_sure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.line_back:
                finish();
                break;
            case R.id.tv_sure:
                // Trimmed, so an address of only spaces counts as empty.
                String sitePlace = et_address.getText().toString().trim();
                // Coordinates are checked first: with no camera centre yet, the user is asked to
                // wait even if an address was typed.
                if (TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng)) {
                    ToastUtils.show("正在定位，请稍候");
                    return;
                }
                if (TextUtils.isEmpty(sitePlace)) {
                    ToastUtils.show("请输入详细地址");
                    return;
                }
                // The event carries the city code from the device fix, not one looked up for the
                // chosen centre, together with the typed address and the centre's coordinates.
                EventBus.getDefault().post(new MapToAdressEventBus(areaCityId, sitePlace, lat, lng));
                finish();
                break;
        }
    }

    @Override
    public void activate(LocationSource.OnLocationChangedListener listener) {
        mListener = listener;
        // The guard keeps a second activate from building another client; deactivate nulls the
        // field so the next activate starts fresh.
        if (mlocationClient == null) {
            mlocationClient = new AMapLocationClient(this);
            AMapLocationClientOption option = new AMapLocationClientOption();
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            // Needed so that getAddress on a fix is filled for the address line.
            option.setNeedAddress(true);
            option.setLocationCacheEnable(true);
            mlocationClient.setLocationListener(this);
            mlocationClient.setLocationOption(option);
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

    /**
     * Failed fixes are reported once and otherwise ignored; the map keeps its centre.
     */
    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (mListener == null || aMapLocation == null) {
            return;
        }
        // A non-zero error code marks a failed fix; its message is shown and the fix goes no
        // further.
        if (aMapLocation.getErrorCode() != 0) {
            ToastUtils.show(aMapLocation.getErrorInfo());
            return;
        }
        // Passing the fix on is what moves the location icon and, with the locate type, the
        // camera.
        mListener.onLocationChanged(aMapLocation);
        if (followLocation) {
            areaCityId = aMapLocation.getCityCode();
            if (!addressFilled && TextUtils.isEmpty(et_address.getText())) {
                et_address.setText(aMapLocation.getAddress());
            }
            // Once the line holds an address (located or typed), later fixes leave it alone.
            addressFilled = addressFilled || !TextUtils.isEmpty(et_address.getText());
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
        // Covers the case where deactivate never ran; after deactivate the field is already null
        // and this step is skipped.
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
            mlocationClient = null;
        }
    }
}
