/*
 * Previews two tag images at the top-left and top-right corners and adjusts their shared margin
 * and size. A margin bar runs from 0 to 100dp and a size bar from 0 to 200dp. Both values are
 * stored in dp under "tag_margin" and "tag_size" in the "setting" preferences and turned into
 * pixels with FunctJomo for layout. Each bar listener commits its own value, and the size listener
 * reads the margin back from preferences, so both previews always combine the latest margin and
 * size.
 */
package com.norvabex.app.jgreenscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SetMarginActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_margin);

        final FunctJomo jomo = new FunctJomo(this);
        final ImageView im_tag = findViewById(R.id.im_tag);
        final ImageView im_tag2 = findViewById(R.id.im_tag2);

        final TextView show_dp = findViewById(R.id.text_margin_show);
        final TextView show_size_dp = findViewById(R.id.text_size_show);

        Button btn_ok = findViewById(R.id.btn_ok);
        btn_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        final SharedPreferences sp = getApplicationContext().getSharedPreferences("setting", Context.MODE_PRIVATE);
        // One editor is shared by both listeners; each commit writes whatever was put since the
        // previous commit.
        final SharedPreferences.Editor speditor = sp.edit();
        int tag_motion = sp.getInt("tag_motion", R.drawable.tag1_tran);
        int tag_color = sp.getInt("tag_motion_color", 1);

        im_tag.setImageResource(jomo.getMotion(tag_motion, tag_color));
        im_tag2.setImageResource(jomo.getMotion(tag_motion, tag_color));

        // With nothing saved the tag is 43dp square and sits 60dp from the edges.
        int tag_size = sp.getInt("tag_size", 43);
        int tag_size_px = jomo.ConvertDPtoPixel(tag_size);
        int tag_margin = sp.getInt("tag_margin", 60);
        int tag_margin_px = jomo.ConvertDPtoPixel(tag_margin);


        // getLayoutParams() is statically a ViewGroup.LayoutParams, so this copy keeps only width
        // and height. Margins, size and gravity are therefore all set explicitly below.
        FrameLayout.LayoutParams flp = new FrameLayout.LayoutParams(im_tag.getLayoutParams());

        FrameLayout.LayoutParams flp2 = new FrameLayout.LayoutParams(im_tag2.getLayoutParams());

        flp.setMargins(tag_margin_px, tag_margin_px, 0, 0);
        flp.height = tag_size_px;
        flp.width = tag_size_px;

        // Mirror of the left tag: top and right margins, with right gravity so the margin counts
        // from the right edge.
        flp2.setMargins(0, tag_margin_px, tag_margin_px, 0);
        flp2.height = tag_size_px;
        flp2.width = tag_size_px;
        flp2.gravity = Gravity.RIGHT;

        im_tag.setLayoutParams(flp);
        im_tag2.setLayoutParams(flp2);

        show_dp.setText(tag_margin + "dp");
        show_size_dp.setText(tag_size + "dp");

        SeekBar sbar = findViewById(R.id.sbar_red);
        // Margin range 0–100dp, size range 0–200dp. setProgress runs before the listeners are
        // attached, so the start values are not written back.
        sbar.setMax(100);
        sbar.setProgress(tag_margin);

        SeekBar sbar_size = findViewById(R.id.sbar_size);
        sbar_size.setMax(200);
        sbar_size.setProgress(tag_size);


        sbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                FunctJomo jomo_in = new FunctJomo(getApplicationContext());
                // The progress value is in dp; for example, 50 at density 2.0 gives a 100px
                // margin.
                int progress_pixel = jomo_in.ConvertDPtoPixel(progress);

                show_dp.setText(progress + "dp");

                // Copying through MarginLayoutParams keeps the current width and height, so the
                // size set by the other bar survives a margin change.
                ViewGroup.MarginLayoutParams marginParams = new ViewGroup.MarginLayoutParams(im_tag.getLayoutParams());
                marginParams.setMargins(progress_pixel, progress_pixel, 0, 0);
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(marginParams);
                im_tag.setLayoutParams(layoutParams);

                ViewGroup.MarginLayoutParams marginParams2 = new ViewGroup.MarginLayoutParams(im_tag2.getLayoutParams());
                marginParams2.setMargins(0, progress_pixel, progress_pixel, 0);
                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams(marginParams2);
                // MarginLayoutParams has no gravity field, so right gravity must be set again or
                // this tag would move to the left edge.
                layoutParams2.gravity = Gravity.RIGHT;
                im_tag2.setLayoutParams(layoutParams2);

                // Stores dp, not pixels, so the saved margin does not depend on the screen
                // density.
                speditor.putInt("tag_margin", progress);
                speditor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        sbar_size.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

                FunctJomo jomo_in = new FunctJomo(getApplicationContext());
                // Margin comes from preferences rather than the margin bar; the margin listener
                // commits on every move, so this value is current.
                int tag_margin = sp.getInt("tag_margin", 60);
                int tag_margin_px = jomo_in.ConvertDPtoPixel(tag_margin);
                int progress_pixel = jomo_in.ConvertDPtoPixel(progress);

                show_size_dp.setText(progress + "dp");


                // As in onCreate, this copy keeps only width and height, so both margins are
                // applied again before the new size.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(im_tag.getLayoutParams());
                layoutParams.setMargins(tag_margin_px, tag_margin_px, 0, 0);
                layoutParams.width = progress_pixel;
                layoutParams.height = progress_pixel;
                im_tag.setLayoutParams(layoutParams);

                FrameLayout.LayoutParams layoutParams2 = new FrameLayout.LayoutParams((im_tag2.getLayoutParams()));
                layoutParams2.setMargins(0, tag_margin_px, tag_margin_px, 0);
                layoutParams2.gravity = Gravity.RIGHT;
                layoutParams2.width = progress_pixel;
                layoutParams2.height = progress_pixel;
                im_tag2.setLayoutParams(layoutParams2);


                // Stores dp; for example, progress 80 at density 2.0 shows a 160px tag but saves
                // 80.
                speditor.putInt("tag_size", progress);
                speditor.commit();
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });


        AdView mAdView = findViewById(R.id.jomoAd);
        // Loads a banner ad with a default request; this has no effect on the saved settings.
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

    }
}
