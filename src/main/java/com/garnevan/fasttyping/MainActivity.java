/*
 * Runs the app's start screen: it restores a saved background choice, fills or refreshes the word
 * data in the local database, and wires buttons that open the other screens or a dialog linking to
 * a store listing. onCreate reads the saved background index into select. The background switch
 * and the settings dialog both use that index, and the dialog writes the new choice back through
 * myDb. Each time the screen becomes visible, onStart checks for a Firebase user and starts an
 * anonymous sign-in when there is none. Pressing back sends the whole task to the background.
 */
package com.garnevan.fasttyping;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.garnevan.fasttyping.activities.AchievementsActivity;
import com.garnevan.fasttyping.activities.MenuActivity;
import com.garnevan.fasttyping.activities.ProfileActivity;
import com.garnevan.fasttyping.activities.RankingActivity;
import com.garnevan.fasttyping.activities.ScoreActivity;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;

public class MainActivity extends AppCompatActivity {

    /**
     * Set in onCreate and read in onStart and updateUI; the activity lifecycle always runs
     * onCreate before onStart, so it is never null there.
     */
    private FirebaseAuth mAuth;

    private FirebaseAnalytics firebaseAnalytics;

    /**
     * Index of the current background, numbered 0 to 10 like the dialog items and both switches;
     * the dialog uses it to mark the checked item, so it has to follow every change written to
     * entry 1.
     */
    public int select;
    /**
     * Holds the stored background choice and the word data, and is kept as a field so the dialog
     * listener can write through it later.
     */
    DatabaseHelper myDb;

    /**
     * Replaced with a new Dialog on every tap of the ads button.
     */
    Dialog premium;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Fixes the screen to portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        mAuth = FirebaseAuth.getInstance();
        // Declared final so the anonymous dialog listener can capture it and repaint the same
        // view.
        final ConstraintLayout layout = findViewById(R.id.layout);



        firebaseAnalytics = FirebaseAnalytics.getInstance(this);

        myDb =new DatabaseHelper(this);

        // Entry 1 holds the chosen background; default is 9
        if(myDb.ExistsPomoc(1)==0)
        {
            myDb.insertPomoc(1,9);
        }

        // Read only after the insert above, so a first run gets 9 ("Sunset") and not an empty
        // value.
        select = myDb.getPomoc(1);

        // A result of 0 is taken as "no words yet", and the first run fills them. The else branch
        // means the update check only runs when words already exist, and then the table is dropped
        // before the words are inserted again.
        if(myDb.ExistsWords()==0)
        {
            myDb.insertWords();
            // The score table is created without Time; the other screens read that column.
            myDb.updateScoreTable();
        }
        else if(myDb.needUpdate())
        {
            myDb.dropTable();
            myDb.insertWords();
        }


        // Apply the saved background
        switch (select) {
            case 0:
                layout.setBackgroundColor(getResources().getColor(R.color.blue));
                break;
            case 1:
                layout.setBackgroundColor(getResources().getColor(R.color.green));
                break;
            case 2:
                layout.setBackgroundColor(getResources().getColor(R.color.purple));
                break;
            case 3:
                layout.setBackgroundColor(getResources().getColor(R.color.pink));
                break;
            case 4:
                layout.setBackgroundColor(getResources().getColor(R.color.grey));
                break;
            case 5:
                layout.setBackgroundColor(getResources().getColor(R.color.black));
                break;
            case 6:
                layout.setBackgroundResource(R.drawable.fun1);
                break;
            case 7:
                layout.setBackgroundResource(R.drawable.fun3);
                break;
            case 8:
                layout.setBackgroundResource(R.drawable.fun2);
                break;
            case 9:
                layout.setBackgroundResource(R.drawable.fun4);
                break;
            case 10:
                layout.setBackgroundResource(R.drawable.soft);
                break;

            default:
                break;
        }

        Button button9= findViewById(R.id.settings);

        button9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Position in this array is the stored index. For example "Space" is 7 and maps to
                // fun3 in both switches. Reordering or inserting names shifts every saved choice.
                String[] items ={"Blue","Green","Purple","Pink","Grey","Black","Geometry","Space","Letters",
                    "Sunset","Soft clouds"};
                new AlertDialog.Builder(MainActivity.this)
                        .setIcon(R.drawable.settingsicon)
                        .setTitle("Choose background" )
                        .setSingleChoiceItems(items, select, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Each tap repaints at once, saves to entry 1 and updates select,
                                // so the choice takes effect and persists without pressing Ok.
                                // Reopening the dialog shows it checked.
                                switch (which) {
                                    case 0:
                                        layout.setBackgroundColor(getResources().getColor(R.color.blue));
                                        myDb.updatePomoc(1,0);
                                        select=0;
                                        break;
                                    case 1:
                                        layout.setBackgroundColor(getResources().getColor(R.color.green));
                                        myDb.updatePomoc(1,1);
                                        select=1;
                                        break;
                                    case 2:
                                        layout.setBackgroundColor(getResources().getColor(R.color.purple));
                                        myDb.updatePomoc(1,2);
                                        select=2;
                                        break;
                                    case 3:
                                        layout.setBackgroundColor(getResources().getColor(R.color.pink));
                                        myDb.updatePomoc(1,3);
                                        select=3;
                                        break;
                                    case 4:
                                        layout.setBackgroundColor(getResources().getColor(R.color.grey));
                                        myDb.updatePomoc(1,4);
                                        select=4;
                                        break;
                                    case 5:
                                        layout.setBackgroundColor(getResources().getColor(R.color.black));
                                        myDb.updatePomoc(1,5);
                                        select=5;
                                        break;
                                    case 6:
                                        layout.setBackgroundResource(R.drawable.fun1);
                                        myDb.updatePomoc(1,6);
                                        select=6;
                                        break;
                                    case 7:
                                        layout.setBackgroundResource(R.drawable.fun3);
                                        myDb.updatePomoc(1,7);
                                        select=7;
                                        break;
                                    case 8:
                                        layout.setBackgroundResource(R.drawable.fun2);
                                        myDb.updatePomoc(1,8);
                                        select=8;
                                        break;
                                    case 9:
                                        layout.setBackgroundResource(R.drawable.fun4);
                                        myDb.updatePomoc(1,9);
                                        select=9;
                                        break;
                                    case 10:
                                        layout.setBackgroundResource(R.drawable.soft);
                                        myDb.updatePomoc(1,10);
                                        select=10;
                                        break;

                                    default:
                                        break;
                                }

                            }
                        })
                        .setNeutralButton("Ok", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
        Button button1 = findViewById(R.id.start);

        button1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the next screen on top of this one, so this activity stays on the back
                // stack.
                Intent intent = new Intent(MainActivity.this , MenuActivity.class);
                startActivity(intent);
            }
        });

        Button button2 = findViewById(R.id.score);

        button2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MainActivity.this, ScoreActivity.class);
                startActivity(intent);

            }
        });

        Button button3 = findViewById(R.id.ranking);

        button3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                Intent intent =new Intent(MainActivity.this, RankingActivity.class);
                // RankingActivity receives 0 under the "Dugme" key; what it does with that value
                // is up to that screen.
                intent.putExtra("Dugme", 0);
                startActivity(intent);
            }
        });

        Button button4 = findViewById(R.id.achievements);

        button4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MainActivity.this, AchievementsActivity.class);
                startActivity(intent);
            }
        });

        Button button5 = findViewById(R.id.profile);

        button5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent =new Intent(MainActivity.this, ProfileActivity.class);
                startActivity(intent);
            }
        });





        Button button8 = findViewById(R.id.adsbutton);
        button8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The layout is inflated again on each tap, so the download listener is attached
                // to a new button every time.
                premium = new Dialog(MainActivity.this);
                premium.setContentView(R.layout.premium_dialog);
                Button download = premium.findViewById(R.id.download);
                download.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The store link is opened with ACTION_VIEW, so the system picks a store
                        // app or browser to handle the URI.
                        Uri uri= Uri.parse("https://play.google.com/store/apps/details?id=com.garnevan.fasttypingpremium");
                        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                        startActivity(intent);
                    }
                });
                 premium.show();
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // Sign in anonymously if no user is signed in yet.
        FirebaseUser currentUser = mAuth.getCurrentUser();
        // onStart runs each time the screen comes back into view, not only at launch, so the check
        // repeats on every return.
        updateUI(currentUser);
    }

    private void updateUI(FirebaseUser currentUser)
    {
        // A non-null user means someone is already signed in, and nothing is done.
        if(currentUser==null)
        {
            // The listener is registered with this activity, so the Tasks API drops it when the
            // activity stops and the callback cannot run against a stopped screen.
            mAuth.signInAnonymously().addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                @Override
                public void onComplete(@NonNull Task<AuthResult> task) {
                    // A failed task is ignored here, and the result is not shown to the user.
                    if (task.isSuccessful()) {
                        FirebaseUser user = mAuth.getCurrentUser();
                        // A successful task normally leaves a current user, so this call starts
                        // no new sign-in.
                        updateUI(user);
                    }
                    // A failed sign-in is not retried at once; the next onStart tries again.


                }
            });

        }


    }

    @Override
    public void onBackPressed() {

        // The whole task goes to the background instead of this activity finishing, so the next
        // launch returns to this screen without running onCreate again.
        moveTaskToBack(true);
    }


}
