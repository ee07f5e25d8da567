// Stand-in for the AMap 3D map SDK (not served by a registry): a camera move, applied by AMap.moveCamera.
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;

public abstract class CameraUpdate {
    CameraUpdate() {
    }

    abstract CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density);
}
