/*
 * Shows a full-screen page that holds one StillPageFragment in still_act_container.
 */
package com.norvabex.app.jgreenscreen;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.WindowManager;

public class StillPageActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Full screen is set before the layout is inflated, so the page fills the whole display.
        this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_still_page);


        // The fragment is added only on first creation. After a recreation the fragment manager
        // brings the old fragment back, and adding another would put two pages in the container.
        if (savedInstanceState == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.still_act_container, new StillPageFragment());
            transaction.commit();
        }
    }
}
