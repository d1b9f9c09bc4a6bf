/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): the chart's description.
 */
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
