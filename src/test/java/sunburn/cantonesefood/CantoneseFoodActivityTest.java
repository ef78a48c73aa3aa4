/*
 * Tests the browsing screen through Robolectric, starting it the way the launcher does and then
 * driving its buttons and picture. The helpers find out which item is shown from the resource the
 * image came from. They find out which sounds played from the SoundPool shadow's record, so each
 * test checks both the picture and the sound for a step. The two helpers that return data are
 * static so the quiz tests can reuse them.
 */
package sunburn.cantonesefood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.view.MotionEvent;
import android.widget.ImageView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CantoneseFoodActivityTest {
    private CantoneseFoodActivity activity;
    private ImageView picture;

    /** Starts the activity that the manifest's launcher intent names, as Android's launcher does. */
    static Activity startFromLauncher() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // If the manifest declares no launcher activity, this returns null and the next line
        // throws. Reading the class from the intent makes the tests follow the manifest rather
        // than a hard-coded class.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> start = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        // setup() runs create, start and resume, so the views exist and the resume hooks have run
        // before any test touches them.
        return Robolectric.buildActivity(start, launch).setup().get();
    }

    /** The raw sounds that the pool has played, by name, once per play. */
    static List<String> played(SoundPool pool) throws Exception {
        List<String> names = new ArrayList<String>();
        // Each R.raw field holds a raw resource id. The names come out in field order, not play
        // order, so the tests compare only empty lists or lists with one sound.
        for (Field sound : R.raw.class.getFields()) {
            // Adds the name once per recorded playback, so two plays of cereal add "cereal" twice.
            for (int n = shadowOf(pool).getResourcePlaybacks(sound.getInt(null)).size(); n > 0; n--) {
                names.add(sound.getName());
            }
        }
        return names;
    }

    /** The food item that a picture resource shows, such as "apple" for btn_f_apple. */
    static String item(int drawable) {
        String name = RuntimeEnvironment.getApplication().getResources().getResourceEntryName(drawable);
        // For btn_f_apple, lastIndexOf('_') is 5, so substring(6) gives "apple". A name with no
        // underscore comes back whole.
        return name.substring(name.lastIndexOf('_') + 1);
    }

    private String shown() {
        // This works only when the image was set from a resource id.
        return item(shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    @Before
    public void setUp() throws Exception {
        activity = (CantoneseFoodActivity) startFromLauncher();
        picture = (ImageView) activity.findViewById(R.id.foodImageView);
    }

    @Test
    public void startShowsBreadOnWhiteInSilence() throws Exception {
        assertEquals("bread", shown());
        assertEquals(Color.WHITE, ((ColorDrawable) activity.findViewById(R.id.mainlayout).getBackground()).getColor());
        assertTrue(played(activity.mySoundPool).isEmpty());
    }

    @Test
    public void nextStepsForwardAndWrapsFromLastToFirst() throws Exception {
        click(R.id.btnNext);
        assertEquals("cereal", shown());
        assertEquals(List.of("cereal"), played(activity.mySoundPool));
        // The test treats index 36 as the last item, since one more step must wrap to bread, the
        // item shown at start.
        activity.iIterator = 36;
        click(R.id.btnNext);
        assertEquals("bread", shown());
        // The record still holds the earlier cereal play, so this checks only that bread is among
        // the plays.
        assertTrue(shadowOf(activity.mySoundPool).wasResourcePlayed(R.raw.bread));
    }

    @Test
    public void previousWrapsFromFirstToLast() throws Exception {
        click(R.id.btnPrev);
        assertEquals("vegetables", shown());
        assertEquals(List.of("vegetables"), played(activity.mySoundPool));
    }

    @Test
    public void randomShowsAndPlaysTheSameItem() throws Exception {
        click(R.id.btnRandom);
        // The random item isn't known in advance, so the single played sound must equal what is
        // shown.
        assertEquals(List.of(shown()), played(activity.mySoundPool));
    }

    @Test
    public void touchingThePictureReplaysItsSound() throws Exception {
        click(R.id.btnNext);
        // Clearing leaves only the touch's own sound in the record.
        shadowOf(activity.mySoundPool).clearPlayed();
        picture.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(List.of("cereal"), played(activity.mySoundPool));
    }

    @Test
    public void testStartsTheQuizAndFinishesBrowsing() throws Exception {
        click(R.id.btnTest);
        // This returns the intent the activity passed to startActivity.
        assertEquals(FoodTestActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
