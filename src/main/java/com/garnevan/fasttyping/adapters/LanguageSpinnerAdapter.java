package com.garnevan.fasttyping.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.garnevan.fasttyping.R;

/**
 * Spinner adapter that shows a flag and a language name per row. icons and names are parallel
 * arrays.
 */
public class LanguageSpinnerAdapter extends TextSpinnerAdapter {
    private int[] icons;

    public LanguageSpinnerAdapter(Context context, int[] icons, String[] names) {
        super(context, names);
        this.icons = icons;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        view = super.getView(position, view, viewGroup);
        ImageView icon = view.findViewById(R.id.icon);
        icon.setImageResource(icons[position]);
        return view;
    }

    @Override
    int getLayout() {
        return R.layout.icon_spinner_item;
    }
}
