/*
 * Stand-in for MPAndroidChart (a chart renderer, not served by the reachable registries): the easing curves an animation can take; the stand-in animates nothing.
 */
package com.github.mikephil.charting.animation;

public class Easing {
    public interface EasingFunction {
        float getInterpolation(float input);
    }

    public static final EasingFunction EaseInOutQuart = input -> input < 0.5f
            ? 8 * input * input * input * input
            : 1 - (float) Math.pow(-2 * input + 2, 4) / 2;
}
