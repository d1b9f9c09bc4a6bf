/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): labels taken by index from a list.
 */
package com.github.mikephil.charting.formatter;

public class IndexAxisValueFormatter extends ValueFormatter {
    public IndexAxisValueFormatter(String[] labels) {
    }
}
