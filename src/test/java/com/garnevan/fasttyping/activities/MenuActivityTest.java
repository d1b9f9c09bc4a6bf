/*
 * Checks the game menu, MenuActivity: the language, variant, time and keyboard extras the start
 * button passes to TestActivity, when the variant row is visible, and the visit counter kept in
 * shared preferences. select sets a spinner and idles the main looper so the selection callback
 * has run before the next step. The profile and ranking tests reuse select.
 */
package com.garnevan.fasttyping.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;

import com.garnevan.fasttyping.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {

    @Test
    public void startPassesTheChosenLanguageVariantAndTime() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        Spinner language = activity.findViewById(R.id.mainSpinner);
        Spinner variant = activity.findViewById(R.id.helpSpinner);
        // The language spinner holds 12 entries, positions 0 to 11.
        assertEquals(12, language.getCount());

        select(language, 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.specialType).getVisibility());
        assertEquals("With special letters", variant.getAdapter().getItem(1));
        select(variant, 1);
        // Time position 0 becomes 30000 ms in the intent.
        select(activity.findViewById(R.id.timeSpinner), 0);
        activity.findViewById(R.id.start).performClick();

        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(1, started.getIntExtra("language", -1));
        assertEquals(1, started.getIntExtra("helper", -1));
        assertEquals(30000, started.getIntExtra("time", -1));
        // Keyboard stays 0 for language position 1.
        assertEquals(0, started.getIntExtra("keyboard", -1));
    }

    @Test
    public void numberKeyboardOnlyForNumbersAndOtherLanguagesHideTheVariant() {
        MenuActivity activity = Robolectric.buildActivity(MenuActivity.class).setup().get();
        select(activity.findViewById(R.id.mainSpinner), 11);
        select(activity.findViewById(R.id.helpSpinner), 1);
        activity.findViewById(R.id.start).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        // Language position 11 gives keyboard 1 even with variant 1 chosen, and the untouched time
        // spinner sends 60000 ms.
        assertEquals(1, started.getIntExtra("keyboard", -1));
        assertEquals(60000, started.getIntExtra("time", -1));

        select(activity.findViewById(R.id.mainSpinner), 4);
        // Position 4 hides the variant row but keeps its space, since the view is INVISIBLE rather
        // than GONE.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.specialType).getVisibility());
    }

    @Test
    public void everyVisitAdvancesTheAdCounter() {
        Robolectric.buildActivity(MenuActivity.class).setup();
        MenuActivity second = Robolectric.buildActivity(MenuActivity.class).setup().get();
        // Two menu setups leave ClickAdCounter at 2 in the Prefs file.
        assertEquals(2, second.getSharedPreferences("Prefs", Context.MODE_PRIVATE).getInt("ClickAdCounter", 0));
    }

    static void select(Spinner spinner, int position) {
        spinner.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
    }
}
