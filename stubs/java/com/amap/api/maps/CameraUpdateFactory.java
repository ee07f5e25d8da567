// Stand-in for the AMap 3D map SDK (not served by a registry): builds camera moves (zoom levels on 256 dp Web Mercator tiles).
package com.amap.api.maps;

import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;

/**
 * Builds camera moves that are worked out later from the current position and view size; each move
 * keeps tilt and bearing and clamps zoom to 3–20.
 */
public final class CameraUpdateFactory {
    private static final float MIN_ZOOM = 3f;
    private static final float MAX_ZOOM = 20f;
    private static final double TILE_DP = 256;

    private CameraUpdateFactory() {
    }

    public static CameraUpdate zoomTo(final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(current.target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng target, final float zoom) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                return new CameraPosition(target, clampZoom(zoom), current.tilt, current.bearing);
            }
        };
    }

    /**
     * Centres on the bounds and picks the largest zoom at which they fit inside the view less the
     * padding. Before the view is laid out only the centre moves.
     */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return new CameraUpdate() {
            @Override
            CameraPosition apply(CameraPosition current, int widthPx, int heightPx, float density) {
                LatLng center = new LatLng((bounds.southwest.latitude + bounds.northeast.latitude) / 2,
                        (bounds.southwest.longitude + bounds.northeast.longitude) / 2);
                double usableWidth = widthPx - 2.0 * padding;
                double usableHeight = heightPx - 2.0 * padding;
                if (usableWidth <= 0 || usableHeight <= 0) {
                    return new CameraPosition(center, current.zoom, current.tilt, current.bearing);
                }
                // At zoom z the world is worldPx·2^z pixels wide, so the box fits at log2(usable /
                // (worldPx·fraction)); for a 90° wide box at density 1 with 512 usable px, that is
                // log2(512/64) = 3.
                double worldPx = TILE_DP * density;
                double fractionX = (bounds.northeast.longitude - bounds.southwest.longitude) / 360.0;
                double fractionY = (mercatorY(bounds.northeast.latitude) - mercatorY(bounds.southwest.latitude)) / (2 * Math.PI);
                double zoomX = fractionX > 0 ? log2(usableWidth / (worldPx * fractionX)) : MAX_ZOOM;
                double zoomY = fractionY > 0 ? log2(usableHeight / (worldPx * fractionY)) : MAX_ZOOM;
                return new CameraPosition(center, clampZoom((float) Math.min(zoomX, zoomY)), current.tilt, current.bearing);
            }
        };
    }

    private static double mercatorY(double latitude) {
        double rad = Math.toRadians(latitude);
        return Math.log(Math.tan(Math.PI / 4 + rad / 2));
    }

    private static double log2(double value) {
        return Math.log(value) / Math.log(2);
    }

    private static float clampZoom(float zoom) {
        return Math.max(MIN_ZOOM, Math.min(MAX_ZOOM, zoom));
    }
}
