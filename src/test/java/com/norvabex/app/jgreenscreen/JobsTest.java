package com.norvabex.app.jgreenscreen;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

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
        from.findViewById(id).performClick();
        return (T) start(shadowOf(from).getNextStartedActivity());
    }

    private static Activity start(Intent intent) throws Exception {
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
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
}
