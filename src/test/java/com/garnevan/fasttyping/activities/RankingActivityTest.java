/*
 * Checks the online ranking screen, RankingActivity, against a Firebase Realtime Database that
 * each test clears and refills before the screen opens. pushOnline writes one OnlineDatabase child
 * under a language node with Score set to chars / 5. open builds the activity from an intent and
 * idles the main looper so the database listener has delivered its data and the list is built. The
 * tests cover the ten-row cut and its order, the personal row built from the best local score or
 * from extras sent by the result screen, rebuilding when a score arrives later, and that an
 * earlier language or a closed screen leaves the list alone.
 */
package com.garnevan.fasttyping.activities;

import static com.garnevan.fasttyping.activities.MenuActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.OnlineDatabase;
import com.garnevan.fasttyping.R;
import com.google.firebase.database.FirebaseDatabase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RankingActivityTest {

    @Before
    public void putTwelveEnglishScoresOnline() {
        // Clearing the root removes every node, so scores from an earlier test cannot appear.
        FirebaseDatabase.getInstance().getReference().setValue(null);
        // Pushed out of order: 10, 120, 20, 110, ...
        for (int i = 1; i <= 12; i++) {
            // The two halves fill 10 to 60 and 120 down to 70, so each multiple of 10 from 10 to
            // 120 appears once under English.
            int chars = (i % 2 == 1 ? i / 2 + 1 : 13 - i / 2) * 10;
            pushOnline("English", "P" + chars, chars, 1);
        }
        // An empty object under German gives that node an entry with no fields before any test
        // runs.
        FirebaseDatabase.getInstance().getReference().child("German").push().setValue(new OnlineDatabase());
        // A MainActivity runs its start-up before any RankingActivity opens.
        Robolectric.buildActivity(MainActivity.class).setup();
    }

    @Test
    public void showsTheTopTenHighestFirstAndMyBestLocalResultWithItsRank() {
        DatabaseHelper db = new DatabaseHelper(Robolectric.buildActivity(MainActivity.class).get());
        db.insertScore(1, "Me", 20, 50, 5, 30000);
        db.insertScore(1, "Me", 10, 40, 0, 60000);
        RankingActivity activity = open(new Intent().putExtra("Dugme", 0));

        ListView list = activity.findViewById(R.id.listViewRanking);
        ListAdapter rows = list.getAdapter();
        assertEquals(10, rows.getCount());
        View top = rows.getView(0, null, list);
        // Ten of the twelve scores are shown, 120 down to 30, each titled with rank, name and
        // Chars.
        assertEquals("1. P120 - 120", ((TextView) top.findViewById(R.id.name_score)).getText().toString());
        // The details use Score as WPM: 120 / 5 = 24, and one wrong word gives 24 / 25 = 96%
        // accuracy; the first row is tinted gold.
        assertEquals("WPM - 24  |  Accuracy - 96%  |  Wrong - 1", ((TextView) top.findViewById(R.id.ranking_details)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.gold), top.getBackgroundTintList().getDefaultColor());
        View last = rows.getView(9, null, list);
        assertEquals("10. P30 - 30", ((TextView) last.findViewById(R.id.name_score)).getText().toString());

        // My best is 50 chars in 30 s: 100 per minute, beaten by 110 and 120.
        assertEquals("3. Me - 100", ((TextView) activity.findViewById(R.id.myRanking).findViewById(R.id.name_score)).getText().toString());
        // The loading dialog must be gone once the data has arrived.
        assertFalse(activity.loading.isShowing());
    }

    @Test
    public void showsTheResultPassedFromTheResultScreen() {
        Intent intent = new Intent().putExtra("name", "Ana").putExtra("sumchar", 115).putExtra("correctwords", 23)
                .putExtra("wrongwords", 0).putExtra("language", 0).putExtra("helper", 0);
        RankingActivity activity = open(intent);
        View mine = activity.findViewById(R.id.myRanking);
        // 115 chars are beaten only by 120, which gives rank 2 and the silver tint; 23 correct and
        // 0 wrong give 100%.
        assertEquals("2. Ana - 115", ((TextView) mine.findViewById(R.id.name_score)).getText().toString());
        assertEquals("WPM - 23  |  Accuracy - 100%  |  Wrong - 0", ((TextView) mine.findViewById(R.id.ranking_details)).getText().toString());
        assertEquals(ContextCompat.getColor(activity, R.color.silver), mine.getBackgroundTintList().getDefaultColor());
    }

    @Test
    public void aScoreWrittenOnlineLaterRebuildsTheOpenList() {
        RankingActivity activity = open(new Intent());
        // The listener stays attached, so this later push rebuilds the open list.
        pushOnline("English", "New", 130, 0);
        shadowOf(Looper.getMainLooper()).idle();

        ListView list = activity.findViewById(R.id.listViewRanking);
        assertEquals(10, list.getAdapter().getCount());
        assertEquals("1. New - 130", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_score)).getText().toString());
        // 130 takes first place and pushes 30 out, so the tenth row becomes 40.
        assertEquals("10. P40 - 40", ((TextView) list.getAdapter().getView(9, null, list).findViewById(R.id.name_score)).getText().toString());
    }

    @Test
    public void saysNoDataWithoutALocalScore() {
        RankingActivity activity = open(new Intent().putExtra("language", 4));
        // Language 4 has no local score, so the personal row reads "No data".
        assertEquals("No data", ((TextView) activity.findViewById(R.id.myRanking).findViewById(R.id.name_score)).getText().toString());
    }

    @Test
    public void withFewerThanTenScoresTheTopThreeGetTheMedals() {
        for (int chars = 10; chars <= 40; chars += 10) pushOnline("Russian", "R" + chars, chars, 0);
        RankingActivity activity = open(new Intent().putExtra("language", 3));
        ListView list = activity.findViewById(R.id.listViewRanking);
        // With four Russian scores the first three rows get gold, silver and bronze and the fourth
        // gets black.
        int[] tints = {R.color.gold, R.color.silver, R.color.bronze, R.color.black};
        for (int i = 0; i < tints.length; i++) {
            assertEquals(ContextCompat.getColor(activity, tints[i]), list.getAdapter().getView(i, null, list).getBackgroundTintList().getDefaultColor());
        }
    }

    @Test
    public void choosingCroatianAfterASerbianThirdScriptShowsCroatiansScores() {
        pushOnline("Croatian w", "Hr", 50, 0);
        RankingActivity activity = open(new Intent().putExtra("language", 2).putExtra("helper", 2));
        // After the switch the list shows the "Croatian w" node, which is where
        // ResultActivityTest's submit writes for language 1, helper 1.
        select(activity.findViewById(R.id.mainSpinner), 1);
        ListView list = activity.findViewById(R.id.listViewRanking);
        assertEquals("1. Hr - 50", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_score)).getText().toString());
    }

    @Test
    public void scoresOfAnEarlierLanguageOrAClosedScreenRebuildNothing() {
        pushOnline("German", "De", 70, 0);
        ActivityController<RankingActivity> controller = Robolectric.buildActivity(RankingActivity.class, new Intent()).setup();
        shadowOf(Looper.getMainLooper()).idle();
        RankingActivity activity = controller.get();
        // Position 4 shows German, where De with 70 comes first.
        select(activity.findViewById(R.id.mainSpinner), 4);
        // A push to English, the language shown before, must not replace the German list.
        pushOnline("English", "New", 130, 0);
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(R.id.listViewRanking);
        assertEquals("1. De - 70", ((TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.name_score)).getText().toString());

        ListAdapter shown = list.getAdapter();
        // After the screen is destroyed, a later German push must leave the very same adapter on
        // the list.
        controller.pause().stop().destroy();
        pushOnline("German", "Late", 90, 0);
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(shown, list.getAdapter());
    }

    private static void pushOnline(String language, String name, int chars, int wrong) {
        OnlineDatabase score = new OnlineDatabase();
        score.osetName(name);
        score.osetChars(chars);
        // Score is chars / 5, the figure the rows show as WPM.
        score.osetScore(chars / 5);
        score.osetWrong(wrong);
        FirebaseDatabase.getInstance().getReference().child(language).push().setValue(score);
    }

    private static RankingActivity open(Intent intent) {
        RankingActivity activity = Robolectric.buildActivity(RankingActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
