// Stand-in for MPAndroidChart (com.github.mikephil.charting, not served by a registry): the chart's legend (not drawn).
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {

    public enum LegendForm {
        NONE, EMPTY, DEFAULT, SQUARE, CIRCLE, LINE
    }

    /**
     * The legend is not drawn.
     */
    public void setForm(LegendForm shape) {
    }
}
