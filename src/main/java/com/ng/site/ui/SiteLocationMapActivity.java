package com.ng.site.ui;

import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;

/**
 * Map picker of SiteBaseInfoActivity: the same screen as LocationMapActivity, opened on the
 * project's saved point ("lat", "lng", "sitePlace", "areaCityId") when it has one. It posts
 * MapToAdressEventBus like its parent.
 */
public class SiteLocationMapActivity extends LocationMapActivity {

    @Override
    protected void initPoint() {
        LatLng point = savedPoint(getIntent().getStringExtra("lat"), getIntent().getStringExtra("lng"));
        if (point == null) {
            super.initPoint();
            return;
        }
        followLocation = false;
        areaCityId = getIntent().getStringExtra("areaCityId");
        et_address.setText(getIntent().getStringExtra("sitePlace"));
        // The camera listener takes the point as the current choice.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(point, 16));
    }

    /**
     * Null when either value is missing or not a number.
     */
    private static LatLng savedPoint(String lat, String lng) {
        try {
            return new LatLng(Double.parseDouble(lat), Double.parseDouble(lng));
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
