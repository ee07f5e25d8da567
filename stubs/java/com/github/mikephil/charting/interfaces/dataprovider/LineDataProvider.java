// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): what a line chart offers its formatters.
package com.github.mikephil.charting.interfaces.dataprovider;

import com.github.mikephil.charting.data.LineData;

public interface LineDataProvider {
    LineData getLineData();
}
