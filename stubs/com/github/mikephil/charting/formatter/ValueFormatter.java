/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): turns values into labels; the stand-in draws none.
 */
package com.github.mikephil.charting.formatter;

public abstract class ValueFormatter {
}
