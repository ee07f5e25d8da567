// Stand-in for the AMap 3D map SDK (not served by a registry): the offline-map screen; the stand-in map needs no city data.
package com.amap.api.maps.offlinemap;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class OfflineMapActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView text = new TextView(this);
        text.setGravity(Gravity.CENTER);
        text.setText("离线地图数据已就绪");
        setContentView(text);
    }
}
