// Stand-in for the AMap 3D map SDK (not served by a registry): a point marker; the stand-in map draws none.
package com.amap.api.maps.model;

public final class Marker {
    Marker() {
    }

    public void remove() {
        // the stand-in map holds no marker that could be taken off
    }
}
