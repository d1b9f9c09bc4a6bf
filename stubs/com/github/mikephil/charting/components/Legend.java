/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): the chart's legend.
 */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
