/*
 * Backs a list of locally saved scores for one language. Each row shows the rank, the name and a
 * score scaled to a one-minute game, and the top three rows are tinted gold, silver and bronze.
 * Tapping a row opens a details dialog filled from DatabaseHelper queries for the same language
 * and row position. Its submit button pushes per-minute values to Firebase under a language key
 * and records the submission locally. The names and scores lists must follow the same order as the
 * DatabaseHelper lists for this language, because both are read by the same row position.
 */
package com.garnevan.fasttyping.adapters;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.OnlineDatabase;
import com.garnevan.fasttyping.R;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.List;

public class ScoreListAdapter extends BaseAdapter {
    // set the context, data, inflater, position, and tints
    private Context context;
    /**
     * Names and scores are parallel lists; the row count comes from names, so scores needs at
     * least as many entries.
     */
    private List<String> names;
    private List<Integer> scores;
    private LayoutInflater inflater;
    private int selectedPosition = 0;
    /**
     * Language code passed to every DatabaseHelper query; getLanguageNameOnline also maps it to
     * the Firebase child key.
     */
    private int language;
    DatabaseHelper myDb;
    private int colorRes;

    // create the adapter
    public ScoreListAdapter(Context context, List<String> names, List<Integer> scores, int language) {
        this.context = context;
        this.names = names;
        this.language = language;
        this.scores = scores;
        this.inflater = LayoutInflater.from(context);
        myDb = new DatabaseHelper(context);

        // get the color from the theme
        TypedValue typedValue = new TypedValue();
        Resources.Theme theme = context.getTheme();
        theme.resolveAttribute(R.attr.backgroundButton, typedValue, true);
        // Keeps the theme's resource id rather than a resolved color, so it can go to
        // ContextCompat.getColorStateList for rows below third place.
        colorRes = typedValue.resourceId;
    }

    // get the number of tems
    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns the player name for the row, not the score.
        return names.get(position);
    }

    // get the self-explanatory ID
    @Override
    public long getItemId(int position) {
        return position;
    }

    // get the view for the item
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        // Reuses the ViewHolder kept in a recycled row's tag, so findViewById runs only when a row
        // is first inflated.
        final ViewHolder viewHolder;

        // setting up the view for each row
        if(view == null) {
            view = inflater.inflate(R.layout.score_element, viewGroup, false);
            viewHolder = new ViewHolder();
            viewHolder.name = view.findViewById(R.id.name);
            viewHolder.score = view.findViewById(R.id.score);
            view.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) view.getTag();
        }

        // set name and rank
        viewHolder.name.setText(position + 1 + ". " + names.get(position));

        // scale the score to a one-minute game
        viewHolder.score.setText(String.valueOf(60000 * scores.get(position) / myDb.getTime(language).get(position)));

        // change background color depending on rank
        if (position == 0) {
            // gold color
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.gold));
        }else if (position == 1) {
            // silver color
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.silver));
        }else if (position == 2) {
            // bronze color
            view.setBackgroundTintList(ContextCompat.getColorStateList(context, R.color.bronze));
        }else view.setBackgroundTintList(ContextCompat.getColorStateList(context, colorRes));


        // on click listener when user presses the row
        view.setOnClickListener(view1 -> {
            // calculate cps over the game's own time in milliseconds
            double cps = (double) myDb.getChars(language).get(position) * 1000 / myDb.getTime(language).get(position);
            // The cps value above is characters * 1000 / milliseconds, for example 150 characters
            // in 30000 ms gives 5.0, shown with one decimal place.
            DecimalFormat df = new DecimalFormat("0.0");
            String cpsString = df.format(cps);
            // DecimalFormat follows the default locale, which may use a comma as the decimal
            // separator; this forces a dot.
            cpsString = cpsString.replaceAll(",", ".");

            // create new dialog
            Dialog seeScores = new Dialog(context);
            seeScores.setContentView(R.layout.score_details_dialog);
            // A transparent window background lets the dialog layout's own shape show instead of
            // the default dialog frame.
            seeScores.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // set all of the data to their views
            TextView cwpm = seeScores.findViewById(R.id.cwpm_dialog), cct = seeScores.findViewById(R.id.cct_dialog), cps_dialog = seeScores.findViewById(R.id.cps_dialog),
                    ww = seeScores.findViewById(R.id.ww_dialog), accuracy = seeScores.findViewById(R.id.accu_dialog), time = seeScores.findViewById(R.id.time_dialog);

            // Uses the same integer per-minute scaling as the row score: 25 words in 30000 ms
            // gives 60000*25/30000 = 50.
            cwpm.setText(String.valueOf(60000 * myDb.getScore(language).get(position) / myDb.getTime(language).get(position)));
            cct.setText(String.valueOf(myDb.getChars(language).get(position)));
            cps_dialog.setText(cpsString);
            ww.setText(String.valueOf(myDb.getWrong(language).get(position)));
            // Accuracy is score / (score + wrong), truncated to a whole percent, so 45 correct and
            // 5 wrong give 90%.
            accuracy.setText((int)((double)myDb.getScore(language).get(position) / ((double)myDb.getScore(language).get(position) + myDb.getWrong(language).get(position)) * 100) + "%");

            // Calls the private getTime(int) helper below, which formats the game's duration as
            // text.
            time.setText(getTime(position));

            // submit online
            Button submitOnline = seeScores.findViewById(R.id.submit_dialog);

            // show submit button only if device has internet and the score isn't submitted yet
            if (!(isInternetAvailable() || isNetworkConnected()) || isSubmitted(position)) {
                // make submit button invisible
                submitOnline.setVisibility(View.GONE);
            }

            // when user clicks submit
            submitOnline.setOnClickListener(view2 -> {
                // Submitting leaves the dialog open; submitData hides the button itself.
                submitData(position, submitOnline);
            });

            // show dialog
            seeScores.show();
        });

        return view;
    }

    /**
     * Turns the stored duration in milliseconds into text. 30000 and 60000 have fixed wordings.
     * Any other value becomes whole minutes by integer division, so 120000 gives "2 minutes".
     */
    private String getTime(int position) {
        int time = myDb.getTime(language).get(position);
        String words;

        if (time == 30000) {
            words = "30 seconds";
        } else if (time == 60000) {
            words = "1 minute";
        } else {
            int minutes = time / 60000;
            words = minutes + " minutes";
        }

        return words;
    }

    /**
     * A row counts as submitted when getSavedData returns nonzero for this row's name, score,
     * character count and wrong-word count.
     */
    private boolean isSubmitted(int position) {
        return (myDb.getSavedData(language, myDb.getName(language).get(position), myDb.getScore(language).get(position), myDb.getChars(language).get(position), myDb.getWrong(language).get(position)) != 0);
    }

    private void submitData(int position, Button submitOnline) {
        // submit to online leaderboard
        writeOnline(myDb.getName(language).get(position), myDb.getScore(language).get(position), myDb.getChars(language).get(position), myDb.getWrong(language).get(position), position);
        // Records the submission under the same four values that isSubmitted looks up.
        myDb.updateSavedData(language, myDb.getName(language).get(position), myDb.getScore(language).get(position), myDb.getChars(language).get(position), myDb.getWrong(language).get(position));
        Toast.makeText(context, "Submitted!", Toast.LENGTH_LONG).show();

        // make submit button invisible
        submitOnline.setVisibility(View.GONE);
    }

    // check if there is an active network connection
    private boolean isNetworkConnected() {
        // Returns false when there is no active network or it is not connected.
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    // check if a host name can be resolved
    private boolean isInternetAvailable() {
        try {
            // A host-name lookup; any exception, such as an unknown host, is reported as false.
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");

        } catch (Exception e) {
            return false;
        }
    }

    // submit the data online
    void writeOnline(String name, int score, int chars, int wrong, int position) {
        // create OnlineDatabase
        OnlineDatabase onlineDatabase = new OnlineDatabase();
        // get Firebase reference
        DatabaseReference myRef = FirebaseDatabase.getInstance().getReference();

        // scale the values to a one-minute game
        float multiplier = (float) 60000/myDb.getTime(language).get(position);
        // Compound assignment casts the float product back to int, truncating. With a 120000 ms
        // game the multiplier is 0.5, so 45 words become 22.
        score *= multiplier;
        chars *= multiplier;
        wrong *= multiplier;

        // set the data
        onlineDatabase.osetName(name);
        // Firebase serializes this object, and push() stores it under a new generated child key,
        // so separate submissions do not replace each other.
        onlineDatabase.osetScore(score);
        onlineDatabase.osetChars(chars);
        onlineDatabase.osetWrong(wrong);

        // set in Firebase
        myRef.child(getLanguageNameOnline()).push().setValue(onlineDatabase);
    }


    // method for updating the selected row
    public void setSelectedPosition(int position) {
        this.selectedPosition = position;
        // Rebinds every visible row.
        notifyDataSetChanged();
    }

    // method for containing all of the views for each row
    static class ViewHolder {
        TextView name, score;
    }

    private String getLanguageNameOnline() {
        // Code 1 and any unknown code fall to "English". Codes 2 to 15 match those produced by
        // ProfileGraphFragment.getLanguageCode.
        switch (language) {
            case 2:
                return "Croatian wo";
            case 3:
                return "Croatian w";
            case 4:
                return "Serbian Cyrillic";
            case 5:
                return "Serbian wo";
            case 6:
                return "Serbian w";
            case 7:
                return "Russian";
            case 8:
                return "German";
            case 9:
                return "Italian";
            case 10:
                return "Spanish";
            case 11:
                return "Numbers";
            case 12:
                return "French";
            case 13:
                return "Arabic";
            case 14:
                return "Hindi";
            case 15:
                return "Portuguese";
            default:
                return"English";
        }
    }
}
