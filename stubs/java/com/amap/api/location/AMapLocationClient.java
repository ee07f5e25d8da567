// Stand-in for the AMap location SDK (not served by a registry): reports the location that Android's LocationManager reports (GPS/network last known location and updates).
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Fixes here come straight from Android's GPS and network providers, in the coordinates those
 * providers give. The AMap SDK instead locates through its own positioning service and, inside
 * mainland China, reports GCJ-02 coordinates, so positions from this stub can be offset from
 * AMap's.
 */
public class AMapLocationClient {
    private final Context context;
    private final LocationManager locationManager;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationClientOption option = new AMapLocationClientOption();
    private AMapLocationListener listener;

    private final LocationListener updates = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            deliver(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    public AMapLocationClient(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) this.context.getSystemService(Context.LOCATION_SERVICE);
    }

    public void setLocationOption(AMapLocationClientOption option) {
        this.option = option;
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    /**
     * Subscribes to the providers of the location mode and, when the cache is allowed, reports the
     * newest last known fix at once. Without permission the listener gets error 12; with none of
     * the providers on and nothing cached it gets error 13.
     */
    public void startLocation() {
        stopLocation();
        List<String> providers = providers();
        Location last = null;
        boolean anyEnabled = false;
        try {
            for (String provider : providers) {
                anyEnabled |= locationManager.isProviderEnabled(provider);
                Location known = locationManager.getLastKnownLocation(provider);
                if (known != null && (last == null || known.getTime() > last.getTime())) {
                    last = known;
                }
                locationManager.requestLocationUpdates(provider, option.getInterval(), 0, updates, Looper.getMainLooper());
            }
        } catch (SecurityException e) {
            stopLocation();
            post(failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限"));
            return;
        }
        if (last != null && option.isLocationCacheEnable()) {
            final Location cached = last;
            handler.post(new Runnable() {
                @Override
                public void run() {
                    deliver(cached);
                }
            });
        } else if (!anyEnabled) {
            post(failure(AMapLocation.ERROR_CODE_FAILURE_NOWIFIANDAP, "定位失败，定位服务未开启"));
        }
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
        if (locationManager != null) {
            locationManager.removeUpdates(updates);
        }
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }

    private List<String> providers() {
        List<String> wanted = new ArrayList<>();
        if (locationManager == null) {
            return wanted;
        }
        AMapLocationClientOption.AMapLocationMode mode = option.getLocationMode();
        if (mode != AMapLocationClientOption.AMapLocationMode.Battery_Saving) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }
        if (mode != AMapLocationClientOption.AMapLocationMode.Device_Sensors) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }

    private void deliver(Location location) {
        AMapLocation result = new AMapLocation(location);
        if (option.isNeedAddress()) {
            fillAddress(result);
        }
        if (option.isOnceLocation()) {
            stopLocation();
        }
        if (listener != null) {
            listener.onLocationChanged(result);
        }
    }

    /**
     * Only address, province, city and district are taken from Android's Geocoder here. The city
     * code is never set and stays empty, whereas the AMap SDK fills it when an address is
     * requested.
     */
    private void fillAddress(AMapLocation location) {
        if (!Geocoder.isPresent()) {
            return;
        }
        try {
            List<Address> found = new Geocoder(context, Locale.getDefault())
                    .getFromLocation(location.getLatitude(), location.getLongitude(), 1);
            if (found == null || found.isEmpty()) {
                return;
            }
            Address address = found.get(0);
            location.setAddress(address.getMaxAddressLineIndex() >= 0 ? address.getAddressLine(0) : "");
            location.setProvince(nonNull(address.getAdminArea()));
            location.setCity(nonNull(address.getLocality()));
            location.setDistrict(nonNull(address.getSubLocality()));
        } catch (IOException | IllegalArgumentException e) {
            // the fix is still reported, without an address
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }

    private AMapLocation failure(int errorCode, String errorInfo) {
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(errorCode);
        location.setErrorInfo(errorInfo);
        return location;
    }

    private void post(final AMapLocation location) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }
}
