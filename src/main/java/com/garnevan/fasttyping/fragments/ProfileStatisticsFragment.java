/*
 * Builds the profile statistics screen. After inflating its layout, it reads totals from the
 * DatabaseHelper and writes them onto buttons and text views. It then wires each statistic to a
 * dialog that breaks the value down by language id. getData runs once per view creation and
 * creates the helper stored in myDb, which every click listener and the helpers getTrophies and
 * worstOf share afterwards. Trophies come from threshold checks on saved, submitted, character and
 * best-score values, and setTitle turns that count into a rank label and background. One dialog
 * layout serves the played, saved, submitted, words, chars, best and worst breakdowns, and some of
 * its rows combine several ids.
 */
package com.garnevan.fasttyping.fragments;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;

/**
 * Profile fragment used to represent profile statistics section (contains real data collected from database)
 */
public class ProfileStatisticsFragment extends Fragment {
    /**
     * Shows the count returned by getTrophies. Like every view field here, it is assigned only in
     * onCreateView, so it is null until the view has been created.
     */
    private TextView trophy;
    /**
     * These buttons show an overall value set in getData, and each opens a per-language breakdown
     * dialog when clicked.
     */
    private Button played;
    private Button saved;
    private Button subm;
    private Button best;
    private Button worst;
    /**
     * Shows the rank label and background chosen by setTitle, and opens the trophy threshold
     * dialog when clicked.
     */
    private Button title;
    /**
     * Opens the per-language characters dialog; the overall characters figure itself is written to
     * totalChars, not to this button.
     */
    private Button charsB;
    private Button wordsB;
    /**
     * Plain text views for the overall characters and words totals; they get no click listener,
     * since charsB and wordsB open those breakdowns.
     */
    private TextView totalChars;
    private TextView totalWords;

    // the fragment initialization parameters
    private static final String ARG_PARAM1 = "param1";
    /**
     * Bundle keys under which newInstance stores its two strings and onCreate reads them back, so
     * both sides must use the same constant.
     */
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled from the arguments in onCreate; stays null when the fragment was created without an
     * arguments bundle.
     */
    private String mParam1;
    private String mParam2;

    /**
     * The framework recreates fragments through this no-argument constructor, so any inputs must
     * travel through the arguments bundle, as newInstance does.
     */
    public ProfileStatisticsFragment() {
        // Required empty public constructor
    }

    /**
     * Creates the fragment and attaches both strings as arguments, which keeps them available
     * after the framework recreates the fragment; onCreate reads them back.
     */
    public static ProfileStatisticsFragment newInstance(String param1, String param2) {
        ProfileStatisticsFragment fragment = new ProfileStatisticsFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent when the fragment was built with the bare constructor, and then
        // both fields keep null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    /**
     * Order matters here: every view lookup must finish before getData runs, because getData
     * dereferences all of these fields to set text and attach listeners.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View root = inflater.inflate(R.layout.fragment_profile_statistics, container, false);
        // find all views by id
        played = root.findViewById(R.id.played);
        saved = root.findViewById(R.id.saved);
        subm = root.findViewById(R.id.submitted);
        best = root.findViewById(R.id.best);
        worst = root.findViewById(R.id.worst);
        totalChars = root.findViewById(R.id.total_chars);
        totalWords = root.findViewById(R.id.total_words);
        title = root.findViewById(R.id.title);
        trophy = root.findViewById(R.id.trophy);
        // The chars and words breakdown buttons are found under these layout ids as they stand; a
        // rename in the layout must be matched here.
        charsB = root.findViewById(R.id.button8);
        wordsB = root.findViewById(R.id.twt);

        // call method which get and fill profile data from database
        getData();

        // By this point getData has filled every view and attached every listener, so the visible
        // totals reflect the database at view creation.
        return root;
    }

    /**
     * getData fill data
     */
    private void getData(){
        //call database helper
        myDb = new DatabaseHelper(getContext());

        // update trophy count
        trophy.setText(String.valueOf(getTrophies()));
        // update profile title
        setTitle(title, getTrophies());

        // played, saved and submitted tests data
        played.setText(String.valueOf(myDb.getKolicinaSve()));
        // The listener queries the database again on each click and builds a new Dialog each time.
        // The dialog therefore shows counts at click time, while the button text keeps the value
        // from view creation.
        played.setOnClickListener(view -> {
            // reveal dialog when played numbers is clicked (displaying numbers per language)
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            // Clearing the window background to transparent leaves only the layout's own content
            // drawn, without the default dialog window fill.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.getKolicina(1)));
            TextView cro = dialog.findViewById(R.id.cro);
            // The cro row adds the counts for ids 2 and 3, and the srb row below adds ids 4, 5 and
            // 6; every other row maps to a single id.
            cro.setText(String.valueOf(myDb.getKolicina(2)+myDb.getKolicina(3)));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(myDb.getKolicina(4)+myDb.getKolicina(5)+myDb.getKolicina(6)));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.getKolicina(7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.getKolicina(8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.getKolicina(9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.getKolicina(10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.getKolicina(11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.getKolicina(12)));
            TextView por = dialog.findViewById(R.id.por);
            // The por row reads id 15, while ara and hin read 13 and 14, so rows follow the layout
            // order rather than id order; keep each view bound to its id when editing.
            por.setText(String.valueOf(myDb.getKolicina(15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.getKolicina(13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.getKolicina(14)));
            dialog.show();
        });

        // number of saved tests
        saved.setText(String.valueOf(myDb.countSaved("All")));
        // saved dialog
        saved.setOnClickListener(view -> {
            // Same layout, row order and id grouping as the played dialog, here counting saved
            // tests per id with the "All" filter.
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.countSavedLanguage("All", 1)));
            TextView cro = dialog.findViewById(R.id.cro);
            cro.setText(String.valueOf(myDb.countSavedLanguage("All", 2)+myDb.countSavedLanguage("All", 3)));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(myDb.countSavedLanguage("All", 4)+myDb.countSavedLanguage("All", 5)+myDb.countSavedLanguage("All", 6)));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.countSavedLanguage("All", 7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.countSavedLanguage("All", 8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.countSavedLanguage("All", 9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.countSavedLanguage("All", 10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.countSavedLanguage("All", 11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.countSavedLanguage("All", 12)));
            TextView por = dialog.findViewById(R.id.por);
            por.setText(String.valueOf(myDb.countSavedLanguage("All", 15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.countSavedLanguage("All", 13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.countSavedLanguage("All", 14)));
            dialog.show();
        });

        // number of submitted tests
        subm.setText(String.valueOf(myDb.countSubmitted("All")));
        // submitted dialog
        subm.setOnClickListener(view -> {
            // Same layout and id grouping again, counting submitted tests per id with the "All"
            // filter; grouped rows are sums.
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.countSubmittedLanguage("All", 1)));
            TextView cro = dialog.findViewById(R.id.cro);
            cro.setText(String.valueOf(myDb.countSubmittedLanguage("All", 2)+myDb.countSubmittedLanguage("All", 3)));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(myDb.countSubmittedLanguage("All", 4)+myDb.countSubmittedLanguage("All", 5)+myDb.countSubmittedLanguage("All", 6)));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.countSubmittedLanguage("All", 7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.countSubmittedLanguage("All", 8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.countSubmittedLanguage("All", 9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.countSubmittedLanguage("All", 10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.countSubmittedLanguage("All", 11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.countSubmittedLanguage("All", 12)));
            TextView por = dialog.findViewById(R.id.por);
            por.setText(String.valueOf(myDb.countSubmittedLanguage("All", 15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.countSubmittedLanguage("All", 13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.countSubmittedLanguage("All", 14)));
            dialog.show();
        });

        // determine whether any scores exist
        if (myDb.ExistsScores() == 0) {
            // no scores - set empty data
            best.setText("0");
            // When ExistsScores returns 0, the best, worst, chars and words views show the literal
            // 0, and bestAll, worstAll, charsAll and wordsAll are not called.
            worst.setText("0");
            totalChars.setText("0");
            totalWords.setText("0");
        }
        else {
            // scores exist - get data and fill text views
            best.setText(String.valueOf(myDb.bestAll("All")));
            // Reached only when ExistsScores is non-zero; each aggregate uses the "All" filter,
            // matching the filter used by the per-language dialogs.
            worst.setText(String.valueOf(myDb.worstAll("All")));
            totalChars.setText(String.valueOf(myDb.charsAll("All")));
            totalWords.setText(String.valueOf(myDb.wordsAll("All")));
        }

        // Trophies are counted anew on each click, so the dialog value can differ from the trophy
        // text set earlier if the database changed meanwhile.
        title.setOnClickListener(view -> {
            // reveal dialog with trophy count and title thresholds when title is clicked
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.achievement_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView achievementName = dialog.findViewById(R.id.achievementName);
            achievementName.setText("Trophies");
            TextView achievementValue = dialog.findViewById(R.id.achievementValue);
            achievementValue.setText(String.valueOf(getTrophies()));

            // These labels restate the thresholds in setTitle by hand and are not derived from it,
            // so both places must change together.
            TextView newbie = dialog.findViewById(R.id.newbie_dialog);
            newbie.setText("<= 5");
            TextView normal = dialog.findViewById(R.id.normal_dialog);
            normal.setText("> 5");
            TextView professional = dialog.findViewById(R.id.professional_dialog);
            professional.setText("> 10");
            TextView master = dialog.findViewById(R.id.master_dialog);
            master.setText("> 20");
            TextView grandMaster = dialog.findViewById(R.id.grand_dialog);
            grandMaster.setText("> 30");
            dialog.show();
        });

        // Sums word totals per id, using the same grouping and row order as the count dialogs.
        wordsB.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.wordsLanguage("All", 1)));
            TextView cro = dialog.findViewById(R.id.cro);
            cro.setText(String.valueOf(myDb.wordsLanguage("All", 2)+myDb.wordsLanguage("All", 3)));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(myDb.wordsLanguage("All", 4)+myDb.wordsLanguage("All", 5)+myDb.wordsLanguage("All", 6)));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.wordsLanguage("All", 7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.wordsLanguage("All", 8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.wordsLanguage("All", 9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.wordsLanguage("All", 10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.wordsLanguage("All", 11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.wordsLanguage("All", 12)));
            TextView por = dialog.findViewById(R.id.por);
            por.setText(String.valueOf(myDb.wordsLanguage("All", 15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.wordsLanguage("All", 13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.wordsLanguage("All", 14)));
            dialog.show();
        });

        // Best is a maximum, so grouped rows take Math.max instead of a sum. For example, if ids 2
        // and 3 have best values 120 and 140, the cro row shows 140.
        best.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.bestLanguage("All", 1)));
            TextView cro = dialog.findViewById(R.id.cro);
            cro.setText(String.valueOf(Math.max(myDb.bestLanguage("All", 2), myDb.bestLanguage("All", 3))));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(Math.max(Math.max(myDb.bestLanguage("All", 4), myDb.bestLanguage("All", 5)), myDb.bestLanguage("All", 6))));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.bestLanguage("All", 7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.bestLanguage("All", 8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.bestLanguage("All", 9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.bestLanguage("All", 10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.bestLanguage("All", 11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.bestLanguage("All", 12)));
            TextView por = dialog.findViewById(R.id.por);
            por.setText(String.valueOf(myDb.bestLanguage("All", 15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.bestLanguage("All", 13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.bestLanguage("All", 14)));
            dialog.show();
        });

        // Per-language worst values fill the same dialog layout as the other statistics. Worst is a
        // minimum, so grouped ids give the lowest among those that have games.
        worst.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.worstLanguage("All", 1)));
            TextView cro = dialog.findViewById(R.id.cro);
            // Grouped rows go through worstOf, which checks Existsbestworst for each id; single-id
            // rows call worstLanguage directly without that check.
            cro.setText(String.valueOf(worstOf(2, 3)));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(worstOf(4, 5, 6)));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.worstLanguage("All", 7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.worstLanguage("All", 8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.worstLanguage("All", 9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.worstLanguage("All", 10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.worstLanguage("All", 11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.worstLanguage("All", 12)));
            TextView por = dialog.findViewById(R.id.por);
            por.setText(String.valueOf(myDb.worstLanguage("All", 15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.worstLanguage("All", 13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.worstLanguage("All", 14)));
            dialog.show();
        });

        // Sums character totals per id, using the same grouping and row order as the other count
        // dialogs.
        charsB.setOnClickListener(view -> {
            final Dialog dialog = new Dialog(getContext());
            dialog.setContentView(R.layout.profile_details_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            TextView eng = dialog.findViewById(R.id.eng);
            eng.setText(String.valueOf(myDb.charsLanguage("All", 1)));
            TextView cro = dialog.findViewById(R.id.cro);
            cro.setText(String.valueOf(myDb.charsLanguage("All", 2)+myDb.charsLanguage("All", 3)));
            TextView srb = dialog.findViewById(R.id.srb);
            srb.setText(String.valueOf(myDb.charsLanguage("All", 4)+myDb.charsLanguage("All", 5)+myDb.charsLanguage("All", 6)));
            TextView rus = dialog.findViewById(R.id.rus);
            rus.setText(String.valueOf(myDb.charsLanguage("All", 7)));
            TextView ger = dialog.findViewById(R.id.ger);
            ger.setText(String.valueOf(myDb.charsLanguage("All", 8)));
            TextView ita = dialog.findViewById(R.id.ita);
            ita.setText(String.valueOf(myDb.charsLanguage("All", 9)));
            TextView spa = dialog.findViewById(R.id.spa);
            spa.setText(String.valueOf(myDb.charsLanguage("All", 10)));
            TextView num = dialog.findViewById(R.id.num);
            num.setText(String.valueOf(myDb.charsLanguage("All", 11)));
            TextView fre = dialog.findViewById(R.id.fre);
            fre.setText(String.valueOf(myDb.charsLanguage("All", 12)));
            TextView por = dialog.findViewById(R.id.por);
            por.setText(String.valueOf(myDb.charsLanguage("All", 15)));
            TextView ara = dialog.findViewById(R.id.ara);
            ara.setText(String.valueOf(myDb.charsLanguage("All", 13)));
            TextView hin = dialog.findViewById(R.id.hin);
            hin.setText(String.valueOf(myDb.charsLanguage("All", 14)));
            dialog.show();
        });
    }

    /**
     * The lowest worstLanguage value among the given language ids that have games, or 0 when none
     * has one.
     */
    private long worstOf(int... jezici) {
        // worst starts at 0, which is also what the method returns when every id is skipped or no
        // ids are passed.
        long worst = 0;
        // found records that worst holds a real value, so the first included id is taken as is,
        // even when it is above the starting 0.
        boolean found = false;
        for (int jezik : jezici) {
            // Ids for which Existsbestworst returns 0 are skipped, so they cannot affect the
            // minimum.
            if (myDb.Existsbestworst("All", jezik) == 0) continue;
            long value = myDb.worstLanguage("All", jezik);
            // Trace for ids 4, 5 and 6, where id 5 has no games and ids 4 and 6 have worst values
            // 40 and 35: id 4 sets worst to 40, id 5 is skipped, id 6 lowers it to 35, and 35 is
            // returned.
            if (!found || value < worst) worst = value;
            found = true;
        }
        return worst;
    }

    /**
     * getTrophies method used to calculating how many trophies and rewards user get
     */
    private int getTrophies(){
        // Each check adds one trophy when its value is strictly above the threshold. There are 60
        // checks, so the result ranges from 0 to 60. Every check queries the database again;
        // getData calls this method twice, and the title dialog calls it once per click.
        int trophy = 0;

        // Saved tests give up to four trophies. For example, 60 saved tests pass the checks for
        // more than 5 and more than 50, which earns 2.
        if (myDb.countSaved("All") > 5L) {trophy++;}
        if (myDb.countSaved("All") > 50L) {trophy++;}
        if (myDb.countSaved("All") > 100L) {trophy++;}
        if (myDb.countSaved("All") > 500L) {trophy++;}
        // Submitted tests give up to four trophies, at more than 1, 10, 50 and 100. For example,
        // 11 submitted tests earn 2.
        if (myDb.countSubmitted("All") > 1L) {trophy++;}
        if (myDb.countSubmitted("All") > 10L) {trophy++;}
        if (myDb.countSubmitted("All") > 50L) {trophy++;}
        if (myDb.countSubmitted("All") > 100L) {trophy++;}
        // Character totals give up to four trophies, at thresholds from 1000 to 50000. For
        // example, 6000 characters earns 2.
        if (myDb.charsAll("All") > 1000) {trophy++;}
        if (myDb.charsAll("All") > 5000) {trophy++;}
        if (myDb.charsAll("All") > 10000) {trophy++;}
        if (myDb.charsAll("All") > 50000) {trophy++;}
        // Each best value earns one trophy for each of more than 100, 150, 200 and 250. A best of
        // 180 earns 2, and exactly 250 earns only 3, because the comparisons are strict.
        if (myDb.bestLanguage("All", 1) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 1) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 1) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 1) > 250L) {trophy++;}
        // Ids 2 and 3 count once through their maximum, as in the best dialog, so only the higher
        // of the two can earn these four trophies.
        if (Math.max(myDb.bestLanguage("All", 2), myDb.bestLanguage("All", 3)) > 100L) {trophy++;}
        if (Math.max(myDb.bestLanguage("All", 2), myDb.bestLanguage("All", 3)) > 150L) {trophy++;}
        if (Math.max(myDb.bestLanguage("All", 2), myDb.bestLanguage("All", 3)) > 200L) {trophy++;}
        if (Math.max(myDb.bestLanguage("All", 2), myDb.bestLanguage("All", 3)) > 250L) {trophy++;}
        // Ids 4, 5 and 6 likewise count once through the largest of their three best values.
        if (Math.max(Math.max(myDb.bestLanguage("All", 4), myDb.bestLanguage("All", 5)), myDb.bestLanguage("All", 6)) > 100L) {trophy++;}
        if (Math.max(Math.max(myDb.bestLanguage("All", 4), myDb.bestLanguage("All", 5)), myDb.bestLanguage("All", 6)) > 150L) {trophy++;}
        if (Math.max(Math.max(myDb.bestLanguage("All", 4), myDb.bestLanguage("All", 5)), myDb.bestLanguage("All", 6)) > 200L) {trophy++;}
        if (Math.max(Math.max(myDb.bestLanguage("All", 4), myDb.bestLanguage("All", 5)), myDb.bestLanguage("All", 6)) > 250L) {trophy++;}
        // Ids 7 through 15 each get their own four thresholds, which accounts for 36 of the 60
        // checks.
        if (myDb.bestLanguage("All", 7) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 7) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 7) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 7) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 8) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 8) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 8) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 8) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 9) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 9) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 9) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 9) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 10) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 10) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 10) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 10) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 11) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 11) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 11) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 11) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 12) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 12) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 12) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 12) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 13) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 13) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 13) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 13) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 14) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 14) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 14) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 14) > 250L) {trophy++;}
        if (myDb.bestLanguage("All", 15) > 100L) {trophy++;}
        if (myDb.bestLanguage("All", 15) > 150L) {trophy++;}
        if (myDb.bestLanguage("All", 15) > 200L) {trophy++;}
        if (myDb.bestLanguage("All", 15) > 250L) {trophy++;}
        return trophy;
    }

    /**
     * setTitle method
     * @param btn changing btn text and style based on int parameter
     * @param i number of trophies
     */
    void setTitle(Button btn, int i) {
        // The ifs are not chained with else, so each later test that passes overwrites the
        // background and text, and the last passing threshold wins. At exactly 5 only this branch
        // applies, giving Newbie; 6 gives Normal.
        if (i <= 5) {
            btn.setBackgroundResource(R.drawable.whitebutton);
            btn.setText("Newbie");
        }
        if (i > 5) {
            btn.setBackgroundResource(R.drawable.bronzebutton);
            btn.setText("Normal");
        }
        if (i > 10) {
            btn.setBackgroundResource(R.drawable.silverbutton);
            btn.setText("Professional");
        }
        // Trace for i = 25: the tests for more than 5, 10 and 20 pass in turn, leaving the gold
        // background and Master, and the test for more than 30 fails.
        if(i > 20) {
            btn.setBackgroundResource(R.drawable.goldbutton);
            btn.setText("Master");
        }
        // Above 30 the blue background and Grand Master overwrite every earlier setting.
        if (i > 30) {
            btn.setBackgroundResource(R.drawable.bluebutton);
            btn.setText("Grand Master");
        }
    }

    /**
     * Assigned in getData and shared by all click listeners and by getTrophies and worstOf. It is
     * null until getData runs, so those helpers must not be called before it.
     */
    DatabaseHelper myDb;
}
