/*
 * Lists locally saved scores for one language, chosen with a flag spinner and, for Croatian and
 * Serbian, a second alphabet spinner. onCreate shows an interstitial on every third visit, builds
 * the language spinner, preselects both spinners from the Intent extras and loads the list. Each
 * selection change runs setNewSpinner, which either rebuilds the alphabet spinner or hides it.
 * Both paths end in getData, which reads names and char counts from DatabaseHelper for the code
 * derived from the two spinner positions.
 */
package com.garnevan.fasttyping.activities;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.InterstitialAdManager;
import com.garnevan.fasttyping.OnlineDatabase;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.ThemeConfig;
import com.garnevan.fasttyping.adapters.LanguageSpinnerAdapter;
import com.garnevan.fasttyping.adapters.ScoreListAdapter;
import com.garnevan.fasttyping.adapters.TextSpinnerAdapter;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

import java.util.List;

public class ScoreActivity extends AppCompatActivity {
    int i=0;
    OnlineDatabase onlineDatabase;
    DatabaseReference reff;
    ScoreListAdapter scoreListAdapter;
    DatabaseHelper myDb;
    Spinner languageSpinner;
    Spinner helpSpinner;

    ListView listView;

    View specialLayout;

    ThemeConfig themeConfig;
    /**
     * Order must match languageImages and the language index sent by ResultActivity, since spinner
     * positions are used as indices into this array.
     */
    String[] languageNames = new String[]{"English", "Croatian", "Serbian", "Russian", "German", "Italian", "Spanish", "French", "Arabic", "Hindi", "Portuguese", "Numbers"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();

        setContentView(R.layout.activity_score);

        // Runs before any view setup, so the ad counter advances on every creation of this screen.
        showAd();

        onlineDatabase = new OnlineDatabase();
        reff = FirebaseDatabase.getInstance().getReference();

        myDb = new DatabaseHelper(this);

        specialLayout = findViewById(R.id.specialType);

        languageSpinner = findViewById(R.id.mainSpinner);
        helpSpinner = findViewById(R.id.helpSpinner);
        int[] languageImages = new int[]{R.mipmap.eng, R.mipmap.cro, R.mipmap.srb, R.mipmap.rus, R.mipmap.ger, R.mipmap.ita, R.mipmap.spa, R.mipmap.fre, R.mipmap.ara, R.mipmap.hin, R.mipmap.por1, R.mipmap.num};

        // initializing the adapter using the LanguageSpinnerAdapter class
        final LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(this.getApplicationContext(), languageImages, languageNames);

        // setting the adapter to the spinner
        languageSpinner.setAdapter(languageSpinnerAdapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                languageSpinnerAdapter.setSelectedPosition(pos);
                // The selected name decides whether the alphabet spinner is needed and then
                // triggers a reload.
                setNewSpinner(languageNames[pos]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


        listView = findViewById(R.id.listView);

        // Must follow the listener setup and precede getData so the first list matches the
        // preselected language.
        loadFromIntent();

       getData();

    }

    /**
     * For Croatian or Serbian, shows the alphabet spinner with 2 or 3 options and reloads when an
     * alphabet is picked; for others, hides it and reloads immediately.
     */
    private void setNewSpinner(String language) {
        if (language.equals("Serbian") || language.equals("Croatian")) {
            specialLayout.setVisibility(View.VISIBLE);
            String[] alphabets = new String[0];
            if (language.equals("Serbian"))
                alphabets = new String[]{"Cyrillic", "Latin without special letters", "Latin with special letters"};
            if (language.equals("Croatian"))
                alphabets = new String[]{"Without special letters", "With special letters"};

            final TextSpinnerAdapter customAdapter = new TextSpinnerAdapter(ScoreActivity.this.getApplicationContext(), alphabets);

            // setting the adapter to the second spinner
            helpSpinner.setAdapter(customAdapter);

            // Clamps the incoming helper to the new option count: a helper of 2 with Croatian's
            // two options gives min(2, 1) = 1.
            helpSpinner.setSelection(Math.min(getIntent().getIntExtra("helper", 0), alphabets.length - 1));
            helpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
                    // Marks the chosen alphabet in the adapter and reloads, because the helper
                    // position changes the language code.
                    customAdapter.setSelectedPosition(pos);
                    getData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });

        } else {
            specialLayout.setVisibility(View.GONE);
            getData();
        }
    }


    /**
     * Applies the Intent's indices to both spinners; setNewSpinner later reapplies the helper
     * selection once the alphabet adapter exists.
     */
    private void loadFromIntent() {
        languageSpinner.setSelection(getIntent().getIntExtra("language", 0));
        helpSpinner.setSelection(getIntent().getIntExtra("helper", 0));
        if (getIntent().getIntExtra("helper", 0) != 0)
            specialLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Rebuilds the adapter from parallel name and char lists for the current code, replacing any
     * earlier list.
     */
    private void getData() {
            List<String> names = myDb.getName(getLanguageCode());
            List<Integer> scores = myDb.getChars(getLanguageCode());
            scoreListAdapter = new ScoreListAdapter(this, names, scores, getLanguageCode());
            listView.setAdapter(scoreListAdapter);
    }

    /**
     * Derives the same storage code as ResultActivity.getLanguageCode, adding the alphabet
     * position to 2 for Croatian and 4 for Serbian, e.g. Serbian with the third alphabet gives 6.
     */
    private int getLanguageCode() {
        String language = languageNames[languageSpinner.getSelectedItemPosition()];
        switch (language) {
            case "English":
                return 1;
            case "Croatian":
                return 2 + helpSpinner.getSelectedItemPosition();
            case "Serbian":
                return 4 + helpSpinner.getSelectedItemPosition();
            case "Russian":
                return 7;
            case "German":
                return 8;
            case "Italian":
                return 9;
            case "Spanish":
                return 10;
            case "Numbers":
                return 11;
            case "French":
                return 12;
            case "Arabic":
                return 13;
            case "Hindi":
                return 14;
            case "Portuguese":
                return 15;
            default:
                return 1;
        }
    }

    /**
     * Persists a visit counter in private preferences and shows the interstitial when the stored
     * value is a multiple of 3, so visits 1, 4, 7 and so on (stored values 0, 3, 6) get an ad.
     */
    private void showAd() {
        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        int clickAdCount = prefs.getInt("ClickAdCounter", 0);    //defult is 0
        if (clickAdCount % 3 == 0) {
            InterstitialAdManager.getInstance(this).showAd(this);
        }

        editor.putInt("ClickAdCounter", clickAdCount + 1);
        editor.apply();
    }


    @Override
    public void onBackPressed() {
        // Finishes this screen, then opens MainActivity without animation instead of returning to
        // the previous result screen.
        super.onBackPressed();
        Intent launch = new Intent(ScoreActivity.this, MainActivity.class);
        launch.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(launch);
        overridePendingTransition(0, 0);
        }

}
