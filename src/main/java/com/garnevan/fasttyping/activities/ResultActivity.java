/*
 * Shows the outcome of a finished typing run and lets the player store it on the phone or submit
 * it online. onCreate reads the run's counts and duration from the launching Intent, maps the
 * language and helper indices to a numeric language code, and fills every statistic view. It also
 * bumps the per-language play count in DatabaseHelper. The save and submit dialogs write through
 * DatabaseHelper (and, for submit, Firebase via writeOnline) before opening ScoreActivity or
 * RankingActivity. When a connection check passes, loadOnline fetches all online results for the
 * language to show the world average and the player's percentile.
 */
package com.garnevan.fasttyping.activities;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.OnlineDatabase;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.ThemeConfig;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import java.net.InetAddress;
import java.text.DecimalFormat;
import java.util.List;

public class ResultActivity extends AppCompatActivity {

    /**
     * Set to 0 by onBackPressed; no other code here reads it.
     */
    int adshow = 1;
    DatabaseHelper myDb;
    int languageNumber;
    TextView wavg;
    TextView info;
    OnlineDatabase onlineDatabase;
    /**
     * The run's characters per minute, computed in onCreate and later compared against every
     * online entry inside loadOnline's async callback.
     */
    int myresult;
    DatabaseReference reff;

    private ThemeConfig themeConfig;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();
        setContentView(R.layout.activity_result);
        myDb = new DatabaseHelper(this);

        Intent intent = getIntent();
        // Missing extras default to 0, so a bare Intent yields a zero-count result.
        int cw = intent.getIntExtra("correctwords", 0);
        int ww = intent.getIntExtra("wrongwords", 0);
        int sumchar = intent.getIntExtra("sumchar", 0);
        int lang = intent.getIntExtra("language", 0);
        int helper = intent.getIntExtra("helper", 0);

        // The combined code (1 to 15) keys all local database rows and selects both display and
        // online node names.
        languageNumber = getLanguageCode(lang, helper);

        double time = getIntent().getIntExtra("time", 60000);
        // Milliseconds to minutes, e.g. 30000 ms gives 0.5.
        time = time / 1000 / 60;

        // Integer scaling to a one-minute rate, truncated: 150 chars in 30000 ms gives 150 * 60000
        // / 30000 = 300.
        myresult = sumchar * 60000 / getIntent().getIntExtra("time", 60000);

        // time * 60 converts back to seconds, so 150 chars over 0.5 minutes gives 150 / 30 = 5.0
        // per second.
        double cps = sumchar / (time * 60);

        // Integer percentage, truncated: 18 correct and 2 wrong give 90. With no words at all, 0.0
        // / 0 is NaN and the int cast yields 0.
        int acc = (int) (((double) cw / (cw + ww)) * 100);


        onlineDatabase = new OnlineDatabase();
        reff = FirebaseDatabase.getInstance().getReference();

        TextView language = findViewById(R.id.language);
        language.setText(getLanguageName(languageNumber));

        // A count row must exist before updateKolicina can increment it, so a first play inserts 0
        // and then sets 1.
        if (myDb.ExistsKolicina(languageNumber) == 0) {
            myDb.insertKolicina(languageNumber, 0);
        }
        myDb.updateKolicina(languageNumber, myDb.getKolicina(languageNumber) + 1);

        // Multiplier from the run length to one minute: 30000 ms gives 2.0, so 40 correct words
        // show as 80 per minute.
        float times = 60000.0F / getIntent().getIntExtra("time", 60000);

        TextView correctwords = findViewById(R.id.cw);
        correctwords.setText(String.valueOf(cw));

        TextView correctwordsmin = findViewById(R.id.cwpm);
        correctwordsmin.setText(String.valueOf((int) (cw * times)));

        TextView chars = findViewById(R.id.chars);
        chars.setText(String.valueOf(sumchar));

        TextView charsmin = findViewById(R.id.charsmin);
        charsmin.setText(String.valueOf((int) (sumchar * times)));

        DecimalFormat df = new DecimalFormat("0.0");
        // DecimalFormat follows the device locale, so a comma decimal separator is turned into a
        // dot for uniform display.
        String cpsFormatted = df.format(cps).replaceAll(",", ".");
        TextView charspersec = findViewById(R.id.cps);
        charspersec.setText(cpsFormatted);

        TextView wrongwords = findViewById(R.id.wro);
        wrongwords.setText(String.valueOf(ww));


        TextView accuracy = findViewById(R.id.acc);
        accuracy.setText(acc + "%");

        TextView yourAverage = findViewById(R.id.yavg);

        // The personal average is the mean of each stored run's own per-minute rate, each
        // truncated to an int before summing: runs of 300 and 250 chars per minute give (300 +
        // 250) / 2 = 275.
        if (myDb.ExistsScore(languageNumber) == 1) {
            List<Integer> CHARS = myDb.getChars(languageNumber);
            List<Integer> TIME = myDb.getTime(languageNumber);

            int yavg = 0;
            for (int i = 0; i < CHARS.size(); i++) {
                yavg += (CHARS.get(i) * 60000) / TIME.get(i);
            }

            yavg = yavg / CHARS.size();

            yourAverage.setText(String.valueOf(yavg));
        } else {
            yourAverage.setText("0");
        }

        wavg = findViewById(R.id.wavg);
        info = findViewById(R.id.better);


        Button save = findViewById(R.id.save);
        // Local save: the dialog accepts any name except an empty one or the literal All once
        // spaces and newlines are removed, and shows the reserved warning otherwise.
        save.setOnClickListener(v -> {
            Dialog dialog = new Dialog(ResultActivity.this);
            dialog.setContentView(R.layout.save_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(R.string.save);

            TextView dialogDesc = dialog.findViewById(R.id.dialogDesc);
            dialogDesc.setText(R.string.save_on_phone);

            EditText editText = dialog.findViewById(R.id.name);

            TextView reserved = dialog.findViewById(R.id.reserved);

            Button save2 = dialog.findViewById(R.id.save);

            save2.setText(R.string.save);
            save2.setOnClickListener(v2 -> {
                String name = editText.getText().toString().replaceAll("\n", "").replaceAll(" ", "");
                if ((!name.equals("All")) && (!name.equals(""))) {
                    reserved.setVisibility(View.INVISIBLE);
                    // The stored name is the raw text including spaces, while only the stripped
                    // form is validated; the raw duration is stored so the average above can
                    // rescale it.
                    myDb.insertScore(languageNumber, editText.getText().toString(), cw, sumchar, ww, getIntent().getIntExtra("time", 60000));
                    Intent i = new Intent(ResultActivity.this, ScoreActivity.class);
                    // ScoreActivity receives the original spinner indices, not the combined code,
                    // so it can preselect both spinners.
                    i.putExtra("language", getIntent().getIntExtra("language", 0));
                    i.putExtra("helper", getIntent().getIntExtra("helper", 0));
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    overridePendingTransition(0, 0);
                } else reserved.setVisibility(View.VISIBLE);
            });
            dialog.show();
        });


        Button sub = findViewById(R.id.sub);
        sub.setOnClickListener(v -> {
            Dialog dialog = new Dialog(ResultActivity.this);
            dialog.setContentView(R.layout.save_dialog);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

            TextView dialogTitle = dialog.findViewById(R.id.dialogTitle);
            dialogTitle.setText(R.string.submit);

            TextView dialogDesc = dialog.findViewById(R.id.dialogDesc);
            dialogDesc.setText(R.string.submit_to_internet);

            EditText editText = dialog.findViewById(R.id.name);

            TextView reserved = dialog.findViewById(R.id.reserved);

            Button submit = dialog.findViewById(R.id.save);

            submit.setText(R.string.submit);
            submit.setOnClickListener(v2 -> {
                String name = editText.getText().toString().replaceAll("\n", "").replaceAll(" ", "");
                if ((!name.equals("All")) && (!name.equals(""))) {
                    reserved.setVisibility(View.INVISIBLE);
                    // Either check passing is enough to attempt the upload.
                    if (isInternetAvailable() || isNetworkConnected()) {
                        // The online entry uses the stripped name and per-minute values, whereas
                        // the local rows get the raw name and raw counts.
                        writeOnline(name, cw, sumchar, ww);
                        myDb.insertScore(languageNumber, editText.getText().toString(), cw, sumchar, ww, getIntent().getIntExtra("time", 60000));
                        myDb.updateSavedData(languageNumber, editText.getText().toString(), cw, sumchar, ww);
                        Intent i = new Intent(ResultActivity.this, RankingActivity.class);
                        // RankingActivity receives one-minute-scaled counts, matching what
                        // writeOnline pushed.
                        i.putExtra("correctwords", (int) (cw * times));
                        i.putExtra("wrongwords", (int) (ww * times));
                        i.putExtra("sumchar", (int) (sumchar * times));
                        i.putExtra("name", editText.getText().toString());
                        i.putExtra("language", getIntent().getIntExtra("language", 0));
                        i.putExtra("helper", getIntent().getIntExtra("helper", 0));
                        i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                        startActivity(i);
                        overridePendingTransition(0, 0);
                    } else {
                        Toast.makeText(ResultActivity.this, "Please connect to internet", Toast.LENGTH_LONG).show();
                    }
                } else reserved.setVisibility(View.VISIBLE);
            });
            dialog.show();
        });

        // Both views start blank and are filled either by the offline text below or later by
        // loadOnline's callback.
        wavg.setText("");
        info.setText("");

        if ((isInternetAvailable() || isNetworkConnected())) {
            loadOnline();
        } else {
            wavg.setText("-");
            info.setText("Connect to internet for more statistics");
        }


        Button menu = findViewById(R.id.menu);
        menu.setOnClickListener(v -> {
            Intent launch = new Intent(ResultActivity.this, MainActivity.class);
            launch.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(launch);
            overridePendingTransition(0, 0);
        });
    }

    /**
     * True only when the system reports an active network that is connected.
     */
    private boolean isNetworkConnected() {
        ConnectivityManager cm =
                (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        return cm.getActiveNetworkInfo() != null && cm.getActiveNetworkInfo().isConnected();
    }

    /**
     * Resolves a public host name and returns true whenever the lookup completes without an
     * exception, since an InetAddress compared to a String is never equal; any failure returns
     * false.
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
     * Fills the shared onlineDatabase object with per-minute values (e.g. 120 chars in 30000 ms
     * becomes 240) and pushes it under the language node, where push() creates a new unique child
     * key for each submission.
     */
    void writeOnline(String name, int correctWords, int chars, int wrongWords) {
        onlineDatabase.osetName(name);
        float times = 60000.0F / getIntent().getIntExtra("time", 60000);
        onlineDatabase.osetScore((int) (correctWords * times));
        onlineDatabase.osetChars((int) (chars * times));
        onlineDatabase.osetWrong((int) (wrongWords * times));

        reff.child(getLanguageNameOnline()).push().setValue(onlineDatabase);
    }

    /**
     * Reads the language node once, averages every entry's Chars field and counts entries at or
     * below myresult. With entries 200, 300 and 400 and myresult 300, the average is 300 and 2 of
     * 3 are counted, giving 66%.
     */
    void loadOnline() {
        DatabaseReference dref2 = FirebaseDatabase.getInstance().getReference().child(getLanguageNameOnline());

        dref2.addListenerForSingleValueEvent(new ValueEventListener() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onDataChange(@NonNull DataSnapshot dataSnapshot) {
                long sum = 0;
                long i = 0;
                long less = 0;
                for (DataSnapshot ds : dataSnapshot.getChildren()) {
                    // Each child is expected to hold an integer Chars field; the pushed
                    // submissions store their per-minute char count there.
                    int temp = ds.child("Chars").getValue(Integer.class);
                    sum += temp;
                    i++;
                    if (temp <= myresult)
                        less++;
                }
                // no online scores for this language yet
                if (i == 0) {
                    wavg.setText("-");
                    return;
                }
                // Integer division truncates the average.
                sum = sum / i;
                wavg.setText(String.valueOf(sum));

                // The percentage includes ties, and the cast truncates, so 2 of 3 shows 66 rather
                // than 67.
                info.setText("You're better than " + (int) (((double) less / (double) i) * 100) + "% of the users");
            }

            // On cancellation both views keep the blank text set before the load.
            @Override
            public void onCancelled(@NonNull DatabaseError databaseError) {
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The superclass call finishes this screen first, then MainActivity is started without
        // animation so back always lands on the menu.
        super.onBackPressed();
        adshow = 0;
        Intent launch = new Intent(ResultActivity.this, MainActivity.class);
        launch.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(launch);
        overridePendingTransition(0, 0);
    }

    /**
     * Turns the launcher's language index and helper (alphabet) index into the storage code:
     * Croatian helper 0 or 1 gives 2 or 3, Serbian helper 0 to 2 gives 4 to 6, and any unknown
     * index falls back to 1 (English). ScoreActivity.getLanguageCode must produce the same codes
     * or saved scores appear under the wrong list.
     */
    private int getLanguageCode(int languageIndex, int helperIndex) {
        switch (languageIndex) {
            case 1: // Croatian
                return 2 + helperIndex; // Croatian codes start at 2
            case 2: // Serbian
                return 4 + helperIndex; // Serbian codes start at 4
            case 3: // Russian
                return 7; // Russian code
            case 4: // German
                return 8; // German code
            case 5: // Italian
                return 9; // Italian code
            case 6: // Spanish
                return 10; // Spanish code
            case 7: // French
                return 12; // French code
            case 8: // Arabic
                return 13; // Arabic code
            case 9: // Hindi
                return 14; // Hindi code
            case 10: // Portuguese
                return 15; // Portuguese code
            case 11: // Numbers
                return 11; // Numbers code
            default: // Default or unknown case
                return 1; // Default code
        }
    }


    /**
     * Display label for a language code; codes outside 2 to 15 show English.
     */
    private String getLanguageName(int languageNumber) {
        switch (languageNumber) {
            case 2:
                return "Croatian (without special letters)";
            case 3:
                return "Croatian (with special letters)";
            case 4:
                return "Serbian (Cyrillic)";
            case 5:
                return "Serbian (Latin without special letters)";
            case 6:
                return "Serbian (Latin with special letters)";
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
                return "English";
        }
    }

    /**
     * Firebase child key for the current languageNumber, used by both writeOnline and loadOnline;
     * renaming a key would split new submissions from existing ones.
     */
    private String getLanguageNameOnline() {
        switch (languageNumber) {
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
                return "English";
        }
    }
}
