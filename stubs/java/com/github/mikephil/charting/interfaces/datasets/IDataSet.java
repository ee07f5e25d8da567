// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): a list of entries with a label.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface IDataSet<T extends Entry> {
    int getEntryCount();

    T getEntryForIndex(int index);

    String getLabel();

    int getColor(int index);

    float getYMin();

    float getYMax();

    void calcMinMax();
}
