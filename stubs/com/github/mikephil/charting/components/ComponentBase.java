/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): the settings a chart part takes; nothing is drawn with them.
 */
package com.github.mikephil.charting.components;

public class ComponentBase {
    public void setEnabled(boolean enabled) {
    }

    public void setTextColor(int color) {
    }
}
