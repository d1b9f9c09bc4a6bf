package com.garnevan.fasttyping.adapters;

import android.content.Context;

/**
 * Spinner adapter that shows a colour swatch and a theme name per row. colours holds colour
 * resources, parallel to names; each is shown where the language adapter shows a flag.
 */
public class ThemeSpinnerAdapter extends LanguageSpinnerAdapter {
    public ThemeSpinnerAdapter(Context context, int[] colours, String[] names) {
        super(context, colours, names);
    }
}
