/*
 * Edits the background colour and the tag colour variant, saving every change at once to the
 * "setting" preferences. On start it reads the stored RGB and tag values to fill the preview
 * frame, seek bars and tag image. Each seek bar move rebuilds the colour from the moved bar and
 * the two stored channels. Each colour button stores a code from 1 to 4 and redraws the tag
 * through FunctJomo.getMotion. OK only closes the screen, because everything is already committed.
 */
package com.norvabex.app.jgreenscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SetColorActivity extends AppCompatActivity implements SeekBar.OnSeekBarChangeListener {

    /**
     * Kept as fields because onProgressChanged, which all three bars share, needs fl to repaint
     * the preview.
     */
    SeekBar sbR, sbG, sbB;
    FrameLayout fl;
    Button btn_ok, btn_black, btn_red, btn_white, btn_blue;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_color);

        SharedPreferences sp = getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE);

        // With nothing saved the colour is (0, 200, 0), a green. onProgressChanged uses the same
        // defaults, so the two paths agree.
        int color_r = sp.getInt("color_r", 0);
        int color_g = sp.getInt("color_g", 200);
        int color_b = sp.getInt("color_b", 0);
        // Final because the button listeners capture it. It is read once, so the tag shape stays
        // fixed while this screen is open; only its colour changes.
        final int tag_motion = sp.getInt("tag_motion", R.drawable.tag1_tran);
        int tag_color = sp.getInt("tag_motion_color", 1);



        final FunctJomo jomo = new FunctJomo(getApplicationContext());

        final ImageView im_tag = findViewById(R.id.im_tag);

        im_tag.setImageResource(jomo.getMotion(tag_motion, tag_color));


        int col = Color.rgb(color_r, color_g, color_b);
        fl = findViewById(R.id.frameLayout);
        fl.setBackgroundColor(col);



        sbR = findViewById(R.id.sbar_red);
        // The 0–255 range matches one Color.rgb channel. setProgress runs before this bar's
        // listener is attached, so setting the start value saves nothing.
        sbR.setMax(255);
        sbR.setProgress(color_r);
        sbR.setOnSeekBarChangeListener(this);

        sbG = findViewById(R.id.sbar_green);
        sbG.setMax(255);
        sbG.setProgress(color_g);
        sbG.setOnSeekBarChangeListener(this);

        sbB = findViewById(R.id.sbar_blue);
        sbB.setMax(255);
        sbB.setProgress(color_b);
        sbB.setOnSeekBarChangeListener(this);


        btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No saving here; each bar and button has already committed its value.
                finish();
            }
        });


        btn_black = findViewById(R.id.btn_set_col_black);
        btn_black.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor spe = sp.edit();
                // Colour code 1 for this button; white writes 2, blue 3 and red 4, the codes
                // getMotion understands.
                spe.putInt("tag_motion_color", 1);
                // commit writes synchronously, so the value is on disk before the toast appears.
                spe.commit();
                Toast.makeText(SetColorActivity.this, "Saved", Toast.LENGTH_SHORT).show();

                // Passes the code just saved rather than re-reading preferences, so the preview
                // matches the stored value.
                im_tag.setImageResource(jomo.getMotion(tag_motion, 1));
            }
        });

        btn_white = findViewById(R.id.btn_set_col_white);
        btn_white.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor spe = sp.edit();
                spe.putInt("tag_motion_color", 2);
                spe.commit();
                Toast.makeText(SetColorActivity.this, "Saved", Toast.LENGTH_SHORT).show();

                im_tag.setImageResource(jomo.getMotion(tag_motion, 2));
            }
        });
        btn_blue = findViewById(R.id.btn_set_col_blue);
        btn_blue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor spe = sp.edit();
                spe.putInt("tag_motion_color", 3);
                spe.commit();
                Toast.makeText(SetColorActivity.this, "Saved", Toast.LENGTH_SHORT).show();

                im_tag.setImageResource(jomo.getMotion(tag_motion, 3));
            }
        });

        btn_red = findViewById(R.id.btn_set_col_red);
        btn_red.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
                SharedPreferences.Editor spe = sp.edit();
                spe.putInt("tag_motion_color", 4);
                spe.commit();
                Toast.makeText(SetColorActivity.this, "Saved", Toast.LENGTH_SHORT).show();

                im_tag.setImageResource(jomo.getMotion(tag_motion, 4));
            }
        });


        AdView mAdView = findViewById(R.id.jomoAd);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
    }

    /**
     * Runs for every bar change, whether from the user or from code, because fromUser is not
     * checked. The other two channels come from preferences, not from the bars. This works because
     * each change is committed immediately, so the stored values stay current.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {


        SharedPreferences sp = getSharedPreferences("setting", Context.MODE_PRIVATE);
        SharedPreferences.Editor spe = sp.edit();

        int color_r = sp.getInt("color_r", 0);
        int color_g = sp.getInt("color_g", 200);
        int color_b = sp.getInt("color_b", 0);
        // For example, with stored (0, 200, 0) and the red bar moved to 120, the frame becomes
        // rgb(120, 200, 0) and color_r becomes 120. An unknown bar id falls through and writes
        // nothing.
        switch (seekBar.getId()) {
            case R.id.sbar_red:
                fl.setBackgroundColor(Color.rgb(progress, color_g, color_b));
                spe.putInt("color_r", progress);
                spe.commit();
                break;

            case R.id.sbar_green:
                fl.setBackgroundColor(Color.rgb(color_r, progress, color_b));
                spe.putInt("color_g", progress);
                spe.commit();
                break;

            case R.id.sbar_blue:
                fl.setBackgroundColor(Color.rgb(color_r, color_g, progress));
                spe.putInt("color_b", progress);
                spe.commit();
                break;
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
