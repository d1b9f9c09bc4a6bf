/*
 * Fills the local score database through DatabaseHelper, opens AchievementsActivity and checks
 * each button's caption and background tier, then the dialog that a button opens. The expected
 * tiers follow from simple sums over the inserted rows: 9 insertScore calls give the saved count,
 * one updateSavedData call gives the submitted count, and 600 + 120 + 240 + 301 = 1261 gives the
 * characters.
 */
package com.garnevan.fasttyping.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.widget.Button;
import android.widget.TextView;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AchievementsActivityTest {

    @Test
    public void buttonsShowTheTierTheirFiguresGiveAndOpenTheirDialog() {
        // A MainActivity is set up first, and its context serves the helper.
        DatabaseHelper db = new DatabaseHelper(Robolectric.buildActivity(MainActivity.class).setup().get());
        for (int i = 0; i < 6; i++) db.insertScore(1, "Ana", 20, 100, 0, 60000);
        db.insertScore(1, "Ana", 20, 120, 0, 30000);
        db.insertScore(3, "Ana", 40, 240, 0, 60000);
        db.insertScore(3, "Bo", 30, 301, 0, 60000);
        // This call is where the submitted figure of 1 comes from.
        db.updateSavedData(3, "Bo", 30, 301, 0);

        AchievementsActivity activity = Robolectric.buildActivity(AchievementsActivity.class).setup().get();
        // 9 saved games: bronze; 1 submitted: white; 1261 characters: bronze.
        assertTier(activity, R.id.sacuavno, "9 saved games", R.drawable.bronzebutton);
        assertTier(activity, R.id.objavljeno, "1 submitted games", R.drawable.whitebutton);
        assertTier(activity, R.id.sumchar, "1261 characters typed", R.drawable.bronzebutton);
        // English: the game with the most chars is 120 in 30 s, 240 per minute.
        assertTier(activity, R.id.prvi, "Master in English", R.drawable.goldbutton);
        // Croatian: the better of its two variants, 301.
        assertTier(activity, R.id.drugi, "Grand master in Croatian", R.drawable.bluebutton);
        assertTier(activity, R.id.treci, "Newbie in Serbian", R.drawable.whitebutton);

        activity.findViewById(R.id.prvi).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Best score in English", text(dialog, R.id.achievementName));
        // The English dialog shows the per-minute figure, 240, and master_dialog holds the
        // threshold it passes.
        assertEquals("240", text(dialog, R.id.achievementValue));
        assertEquals("> 230", text(dialog, R.id.master_dialog));
        activity.findViewById(R.id.objavljeno).performClick();
        // The submitted dialog puts its threshold, > 10, in the normal_dialog field, which one
        // submission does not reach.
        assertEquals("> 10", text(ShadowDialog.getLatestDialog(), R.id.normal_dialog));
    }

    private static void assertTier(AchievementsActivity activity, int id, String text, int drawable) {
        Button button = activity.findViewById(id);
        assertEquals(text, button.getText().toString());
        // Tiers are compared by the drawable resource the background was created from, not by
        // pixels.
        assertEquals(drawable, shadowOf(button.getBackground()).getCreatedFromResId());
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
