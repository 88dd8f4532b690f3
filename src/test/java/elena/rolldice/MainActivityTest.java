/*
 * Checks the start screen's layout and how it passes the chosen delay to each dice screen. Views
 * are reached by child index on linearLayout: the banner at 0, the "Roll Delay:" label at 1 and
 * the delay spinner at 2. The screen rows follow from index 4, each holding a picture and then a
 * label. The second test selects the last delay and taps both children of every row. It reads each
 * started intent back from Robolectric's record of started activities.
 */
package elena.rolldice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private static final String[] LABELS = {"ONE DICE", "TWO DICE", "THREE DICE"};
    /**
     * Matched by index to LABELS and to layout rows 4 to 6.
     */
    private static final Class<?>[] SCREENS = {OneActivity.class, TwoActivity.class, ThreeActivity.class};

    @Test
    public void startScreenShowsBannerDelaysAndThreeRows() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        LinearLayout list = activity.linearLayout;

        assertTrue(list.getChildAt(0) instanceof AdView);
        assertEquals("Roll Delay:", ((TextView) list.getChildAt(1)).getText().toString());
        Spinner spinner = (Spinner) list.getChildAt(2);
        String[] delays = {"0.1 seconds", "0.5 seconds", "1 second", "2 seconds"};
        assertEquals(delays.length, spinner.getCount());
        for (int i = 0; i < delays.length; i++) {
            assertEquals(delays[i], spinner.getItemAtPosition(i));
        }
        // The first choice is selected by default, so a screen opened without touching the spinner
        // gets "0.1 seconds".
        assertEquals("0.1 seconds", spinner.getSelectedItem());
        for (int row = 0; row < LABELS.length; row++) {
            // Child 3 is skipped here; the rows start at index 4.
            LinearLayout rowLayout = (LinearLayout) list.getChildAt(4 + row);
            assertTrue(rowLayout.getChildAt(0) instanceof ImageView);
            assertEquals(LABELS[row], ((TextView) rowLayout.getChildAt(1)).getText().toString());
        }
    }

    @Test
    public void pictureAndLabelOpenTheirScreenWithTheSelectedDelay() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((Spinner) activity.linearLayout.getChildAt(2)).setSelection(3);

        for (int row = 0; row < SCREENS.length; row++) {
            LinearLayout rowLayout = (LinearLayout) activity.linearLayout.getChildAt(4 + row);
            for (int child = 0; child < 2; child++) {
                View tapped = rowLayout.getChildAt(child);
                tapped.performClick();

                // Taking the intent off Robolectric's queue leaves the next call to see only the
                // following tap's intent.
                Intent started = shadowOf(activity).getNextStartedActivity();
                assertEquals(SCREENS[row].getName(), started.getComponent().getClassName());
                // Spinner position 3 is "2 seconds", and it is passed on as that label text, not
                // as a number of milliseconds.
                assertEquals("2 seconds", started.getStringExtra("size"));
            }
        }
    }
}
