// Stand-in for the AMap 3D map SDK (not served by a registry): the map model behind MapView; keeps camera, overlays and the my-location layer, renders nothing.
package com.amap.api.maps;

import android.location.Location;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.CircleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.PolygonOptions;

import java.util.ArrayList;
import java.util.List;

public class AMap {
    public static final int LOCATION_TYPE_LOCATE = 1;

    private final MapView mapView;
    private final UiSettings uiSettings = new UiSettings();
    private final List<CircleOptions> circles = new ArrayList<>();
    private final List<PolygonOptions> polygons = new ArrayList<>();
    // AMap opens on Beijing at zoom 10
    private CameraPosition cameraPosition = new CameraPosition(new LatLng(39.90923, 116.397428), 10f, 0f, 0f);
    private OnCameraChangeListener onCameraChangeListener;
    private LocationSource locationSource;
    private MyLocationStyle myLocationStyle = new MyLocationStyle();
    private boolean myLocationEnabled;
    private boolean located;

    private final LocationSource.OnLocationChangedListener myLocationListener = new LocationSource.OnLocationChangedListener() {
        @Override
        public void onLocationChanged(Location location) {
            // LOCATE centres on the first fix only; FOLLOW and the rotate types centre on every fix.
            int type = myLocationStyle.getMyLocationType();
            boolean center = type == MyLocationStyle.LOCATION_TYPE_LOCATE ? !located
                    : type >= MyLocationStyle.LOCATION_TYPE_FOLLOW && type <= MyLocationStyle.LOCATION_TYPE_LOCATION_ROTATE;
            located = true;
            if (center) {
                moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(location.getLatitude(), location.getLongitude()), cameraPosition.zoom));
            }
        }
    };

    AMap(MapView mapView) {
        this.mapView = mapView;
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public CameraPosition getCameraPosition() {
        return cameraPosition;
    }

    public void moveCamera(CameraUpdate update) {
        cameraPosition = update.apply(cameraPosition, mapView.getWidth(), mapView.getHeight(),
                mapView.getResources().getDisplayMetrics().density);
        if (onCameraChangeListener != null) {
            onCameraChangeListener.onCameraChange(cameraPosition);
            onCameraChangeListener.onCameraChangeFinish(cameraPosition);
        }
    }

    public void setOnCameraChangeListener(OnCameraChangeListener listener) {
        this.onCameraChangeListener = listener;
    }

    /**
     * Only stores the options and returns nothing, unlike AMap, which draws the circle and returns
     * a Circle that can later be changed or removed.
     */
    public void addCircle(CircleOptions options) {
        circles.add(options);
    }

    /**
     * Only stores the options and returns nothing, unlike AMap, which draws the polygon and
     * returns a Polygon handle.
     */
    public void addPolygon(PolygonOptions options) {
        polygons.add(options);
    }

    public void clear() {
        circles.clear();
        polygons.clear();
    }

    public void setLocationSource(LocationSource source) {
        this.locationSource = source;
    }

    public void setMyLocationStyle(MyLocationStyle style) {
        this.myLocationStyle = style;
    }

    public void setMyLocationType(int type) {
        myLocationStyle.myLocationType(type);
    }

    /**
     * Turning the layer on activates the location source with the map's listener; turning it off
     * deactivates the source.
     */
    public void setMyLocationEnabled(boolean enabled) {
        if (enabled == myLocationEnabled) {
            return;
        }
        myLocationEnabled = enabled;
        if (locationSource == null) {
            return;
        }
        if (enabled) {
            located = false;
            locationSource.activate(myLocationListener);
        } else {
            locationSource.deactivate();
        }
    }

    public interface OnCameraChangeListener {
        void onCameraChange(CameraPosition position);

        void onCameraChangeFinish(CameraPosition position);
    }
}
