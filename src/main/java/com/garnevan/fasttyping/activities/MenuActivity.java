/*
 * Setup screen for a typing test. onCreate applies the stored theme and counts the visit towards
 * an interstitial ad. It fills a language spinner with flags and names, and a duration spinner
 * that starts on one minute. Choosing Serbian, Croatian or Numbers shows an extra spinner of
 * script or keyboard options, while other languages hide it. Start sends the keyboard mode, the
 * duration in milliseconds and both spinner indexes to TestActivity.
 */
package com.garnevan.fasttyping.activities;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevan.fasttyping.InterstitialAdManager;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.ThemeConfig;
import com.garnevan.fasttyping.adapters.LanguageSpinnerAdapter;
import com.garnevan.fasttyping.adapters.TextSpinnerAdapter;

public class MenuActivity extends AppCompatActivity {
    Spinner languageSpinner;
    Spinner timeSpinner;
    Spinner helpSpinner;
    View specialLayout;
    ThemeConfig themeConfig;

    /**
     * Order must match flags in onCreate. The index is sent as language, so Numbers is 11, the
     * value getKeyboard checks.
     */
    String[] languageNames = new String[] {"English", "Croatian", "Serbian", "Russian", "German", "Italian", "Spanish", "French", "Arabic", "Hindi", "Portuguese", "Numbers"};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();
        setContentView(R.layout.activity_menu);
        showAd();
        languageSpinner = findViewById(R.id.mainSpinner);
        helpSpinner = findViewById(R.id.helpSpinner);
        specialLayout = findViewById(R.id.specialType);
        int[] flags = new int[]{R.mipmap.eng, R.mipmap.cro, R.mipmap.srb, R.mipmap.rus, R.mipmap.ger, R.mipmap.ita, R.mipmap.spa, R.mipmap.fre, R.mipmap.ara, R.mipmap.hin, R.mipmap.por1, R.mipmap.num};
        LanguageSpinnerAdapter customAdapter = new LanguageSpinnerAdapter(getApplicationContext(), flags, languageNames);
        languageSpinner.setAdapter(customAdapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                customAdapter.setSelectedPosition(position);
                // The spinner also reports its first selection after layout, so setNewSpinner runs
                // for English on first show and hides the extra spinner.
                setNewSpinner(languageNames[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        timeSpinner = findViewById(R.id.timeSpinner);
        String[] durations = new String[] {"30 seconds", "1 minute", "2 minutes", "5 minutes", "10 minutes" };
        TextSpinnerAdapter adapter = new TextSpinnerAdapter(getApplicationContext(), durations);
        timeSpinner.setAdapter(adapter);
        // Index 1 is 1 minute, the same 60000 that getTime returns by default.
        timeSpinner.setSelection(1);
        timeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                adapter.setSelectedPosition(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        Button dugme = findViewById(R.id.start);
        dugme.setOnClickListener(v -> {
            Intent intent = new Intent(MenuActivity.this, TestActivity.class);
            intent.putExtra("keyboard", getKeyboard());
            intent.putExtra("time", getTime());
            intent.putExtra("language", languageSpinner.getSelectedItemPosition());
            // Until a language with extra options is picked, helpSpinner has no adapter and
            // reports -1. After one is picked, it keeps the last list even while hidden.
            intent.putExtra("helper", helpSpinner.getSelectedItemPosition());
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0,0);
        });
    }


    /**
     * Maps the duration row to milliseconds: for example, row 3 (5 minutes) gives 300000, and row
     * 1 and any other value fall to 60000.
     */
    private int getTime() {
        switch (timeSpinner.getSelectedItemPosition()) {
            case 0:
                return 30000;
            case 2:
                return 120000;
            case 3:
                return 300000;
            case 4:
                return 600000;
            default:
                return 60000;
        }
    }

    private int getKeyboard() {
        // Returns 1 only for Numbers (row 11) with its second option, Number keyboard (row 1);
        // every other pair gives 0.
        if(helpSpinner.getSelectedItemPosition()==1 && languageSpinner.getSelectedItemPosition()==11) return 1;
        else return 0;
    }


    /**
     * Each call sets a fresh adapter, so the extra spinner goes back to its first row when the
     * language changes.
     */
    private void setNewSpinner(String Name) {
        String[] characters;
        if (Name.equals("Serbian") || Name.equals("Croatian") || Name.equals("Numbers")) {
            specialLayout.setVisibility(View.VISIBLE);
            if (Name.equals("Serbian"))
                characters = new String[]{"Cyrillic", "Latin without special letters", "Latin with special letters"};
            else if (Name.equals("Croatian"))
                characters = new String[]{"Without special letters", "With special letters"};
            else
                characters = new String[]{"Regular keyboard", "Number keyboard"};
            TextSpinnerAdapter adapter = new TextSpinnerAdapter(getApplicationContext(), characters);
            helpSpinner.setAdapter(adapter);
            helpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    adapter.setSelectedPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
        }
        else specialLayout.setVisibility(View.INVISIBLE);
    }

    private void showAd() {
        SharedPreferences sharedPreferences = getSharedPreferences("Prefs", Context.MODE_PRIVATE);
        // The count is read before it is incremented, so the ad is tried on the first visit and
        // every third after: 0 shows and stores 1, 1 and 2 skip, and 3 shows again.
        int ClickAdCounter = sharedPreferences.getInt("ClickAdCounter", 0);
        if (ClickAdCounter % 3 == 0) {
            // On the first getInstance call the manager has only just started loading, so no ad is
            // ready yet, and showAd only logs and starts another load.
            InterstitialAdManager.getInstance(this).showAd(this);
        }
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("ClickAdCounter", ClickAdCounter + 1);
        editor.apply();
    }

    @Override
    public void onBackPressed() {
        // super finishes this screen first; the intent then brings up MainActivity without a
        // transition.
        super.onBackPressed();
        Intent intent = new Intent(MenuActivity.this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(intent);
        overridePendingTransition(0, 0);
    }
}
