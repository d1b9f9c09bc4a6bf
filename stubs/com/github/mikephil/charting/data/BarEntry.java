/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): one bar: x and y.
 */
package com.github.mikephil.charting.data;

public class BarEntry extends Entry {
    public BarEntry(float x, float y) {
        super(x, y);
    }
}
