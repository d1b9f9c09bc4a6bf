/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): the x axis.
 */
package com.github.mikephil.charting.components;

public class XAxis extends AxisBase {
    public enum XAxisPosition { TOP, BOTTOM }

    public void setPosition(XAxisPosition position) {
    }
}
