package com.garnevan.fasttyping.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.RankingModel;

import java.util.List;

/**
 * Shows the ranking rows. The rank number comes from the list index, but the medal tint comes from
 * each model's own getPosition value.
 */
public class RankingListAdapter extends BaseAdapter {

    // set the context, data, inflater, position, and tints
    private Context context;
    private List<RankingModel> data;
    private LayoutInflater inflater;
    private int selectedPosition = 0;
    DatabaseHelper myDb;
    private int colorRes;

    // create the adapter
    public RankingListAdapter(Context context, List<RankingModel> data) {
        this.context = context;
        this.data = data;
        this.inflater = LayoutInflater.from(context);
        myDb = new DatabaseHelper(context);

        // get the color from the theme
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.backgroundButton, typedValue, true);
        // The resource id is kept rather than a resolved colour because it is later passed to
        // ContextCompat.getColorStateList as the tint for ordinary rows.
        colorRes = typedValue.resourceId;
    }

    // get the number of tems
    @Override
    public int getCount() {
        return data.size();
    }

    // get the specific item
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    // get the self-explanatory ID
    @Override
    public long getItemId(int position) {
        return position;
    }

    // get the view for the item
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        final RankingListAdapter.ViewHolder viewHolder;

        // setting up the view for each row
        if(view == null) {
            view = inflater.inflate(R.layout.ranking_element, viewGroup, false);
            viewHolder = new RankingListAdapter.ViewHolder();
            viewHolder.name = view.findViewById(R.id.name_score);
            viewHolder.details = view.findViewById(R.id.ranking_details);
            view.setTag(viewHolder);
        } else {
            viewHolder = (RankingListAdapter.ViewHolder) view.getTag();
        }

        // calculate accuracy of the selected row
        int accuracy = (int) ((float) data.get(position).getWpm() / (data.get(position).getWpm() + data.get(position).getWrong()) * 100);

        // set rank, name, score, wpm, wrong and accuracy
        viewHolder.name.setText(position + 1 + ". " + data.get(position).getName() + " - " + data.get(position).getScore());
        viewHolder.details.setText("WPM - " + data.get(position).getWpm() + "  |  Accuracy - " + accuracy + "%  |  Wrong - " + data.get(position).getWrong());

        // change the color for the first 3 places
        if (data.get(position).getPosition() == 0) {
            // gold color for the first place
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gold));
        }else if (data.get(position).getPosition() == 1) {
            // silver color for the second place
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.silver));
        }else if (data.get(position).getPosition() == 2) {
            // bronze color for the third place
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.bronze));
        }else view.setBackgroundTintList(ContextCompat.getColorStateList(context, colorRes));

        return view;
    }

    // method for updating the selected row
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Makes every visible row redraw.
        notifyDataSetChanged();
    }

    // method for containing all of the views for each row
    static class ViewHolder {
        TextView name, details;
    }
}
