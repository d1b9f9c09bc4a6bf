/*
 * Robolectric tests of the score screen. Setup empties the in-memory online tree, writes five
 * local scores through DatabaseHelper (four under language 1, one under 8) and opens ScoreActivity
 * with language 0, whose list shows those four. The tests check the ranking by chars per minute
 * and its tints, the reload when the spinner changes, and the row dialog's figures and one-time
 * online submit.
 */
package com.garnevan.fasttyping.activities;

import static com.garnevan.fasttyping.activities.MenuActivityTest.select;
import static com.garnevan.fasttyping.activities.ResultActivityTest.readOnline;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ScoreActivityTest {
    private ScoreActivity activity;
    private ListView list;

    @Before
    public void saveScoresInTwoLanguages() {
        // Clears the whole online tree, so scores submitted by an earlier test are not counted by
        // readOnline.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        DatabaseHelper db = new DatabaseHelper(home);
        // The assertions read the arguments as language, name, correct words, chars, wrong words
        // and milliseconds; Cy's 300 chars in 120000 ms give 150 per minute.
        db.insertScore(1, "Ana", 20, 100, 5, 60000);
        db.insertScore(1, "Bo", 12, 60, 3, 30000);
        db.insertScore(1, "Cy", 60, 300, 0, 120000);
        db.insertScore(1, "Di", 10, 50, 10, 60000);
        // Stored under 8, so it appears only after spinner position 4 is chosen.
        db.insertScore(8, "Eva", 30, 150, 1, 60000);
        activity = Robolectric.buildActivity(ScoreActivity.class, new Intent().putExtra("language", 0)).setup().get();
        // Runs the work posted to the main looper, so the list is filled before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        list = activity.findViewById(R.id.listView);
    }

    @Test
    public void listsTheLanguagesScoresByCharsPerMinuteWithTints() {
        ListAdapter rows = list.getAdapter();
        assertEquals(4, rows.getCount());
        // Ranked by chars per minute, highest first: Bo's 60 chars in 30 s give 120, above Ana's
        // 100 chars in one minute.
        String[][] expected = {{"1. Cy", "150"}, {"2. Bo", "120"}, {"3. Ana", "100"}, {"4. Di", "50"}};
        // Gold, silver and bronze go to the first three places; the fourth row is black.
        int[] tints = {R.color.gold, R.color.silver, R.color.bronze, R.color.black};
        for (int i = 0; i < expected.length; i++) {
            View row = rows.getView(i, null, list);
            assertEquals(expected[i][0], ((TextView) row.findViewById(R.id.name)).getText().toString());
            assertEquals(expected[i][1], ((TextView) row.findViewById(R.id.score)).getText().toString());
            assertEquals(ContextCompat.getColor(activity, tints[i]), row.getBackgroundTintList().getDefaultColor());
        }

        select(activity.findViewById(R.id.mainSpinner), 4);
        assertEquals(1, list.getAdapter().getCount());
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1. Eva", ((TextView) row.findViewById(R.id.name)).getText().toString());
    }

    @Test
    public void rowDialogShowsTheGameAndSubmitsItOnlineOnce() {
        Dialog dialog = openRow(0);
        // 60 words and 300 chars in two minutes.
        assertEquals("30", text(dialog, R.id.cwpm_dialog));
        assertEquals("300", text(dialog, R.id.cct_dialog));
        // 2.5 is 300 chars over 120 seconds, and no wrong words give 100% accuracy.
        assertEquals("2.5", text(dialog, R.id.cps_dialog));
        assertEquals("0", text(dialog, R.id.ww_dialog));
        assertEquals("100%", text(dialog, R.id.accu_dialog));
        assertEquals("2 minutes", text(dialog, R.id.time_dialog));
        View submit = dialog.findViewById(R.id.submit_dialog);
        assertEquals(View.VISIBLE, submit.getVisibility());

        submit.performClick();
        assertEquals(View.GONE, submit.getVisibility());
        assertEquals(1, readOnline("English").size());
        // The online entry holds chars per minute (300 chars over two minutes), not the raw char
        // count.
        assertEquals(150, (int) readOnline("English").get(0).child("Chars").getValue(Integer.class));
        // A fresh dialog for the same row also hides the button, so the submission is remembered
        // beyond the dialog.
        assertEquals(View.GONE, openRow(0).findViewById(R.id.submit_dialog).getVisibility());
        assertEquals("30 seconds", text(openRow(1), R.id.time_dialog));
    }

    @Test
    public void choosingCroatianAfterASerbianThirdScriptShowsCroatiansScores() {
        new DatabaseHelper(activity).insertScore(3, "Hr", 10, 50, 0, 60000);
        // Language 2 with helper 2; spinner position 1 must then list the row stored under 3.
        ScoreActivity serbian = Robolectric.buildActivity(ScoreActivity.class, new Intent().putExtra("language", 2).putExtra("helper", 2)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        select(serbian.findViewById(R.id.mainSpinner), 1);
        ListView rows = serbian.findViewById(R.id.listView);
        assertEquals("1. Hr", ((TextView) rows.getAdapter().getView(0, null, rows).findViewById(R.id.name)).getText().toString());
    }

    private Dialog openRow(int position) {
        // The row is built fresh and never attached to the list, so the click reaches only a
        // handler set on the row itself.
        list.getAdapter().getView(position, null, list).performClick();
        return ShadowDialog.getLatestDialog();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
