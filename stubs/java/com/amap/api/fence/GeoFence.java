// Stand-in for the AMap geofence SDK (not served by a registry): one fence, round or polygon, with its last known status.
package com.amap.api.fence;

import com.amap.api.location.DPoint;

import java.util.List;

/**
 * Holds one fence's id, shape and last status; the constructor, status and enterTime are
 * package-private, so only code in this package can build a fence or change its status.
 */
public class GeoFence {
    public static final int ADDGEOFENCE_SUCCESS = 0;
    public static final int ERROR_CODE_INVALID_PARAMETER = 1;

    public static final int TYPE_ROUND = 0;
    public static final int TYPE_POLYGON = 1;
    public static final int TYPE_AMAPPOI = 2;
    public static final int TYPE_DISTRICT = 3;

    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_IN = 1;
    public static final int STATUS_OUT = 2;
    public static final int STATUS_STAYED = 3;

    // keys of the fence broadcast's extras
    public static final String BUNDLE_KEY_FENCEID = "fenceid";
    public static final String BUNDLE_KEY_CUSTOMID = "customId";
    public static final String BUNDLE_KEY_FENCESTATUS = "event";

    private final String fenceId;
    private final String customId;
    private final int type;
    private final DPoint center;
    private final float radius;
    private final List<List<DPoint>> pointList;
    int status = STATUS_UNKNOWN;
    long enterTime;

    GeoFence(String fenceId, String customId, int type, DPoint center, float radius, List<List<DPoint>> pointList) {
        this.fenceId = fenceId;
        this.customId = customId;
        this.type = type;
        this.center = center;
        this.radius = radius;
        this.pointList = pointList;
    }

    public String getFenceId() {
        return fenceId;
    }

    public String getCustomId() {
        return customId;
    }

    public int getType() {
        return type;
    }

    public DPoint getCenter() {
        return center;
    }

    public float getRadius() {
        return radius;
    }

    public List<List<DPoint>> getPointList() {
        return pointList;
    }
}
