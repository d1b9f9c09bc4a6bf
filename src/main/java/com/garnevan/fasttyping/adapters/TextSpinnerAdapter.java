package com.garnevan.fasttyping.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.garnevan.fasttyping.R;

/**
 * Spinner adapter that shows one name per row. The icon adapters extend it and add the row's
 * picture.
 */
public class TextSpinnerAdapter extends BaseAdapter {
    // set the data, inflater and position
    String[] names;
    LayoutInflater inflater;
    private int selectedPosition = 0;

    public TextSpinnerAdapter(Context context, String[] names) {
        this.names = names;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return names.length;
    }

    @Override
    public Object getItem(int position) {
        return names[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        if (view == null) view = inflater.inflate(getLayout(), viewGroup, false);
        TextView name = view.findViewById(R.id.name);
        name.setText(names[position]);
        return view;
    }

    // the row layout; it must hold a TextView with the id name
    int getLayout() {
        return R.layout.text_spinner_item;
    }

    // method for updating the selected row
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        notifyDataSetChanged();
    }
}
