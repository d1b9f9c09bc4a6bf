/*
 * Checks the result screen, ResultActivity, for a 30 second Croatian test with special letters
 * (language 1, helper 1): the figures it shows, its save and submit dialogs, and the comparison
 * with saved and online results. Each test starts from an empty Firebase database and a set-up
 * MainActivity. result builds the screen from word and character counts, and enter types a name
 * into a dialog and presses its save button. readOnline reads a node once and idles the main
 * looper so the listener has filled the list before it returns.
 */
package com.garnevan.fasttyping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

    @Before
    public void startWithNoOnlineScores() {
        FirebaseDatabase.getInstance().getReference().setValue(null);
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void showsTheFiguresOfTheTestAndCountsItAsPlayed() {
        ResultActivity activity = result(20, 5, 100);
        assertEquals("Croatian (with special letters)", text(activity, R.id.language));
        assertEquals("20", text(activity, R.id.cw));
        // Counts are scaled from 30 000 ms to a minute: 20 words give 40, and 100 chars give 200.
        assertEquals("40", text(activity, R.id.cwpm));
        assertEquals("100", text(activity, R.id.chars));
        assertEquals("200", text(activity, R.id.charsmin));
        // Chars per second are 100 / 30 = 3.33, shown with one decimal.
        assertEquals("3.3", text(activity, R.id.cps));
        assertEquals("5", text(activity, R.id.wro));
        // Accuracy is correct words over all words: 20 / 25 = 80%.
        assertEquals("80%", text(activity, R.id.acc));
        // With nothing saved or submitted yet, the two averages read 0 and "-".
        assertEquals("0", text(activity, R.id.yavg));
        assertEquals("-", text(activity, R.id.wavg));
        result(10, 0, 50);
        // Each result screen counts one more played game under id 3, the id that this language and
        // variant use.
        assertEquals(2, new DatabaseHelper(activity).getKolicina(3));
    }

    @Test
    public void saveRefusesBlankAndAllThenStoresAndOpensTheScoreList() {
        ResultActivity activity = result(20, 5, 100);
        activity.findViewById(R.id.save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A blank name and the name All both keep the dialog open with the reserved notice shown,
        // and they start nothing.
        for (String reserved : new String[]{" ", "All"}) {
            enter(dialog, reserved);
            assertEquals(View.VISIBLE, dialog.findViewById(R.id.reserved).getVisibility());
            assertNull(shadowOf(activity).getNextStartedActivity());
        }
        enter(dialog, "Ana");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(ScoreActivity.class.getName(), started.getComponent().getClassName());
        // The score list opens on the same helper, and the saved row keeps the test time of 30 000
        // ms.
        assertEquals(1, started.getIntExtra("helper", -1));
        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals(List.of("Ana"), db.getName(3));
        assertEquals(List.of(30000), db.getTime(3));
        assertEquals(0, db.countSubmitted("All"));
        // A later result's yavg shows the saved 200 per minute.
        assertEquals("200", text(result(1, 0, 5), R.id.yavg));
    }

    @Test
    public void submitStoresMarksAndWritesOnlineThenResultsCompareWithIt() {
        ResultActivity activity = result(20, 5, 100);
        activity.findViewById(R.id.sub).performClick();
        enter(ShadowDialog.getLatestDialog(), "Ana");
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(RankingActivity.class.getName(), started.getComponent().getClassName());
        // The ranking screen gets per-minute figures, 200 chars and 40 words, not the raw counts.
        assertEquals(200, started.getIntExtra("sumchar", -1));
        assertEquals(40, started.getIntExtra("correctwords", -1));
        assertEquals(1, new DatabaseHelper(activity).countSubmitted("All"));

        List<DataSnapshot> online = readOnline("Croatian w");
        assertEquals(1, online.size());
        assertEquals("Ana", online.get(0).child("Name").getValue(String.class));
        assertEquals(200, (int) online.get(0).child("Chars").getValue(Integer.class));
        assertEquals(40, (int) online.get(0).child("Score").getValue(Integer.class));
        // Wrong is scaled too, 5 in 30 s being 10 per minute; the node is "Croatian w" for this
        // language and helper.
        assertEquals(10, (int) online.get(0).child("Wrong").getValue(Integer.class));

        ResultActivity slower = result(10, 0, 50);
        assertEquals("200", text(slower, R.id.wavg));
        // The slower result, 100 per minute, is compared with the one online 200 and beats 0%,
        // while 300 per minute beats 100%.
        assertEquals("You're better than 0% of the users", text(slower, R.id.better));
        ResultActivity faster = result(30, 0, 150);
        assertEquals("You're better than 100% of the users", text(faster, R.id.better));
    }

    @Test
    public void submitOfflineOnlyShowsAToast() {
        ResultActivity activity = result(20, 5, 100);
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, submit shows a toast instead of saving or starting anything.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        activity.findViewById(R.id.sub).performClick();
        enter(ShadowDialog.getLatestDialog(), "Ana");
        assertEquals("Please connect to internet", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(0, new DatabaseHelper(activity).countSaved("All"));
    }

    /** A result of a 30 second test in Croatian with special letters. */
    static ResultActivity result(int correct, int wrong, int chars) {
        Intent intent = new Intent().putExtra("correctwords", correct).putExtra("wrongwords", wrong)
                .putExtra("sumchar", chars).putExtra("language", 1).putExtra("helper", 1).putExtra("time", 30000);
        ResultActivity activity = Robolectric.buildActivity(ResultActivity.class, intent).setup().get();
        // Idling lets posted work and database listeners finish before the figures are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static void enter(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.name)).setText(name);
        dialog.findViewById(R.id.save).performClick();
    }

    static List<DataSnapshot> readOnline(String node) {
        List<DataSnapshot> children = new ArrayList<>();
        FirebaseDatabase.getInstance().getReference().child(node).addListenerForSingleValueEvent(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot snapshot) {
                // Children are collected in the order the snapshot gives them.
                for (DataSnapshot child : snapshot.getChildren()) children.add(child);
            }

            @Override
            public void onCancelled(DatabaseError error) {
            }
        });
        // The single-value callback runs on the main looper, so the looper must be idled before
        // the list is returned.
        shadowOf(Looper.getMainLooper()).idle();
        return children;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
