/*
 * Checks the current home screen, activities.MainActivity, under Robolectric: the first-start
 * filling of the word database with the Firebase sign-in, the theme chooser and the five
 * navigation buttons. Work that the activity posts to the main looper only runs when a test idles
 * it, so the first-start test and chooseTheme idle the looper before asserting. mainColor reads
 * the resolved mainColor theme attribute, which is how a test sees which theme the activity ended
 * up with.
 */
package com.garnevan.fasttyping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.util.TypedValue;
import android.widget.Spinner;

import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.google.firebase.auth.FirebaseAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void firstStartFillsWordsAddsTimeAndSignsIn() {
        // Signing out first means a user found afterwards was signed in during start-up.
        FirebaseAuth.getInstance().signOut();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        DatabaseHelper db = new DatabaseHelper(activity);
        assertEquals(1, db.ExistsWords());
        // The first word of the list for 1, 1 must be "close" once the words are filled.
        assertEquals("close", db.getWord(1, 1).get(0));
        assertFalse(db.needUpdate());
        assertNotNull(FirebaseAuth.getInstance().getCurrentUser());
    }

    @Test
    public void savedThemeRecreatesTheScreenAndStaysAfterRestart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Position 5 gives teal, read after chooseTheme has idled the looper following the save.
        chooseTheme(activity, 5);
        assertEquals(color(activity, R.color.teal), mainColor(activity));
        chooseTheme(activity, 1);
        assertEquals(color(activity, R.color.white), mainColor(activity));

        // A new instance starts with the last saved theme, white.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(color(restarted, R.color.white), mainColor(restarted));
    }

    @Test
    public void buttonsOpenTheirScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.start, R.id.score, R.id.ranking, R.id.achievements, R.id.profile};
        Class<?>[] screens = {MenuActivity.class, ScoreActivity.class, RankingActivity.class, AchievementsActivity.class, ProfileActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), started.getComponent().getClassName());
            // The ranking intent must carry "Dugme" as 0.
            if (screens[i] == RankingActivity.class) assertEquals(0, started.getIntExtra("Dugme", -1));
        }
        // No sixth start is queued, so each click started exactly one screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    private static void chooseTheme(MainActivity activity, int position) {
        activity.findViewById(R.id.settings).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        Spinner spinner = dialog.findViewById(R.id.spinner);
        // The theme spinner offers 10 entries.
        assertEquals(10, spinner.getAdapter().getCount());
        spinner.setSelection(position);
        dialog.findViewById(R.id.save).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static int mainColor(MainActivity activity) {
        TypedValue value = new TypedValue();
        activity.getTheme().resolveAttribute(R.attr.mainColor, value, true);
        // With resolveRefs true the attribute is followed to its final value, so data holds the
        // colour int that is compared with ContextCompat.getColor.
        return value.data;
    }

    private static int color(MainActivity activity, int res) {
        return ContextCompat.getColor(activity, res);
    }
}
