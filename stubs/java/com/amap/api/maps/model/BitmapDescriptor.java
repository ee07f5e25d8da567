// Stand-in for the AMap 3D map SDK (not served by a registry): an icon given by its drawable resource.
package com.amap.api.maps.model;

public final class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }
}
