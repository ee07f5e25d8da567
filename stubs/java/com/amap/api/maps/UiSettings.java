// Stand-in for the AMap 3D map SDK (not served by a registry): the map's gesture and control switches.
package com.amap.api.maps;

public final class UiSettings {
    private boolean rotateGesturesEnabled = true;
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setRotateGesturesEnabled(boolean enabled) {
        this.rotateGesturesEnabled = enabled;
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }
}
