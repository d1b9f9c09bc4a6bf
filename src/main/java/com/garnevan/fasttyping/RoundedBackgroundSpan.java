/*
 * Draws its text range over a filled rounded rectangle, in its own background and text colours,
 * instead of the normal text drawing.
 */
package com.garnevan.fasttyping;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundedBackgroundSpan extends ReplacementSpan {

    private int backgroundColor;
    private int textColor;
    private int padding;

    public RoundedBackgroundSpan(int backgroundColor, int textColor, int padding) {
        this.backgroundColor = backgroundColor;
        this.textColor = textColor;
        this.padding = padding;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // Width is the text width plus padding on each side, so text measuring 50.4 px with
        // padding 10 gives 50 + 20 = 70. fm is left alone, so line height is unchanged.
        return Math.round(paint.measureText(text, start, end)) + 2 * padding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {
        RectF rect = new RectF(x, top, paint.measureText(text, start, end) + x + 2 * padding, bottom);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(rect, 20, 20, paint);

        paint.setColor(textColor);
        canvas.drawText(text, start, end, x + padding, y, paint);
    }
}
