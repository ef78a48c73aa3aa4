package sunburn.cantonesefood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static sunburn.cantonesefood.CantoneseFoodActivityTest.item;
import static sunburn.cantonesefood.CantoneseFoodActivityTest.played;

import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class FoodTestActivityTest {
    private static final int[] ANSWER_BUTTONS = {R.id.btn1, R.id.btn2, R.id.btn3, R.id.btn4};

    private ActivityController<FoodTestActivity> controller;
    private FoodTestActivity quiz;
    private SoundPool pool;

    @Before
    public void openQuizFromBrowsing() throws Exception {
        CantoneseFoodActivity browsing = (CantoneseFoodActivity) CantoneseFoodActivityTest.startFromLauncher();
        browsing.findViewById(R.id.btnTest).performClick();
        controller = Robolectric.buildActivity(FoodTestActivity.class, shadowOf(browsing).getNextStartedActivity()).setup();
        quiz = controller.get();
        pool = browsing.mySoundPool;
    }

    /** The items that btn1..btn4 show, in that order. */
    private List<String> pictures() {
        List<String> items = new ArrayList<String>();
        for (int id : ANSWER_BUTTONS) {
            BitmapDrawable shown = (BitmapDrawable) ((ImageView) quiz.findViewById(id)).getDrawable();
            items.add(item(shadowOf(shown.getBitmap()).getCreatedFromResId()));
        }
        return items;
    }

    /** The item whose sound has just played, alone; the record is cleared for the next step. */
    private String answer() throws Exception {
        List<String> sounds = played(pool);
        assertEquals(1, sounds.size());
        shadowOf(pool).clearPlayed();
        return sounds.get(0);
    }

    private int background() {
        return ((ColorDrawable) quiz.findViewById(R.id.testlayout).getBackground()).getColor();
    }

    private void waitForTimer() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
    }

    @Test
    public void questionShowsFourDifferentItemsAndPlaysOne() throws Exception {
        for (int question = 0; question < 50; question++) {
            List<String> pictures = pictures();
            assertEquals(4, new HashSet<String>(pictures).size());
            assertTrue(pictures.contains(answer()));
            quiz.questionGenerator();
        }
        assertEquals(Color.BLACK, background());
    }

    @Test
    public void rightAnswerTurnsGreenThenAsksAnew() throws Exception {
        String answer = answer();
        quiz.findViewById(ANSWER_BUTTONS[pictures().indexOf(answer)]).performClick();
        assertEquals(List.of(answer), played(pool));
        assertEquals(Color.GREEN, background());
        shadowOf(pool).clearPlayed();
        waitForTimer();
        assertEquals(Color.BLACK, background());
        assertTrue(pictures().contains(answer()));
    }

    @Test
    public void wrongAnswerTurnsRedThenReplaysTheAnswer() throws Exception {
        String answer = answer();
        List<String> pictures = pictures();
        int wrong = pictures.get(0).equals(answer) ? 1 : 0;
        quiz.findViewById(ANSWER_BUTTONS[wrong]).performClick();
        assertEquals(List.of(pictures.get(wrong)), played(pool));
        assertEquals(Color.RED, background());
        shadowOf(pool).clearPlayed();
        waitForTimer();
        assertEquals(Color.BLACK, background());
        assertEquals(pictures, pictures());
        assertEquals(answer, answer());
    }

    @Test
    public void touchingTheBackgroundReplaysTheAnswerOnPressOnly() throws Exception {
        String answer = answer();
        ViewGroup layout = (ViewGroup) quiz.findViewById(R.id.testlayout);
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        assertEquals(answer, answer());
        layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        assertTrue(played(pool).isEmpty());
    }

    @Test
    public void backReturnsToBrowsingAndEmptiesTheLayout() throws Exception {
        quiz.findViewById(R.id.btnBack).performClick();
        assertEquals(CantoneseFoodActivity.class.getName(), shadowOf(quiz).getNextStartedActivity().getComponent().getClassName());
        assertTrue(quiz.isFinishing());
        controller.destroy();
        assertEquals(0, ((ViewGroup) quiz.findViewById(R.id.testlayout)).getChildCount());
    }

    @Test
    public void backRightAfterARightAnswerAsksNoQuestionOnTheEmptiedLayout() throws Exception {
        quiz.findViewById(ANSWER_BUTTONS[pictures().indexOf(answer())]).performClick();
        quiz.findViewById(R.id.btnBack).performClick();
        controller.destroy();
        shadowOf(pool).clearPlayed();
        waitForTimer();
        assertTrue(played(pool).isEmpty());
    }
}
