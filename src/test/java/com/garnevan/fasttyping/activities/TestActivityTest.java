/*
 * Robolectric test of one timed typing round. It opens TestActivity for a 30-second game and
 * checks the eight shown words against a database word column. It then types one right and one
 * wrong word, lets the clock run out and reads the extras sent to ResultActivity. Helpers read the
 * single highlight span on the word line and its colour.
 */
package com.garnevan.fasttyping.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.text.Spanned;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garnevan.fasttyping.DatabaseHelper;
import com.garnevan.fasttyping.R;
import com.garnevan.fasttyping.RoundedBackgroundSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.HashSet;
import java.util.Set;

@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {

    @Test
    public void typedWordsAreCountedAndTheResultOpensWhenTimeRunsOut() throws Exception {
        Robolectric.buildActivity(MainActivity.class).setup();
        Intent intent = new Intent()
                .putExtra("language", 1).putExtra("helper", 1).putExtra("time", 30000).putExtra("keyboard", 0);
        TestActivity activity = Robolectric.buildActivity(TestActivity.class, intent).setup().get();
        TextView words = activity.findViewById(R.id.reci);
        EditText box = activity.findViewById(R.id.textbox);
        assertEquals("00:30", ((TextView) activity.findViewById(R.id.timer)).getText().toString());

        // Both rows come from the Croatian column with special letters.
        Set<String> croatian = new HashSet<>();
        DatabaseHelper db = new DatabaseHelper(activity);
        // Gathers words 1 to 300 of column 3, the set every shown word must come from.
        for (int i = 1; i <= 300; i++) croatian.addAll(db.getWord(3, i));
        String[] shown = words.getText().toString().trim().split("\\s+");
        assertEquals(8, shown.length);
        for (String word : shown) assertTrue(word, croatian.contains(word));

        box.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        // A trailing space submits the word: the count rises, the typed chars leave out the space,
        // the box is emptied and the highlight moves to the next word, one space after the first.
        box.setText(shown[0] + " ");
        assertEquals("Correct words: 1", ((TextView) activity.findViewById(R.id.correct)).getText().toString());
        assertEquals("Chars typed: " + shown[0].length(), ((TextView) activity.findViewById(R.id.chars)).getText().toString());
        assertEquals("", box.getText().toString());
        assertEquals(shown[0].length() + 1, highlight(words).getSpanStart(highlightSpan(words)));

        // The test expects '#' to match no shown word, so the highlight takes the bad-word colour
        // before anything is submitted.
        box.setText("#");
        assertEquals(ContextCompat.getColor(activity, R.color.bad_word), backgroundOf(highlightSpan(words)));
        box.setText("# ");
        // The wrong word is counted, but it adds nothing to chars, which stay at the first word's
        // length in the result.
        assertEquals(1, activity.wrongWords);

        // Two seconds past the 30-second limit, so the round has ended and the result screen has
        // been started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(32));
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(ResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1, result.getIntExtra("correctwords", -1));
        assertEquals(1, result.getIntExtra("wrongwords", -1));
        assertEquals(shown[0].length(), result.getIntExtra("sumchar", -1));
        // Language, helper and time pass through unchanged.
        assertEquals(1, result.getIntExtra("language", -1));
        assertEquals(1, result.getIntExtra("helper", -1));
        assertEquals(30000, result.getIntExtra("time", -1));
    }

    private static Spanned highlight(TextView words) {
        return (Spanned) words.getText();
    }

    private static RoundedBackgroundSpan highlightSpan(TextView words) {
        RoundedBackgroundSpan[] spans = highlight(words).getSpans(0, words.length(), RoundedBackgroundSpan.class);
        // Exactly one highlight span must exist at a time.
        assertEquals(1, spans.length);
        return spans[0];
    }

    private static int backgroundOf(RoundedBackgroundSpan span) throws Exception {
        // Reads the span's colour from its private field by reflection.
        Field field = RoundedBackgroundSpan.class.getDeclaredField("backgroundColor");
        field.setAccessible(true);
        return field.getInt(span);
    }
}
