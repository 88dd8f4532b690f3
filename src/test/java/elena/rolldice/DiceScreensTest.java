/*
 * Drives the one-, two- and three-die screens under Robolectric and checks each roll. A roll
 * starts when a screen opens and again on each tap. It shows the hourglass until the chosen delay
 * passes, then shows a face, plays one sound and vibrates. Each test opens a screen through open,
 * which passes the delay label under the "size" extra. It calls assertRoll right after each
 * trigger, so the main looper's clock has not moved since that roll began. A listener installed in
 * setUp collects every media player created during a test in sounds, and assertRoll counts entries
 * there to tell one roll from the next.
 */
package elena.rolldice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.Vibrator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowVibrator;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DiceScreensTest {

    /**
     * The six drawables a die may show once the wait ends; assertRoll accepts any of them because
     * the rolled value is not fixed.
     */
    private static final List<Integer> FACES = Arrays.asList(R.drawable.dice1wide, R.drawable.dice2wide,
            R.drawable.dice3wide, R.drawable.dice4wide, R.drawable.dice5wide, R.drawable.dice6wide);

    /**
     * Grows by one entry per player created, in creation order; JUnit builds a new test instance
     * for each test method, so each test starts with an empty list.
     */
    private final List<ShadowMediaPlayer> sounds = new ArrayList<>();

    @Before
    public void setUp() {
        // Host set-up: the clock moves only when a test idles, and the media player knows the
        // sound's length, so MediaPlayer.create gives a player.
        ShadowChoreographer.setFrameDelay(Duration.ZERO);
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(300, 0));
        // Records each player's shadow so assertRoll can count new players and check the source
        // and state of the one a roll made.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> sounds.add(shadow));
    }

    @Test
    public void oneDiceRollsOnOpeningButtonAndDie() {
        OneActivity activity = open(OneActivity.class, "0.5 seconds");
        // Child 1 is the button that rerolls and child 2 is the die, the same order the two-dice
        // screen uses.
        ImageView die = (ImageView) activity.linearLayout.getChildAt(2);

        assertRoll(activity, 500, die);
        activity.linearLayout.getChildAt(1).performClick();
        assertRoll(activity, 500, die);
        die.performClick();
        assertRoll(activity, 500, die);
    }

    @Test
    public void twoDiceRollTogetherOnOpeningButtonAndEitherDie() {
        TwoActivity activity = open(TwoActivity.class, "0.1 seconds");
        ImageView die1 = (ImageView) activity.linearLayout.getChildAt(2);
        ImageView die2 = (ImageView) activity.linearLayout.getChildAt(3);

        assertRoll(activity, 100, die1, die2);
        activity.linearLayout.getChildAt(1).performClick();
        assertRoll(activity, 100, die1, die2);
        die1.performClick();
        assertRoll(activity, 100, die1, die2);
        die2.performClick();
        assertRoll(activity, 100, die1, die2);
    }

    @Test
    public void threeDiceRollTogetherOnOpeningAndAnyDie() {
        ThreeActivity activity = open(ThreeActivity.class, "2 seconds");
        LinearLayout list = activity.linearLayout;
        // On this screen child 1 is already a die, so all three dice are read from children 1 to
        // 3.
        ImageView[] dice = {(ImageView) list.getChildAt(1), (ImageView) list.getChildAt(2), (ImageView) list.getChildAt(3)};

        assertRoll(activity, 2000, dice);
        for (ImageView tapped : dice) {
            tapped.performClick();
            assertRoll(activity, 2000, dice);
        }
    }

    @Test
    public void oneSecondUnknownLabelAndNoExtrasKeepOneSecond() {
        // A label that means one second, a label outside the start screen's choices, and an intent
        // with no extra all end up at 1000 ms.
        assertEquals(1000, open(TwoActivity.class, "1 second").delay);
        assertEquals(1000, open(TwoActivity.class, "3 seconds").delay);
        assertEquals(1000, Robolectric.buildActivity(TwoActivity.class).setup().get().delay);
    }

    @Test
    public void leavingDuringTheWaitCancelsTheRoll() {
        for (Class<? extends Activity> screen : Arrays.asList(OneActivity.class, TwoActivity.class, ThreeActivity.class)) {
            // destroy runs right after setup, so the roll begun on opening is still waiting;
            // idling 500 ms afterwards reaches the end it would have had, yet no player appears
            // and the vibrator stays off.
            Activity activity = Robolectric.buildActivity(screen, withDelay(screen, "0.5 seconds")).setup().destroy().get();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            assertEquals(screen.getSimpleName(), 0, sounds.size());
            assertFalse(shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
        }
    }

    private static <T extends Activity> T open(Class<T> screen, String delay) {
        return Robolectric.buildActivity(screen, withDelay(screen, delay)).setup().get();
    }

    /**
     * Each screen reads its delay label from this extra, kept as text such as "0.5 seconds".
     */
    private static Intent withDelay(Class<? extends Activity> screen, String delay) {
        return new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("size", delay);
    }

    /** A roll has just begun: every die waits on the hourglass until the delay, then shows a face. */
    private void assertRoll(Activity activity, long delay, ImageView... dice) {
        int soundsBefore = sounds.size();
        assertAllShow(R.drawable.hourglasswide, dice);
        // Idling delay - 1 ms, for example 499 ms for a 500 ms delay, stops just short of the end,
        // so the hourglass must still show and no sound may exist yet; the following 1 ms idle
        // crosses the boundary.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(delay - 1));
        assertAllShow(R.drawable.hourglasswide, dice);
        assertEquals(soundsBefore, sounds.size());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        for (ImageView die : dice) {
            assertTrue(FACES.contains(resourceOf(die)));
        }
        // Exactly one player per roll, even with two or three dice, which makes index soundsBefore
        // this roll's player.
        assertEquals("one sound a roll", soundsBefore + 1, sounds.size());
        ShadowMediaPlayer sound = sounds.get(soundsBefore);
        assertEquals(R.raw.dice, sound.getSourceResId());
        assertEquals(ShadowMediaPlayer.State.STARTED, sound.getState());
        // Checked with no further idling after the roll ends, so a 200 ms vibration started then
        // is still running.
        ShadowVibrator vibrator = shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE));
        assertTrue(vibrator.isVibrating());
        assertEquals(200, vibrator.getMilliseconds());
    }

    private static void assertAllShow(int drawable, ImageView... dice) {
        for (ImageView die : dice) {
            assertEquals(drawable, resourceOf(die));
        }
    }

    private static int resourceOf(ImageView die) {
        // Dice are compared by the resource id Robolectric records when a drawable is loaded from
        // a resource.
        return shadowOf(die.getDrawable()).getCreatedFromResId();
    }
}
