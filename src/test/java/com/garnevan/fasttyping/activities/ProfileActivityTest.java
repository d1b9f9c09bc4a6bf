/*
 * Checks the profile screen, ProfileActivity, whose ViewPager2 holds a statistics page and a graph
 * page. The @Before step writes a known history through DatabaseHelper: insertKolicina counts for
 * ids 1, 3 and 7, four insertScore rows whose third arguments add up to 70 and fourth arguments to
 * 430, and one updateSavedData call. The tests then read single text views, dialogs opened from
 * the statistics page and chart entries from the graph page, and the graph test reuses
 * MenuActivityTest.select to change the language and variant.
 */
package com.garnevan.fasttyping.activities;

import static com.garnevan.fasttyping.activities.MenuActivityTest.select;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.LineData;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ProfileActivityTest {
    private ProfileActivity activity;

    @Before
    public void playAndSaveInAFewLanguages() {
        DatabaseHelper db = new DatabaseHelper(Robolectric.buildActivity(MainActivity.class).setup().get());
        db.insertKolicina(1, 5);
        db.insertKolicina(3, 2);
        db.insertKolicina(7, 1);
        db.insertScore(1, "Ana", 20, 100, 5, 60000);
        db.insertScore(1, "Ana", 15, 90, 0, 30000);
        db.insertScore(3, "Bo", 30, 200, 2, 60000);
        db.insertScore(7, "Bo", 5, 40, 1, 60000);
        db.updateSavedData(3, "Bo", 30, 200, 2);
        // The looper is idled so the pager has created its first page before any test looks it up.
        activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void statisticsPageShowsTotalsTitleAndPerLanguageDialogs() {
        View page = fragment(0).getView();
        // Croatian at 200 per minute beats 100 and 150: two trophies, a Newbie.
        assertEquals("2", text(page, R.id.trophy));
        assertEquals("Newbie", text(page, R.id.title));
        // Played is 5 + 2 + 1 from the insertKolicina counts, saved is the four insertScore rows,
        // and submitted is the one updateSavedData call.
        assertEquals("8", text(page, R.id.played));
        assertEquals("4", text(page, R.id.saved));
        assertEquals("1", text(page, R.id.submitted));
        // Best and worst are the highest and lowest per-minute character figures: 200 for id 3 and
        // 40 for id 7.
        assertEquals("200", text(page, R.id.best));
        assertEquals("40", text(page, R.id.worst));
        // Totals add the fourth insertScore argument (100 + 90 + 200 + 40 = 430) and the third (20
        // + 15 + 30 + 5 = 70).
        assertEquals("430", text(page, R.id.total_chars));
        assertEquals("70", text(page, R.id.total_words));

        page.findViewById(R.id.played).performClick();
        Dialog played = ShadowDialog.getLatestDialog();
        // The played dialog repeats the insertKolicina counts per language, and a language with no
        // count shows 0.
        assertEquals("5", text(played.findViewById(R.id.eng), R.id.eng));
        assertEquals("2", text(played.findViewById(R.id.cro), R.id.cro));
        assertEquals("1", text(played.findViewById(R.id.rus), R.id.rus));
        assertEquals("0", text(played.findViewById(R.id.srb), R.id.srb));
        page.findViewById(R.id.best).performClick();
        // English: the game with the most chars, 100 in a minute, not the faster 90 in 30 s.
        assertEquals("100", text(ShadowDialog.getLatestDialog().findViewById(R.id.eng), R.id.eng));
    }

    @Test
    public void worstDialogTakesTheLowestOfTheVariantsThatWerePlayed() {
        DatabaseHelper db = new DatabaseHelper(activity);
        // Id 2 adds 150 per minute beside id 3's 200, and id 5 gives the first Serbian result, 60.
        db.insertScore(2, "Bo", 25, 150, 0, 60000);
        db.insertScore(5, "Bo", 10, 60, 0, 60000);
        fragment(0).getView().findViewById(R.id.worst).performClick();
        Dialog worst = ShadowDialog.getLatestDialog();
        // The Croatian field takes the lower of its played variants, 150.
        assertEquals("150", text(worst.findViewById(R.id.cro), R.id.cro));
        assertEquals("60", text(worst.findViewById(R.id.srb), R.id.srb));
    }

    @Test
    public void tabShowsTheGraphPageWithThePerMinuteFiguresAndCounts() {
        TabLayout tabs = activity.findViewById(R.id.tabLayout);
        tabs.getTabAt(1).select();
        // Two seconds of looper time let the tab switch and the page change finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(1, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());

        View page = fragment(1).getView();
        LineData lines = ((LineChart) page.findViewById(R.id.chart1)).getData();
        // Line set 0 holds words per minute and set 1 chars per minute, one entry per English game
        // in insertion order: 20 and 15 × 2 = 30, then 100 and 90 × 2 = 180.
        assertEquals(20f, lines.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals(30f, lines.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
        assertEquals(100f, lines.getDataSetByIndex(1).getEntryForIndex(0).getY(), 0);
        assertEquals(180f, lines.getDataSetByIndex(1).getEntryForIndex(1).getY(), 0);
        // English bars: 5 played, 2 saved, 0 submitted.
        assertBars(page, 5, 2, 0);

        select(page.findViewById(R.id.mainSpinner), 1);
        // Language 1 with variant 1 is id 3: one game, and bars of 2 played, 1 saved and 1
        // submitted.
        select(page.findViewById(R.id.helpSpinner), 1);
        assertEquals(1, ((LineChart) page.findViewById(R.id.chart1)).getData().getDataSetByIndex(0).getEntryCount());
        assertBars(page, 2, 1, 1);
    }

    private static void assertBars(View page, float played, float saved, float submitted) {
        BarData bars = ((BarChart) page.findViewById(R.id.chart2)).getData();
        assertEquals(played, bars.getDataSetByIndex(0).getEntryForIndex(0).getY(), 0);
        assertEquals(saved, bars.getDataSetByIndex(0).getEntryForIndex(1).getY(), 0);
        assertEquals(submitted, bars.getDataSetByIndex(0).getEntryForIndex(2).getY(), 0);
    }

    private Fragment fragment(int page) {
        // ViewPager2 tags each page fragment "f" plus its item id, which here equals the position.
        return activity.getSupportFragmentManager().findFragmentByTag("f" + page);
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
