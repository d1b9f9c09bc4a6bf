/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): what a line chart reads from a line.
 */
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

public interface ILineDataSet {
    Entry getEntryForIndex(int index);

    int getEntryCount();
}
