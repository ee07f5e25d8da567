// Stand-in for the AMap geofence SDK (not served by a registry): checks the current location (AMapLocationClient) against the fences added and broadcasts status changes to the action of createPendingIntent.
package com.amap.api.fence;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.DPoint;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicLong;

public class GeoFenceClient {
    public static final int GEOFENCE_IN = 1;
    public static final int GEOFENCE_OUT = 2;
    public static final int GEOFENCE_STAYED = 4;

    // inside a fence this long counts as staying
    private static final long STAY_MILLIS = 10 * 60 * 1000L;
    private static final AtomicLong NEXT_FENCE_ID = new AtomicLong(1);

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<GeoFence> fences = new ArrayList<>();
    private GeoFenceListener geoFenceListener;
    private int activateAction = GEOFENCE_IN;
    private String action;
    private AMapLocationClient locationClient;

    private final AMapLocationListener locationListener = new AMapLocationListener() {
        @Override
        public void onLocationChanged(AMapLocation location) {
            if (location != null && location.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                check(location);
            }
        }
    };

    public GeoFenceClient(Context context) {
        this.context = context.getApplicationContext();
    }

    public PendingIntent createPendingIntent(String action) {
        this.action = action;
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    public void setGeoFenceListener(GeoFenceListener listener) {
        this.geoFenceListener = listener;
    }

    public void setActivateAction(int action) {
        this.activateAction = action;
    }

    public void addGeoFence(DPoint center, float radius, String customId) {
        if (center == null || radius <= 0) {
            finish(null, customId);
            return;
        }
        finish(new GeoFence(nextId(), customId, GeoFence.TYPE_ROUND, center, radius, null), customId);
    }

    public void addGeoFence(List<DPoint> points, String customId) {
        if (points == null || points.size() < 3) {
            finish(null, customId);
            return;
        }
        List<List<DPoint>> pointList = new ArrayList<>();
        pointList.add(new ArrayList<>(points));
        finish(new GeoFence(nextId(), customId, GeoFence.TYPE_POLYGON, centroid(points), 0f, pointList), customId);
    }

    public List<GeoFence> getAllGeoFence() {
        synchronized (fences) {
            return new ArrayList<>(fences);
        }
    }

    public void removeGeoFence() {
        synchronized (fences) {
            fences.clear();
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (locationClient != null) {
                    locationClient.onDestroy();
                    locationClient = null;
                }
            }
        });
    }

    private static String nextId() {
        return String.valueOf(NEXT_FENCE_ID.getAndIncrement());
    }

    /**
     * Stores the fence (null for a rejected request) and, on the main thread, tells the listener
     * and starts following the location.
     */
    private void finish(final GeoFence fence, final String customId) {
        if (fence != null) {
            synchronized (fences) {
                fences.add(fence);
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (geoFenceListener != null) {
                    if (fence != null) {
                        geoFenceListener.onGeoFenceCreateFinished(Collections.singletonList(fence), GeoFence.ADDGEOFENCE_SUCCESS, customId);
                    } else {
                        geoFenceListener.onGeoFenceCreateFinished(new ArrayList<GeoFence>(), GeoFence.ERROR_CODE_INVALID_PARAMETER, customId);
                    }
                }
                if (fence != null && locationClient == null) {
                    // Fences are tested only against fixes from the stub location client, so fence
                    // points must use the provider coordinates it reports, not the GCJ-02
                    // coordinates the AMap SDK uses within China.
                    locationClient = new AMapLocationClient(context);
                    AMapLocationClientOption option = new AMapLocationClientOption();
                    option.setNeedAddress(false);
                    locationClient.setLocationOption(option);
                    locationClient.setLocationListener(locationListener);
                    locationClient.startLocation();
                }
            }
        });
    }

    private void check(AMapLocation location) {
        List<GeoFence> current = getAllGeoFence();
        long now = System.currentTimeMillis();
        for (GeoFence fence : current) {
            boolean inside = fence.getType() == GeoFence.TYPE_ROUND
                    ? distance(location, fence.getCenter()) <= fence.getRadius()
                    : contains(fence.getPointList().get(0), location.getLatitude(), location.getLongitude());
            if (inside) {
                if (fence.status != GeoFence.STATUS_IN && fence.status != GeoFence.STATUS_STAYED) {
                    fence.status = GeoFence.STATUS_IN;
                    fence.enterTime = now;
                    notify(fence, GEOFENCE_IN);
                } else if (fence.status == GeoFence.STATUS_IN && now - fence.enterTime >= STAY_MILLIS) {
                    fence.status = GeoFence.STATUS_STAYED;
                    notify(fence, GEOFENCE_STAYED);
                }
            } else if (fence.status != GeoFence.STATUS_OUT) {
                fence.status = GeoFence.STATUS_OUT;
                notify(fence, GEOFENCE_OUT);
            }
        }
    }

    private void notify(GeoFence fence, int trigger) {
        if (action == null || (activateAction & trigger) == 0) {
            return;
        }
        Intent intent = new Intent(action).setPackage(context.getPackageName());
        intent.putExtra(GeoFence.BUNDLE_KEY_FENCESTATUS, fence.status);
        intent.putExtra(GeoFence.BUNDLE_KEY_FENCEID, fence.getFenceId());
        intent.putExtra(GeoFence.BUNDLE_KEY_CUSTOMID, fence.getCustomId());
        context.sendBroadcast(intent);
    }

    private static float distance(Location location, DPoint center) {
        float[] result = new float[1];
        Location.distanceBetween(location.getLatitude(), location.getLongitude(), center.getLatitude(), center.getLongitude(), result);
        return result[0];
    }

    // ray casting on latitude/longitude
    private static boolean contains(List<DPoint> polygon, double latitude, double longitude) {
        boolean inside = false;
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            DPoint a = polygon.get(i);
            DPoint b = polygon.get(j);
            if ((a.getLatitude() > latitude) != (b.getLatitude() > latitude)
                    && longitude < (b.getLongitude() - a.getLongitude()) * (latitude - a.getLatitude())
                    / (b.getLatitude() - a.getLatitude()) + a.getLongitude()) {
                inside = !inside;
            }
        }
        return inside;
    }

    private static DPoint centroid(List<DPoint> points) {
        double latitude = 0;
        double longitude = 0;
        for (DPoint point : points) {
            latitude += point.getLatitude();
            longitude += point.getLongitude();
        }
        return new DPoint(latitude / points.size(), longitude / points.size());
    }
}
