/*
 * Builds a screen of achievement badges for a typing app and fills it from stored game statistics.
 * When the activity is created, it applies the theme, may show an interstitial ad, binds the
 * fifteen badge buttons and then calls UpdateAll. UpdateAll reads each statistic from
 * DatabaseHelper once and picks a label and one of five backgrounds by comparing it against fixed
 * tier thresholds. It also attaches a listener to each badge that opens a dialog with the captured
 * value and the thresholds. showAd keeps a launch counter in shared preferences, and pressing back
 * finishes this screen and starts MainActivity without a transition animation.
 */
package com.garnevan.fasttyping.activities;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.InterstitialAdManager;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.ThemeConfig;

/**
 * The screen holds no state beyond its views and helpers, and every badge is set up once per
 * creation, so nothing is refreshed while the activity stays open.
 */
public class AchievementsActivity extends AppCompatActivity {

    /**
     * Database helper created in onCreate and used only by UpdateAll; it must be assigned before
     * UpdateAll runs or every query would throw a NullPointerException.
     */
    DatabaseHelper myDb;
    /**
     * The first twelve buttons show per-language best-score tiers, and the last three show counts
     * of saved games, submitted games and typed characters. Each is bound in onCreate before
     * UpdateAll gives it text, a background and a click listener.
     */
    Button prvi, drugi, treci, cetvrti, peti, sesti, sedmi, osmi, deveti, deseti, dvanaesti, jedanaesti, sacuvano, objavljeno, sumchar;
    /**
     * Kept as a field, although only onCreate uses it to apply the theme.
     */
    ThemeConfig themeConfig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass call must come first so the activity is in a valid lifecycle state before
        // the theme and layout are applied.
        super.onCreate(savedInstanceState);
        // The theme is set before setContentView because views take their styled attributes when
        // they are inflated; reversing the order would leave the layout in the default theme.
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();
        // Inflates the layout that holds every button id looked up below, so no findViewById call
        // may move above this line.
        setContentView(R.layout.activity_achievements);

        // The ad check runs on every creation of this activity, including re-creation after a
        // configuration change, and each run advances the stored counter.
        showAd();

        // Created before UpdateAll because every badge value comes from this helper.
        myDb = new DatabaseHelper(this);
        prvi = findViewById(R.id.prvi);
        drugi = findViewById(R.id.drugi);
        treci = findViewById(R.id.treci);
        cetvrti = findViewById(R.id.cetvrti);
        peti = findViewById(R.id.peti);
        sesti = findViewById(R.id.sesti);
        sedmi = findViewById(R.id.sedmi);
        osmi = findViewById(R.id.osmi);
        deveti = findViewById(R.id.deveti);
        deseti = findViewById(R.id.deseti);
        jedanaesti = findViewById(R.id.jedanaesti);
        dvanaesti = findViewById(R.id.dvanaesti);
        // The layout id is spelled sacuavno, not like the field, so a rename in the layout must
        // keep this reference in step.
        sacuvano = findViewById(R.id.sacuavno);
        objavljeno = findViewById(R.id.objavljeno);
        sumchar = findViewById(R.id.sumchar);

        // Runs only after all fifteen buttons are bound, because it dereferences each one without
        // a null check.
        UpdateAll();

    }

    /**
     * Repeats one pattern for every badge: it reads a single long value, sets the button text, and
     * picks a background from a descending else-if ladder of strict greater-than tests. The five
     * drawables are blue, gold, silver, bronze and white, from highest to lowest tier. It then
     * sets a click listener that builds a fresh dialog from the value captured here, so a dialog
     * shows the number read at creation, not a live one.
     */
    void UpdateAll() {

        // The same "All" argument goes to every query in this method; the count is a long, so the
        // string concatenation below prints it in decimal without grouping.
        long savedGamesCount = myDb.countSaved("All");
        sacuvano.setText(savedGamesCount + " saved games");

        // The tests run from the highest threshold down, so the first match wins and a value lands
        // in exactly one tier. For example, 100 saved games fails the test for more than 100,
        // passes the test for more than 50, and gets the silver background.
        if (savedGamesCount > 500) {
            sacuvano.setBackgroundResource(R.drawable.bluebutton);
        } else if (savedGamesCount > 100) {
            sacuvano.setBackgroundResource(R.drawable.goldbutton);
        } else if (savedGamesCount > 50) {
            sacuvano.setBackgroundResource(R.drawable.silverbutton);
        } else if (savedGamesCount > 5) {
            sacuvano.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            sacuvano.setBackgroundResource(R.drawable.whitebutton);
        }

        // The lambda captures savedGamesCount, which is effectively final. Each tap creates and
        // inflates a new Dialog, so opening it repeatedly builds a new instance each time and
        // never reuses an earlier one.
        sacuvano.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            // The content view is set before any findViewById on the dialog, because the dialog
            // has no child views until its layout is inflated.
            customDialog.setContentView(R.layout.achievement_dialog);
            // The window background is made transparent so only the drawable shapes of the dialog
            // layout are visible, not the default rectangular window frame.
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            // The seven TextViews come from achievement_dialog: a name, a value, and five tier
            // rows from lowest to highest.
            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // The heading and value are set together, so the dialog always shows the same number
            // that chose the button's background.
            achievementNameTextView.setText("Saved games");
            achievementValueTextView.setText(String.valueOf(savedGamesCount));

            // These five labels restate the ladder above as text. If a threshold changes in the if
            // chain, the matching label must be edited by hand or the dialog will disagree with
            // the badge color.
            newbieTextView.setText("<= 5");
            normalTextView.setText("> 5");
            professionalTextView.setText("> 50");
            masterTextView.setText("> 100");
            grandTextView.setText("> 500");
            // Shown without a dismiss handler; the dialog closes through the default cancel
            // behavior of Dialog.
            customDialog.show();
        });

        // Submitted games use the same upper thresholds as saved games, but the lowest step is at
        // more than 10 instead of more than 5.
        long submittedGamesCount = myDb.countSubmitted("All");
        objavljeno.setText(submittedGamesCount + " submitted games");

        if (submittedGamesCount > 500) {
            objavljeno.setBackgroundResource(R.drawable.bluebutton);
        } else if (submittedGamesCount > 100) {
            objavljeno.setBackgroundResource(R.drawable.goldbutton);
        } else if (submittedGamesCount > 50) {
            objavljeno.setBackgroundResource(R.drawable.silverbutton);
        } else if (submittedGamesCount > 10) {
            objavljeno.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            objavljeno.setBackgroundResource(R.drawable.whitebutton);
        }

        objavljeno.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            achievementNameTextView.setText("Submitted games");
            achievementValueTextView.setText(String.valueOf(submittedGamesCount));

            // These labels must match the 10, 50, 100 and 500 steps of the submitted-games ladder
            // above.
            newbieTextView.setText("<= 10");
            normalTextView.setText("> 10");
            professionalTextView.setText("> 50");
            masterTextView.setText("> 100");
            grandTextView.setText("> 500");
            customDialog.show();
        });


        // Total characters typed use thresholds in the thousands, because this counts characters,
        // not games.
        long totalCharacterCount = myDb.charsAll("All");
        sumchar.setText(totalCharacterCount + " characters typed");

        // For example, 10000 characters fails the test for more than 10000, passes the test for
        // more than 5000, and shows silver; 1000 exactly stays white.
        if (totalCharacterCount > 50000) {
            sumchar.setBackgroundResource(R.drawable.bluebutton);
        } else if (totalCharacterCount > 10000) {
            sumchar.setBackgroundResource(R.drawable.goldbutton);
        } else if (totalCharacterCount > 5000) {
            sumchar.setBackgroundResource(R.drawable.silverbutton);
        } else if (totalCharacterCount > 1000) {
            sumchar.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            sumchar.setBackgroundResource(R.drawable.whitebutton);
        }

        sumchar.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // The value is printed raw with String.valueOf, with no thousands separators, so large
            // totals show as a plain digit string.
            achievementNameTextView.setText("Characters typed");
            achievementValueTextView.setText(String.valueOf(totalCharacterCount));

            newbieTextView.setText("<= 1000");
            normalTextView.setText("> 1000");
            professionalTextView.setText("> 5000");
            masterTextView.setText("> 10000");
            grandTextView.setText("> 50000");
            customDialog.show();
        });

        // For score badges the text names the tier, not the number, so the numeric score is shown
        // only in the dialog.
        long bestEnglishScore = myDb.bestLanguage("All", 1);

        // Score tiers for most languages use 300, 230, 170 and 100. A best score of 230 fails the
        // test for more than 230 and is labelled Professional, with a silver background.
        if (bestEnglishScore > 300) {
            prvi.setText("Grand master in English");
            prvi.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestEnglishScore > 230) {
            prvi.setText("Master in English");
            prvi.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestEnglishScore > 170) {
            prvi.setText("Professional in English");
            prvi.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestEnglishScore > 100) {
            prvi.setText("Normal in English");
            prvi.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            prvi.setText("Newbie in English");
            prvi.setBackgroundResource(R.drawable.whitebutton);
        }

        prvi.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            achievementNameTextView.setText("Best score in English");
            achievementValueTextView.setText(String.valueOf(bestEnglishScore));

            // Keep these labels in step with the 100, 170, 230 and 300 tests above.
            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });


        // Croatian is stored under language ids 2 and 3
        long bestCroatianScore = Math.max(myDb.bestLanguage("All", 2), myDb.bestLanguage("All", 3));

        // The tier is taken from the larger of the two per-id bests, so a 120 under one id and a
        // 180 under the other gives 180, which is Professional.
        if (bestCroatianScore > 300) {
            drugi.setText("Grand master in Croatian");
            drugi.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestCroatianScore > 230) {
            drugi.setText("Master in Croatian");
            drugi.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestCroatianScore > 170) {
            drugi.setText("Professional in Croatian");
            drugi.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestCroatianScore > 100) {
            drugi.setText("Normal in Croatian");
            drugi.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            drugi.setText("Newbie in Croatian");
            drugi.setBackgroundResource(R.drawable.whitebutton);
        }

        drugi.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            achievementNameTextView.setText("Best score in Croatian");
            achievementValueTextView.setText(String.valueOf(bestCroatianScore));

            // Uses the same threshold set as English; the captured value is the combined maximum,
            // not either single id's score.
            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // Serbian is stored under language ids 4, 5 and 6
        long bestSerbianScore = Math.max(Math.max(myDb.bestLanguage("All", 4), myDb.bestLanguage("All", 5)),
                myDb.bestLanguage("All", 6));

        // Works like Croatian, but takes the maximum over three ids; for example, 90, 240 and 150
        // give 240, which passes the test for more than 230 and is labelled Master.
        if (bestSerbianScore > 300) {
            treci.setText("Grand master in Serbian");
            treci.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestSerbianScore > 230) {
            treci.setText("Master in Serbian");
            treci.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestSerbianScore > 170) {
            treci.setText("Professional in Serbian");
            treci.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestSerbianScore > 100) {
            treci.setText("Normal in Serbian");
            treci.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            treci.setText("Newbie in Serbian");
            treci.setBackgroundResource(R.drawable.whitebutton);
        }

        treci.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // The dialog reports the combined best across the three ids, so the player cannot tell
            // from it which id produced the score.
            achievementNameTextView.setText("Best score in Serbian");
            achievementValueTextView.setText(String.valueOf(bestSerbianScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // A single language id feeds this badge; it uses the standard 300, 230, 170 and 100
        // ladder.
        long bestRussianScore = myDb.bestLanguage("All", 7);

        if (bestRussianScore > 300) {
            cetvrti.setText("Grand master in Russian");
            cetvrti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestRussianScore > 230) {
            cetvrti.setText("Master in Russian");
            cetvrti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestRussianScore > 170) {
            cetvrti.setText("Professional in Russian");
            cetvrti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestRussianScore > 100) {
            cetvrti.setText("Normal in Russian");
            cetvrti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            cetvrti.setText("Newbie in Russian");
            cetvrti.setBackgroundResource(R.drawable.whitebutton);
        }

        cetvrti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // Labels and thresholds match English; only the heading, the value and the bound
            // button differ.
            achievementNameTextView.setText("Best score in Russian");
            achievementValueTextView.setText(String.valueOf(bestRussianScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // Standard score ladder on one id. The button name peti comes from the layout binding in
        // onCreate.
        long bestGermanScore = myDb.bestLanguage("All", 8);

        if (bestGermanScore > 300) {
            peti.setText("Grand master in German");
            peti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestGermanScore > 230) {
            peti.setText("Master in German");
            peti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestGermanScore > 170) {
            peti.setText("Professional in German");
            peti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestGermanScore > 100) {
            peti.setText("Normal in German");
            peti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            peti.setText("Newbie in German");
            peti.setBackgroundResource(R.drawable.whitebutton);
        }

        peti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            achievementNameTextView.setText("Best score in German");
            achievementValueTextView.setText(String.valueOf(bestGermanScore));

            // Same tier labels as the other standard-ladder languages.
            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // Standard score ladder on one id; the result sets text and background on sesti.
        long bestItalianScore = myDb.bestLanguage("All", 9);

        if (bestItalianScore > 300) {
            sesti.setText("Grand master in Italian");
            sesti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestItalianScore > 230) {
            sesti.setText("Master in Italian");
            sesti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestItalianScore > 170) {
            sesti.setText("Professional in Italian");
            sesti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestItalianScore > 100) {
            sesti.setText("Normal in Italian");
            sesti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            sesti.setText("Newbie in Italian");
            sesti.setBackgroundResource(R.drawable.whitebutton);
        }

        sesti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // Heading and value are the only parts of this dialog that differ from the other
            // standard-ladder languages.
            achievementNameTextView.setText("Best score in Italian");
            achievementValueTextView.setText(String.valueOf(bestItalianScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // This badge uses lower thresholds than most languages: 250, 200, 150 and 100.
        long bestSpanishScore = myDb.bestLanguage("All", 10);

        // For example, a best of 240 is Master here but only Master under the standard ladder if
        // it exceeds 230, and a 220 is Master here but Professional elsewhere.
        if (bestSpanishScore > 250) {
            sedmi.setText("Grand master in Spanish");
            sedmi.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestSpanishScore > 200) {
            sedmi.setText("Master in Spanish");
            sedmi.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestSpanishScore > 150) {
            sedmi.setText("Professional in Spanish");
            sedmi.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestSpanishScore > 100) {
            sedmi.setText("Normal in Spanish");
            sedmi.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            sedmi.setText("Newbie in Spanish");
            sedmi.setBackgroundResource(R.drawable.whitebutton);
        }

        sedmi.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            achievementNameTextView.setText("Best score in Spanish");
            achievementValueTextView.setText(String.valueOf(bestSpanishScore));

            // The labels reflect the lower 150, 200 and 250 steps used above, not the standard
            // ladder.
            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 150");
            masterTextView.setText("> 200");
            grandTextView.setText("> 250");
            customDialog.show();
        });

        // Shares the lower 250, 200, 150 and 100 ladder with the Spanish badge.
        long bestNumbersScore = myDb.bestLanguage("All", 11);

        // For example, a score of 200 fails the test for more than 200, passes the test for more
        // than 150, and shows Professional with silver.
        if (bestNumbersScore > 250) {
            osmi.setText("Grand master in Numbers");
            osmi.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestNumbersScore > 200) {
            osmi.setText("Master in Numbers");
            osmi.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestNumbersScore > 150) {
            osmi.setText("Professional in Numbers");
            osmi.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestNumbersScore > 100) {
            osmi.setText("Normal in Numbers");
            osmi.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            osmi.setText("Newbie in Numbers");
            osmi.setBackgroundResource(R.drawable.whitebutton);
        }

        osmi.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            achievementNameTextView.setText("Best score in Numbers");
            achievementValueTextView.setText(String.valueOf(bestNumbersScore));

            // Must match the reduced thresholds of this badge, not the 170, 230 and 300 set.
            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 150");
            masterTextView.setText("> 200");
            grandTextView.setText("> 250");
            customDialog.show();
        });

        // Back to the standard 300, 230, 170 and 100 ladder for a single id.
        long bestFrenchScore = myDb.bestLanguage("All", 12);

        if (bestFrenchScore > 300) {
            deveti.setText("Grand master in French");
            deveti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestFrenchScore > 230) {
            deveti.setText("Master in French");
            deveti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestFrenchScore > 170) {
            deveti.setText("Professional in French");
            deveti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestFrenchScore > 100) {
            deveti.setText("Normal in French");
            deveti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            deveti.setText("Newbie in French");
            deveti.setBackgroundResource(R.drawable.whitebutton);
        }

        deveti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // Same dialog layout and tier rows as every other score badge.
            achievementNameTextView.setText("Best score in French");
            achievementValueTextView.setText(String.valueOf(bestFrenchScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // Standard score ladder on one id, displayed on deseti.
        long bestArabicScore = myDb.bestLanguage("All", 13);

        if (bestArabicScore > 300) {
            deseti.setText("Grand master in Arabic");
            deseti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestArabicScore > 230) {
            deseti.setText("Master in Arabic");
            deseti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestArabicScore > 170) {
            deseti.setText("Professional in Arabic");
            deseti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestArabicScore > 100) {
            deseti.setText("Normal in Arabic");
            deseti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            deseti.setText("Newbie in Arabic");
            deseti.setBackgroundResource(R.drawable.whitebutton);
        }

        deseti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // Heading and captured value for this badge; the tier rows below match the standard
            // ladder.
            achievementNameTextView.setText("Best score in Arabic");
            achievementValueTextView.setText(String.valueOf(bestArabicScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // Standard score ladder on one id. Note that this value goes to jedanaesti, which is bound
        // just before dvanaesti in onCreate.
        long bestHindiScore = myDb.bestLanguage("All", 14);

        if (bestHindiScore > 300) {
            jedanaesti.setText("Grand master in Hindi");
            jedanaesti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestHindiScore > 230) {
            jedanaesti.setText("Master in Hindi");
            jedanaesti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestHindiScore > 170) {
            jedanaesti.setText("Professional in Hindi");
            jedanaesti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestHindiScore > 100) {
            jedanaesti.setText("Normal in Hindi");
            jedanaesti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            jedanaesti.setText("Newbie in Hindi");
            jedanaesti.setBackgroundResource(R.drawable.whitebutton);
        }

        jedanaesti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // As with the other badges, the value is fixed when UpdateAll runs and does not change
            // while this activity is open.
            achievementNameTextView.setText("Best score in Hindi");
            achievementValueTextView.setText(String.valueOf(bestHindiScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });

        // Last score badge; standard ladder on one id, displayed on dvanaesti.
        long bestPortugueseScore = myDb.bestLanguage("All", 15);

        if (bestPortugueseScore > 300) {
            dvanaesti.setText("Grand master in Portuguese");
            dvanaesti.setBackgroundResource(R.drawable.bluebutton);
        } else if (bestPortugueseScore > 230) {
            dvanaesti.setText("Master in Portuguese");
            dvanaesti.setBackgroundResource(R.drawable.goldbutton);
        } else if (bestPortugueseScore > 170) {
            dvanaesti.setText("Professional in Portuguese");
            dvanaesti.setBackgroundResource(R.drawable.silverbutton);
        } else if (bestPortugueseScore > 100) {
            dvanaesti.setText("Normal in Portuguese");
            dvanaesti.setBackgroundResource(R.drawable.bronzebutton);
        } else {
            dvanaesti.setText("Newbie in Portuguese");
            dvanaesti.setBackgroundResource(R.drawable.whitebutton);
        }

        dvanaesti.setOnClickListener(v -> {
            Dialog customDialog = new Dialog(AchievementsActivity.this);
            customDialog.setContentView(R.layout.achievement_dialog);
            customDialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView achievementNameTextView = customDialog.findViewById(R.id.achievementName);
            TextView achievementValueTextView = customDialog.findViewById(R.id.achievementValue);
            TextView newbieTextView = customDialog.findViewById(R.id.newbie_dialog);
            TextView normalTextView = customDialog.findViewById(R.id.normal_dialog);
            TextView professionalTextView = customDialog.findViewById(R.id.professional_dialog);
            TextView masterTextView = customDialog.findViewById(R.id.master_dialog);
            TextView grandTextView = customDialog.findViewById(R.id.grand_dialog);


            // Heading and captured value for the final dialog; nothing runs after this listener is
            // set, so UpdateAll ends with all fifteen buttons configured.
            achievementNameTextView.setText("Best score in Portuguese");
            achievementValueTextView.setText(String.valueOf(bestPortugueseScore));

            newbieTextView.setText("<= 100");
            normalTextView.setText("> 100");
            professionalTextView.setText("> 170");
            masterTextView.setText("> 230");
            grandTextView.setText("> 300");
            customDialog.show();
        });
    }

    /**
     * Throttles the interstitial with a counter stored under "ClickAdCounter" in the private
     * "Prefs" file. The counter is read, tested, and then always incremented, whether or not an ad
     * was shown.
     */
    private void showAd() {

        SharedPreferences sharedPreferences = getSharedPreferences("Prefs", MODE_PRIVATE);
        // A missing key reads as 0, so the very first opening of this screen passes the modulo
        // test below.
        int clickAds = sharedPreferences.getInt("ClickAdCounter", 0);

        // The check uses the value before it is incremented. Counts 0, 3 and 6 show an ad, so the
        // ad appears on the 1st, 4th and 7th openings, one in every three.
        if(clickAds % 3 == 0) {
            // The ad manager is obtained as a shared instance keyed off this activity, and the
            // activity is also passed as the host for showing the ad.
            InterstitialAdManager.getInstance(AchievementsActivity.this).showAd(AchievementsActivity.this);
        }

        SharedPreferences.Editor editor = sharedPreferences.edit();
        // Incrementing after the check keeps the one-in-three spacing; doing it before the check
        // would shift ads to the 3rd, 6th and later openings.
        editor.putInt("ClickAdCounter", clickAds + 1);
        // apply writes the change asynchronously and returns at once, so onCreate is not blocked
        // on disk I/O, while the in-memory preferences already hold the new value for the next
        // read.
        editor.apply();

    }

    /**
     * Back navigation finishes this screen and explicitly starts MainActivity, instead of relying
     * only on the back stack to return to it.
     */
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity; the code below still runs afterwards because
        // finishing is not immediate.
        super.onBackPressed();

        Intent mainActivity = new Intent(this, MainActivity.class);
        // FLAG_ACTIVITY_NO_ANIMATION suppresses the opening animation of the new activity.
        mainActivity.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(mainActivity);
        // Passing 0 for both the enter and exit animations removes the transition for this switch,
        // so the change back to MainActivity happens without a visible animation.
        overridePendingTransition(0, 0);

    }
}
