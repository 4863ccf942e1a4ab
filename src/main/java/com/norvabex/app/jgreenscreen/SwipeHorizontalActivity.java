/*
 * Shows swipe fragments full screen in a horizontal ViewPager: onCreate hides the status bar,
 * inflates the layout, attaches a PagerAdapterSwipeFragment built on this activity's support
 * fragment manager, then opens on page 21.
 */
package com.norvabex.app.jgreenscreen;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class SwipeHorizontalActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_swipe_horizontal);


        ViewPager pager = findViewById(R.id.viewpager_activity);

        PagerAdapterSwipeFragment myPAdap = new PagerAdapterSwipeFragment
                (getSupportFragmentManager());
        // The adapter has to be attached before setCurrentItem, because a ViewPager with no
        // adapter has no pages to select.
        pager.setAdapter(myPAdap);
        // Starts mid-way, as the fixed swipe mode does, so the pages swipe both ways.
        pager.setCurrentItem(21);
    }
}
