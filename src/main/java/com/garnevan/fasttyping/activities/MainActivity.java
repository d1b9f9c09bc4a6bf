/*
 * Home screen of the app. onCreate applies the stored theme, inflates the layout and rebuilds the
 * local word data when DatabaseHelper asks for it. Five buttons open the other screens, and a
 * settings button opens a dialog for picking a theme; saving there stores the name through
 * ThemeConfig and recreates this activity. onStart makes sure a Firebase user exists, signing in
 * anonymously when there is none, and back moves the whole task to the background.
 */
package com.garnevan.fasttyping.activities;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.Spinner;

import androidx.appcompat.app.AppCompatActivity;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.ThemeConfig;
import com.garnevan.fasttyping.adapters.ThemeSpinnerAdapter;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class MainActivity extends AppCompatActivity {
    ThemeConfig themeConfig;

    DatabaseHelper myDb;
    private FirebaseAuth mAuth;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme has to be set before setContentView; views inflated earlier keep the old
        // style.
        themeConfig = new ThemeConfig(this);
        themeConfig.setTheme();
        setContentView(R.layout.activity_main);
        mAuth = FirebaseAuth.getInstance();

        myDb = new DatabaseHelper(MainActivity.this);
        // Rebuilds when needUpdate is true or ExistsWords returns 0, in the order drop, insert
        // words, then updateScoreTable.
        if (myDb.needUpdate() || myDb.ExistsWords() == 0) {
            myDb.dropTable();
            myDb.insertWords();
            myDb.updateScoreTable();
        }

        Button dugme = findViewById(R.id.settings);
        dugme.setOnClickListener(v -> {
            final Dialog dialog = new Dialog(this);
            dialog.setContentView(R.layout.settings_dialog);
            // Makes the dialog window background transparent, so only what settings_dialog itself
            // draws is visible.
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            Spinner spinner = dialog.findViewById(R.id.spinner);
            // colours and themes are parallel arrays. Index i in each must describe the same theme,
            // and themes[i] is the exact string saved and later passed to findTheme.
            int[] colours = new int[]{R.color.black, R.color.white, R.color.midnight, R.color.blue, R.color.purple, R.color.teal, R.color.pink, R.color.red, R.color.green, R.color.orange};
            String[] themes = new String[]{"Black", "White","Midnight", "Blue", "Purple", "Teal", "Pink", "Red", "Green", "Orange"};
            ThemeSpinnerAdapter customAdapter = new ThemeSpinnerAdapter(getApplicationContext(), colours, themes);
            spinner.setAdapter(customAdapter);

            // Index of the stored theme name in themes, for example 5 for Teal; it stays -1 when
            // the stored name matches no entry.
            int position = -1;
            // The bound 10 is the length of both themes and colours.
            for (int i = 0; i < 10; i++) {
                if (themes[i].equals(themeConfig.getThemeName())) {
                    position = i;
                    break;
                }
            }
            spinner.setSelection(position);
            spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
                @Override
                public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps the adapter's marked row in step with the spinner's selection.
                    customAdapter.setSelectedPosition(position);
                }

                @Override
                public void onNothingSelected(AdapterView<?> parent) {
                }
            });
            Button save = dialog.findViewById(R.id.save);
            save.setOnClickListener(view -> {
                // The selected index picks the string from themes, which is the same text
                // findTheme matches. The dialog is closed before changeTheme recreates this
                // activity, so it is not left attached to the old instance.
                themeConfig.saveTheme(themes[spinner.getSelectedItemPosition()]);
                dialog.cancel();
                themeConfig.changeTheme();
            });
            dialog.show();
        });

        Button dugme1 = findViewById(R.id.start);
        dugme1.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, MenuActivity.class);
            // The flag, together with overridePendingTransition(0, 0) after startActivity,
            // suppresses the screen transition; every button here uses the same pair.
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0,0);
        });

        Button dugme2 = findViewById(R.id.score);
        dugme2.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, ScoreActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0,0);
        });

        Button dugme3 = findViewById(R.id.ranking);
        dugme3.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, RankingActivity.class);
            // Only this button passes the Dugme extra, with value 0.
            intent.putExtra("Dugme",0);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        Button dugme4 = findViewById(R.id.achievements);
        dugme4.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, AchievementsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });

        Button dugme5 = findViewById(R.id.profile);
        dugme5.setOnClickListener(v -> {
            Intent intent = new Intent(MainActivity.this, ProfileActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            overridePendingTransition(0, 0);
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // mAuth is set in onCreate, which always runs before onStart.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        updateUI(currentUser);
    }

    /**
     * Does nothing when a user is already signed in. Otherwise it starts an anonymous sign-in and,
     * when that succeeds, calls itself again with the result. A failed sign-in waits for the next
     * onStart.
     */
    private void updateUI(FirebaseUser currentUser) {
        if(currentUser==null) {
            // The listener is tied to this activity, so it is dropped if the activity stops before
            // sign-in finishes.
            mAuth.signInAnonymously().addOnCompleteListener(this, task -> {
            if (task.isSuccessful()) updateUI(mAuth.getCurrentUser());
        });
        }
    }


    @Override
    public void onBackPressed() {
        // In place of the default back handling, which would finish this screen, the whole task
        // goes to the background.
        moveTaskToBack(true);
    }
}
