/*
 * Shows a live top-ten leaderboard for one language from Firebase Realtime Database, plus a card
 * with the user's own result, taken either from intent extras or from the local DatabaseHelper
 * store. The language spinner, and for Serbian or Croatian a second variant spinner, give the
 * numeric code from getLanguageCode, which getLanguageNameOnline turns into the database child
 * key. getData starts readData, whose listener rebuilds the list and calls showMyResult on every
 * remote change. Online, showMyResult calls position to count higher remote scores and put the
 * rank in front of the name. A loading dialog opened first closes when data arrives or when both
 * network checks fail.
 */
package com.garnevan.fasttyping.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.InterstitialAdManager;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.RankingModel;
import com.garnevan.fasttyping.ThemeConfig;
import com.garnevan.fasttyping.adapters.LanguageSpinnerAdapter;
import com.garnevan.fasttyping.adapters.RankingListAdapter;
import com.garnevan.fasttyping.adapters.TextSpinnerAdapter;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RankingActivity extends AppCompatActivity {

    ThemeConfig themeConfig;

    DatabaseHelper myDb;
    TextView descText;
    Dialog loading;
    Spinner languageSpinner, helpSpinner;
    TextView mainText;
    View myResultView;
    ColorStateList myResultTint;
    View specialLayout;
    ListView listView;
    /**
     * Character count compared against remote entries in position. showMyResult sets it from the
     * sumchar extra or from the scaled local value.
     */
    int myResult;
    int rank = 1;
    int adshow = 1;
    /**
     * Index order matches the flags array in onCreate and the "language" extra, and
     * getLanguageCode switches on these exact strings.
     */
    String[] languageNames = {"English", "Croatian", "Serbian", "Russian", "German", "Italian", "Spanish", "French", "Arabic", "Hindi", "Portuguese", "Numbers"};
    RankingListAdapter rankingListAdapter;
    /**
     * When null, the own-result card reads the local store; otherwise it uses the extras read in
     * onCreate.
     */
    String name;
    int correctwords, wrongwords, sumchar;
    /**
     * Query and listener are kept together so the live listener can be removed before a new read
     * and in onDestroy.
     */
    Query rankingQuery;
    ValueEventListener rankingListener;


    /**
     * Used by getData and readData. onSuccess fires after each snapshot is parsed, and onFailure
     * fires when the read is cancelled.
     */
    public interface OnGetDataListener {
        void onSuccess(DataSnapshot dataSnapshot);

        void onStart();

        void onFailure();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();
        setContentView(R.layout.activity_ranking);

        // Opened before any read starts, so every path through getData has a dialog to cancel.
        StartLoadingDialog();
        myDb = new DatabaseHelper(this);

        showAd();

        Intent intent = getIntent();
        // Missing extras default to -1. These values are only shown when the name extra is
        // present.
        sumchar = intent.getIntExtra("sumchar", -1);
        correctwords = intent.getIntExtra("correctwords", -1);
        wrongwords = intent.getIntExtra("wrongwords", -1);
        sumchar = intent.getIntExtra("sumchar", -1);
        name = intent.getStringExtra("name");
        myResultView = findViewById(R.id.myRanking);
        myResultTint = myResultView.getBackgroundTintList();
        mainText = myResultView.findViewById(R.id.name_score);
        descText = myResultView.findViewById(R.id.ranking_details);
        specialLayout = findViewById(R.id.specialType);
        languageSpinner = findViewById(R.id.mainSpinner);
        helpSpinner = findViewById(R.id.helpSpinner);

        int[] flags = {R.mipmap.eng, R.mipmap.cro, R.mipmap.srb, R.mipmap.rus, R.mipmap.ger, R.mipmap.ita, R.mipmap.spa, R.mipmap.fre, R.mipmap.ara, R.mipmap.hin, R.mipmap.por1, R.mipmap.num};

        LanguageSpinnerAdapter languageSpinnerAdapter = new LanguageSpinnerAdapter(getApplicationContext(), flags, languageNames);
        languageSpinner.setAdapter(languageSpinnerAdapter);
        // A language choice shows or hides the variant row and reloads. For Serbian and Croatian
        // the reload happens through the variant spinner's own listener.
        languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                languageSpinnerAdapter.setSelectedPosition(position);
                setNewSpinner(languageNames[position]);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        listView = findViewById(R.id.listViewRanking);
        // Runs after the listener is attached and sets both spinners from the "language" and
        // "helper" extras.
        loadFromIntent();
        getData();

    }

    /**
     * Reads the whole language child once, not just the top ten, and counts entries whose Chars is
     * strictly greater than myResult. Ties therefore share the better rank: remote values 500, 400
     * and 300 with myResult 400 give rank 2.
     */
    void position() {
        FirebaseDatabase fb = FirebaseDatabase.getInstance();
        DatabaseReference dbRanking = fb.getReference();
        DatabaseReference mySpecialRef = dbRanking.child(getLanguageNameOnline());
        mySpecialRef.addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot snapshot) {
                rank = 1;
                for (DataSnapshot ds : snapshot.getChildren()) {
                    if (ds.child("Chars").getValue(Integer.class) > myResult) {
                        rank++;
                    }
                }
                // This relies on showMyResult's online text starting with ". ". The text after that
                // first dot is kept, and the rank is put in front of it.
                String res = mainText.getText().toString();
                String sep = res.substring(res.indexOf('.') + 1);
                mainText.setText(rank + "." + sep);

                // Ranks 1 to 3 get a medal tint; any other rank gets the layout's tint back.
                if (rank == 1) {
                    ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.gold));
                    myResultView.setBackgroundTintList(colorStateList);
                } else if (rank == 2) {
                    ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.silver));
                    myResultView.setBackgroundTintList(colorStateList);
                } else if (rank == 3) {
                    ColorStateList colorStateList = ColorStateList.valueOf(getResources().getColor(R.color.bronze));
                    myResultView.setBackgroundTintList(colorStateList);
                } else {
                    myResultView.setBackgroundTintList(myResultTint);
                }

            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {

            }
        });
    }

    /**
     * Fills the variant spinner with three Serbian or two Croatian items. The "helper" extra is
     * clamped to the last index, so helper 2 with Croatian selects index 1.
     */
    private void setNewSpinner(String language) {
        if (language.equals("Serbian") || language.equals("Croatian")) {
            specialLayout.setVisibility(View.VISIBLE);
            String[] textNames = new String[2];
            if (language.equals("Serbian")) {
                textNames = new String[]{"Cyrillic", "Latin without special letters", "Latin with special letters"};
            }
            if (language.equals("Croatian")) {
                textNames = new String[]{"Without special letters", "With special letters"};
            }
            TextSpinnerAdapter textSpinnerAdapter = new TextSpinnerAdapter(getApplicationContext(), textNames);
            helpSpinner.setAdapter(textSpinnerAdapter);
            Intent intent = getIntent();
            helpSpinner.setSelection(Math.min(intent.getIntExtra("helper", 0), textNames.length - 1));
            helpSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    textSpinnerAdapter.setSelectedPosition(position);
                    // Each variant choice changes getLanguageCode's result, so the list and the
                    // own-result card are reloaded for the new key.
                    getData();
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {

                }
            });
        } else {
            specialLayout.setVisibility(View.GONE);
            // Other languages ignore the variant position in getLanguageCode, so they reload
            // directly.
            getData();
        }
    }

    private void loadFromIntent() {
        Intent intent = getIntent();
        languageSpinner.setSelection(intent.getIntExtra("language", 0));
        helpSpinner.setSelection(intent.getIntExtra("helper", 0));
        // A nonzero helper extra reveals the variant row even before the language listener runs.
        if (intent.getIntExtra("helper", 0) != 0) {
            specialLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * A pass from either connectivity check starts the read. Otherwise the dialog closes at once
     * and the list keeps its current contents.
     */
    private void getData() {
        if (isInternetAvailable() || isNetworkConnected()) {
            readData(new OnGetDataListener() {
                @Override
                public void onSuccess(DataSnapshot data) {
                    loading.cancel();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFailure() {
                }
            });
        } else {
            loading.cancel();
        }

    }

    private void readData(OnGetDataListener listener) {
        FirebaseDatabase fb = FirebaseDatabase.getInstance();
        DatabaseReference dbRanking = fb.getReference();
        DatabaseReference mySpecialRef = dbRanking.child(getLanguageNameOnline());
        // limitToLast(10) on Chars gives the ten highest, lowest first. The loop numbers them down
        // to 0, and the reverse puts the highest first. The top one gets 0.
        Query myQuery = mySpecialRef.orderByChild("Chars").limitToLast(10);

        // One list is reused across every callback of this listener and cleared before each
        // rebuild.
        List<RankingModel> listOfChars = new ArrayList<>();
        // This listener stays registered until the next read or the screen's end, so every remote
        // change rebuilds the list and runs showMyResult again.
        if (rankingQuery != null) rankingQuery.removeEventListener(rankingListener);
        rankingQuery = myQuery;
        rankingListener = myQuery.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                loading.cancel();
                listOfChars.clear();
                // Counts down from size minus one: ten children are numbered 9 through 0 in
                // ascending Chars order.
                int cnt = (int) dataSnapshot.getChildrenCount() - 1;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    String ime = ds.child("Name").getValue(String.class);

                    int chars = ds.child("Chars").getValue(Integer.class);
                    int score = ds.child("Score").getValue(Integer.class);
                    int wrong = ds.child("Wrong").getValue(Integer.class);

                    RankingModel rankingModel = new RankingModel(cnt, ime, chars, score, wrong);
                    listOfChars.add(rankingModel);
                    cnt--;
                }
                listener.onSuccess(dataSnapshot);
                Collections.reverse(listOfChars);
                // A new adapter is built on every remote change rather than the old one being
                // updated.
                rankingListAdapter = new RankingListAdapter(RankingActivity.this, listOfChars);

                listView.setAdapter(rankingListAdapter);
                showMyResult();
            }

            @Override
            public void onCancelled(@NonNull DatabaseError error) {
                listener.onFailure();
            }
        });
    }

    /**
     * Croatian variants 0 and 1 give codes 2 and 3, and Serbian variants 0 to 2 give 4 to 6.
     * English, and any name not matched, falls through to 1. The same codes key the local store
     * read in showMyResult.
     */
    private int getLanguageCode() {
        switch (languageNames[languageSpinner.getSelectedItemPosition()]) {
            case "Croatian":
                return helpSpinner.getSelectedItemPosition() + 2;
            case "Serbian":
                return helpSpinner.getSelectedItemPosition() + 4;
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
        }
        return 1;
    }

    /**
     * The local path reads the first stored row for the current code and scales it by 60000
     * divided by the stored time. For example, time 30000 gives 2.0, so 150 chars show as 300.
     * Score 45 and wrong 5 give 90% accuracy, WPM 90 and wrong 10. Online texts start with ". " so
     * position can put the rank in front; offline texts carry no rank.
     */
    void showMyResult() {
        if (name == null) {
            int languageCode = getLanguageCode();
            if (myDb.ExistsScore(languageCode) == 1) {
                myResult = myDb.getChars(languageCode).get(0);
                float multiplier = 60000.0F / myDb.getTime(languageCode).get(0);
                // The compound assignment multiplies as float and truncates back to int, e.g. 150
                // * 2.0 gives 300.
                myResult *= multiplier;
                if (isInternetAvailable() || isNetworkConnected()) {
                    // The double cast keeps the division from truncating to 0 before it is
                    // multiplied by 100.
                    int accuracy = (int) (((double) myDb.getScore(languageCode).get(0) / (myDb.getScore(languageCode).get(0) + myDb.getWrong(languageCode).get(0))) * 100.0);
                    mainText.setText(". " + myDb.getName(languageCode).get(0) + " - " + (int) (multiplier * myDb.getChars(languageCode).get(0)));
                    descText.setText("WPM - " + (int) (multiplier * myDb.getScore(languageCode).get(0)) + "  |  " + "Accuracy - " + accuracy + "%  |  " + "Wrong - " + (int) (multiplier * myDb.getWrong(languageCode).get(0)));
                    position();
                } else {
                    int accuracy = (int) (((double) myDb.getScore(languageCode).get(0) / (myDb.getScore(languageCode).get(0) + myDb.getWrong(languageCode).get(0))) * 100.0);
                    mainText.setText(myDb.getName(languageCode).get(0) + " - " + (int) (multiplier * myDb.getChars(languageCode).get(0)));
                    descText.setText("WPM - " + (int) (multiplier * myDb.getScore(languageCode).get(0)) + "  |  " + "Accuracy - " + accuracy + "%  |  " + "Wrong - " + (int) (multiplier * myDb.getWrong(languageCode).get(0)));
                }
            } else {
                mainText.setText("No data");
                descText.setText("");
            }
        } else {
            // The extras path shows values exactly as passed, with no time scaling. Only accuracy
            // is derived, e.g. 45 correct and 5 wrong give 90%.
            int accuracy = (int) (((double) correctwords / (correctwords + wrongwords)) * 100.0);
            myResult = sumchar;
            if (isInternetAvailable() || isNetworkConnected()) {
                mainText.setText(". " + name + " - " + sumchar);
                descText.setText("WPM - " + correctwords + "  |  " + "Accuracy - " + accuracy + "%  |  " + "Wrong - " + wrongwords);
                position();
            } else {
                mainText.setText(name + " - " + sumchar);
                descText.setText("WPM - " + correctwords + "  |  " + "Accuracy - " + accuracy + "%  |  " + "Wrong - " + wrongwords);
            }
        }
    }

    /**
     * The dialog has a transparent window background and ignores outside touches. Its key listener
     * returns true for every key, so no key dismisses it. Back opens MainActivity, while the
     * dialog itself stays until cancelled.
     */
    void StartLoadingDialog() {
        loading = new Dialog(this);
        loading.setContentView(R.layout.loading_dialog);
        loading.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        loading.setOnKeyListener((dialog, keyCode, event) -> {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                startActivity(new Intent(RankingActivity.this, MainActivity.class));
            }
            return true;
        });
        loading.setCanceledOnTouchOutside(false);
        loading.show();
    }

    private boolean isNetworkConnected() {
        ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        // True only when an active network exists and reports itself connected.
        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Returns true whenever the host name resolves. Any exception, including a failed lookup,
     * gives false.
     */
    public boolean isInternetAvailable() {
        try {
            InetAddress ipAddr = InetAddress.getByName("google.com");
            return !ipAddr.equals("");
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Turns the code into the database child name. Code 1 and any unlisted code give "English".
     */
    private String getLanguageNameOnline() {
        switch (getLanguageCode()) {
            case 0:
                return "English";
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
        }
        return "English";
    }

    /**
     * Shares the "ClickAdCounter" key with ProfileActivity, so visits to either screen count
     * toward every third ad.
     */
    private void showAd() {
        SharedPreferences prefs = getSharedPreferences("Prefs", MODE_PRIVATE);
        int clickCounter = prefs.getInt("ClickAdCounter", 0);

        if (clickCounter % 3 == 0) {
            InterstitialAdManager.getInstance(this).showAd(this);
        }

        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("ClickAdCounter", clickCounter + 1);
        editor.apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the live leaderboard listener so no callbacks reach the views after destruction.
        if (rankingQuery != null) rankingQuery.removeEventListener(rankingListener);
    }

    @Override
    public void onBackPressed() {
        // The default back handling runs first, and MainActivity is then started with transitions
        // turned off.
        super.onBackPressed();
        adshow = 0;
        Intent r = new Intent(RankingActivity.this, MainActivity.class);
        r.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(r);
        overridePendingTransition(0, 0);
    }
}
