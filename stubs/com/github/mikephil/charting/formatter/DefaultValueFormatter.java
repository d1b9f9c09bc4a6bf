/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): labels with a fixed number of decimals.
 */
package com.github.mikephil.charting.formatter;

public class DefaultValueFormatter extends ValueFormatter {
    public DefaultValueFormatter(int digits) {
    }
}
