// Stand-in for the AMap geofence SDK (not served by a registry): told when fences requested by addGeoFence are created.
package com.amap.api.fence;

import java.util.List;

public interface GeoFenceListener {
    void onGeoFenceCreateFinished(List<GeoFence> geoFenceList, int errorCode, String customId);
}
