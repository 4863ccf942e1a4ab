/*
 * Checks three rules: which drawable FunctJomo.getMotion picks for a tag and colour, how
 * ConvertDPtoPixel rounds, and which of the seven tags show for a dot count and the on-off switch.
 * shown stores those two settings, builds the fixed-swipe screen directly and reads each tag's
 * visibility in TAGS order.
 */
package com.norvabex.app.jgreenscreen;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The rules that the jobs rest on: the tag image, the dp rounding and which tags show. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {

    /**
     * JUnit makes a new instance for each test, so each test gets a FunctJomo on that test's
     * application.
     */
    private final FunctJomo jomo = new FunctJomo(RuntimeEnvironment.getApplication());

    @Test
    public void getMotionPicksColourAndFallsBack() {
        assertEquals(R.drawable.tag1_tran, jomo.getMotion(R.drawable.tag1_tran, 1));
        assertEquals(R.drawable.tag1_tran_2, jomo.getMotion(R.drawable.tag1_tran, 2));
        // Colour 9 is out of range, so tag1 keeps its plain image.
        assertEquals(R.drawable.tag1_tran, jomo.getMotion(R.drawable.tag1_tran, 9));
        assertEquals(R.drawable.tag2_tran, jomo.getMotion(R.drawable.tag2_tran, 1));
        assertEquals(R.drawable.tag4_tran_3, jomo.getMotion(R.drawable.tag4_tran, 3));
        assertEquals(R.drawable.tag6_tran_4, jomo.getMotion(R.drawable.tag6_tran, 4));
        assertEquals(R.drawable.tag7_tran_2, jomo.getMotion(R.drawable.tag7_tran, 2));
        // A colour outside 1..4 for tag2..tag7, and an unknown tag, give tag1_tran.
        assertEquals(R.drawable.tag1_tran, jomo.getMotion(R.drawable.tag5_tran, 0));
        assertEquals(R.drawable.tag1_tran, jomo.getMotion(0, 2));
    }

    @Test
    @Config(qualifiers = "420dpi")
    public void dpToPixelRoundsToNearest() {
        // At 420dpi one dp is 2.625 pixels. So 43 dp is 112.875, which rounds to 113 where
        // truncation would give 112, and 1 dp is 2.625, which rounds to 3.
        assertEquals(113, jomo.ConvertDPtoPixel(43));
        assertEquals(3, jomo.ConvertDPtoPixel(1));
        assertEquals(0, jomo.ConvertDPtoPixel(0));
    }

    private static final int[] TAGS = {R.id.im_upleft, R.id.im_upright, R.id.im_btmleft, R.id.im_btmright,
            R.id.im_upcenter, R.id.im_center, R.id.im_btmcenter};

    /** Which of TAGS show, as a string of 1s and 0s, on the tag screen built from these settings. */
    private static String shown(int dots, int enabled) {
        JobsTest.prefs().edit().putInt("screen_num_dot", dots).putInt("tag_enable", enabled).commit();
        Activity activity = Robolectric.buildActivity(FixedSwipeHorizontalActivity.class).setup().get();
        View tags = activity.findViewById(R.id.fswipe_act_container);
        StringBuilder shown = new StringBuilder();
        for (int id : TAGS) shown.append(tags.findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0);
        return shown.toString();
    }

    @Test
    public void dotCountAndSwitchChooseTheTagsShown() {
        // The strings follow TAGS order. Two dots show the top and bottom centre, three add the
        // centre, four show only the corners, five show the corners and the centre, and seven show
        // all; with the switch off, none show.
        assertEquals("0000101", shown(2, 1));
        assertEquals("0000111", shown(3, 1));
        assertEquals("1111000", shown(4, 1));
        assertEquals("1111010", shown(5, 1));
        assertEquals("1111111", shown(7, 1));
        assertEquals("0000000", shown(5, 0));
    }
}
