/*
 * Home menu. It wires four image buttons that each start one screen: the swipe pager, the still
 * page, settings or the fixed-swipe pager. It also loads a banner ad.
 */
package com.norvabex.app.jgreenscreen;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageButton;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class MainWindows extends AppCompatActivity {

    private AdView mAdView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main2);

        // These ids must exist in activity_main2; findViewById returns null otherwise and the
        // setOnClickListener calls below would throw.
        ImageButton btn_swipe = findViewById(R.id.imb_swipe);
        ImageButton btn_still = findViewById(R.id.imb_fixed);
        ImageButton btn_setting = findViewById(R.id.imb_setting);
        ImageButton btn_fswipe = findViewById(R.id.imb_fswipe);


        btn_swipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This activity is never finished, so it stays on the back stack and Back from the
                // started screen returns here.
                Intent myIntent = new Intent(MainWindows.this, SwipeHorizontalActivity.class);
                MainWindows.this.startActivity(myIntent);
            }
        });

        btn_still.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainWindows.this, StillPageActivity.class);
                MainWindows.this.startActivity(myIntent);
            }
        });

        btn_setting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainWindows.this, SettingActivity.class);
                MainWindows.this.startActivity(myIntent);
            }
        });


        btn_fswipe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent myIntent = new Intent(MainWindows.this, FixedSwipeHorizontalActivity.class);
                MainWindows.this.startActivity(myIntent);
            }
        });




        mAdView = findViewById(R.id.adView);
        // A default request with no targeting; loadAd works asynchronously and the banner fills in
        // when the response arrives.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);


    }
}
