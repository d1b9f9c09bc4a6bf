/*
 * Drives the older home screen class in this package, com.garnevan.fasttyping.MainActivity, under
 * Robolectric and checks what it shows and which screens it opens. Each test builds a fresh
 * activity with setup(), which runs it through create, start and resume. The background test
 * builds a second instance to see that the choice outlives the first one. chooseBackground is the
 * shared step: it opens the settings list dialog, clicks one row and dismisses the dialog so that
 * a later settings click opens a new one.
 */
package com.garnevan.fasttyping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.activities.AchievementsActivity;
import com.garnevan.fasttyping.activities.MenuActivity;
import com.garnevan.fasttyping.activities.ProfileActivity;
import com.garnevan.fasttyping.activities.RankingActivity;
import com.garnevan.fasttyping.activities.ScoreActivity;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The home screen of the older version, com.garnevan.fasttyping.MainActivity. */
@RunWith(RobolectricTestRunner.class)
public class OldMainActivityTest {

    @Test
    public void chosenBackgroundIsShownAndKeptAfterRestart() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh start reads 9 as the selected background, and the word database needs no update
        // after setup.
        assertEquals(9, activity.select);
        assertFalse(new DatabaseHelper(activity).needUpdate());

        chooseBackground(activity, 1);
        View layout = activity.findViewById(R.id.layout);
        // Row 1 sets a plain colour, so the background is a ColorDrawable whose colour must equal
        // the green resource.
        assertEquals(ContextCompat.getColor(activity, R.color.green), ((ColorDrawable) layout.getBackground()).getColor());
        chooseBackground(activity, 7);

        // A new instance must read row 7 back from storage and load the fun3 drawable rather than
        // a colour.
        MainActivity restarted = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(7, restarted.select);
        assertEquals(R.drawable.fun3, shadowOf(restarted.findViewById(R.id.layout).getBackground()).getCreatedFromResId());
    }

    @Test
    public void premiumButtonAsksToViewTheStoreLink() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.adsbutton).performClick();
        Dialog premium = ShadowDialog.getLatestDialog();
        premium.findViewById(R.id.download).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // The download button in the premium dialog must fire a VIEW intent for the Play Store
        // page of the premium package.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.garnevan.fasttypingpremium", started.getDataString());
    }

    @Test
    public void buttonsOpenTheScreensOfTheNewHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.start, R.id.score, R.id.ranking, R.id.achievements, R.id.profile};
        List<Class<? extends Activity>> screens = List.of(MenuActivity.class, ScoreActivity.class, RankingActivity.class, AchievementsActivity.class, ProfileActivity.class);
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            Intent started = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens.get(i).getName(), started.getComponent().getClassName());
            // Each started screen is also set up from the very intent the old home sent, so a
            // screen that cannot start from it fails here.
            Robolectric.buildActivity(screens.get(i), started).setup();
        }
    }

    private static void chooseBackground(MainActivity activity, int which) {
        activity.findViewById(R.id.settings).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(11, dialog.getListView().getCount());
        // The clicked view is null, and position and id are both the row index; the list must hold
        // 11 rows first.
        dialog.getListView().performItemClick(null, which, which);
        dialog.dismiss();
    }
}
