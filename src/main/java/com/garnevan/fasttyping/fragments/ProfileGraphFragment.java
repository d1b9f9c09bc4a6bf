/*
 * Charts the player's saved games for one chosen language. A line chart shows each game's words
 * and characters scaled to a minute, and a bar chart shows played, saved and submitted counts. A
 * language spinner picks the language; for Croatian and Serbian a second spinner appears to pick
 * the variant. getLanguageCode turns the two choices into the numeric code DatabaseHelper expects.
 * Every selection change ends in getData, which redraws both charts from fresh queries, so the
 * database helper and chart fields must be set before the first call.
 */
package com.garnevan.fasttyping.fragments;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.adapters.LanguageSpinnerAdapter;
import com.garnevan.fasttyping.adapters.TextSpinnerAdapter;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class ProfileGraphFragment extends Fragment {
    /**
     * Argument keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";
    private String mParam1;
    private String mParam2;
    Spinner languageSpinner, helpSpinner;
    View specialLayout;
    /**
     * Index i must match languageIcons[i] in setDropdown, and getLanguageCode maps the selected
     * index back through this array, so the order matters.
     */
    String[] languageNames = new String[] {"English", "Croatian", "Serbian", "Russian", "German", "Italian", "Spanish", "French", "Arabic", "Hindi", "Portuguese", "Numbers"};
    DatabaseHelper myDb;
    LineChart lineChart;
    BarChart barChart;
    public ProfileGraphFragment() {
        // Required empty public constructor
    }

    // new instance of the fragment
    public static ProfileGraphFragment newInstance(String param1, String param2) {
        // The values travel in the arguments Bundle, which the fragment framework keeps and
        // restores when it recreates the fragment.
        ProfileGraphFragment fragment = new ProfileGraphFragment();
        // set all things that will be needed
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when the fragment comes from the no-argument constructor, as in
        // ProfileViewPagerAdapter, and then both params stay null.
        if (getArguments() != null) {
            mParam1 = getArguments().getString(ARG_PARAM1);
            mParam2 = getArguments().getString(ARG_PARAM2);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // get the view to a variable that we can edit
        View rootView = inflater.inflate(R.layout.fragment_profile_graph, container, false);

        // prepare the page
        setDropdown(rootView);

        // Must be assigned before getData below and before any spinner callback, since both read
        // myDb and the chart fields.
        myDb = new DatabaseHelper(getContext());
        lineChart = rootView.findViewById(R.id.chart1);
        barChart = rootView.findViewById(R.id.chart2);

        // Draws both charts with the spinners' current selection so the page is filled at once.
        getData();

        return rootView;
    }

    // set the dropdown for selecting the language and other spinner
    private void setDropdown(View rootView) {
        // specialLayout holds the variant spinner, which is shown only for Croatian and Serbian.
        specialLayout = rootView.findViewById(R.id.specialType);
        languageSpinner = rootView.findViewById(R.id.mainSpinner);
        helpSpinner = rootView.findViewById(R.id.helpSpinner);

        // language icons and names with spinner
        int[] languageIcons = new int[] {R.mipmap.eng, R.mipmap.cro, R.mipmap.srb, R.mipmap.rus, R.mipmap.ger, R.mipmap.ita, R.mipmap.spa, R.mipmap.fre, R.mipmap.ara, R.mipmap.hin, R.mipmap.por1, R.mipmap.num};

        // creating the adapter and setting it as default value
        LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(getContext(), languageIcons, languageNames);
        languageSpinner.setAdapter(languageSpinnerAdapter);
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // changing the value and updating the adapter
                languageSpinnerAdapter.setSelectedPosition(position);

                // The chosen language name decides whether a variant spinner is needed, and
                // setNewSpinner then triggers the redraw.
                setNewSpinner(languageNames[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void setNewSpinner(String name){
        // For Croatian and Serbian a fresh adapter replaces the variant spinner, and its own
        // selection listener triggers the redraw, so getLanguageCode reads the new variant. Other
        // languages hide the variant row and redraw at once.
        if (name.equals("Serbian") || name.equals("Croatian")) {
            specialLayout.setVisibility(View.VISIBLE);

            // Option order sets the code offset in getLanguageCode. Serbian Cyrillic, Latin
            // without and Latin with special letters become 4, 5 and 6. Croatian without and with
            // become 2 and 3.
            String[] options = new String[] {};

            if (name.equals("Serbian")) {
                options = new String[]{"Cyrillic", "Latin without special letters", "Latin with special letters"};
            }

            if (name.equals("Croatian")) {
                options = new String[]{"Without special letters", "With special letters"};
            }

            TextSpinnerAdapter textSpinnerAdapter = new TextSpinnerAdapter(getContext(), options);
            helpSpinner.setAdapter(textSpinnerAdapter);
            helpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    textSpinnerAdapter.setSelectedPosition(position);

                    getData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parentView) {
                }
            });
        } else {
            specialLayout.setVisibility(View.GONE);
            getData();
        }
    }

    private void getData(){
        // Each chart runs its own queries for the current language code.
        showFirstGraph();
        showSecondGraph();
    }

    private void showFirstGraph(){
        // get the data
        List<Entry> entries = new ArrayList<>();
        List<Entry> entriesChars = new ArrayList<>();
        // Each call reads the spinners again through getLanguageCode.
        List<Integer> scores = myDb.getScoreGraph(getLanguageCode());
        List<Integer> chars = myDb.getCharsGraph(getLanguageCode());
        List<Integer> times = myDb.getTimeGraph(getLanguageCode());

        // The loop bound is scores, so the chars and time lists must be at least as long and in the
        // same game order.
        for (int i = 0; i < scores.size(); i++) {
            // Scales each game to one minute: 30 words in a 30000 ms game gives a multiplier of
            // 2.0 and a point at 60, truncated to int. The x value is the game's index, so points
            // are evenly spaced.
            float multiplier = (float) 60000 / times.get(i);
            entries.add(new Entry(i, (int) (scores.get(i) * multiplier)));
            entriesChars.add(new Entry(i, (int) (chars.get(i) * multiplier)));
        }
        
        // Find out if the app is currently using a dark theme
        int color = isDarkTheme(getContext()) ? Color.WHITE : Color.BLACK;

        // set how CWPM line will look
        LineDataSet dataSet = new LineDataSet(entries, "Words per minute (WPM)");
        dataSet.setColor(Color.rgb(243, 169, 53));
        dataSet.setCircleColor(Color.rgb(243, 169, 53));
        dataSet.setLineWidth(3f);
        dataSet.setCircleRadius(3f);
        dataSet.setValueTextSize(12f);
        // Value labels take the theme-dependent color so they stay readable on both dark and light
        // backgrounds.
        dataSet.setValueTextColor(color);

        // set how CCT line will look
        LineDataSet dataSet2 = new LineDataSet(entriesChars, "Characters per minute (CPM)");
        dataSet2.setColor(Color.rgb(37, 134, 164));
        dataSet2.setCircleColor(Color.rgb(37, 134, 164));
        dataSet2.setLineWidth(3f);
        dataSet2.setCircleRadius(3f);
        dataSet2.setValueTextSize(12f);
        dataSet2.setValueTextColor(color);

        // combine the data into iLineDataSet List
        List<ILineDataSet> lineDataSets = new ArrayList<>();
        lineDataSets.add(dataSet);
        lineDataSets.add(dataSet2);
        // Both series share one LineData, so they plot against the same axes.
        LineData lineData = new LineData(lineDataSets);

        lineChart.setData(lineData);
        lineChart.getDescription().setEnabled(false);

        // set how the chart will look like
        lineChart.animateX(1500, Easing.EaseInOutQuart);

        lineChart.getAxisLeft().setDrawGridLines(false);
        lineChart.getXAxis().setDrawGridLines(false);
        lineChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);
        lineChart.getXAxis().setDrawAxisLine(true);
        lineChart.getAxisRight().setEnabled(false);
        lineChart.getXAxis().setTextColor(color);
        lineChart.getAxisLeft().setTextColor(color);
        // Axis and legend text use the same theme color as the values.
        lineChart.getLegend().setTextColor(color);

        lineChart.setDragEnabled(true);
        lineChart.setScaleEnabled(true);
        lineChart.setScaleXEnabled(true);
        // Only horizontal zoom is enabled, which lets a long game history be stretched while the
        // vertical scale stays fixed.
        lineChart.setScaleYEnabled(false);
        lineChart.setPinchZoom(false);

        // Forces a redraw with the new data.
        lineChart.invalidate();
    }

    private void showSecondGraph(){
        // get the data
        List<BarEntry> entries2 = new ArrayList<>();
        // played is an int while saved and submitted are longs; BarEntry widens all three to
        // float.
        int played = myDb.getKolicina(getLanguageCode());
        long saved = myDb.countSavedLanguage("All", getLanguageCode());
        long submitted = myDb.countSubmittedLanguage("All", getLanguageCode());

        // Find out if the app is currently using a dark theme
        int color = isDarkTheme(getContext()) ? Color.WHITE : Color.BLACK;

        // set how the chart will look like
        entries2.add(new BarEntry(0f, played));
        // The bars sit at x = 0, 1 and 2, so the index formatter below can label them by position.
        entries2.add(new BarEntry(1f, saved));
        entries2.add(new BarEntry(2f, submitted));
        // The label is empty because the legend is disabled below.
        BarDataSet dataSet2 = new BarDataSet(entries2, "");
        // Zero decimal places, since the bars are counts.
        dataSet2.setValueFormatter(new DefaultValueFormatter(0));
        // Colors are applied to the bars in entry order: played, saved, submitted.
        dataSet2.setColors(Color.rgb(85, 89, 106), Color.rgb(199, 53, 88), Color.rgb(110, 190, 159));
        dataSet2.setValueTextSize(10f);
        dataSet2.setValueTextColor(color);

        BarData barData = new BarData(dataSet2);
        barChart.setData(barData);

        // set style
        barChart.getDescription().setEnabled(false);
        barChart.getLegend().setEnabled(false);
        barChart.getXAxis().setPosition(XAxis.XAxisPosition.BOTTOM);

        barChart.getXAxis().setTextColor(color);
        barChart.getAxisLeft().setTextColor(color);
        barChart.getAxisRight().setEnabled(false);

        // set labels
        String[] labels = new String[] {"Played", "Saved", "Submitted"};
        // labels[i] is shown at x = i, which matches the entry order above.
        barChart.getXAxis().setValueFormatter(new IndexAxisValueFormatter(labels));

        // draw styling
        barChart.getXAxis().setGranularity(1f);
        // Granularity 1 keeps ticks on whole numbers, so each bar gets exactly one label, even
        // when zoomed.
        barChart.getXAxis().setGranularityEnabled(true);
        barChart.getXAxis().setDrawLabels(true);
        barChart.getXAxis().setDrawGridLines(false);
        barChart.getAxisLeft().setDrawGridLines(false);
        barChart.getAxisRight().setDrawGridLines(false);

        // invalidate
        barChart.invalidate();
    }

    // check if the app is using a dark theme
    private boolean isDarkTheme(Context context) {
        // uiMode packs several flags; the mask leaves only the night-mode bits, which equal
        // UI_MODE_NIGHT_YES under the dark theme.
        int currentNightMode = context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK;
        return currentNightMode == Configuration.UI_MODE_NIGHT_YES;
    }

    // get the selected language
    private int getLanguageCode() {
        // English and any unmatched name give 1. Croatian is 2 plus the variant index, giving 2 or
        // 3, and Serbian is 4 plus it, giving 4 to 6. The remaining languages have fixed codes
        // from 7 to 15. The variant spinner is read only for Croatian and Serbian.
        return switch (languageNames[languageSpinner.getSelectedItemPosition()]) {
            case "Croatian" -> helpSpinner.getSelectedItemPosition() + 2;
            case "Serbian" -> helpSpinner.getSelectedItemPosition() + 4;
            case "Russian" -> 7;
            case "German" -> 8;
            case "Italian" -> 9;
            case "Spanish" -> 10;
            case "Numbers" -> 11;
            case "French" -> 12;
            case "Arabic" -> 13;
            case "Hindi" -> 14;
            case "Portuguese" -> 15;
            default -> 1;
        };
    }
}
