/*
 * Drives the app as a user would under Robolectric. startLauncher resolves the manifest's launcher
 * intent, tap clicks a view and builds the activity the click asked for, and start runs the
 * lifecycle and then drains the main looper. Tests that depend on settings commit them to the
 * "setting" preferences before the first activity is built, because the screens read them while
 * being created.
 */
package com.norvabex.app.jgreenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** One test a job, each started from the launcher activity that the manifest names. */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {

    /** Starts the activity that the manifest names as the launcher. */
    static Activity startLauncher() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return start(launch);
    }

    /** Taps the view, then starts the activity that the tap asked for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T tap(Activity from, int id) throws Exception {
        // The click runs its listener at once. Robolectric only records the requested activity,
        // and getNextStartedActivity removes it from that record, so repeated taps on one screen
        // each get their own intent; a tap that starts nothing gives null, and start then throws.
        from.findViewById(id).performClick();
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        // asSubclass throws if the component is not an Activity.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup takes the activity through create, start, post-create, resume and becoming
        // visible.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Runs the tasks posted to the main looper during startup, such as fragment transactions
        // committed with commit(), so their views exist before the test looks for them.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void menuOpensEachScreen() throws Exception {
        Activity menu = startLauncher();
        assertTrue(menu instanceof MainWindows);
        assertTrue(tap(menu, R.id.imb_swipe) instanceof SwipeHorizontalActivity);
        assertTrue(tap(menu, R.id.imb_fixed) instanceof StillPageActivity);
        assertTrue(tap(menu, R.id.imb_setting) instanceof SettingActivity);
        assertTrue(tap(menu, R.id.imb_fswipe) instanceof FixedSwipeHorizontalActivity);
        assertEquals(View.VISIBLE, menu.findViewById(R.id.adView).getVisibility());
    }

    static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("setting", 0);
    }

    static int imageOf(View root, int id) {
        // This works only for drawables loaded from a resource, whose shadow remembers the id they
        // were created from.
        return shadowOf(((ImageView) root.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static int backgroundOf(View view) {
        // Assumes the background is a plain ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static boolean fullScreen(Activity activity) {
        return (activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0;
    }

    @Test
    public void swipeModeShowsStoredSettings() throws Exception {
        // commit writes synchronously, so the values are stored before the swipe screen reads
        // them. Tag 3 with colour 4 gives tag3_tran_4, and five dots show the four corners and the
        // centre but not the top centre.
        prefs().edit().putInt("tag_motion", R.drawable.tag3_tran).putInt("tag_motion_color", 4)
                .putInt("screen_num_dot", 5).putInt("tag_margin", 20).putInt("tag_size", 80)
                .putInt("color_r", 10).putInt("color_g", 20).putInt("color_b", 30).commit();
        Activity swipe = tap(startLauncher(), R.id.imb_swipe);
        assertTrue(fullScreen(swipe));
        ViewPager pager = (ViewPager) swipe.findViewById(R.id.viewpager_activity);
        // There are forty pages, opened at page 21, so there are pages on both sides.
        assertEquals(40, pager.getAdapter().getCount());
        assertEquals(21, pager.getCurrentItem());

        View page = pager.findViewById(R.id.swipe_fragment_main_layout);
        assertEquals(Color.rgb(10, 20, 30), backgroundOf(page));
        assertEquals(R.drawable.tag3_tran_4, imageOf(page, R.id.im_center));
        assertEquals(View.VISIBLE, page.findViewById(R.id.im_btmright).getVisibility());
        assertEquals(View.INVISIBLE, page.findViewById(R.id.im_upcenter).getVisibility());
        ViewGroup.MarginLayoutParams upleft = (ViewGroup.MarginLayoutParams) page.findViewById(R.id.im_upleft).getLayoutParams();
        // Robolectric's default display is mdpi, where one dp is one pixel, so the stored 20 and
        // 80 come through unchanged.
        assertEquals(20, upleft.leftMargin);
        assertEquals(80, upleft.width);
    }

    @Test
    public void stillModeShowsGreenPageAndBackReturns() throws Exception {
        Activity still = tap(startLauncher(), R.id.imb_fixed);
        assertTrue(fullScreen(still));
        View page = ((ViewGroup) still.findViewById(R.id.still_act_container)).getChildAt(0);
        assertEquals(Color.rgb(0, 200, 0), backgroundOf(page));
        still.onBackPressed();
        assertTrue(still.isFinishing());
        // recreate destroys the activity and rebuilds it with its saved state; a single child
        // shows that the fragment was restored, not added a second time.
        Activity turned = Robolectric.buildActivity(StillPageActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.still_act_container)).getChildCount());
    }

    @Test
    public void fixedSwipeModeLaysPagerOverTagScreen() throws Exception {
        Activity fixed = tap(startLauncher(), R.id.imb_fswipe);
        assertTrue(fullScreen(fixed));
        View tags = ((ViewGroup) fixed.findViewById(R.id.fswipe_act_container)).getChildAt(0);
        // The tag screen behind the pager reuses the swipe page layout.
        assertEquals(R.id.swipe_fragment_main_layout, tags.getId());
        // Nothing was stored in this test, so the top-left tag shows the default tag1_tran.
        assertEquals(R.drawable.tag1_tran, imageOf(tags, R.id.im_upleft));
        ViewPager pager = (ViewPager) fixed.findViewById(R.id.viewpager_activity2);
        assertEquals(40, pager.getAdapter().getCount());
        assertEquals(21, pager.getCurrentItem());
        assertTrue(((PagerAdapterFSwipeFragment) pager.getAdapter()).getItem(21) instanceof TwoPointFragment);
        Activity turned = Robolectric.buildActivity(FixedSwipeHorizontalActivity.class).setup().recreate().get();
        assertEquals(1, ((ViewGroup) turned.findViewById(R.id.fswipe_act_container)).getChildCount());
    }

    @Test
    public void settingsStoreEachChoice() throws Exception {
        Activity menu = startLauncher();
        Activity settings = tap(menu, R.id.imb_setting);
        settings.findViewById(R.id.image_tag5).performClick();
        // A tag choice is saved as soon as it is tapped and is confirmed with a "Saved" toast.
        assertEquals(R.drawable.tag5_tran, prefs().getInt("tag_motion", 0));
        assertEquals("Saved", ShadowToast.getTextOfLatestToast());
        settings.findViewById(R.id.im_sc3dot).performClick();
        assertEquals(3, prefs().getInt("screen_num_dot", 0));

        Switch tagSwitch = (Switch) settings.findViewById(R.id.tag_switch);
        assertTrue(tagSwitch.isChecked());
        tagSwitch.performClick();
        // The default of 1 passed to getInt makes the check fail if nothing was stored.
        assertEquals(0, prefs().getInt("tag_enable", 1));
        // A settings screen opened afresh reads the switch state back from the stored value.
        assertFalse(((Switch) tap(menu, R.id.imb_setting).findViewById(R.id.tag_switch)).isChecked());

        assertTrue(tap(settings, R.id.btn_setmargin) instanceof SetMarginActivity);
        assertTrue(tap(settings, R.id.btn_setcolor) instanceof SetColorActivity);
        settings.findViewById(R.id.btn_setting_ok).performClick();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void marginScreenStoresAndMovesPreviewTags() throws Exception {
        Activity margin = tap(tap(startLauncher(), R.id.imb_setting), R.id.btn_setmargin);
        ((SeekBar) margin.findViewById(R.id.sbar_red)).setProgress(30);
        ((SeekBar) margin.findViewById(R.id.sbar_size)).setProgress(150);
        // setProgress fires the bars' change listeners, which store the value and update the
        // labels without any button press.
        assertEquals(30, prefs().getInt("tag_margin", 0));
        assertEquals(150, prefs().getInt("tag_size", 0));
        assertEquals("30dp", ((TextView) margin.findViewById(R.id.text_margin_show)).getText().toString());
        assertEquals("150dp", ((TextView) margin.findViewById(R.id.text_size_show)).getText().toString());

        FrameLayout.LayoutParams left = (FrameLayout.LayoutParams) margin.findViewById(R.id.im_tag).getLayoutParams();
        FrameLayout.LayoutParams right = (FrameLayout.LayoutParams) margin.findViewById(R.id.im_tag2).getLayoutParams();
        // The first preview tag is pinned left and the second right; both are moved by the margin
        // and sized by the size, which at mdpi equal 30 and 150 pixels.
        assertEquals(30, left.leftMargin);
        assertEquals(150, left.width);
        assertEquals(30, right.rightMargin);
        assertEquals(150, right.height);
        assertEquals(Gravity.RIGHT, right.gravity);
        margin.findViewById(R.id.btn_ok).performClick();
        assertTrue(margin.isFinishing());
    }

    @Test
    public void colourScreenStoresAndRepaints() throws Exception {
        Activity colour = tap(tap(startLauncher(), R.id.imb_setting), R.id.btn_setcolor);
        ((SeekBar) colour.findViewById(R.id.sbar_green)).setProgress(50);
        ((SeekBar) colour.findViewById(R.id.sbar_blue)).setProgress(70);
        assertEquals(50, prefs().getInt("color_g", 0));
        // Red was never moved, so the preview is rgb(0, 50, 70).
        assertEquals(Color.rgb(0, 50, 70), backgroundOf(colour.findViewById(R.id.frameLayout)));

        colour.findViewById(R.id.btn_set_col_blue).performClick();
        assertEquals(3, prefs().getInt("tag_motion_color", 0));
        // With no tag stored, the preview uses tag1_tran, which colour 3 turns into tag1_tran_3.
        assertEquals(R.drawable.tag1_tran_3, imageOf(colour.getWindow().getDecorView(), R.id.im_tag));
        colour.findViewById(R.id.btn_ok).performClick();
        assertTrue(colour.isFinishing());
    }
}
