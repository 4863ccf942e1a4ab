/*
 * Shows a full-screen screen holding one SwipeFragment in its own container plus a ViewPager whose
 * 40 pages come from PagerAdapterFSwipeFragment. The pager opens on a middle page.
 */
package com.norvabex.app.jgreenscreen;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class FixedSwipeHorizontalActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Hides the status bar for this window only, before the layout is inflated.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_fixed_swipe_horizontal);


        // The SwipeFragment goes into its own container and is separate from the pager pages
        // below. After a configuration change the fragment manager restores it.
        if (savedInstanceState == null) {
            SwipeFragment fragment = new SwipeFragment();
            FragmentManager manager = getSupportFragmentManager();
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(R.id.fswipe_act_container, fragment);
            transaction.commit();
        }


        ViewPager pager2 = findViewById(R.id.viewpager_activity2);

        PagerAdapterFSwipeFragment myPAdap = new PagerAdapterFSwipeFragment
                (getSupportFragmentManager());
        pager2.setAdapter(myPAdap);
        // Index 21 of the adapter's 40 pages (0–39), so from the start there are 21 pages to swipe
        // back to and 18 ahead.
        pager2.setCurrentItem(21);
    }
}
