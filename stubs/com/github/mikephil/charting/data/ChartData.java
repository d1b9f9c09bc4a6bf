/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): the data sets of one chart.
 */
package com.github.mikephil.charting.data;

import java.util.List;

public class ChartData<T> {
    private final List<T> dataSets;

    public ChartData(List<T> dataSets) {
        this.dataSets = dataSets;
    }

    public T getDataSetByIndex(int index) {
        return dataSets.get(index);
    }
}
