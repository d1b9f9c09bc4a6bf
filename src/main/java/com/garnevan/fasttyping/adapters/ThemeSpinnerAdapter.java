package com.garnevan.fasttyping.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnevan.fasttyping.R;

/**
 * Spinner adapter that shows a colour swatch and a theme name per row. colours holds colour
 * resources, parallel to names.
 */
public class ThemeSpinnerAdapter extends TextSpinnerAdapter {
    private int[] colours;

    public ThemeSpinnerAdapter(Context context, int[] colours, String[] names) {
        super(context, names);
        this.colours = colours;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);
        ImageView swatch = view.findViewById(R.id.icon);
        swatch.setBackgroundResource(colours[position]);
        return view;
    }

    @Override
    int getLayout() {
        return R.layout.icon_spinner_item;
    }
}
