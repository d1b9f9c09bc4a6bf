/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): one bar series' entries.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class BarDataSet extends DataSet<BarEntry> {
    public BarDataSet(List<BarEntry> entries, String label) {
        super(entries, label);
    }
}
