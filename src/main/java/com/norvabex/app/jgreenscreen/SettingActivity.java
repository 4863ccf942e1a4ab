/*
 * Lets the user pick the screen-marker settings and stores each choice at once in the "setting"
 * SharedPreferences file, which SwipeFragment reads when it builds its view. onCreate wires every
 * tag image, dot-count image and the two sub-screen buttons to this activity's onClick, which
 * branches on the view id. The on/off switch and the close button get their own listeners. The
 * switch is given its stored state only after its listener is attached, and a banner ad is
 * requested at the end of setup.
 */
package com.norvabex.app.jgreenscreen;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Serves as the click listener for thirteen views registered in onCreate: seven tag images, four
 * dot-count images and the margin and color buttons.
 */
public class SettingActivity extends AppCompatActivity implements View.OnClickListener {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);

        //タグIDを取得
        ImageView im_tag1 = findViewById(R.id.image_tag1);
        // Each of the seven tag images maps in onClick to the matching *_tran drawable id, stored
        // under "tag_motion".
        im_tag1.setOnClickListener(this);
        ImageView im_tag2 = findViewById(R.id.image_tag2);
        im_tag2.setOnClickListener(this);
        ImageView im_tag3 = findViewById(R.id.image_tag3);
        im_tag3.setOnClickListener(this);
        ImageView im_tag4 = findViewById(R.id.image_tag4);
        im_tag4.setOnClickListener(this);
        ImageView im_tag5 = findViewById(R.id.image_tag5);
        im_tag5.setOnClickListener(this);
        ImageView im_tag6 = findViewById(R.id.image_tag6);
        im_tag6.setOnClickListener(this);
        ImageView im_tag7 = findViewById(R.id.image_tag7);
        im_tag7.setOnClickListener(this);

        //ドット数を選択
        ImageView im_sc2dot = findViewById(R.id.im_sc2dot);
        // These four images store 2, 3, 4 or 5 under "screen_num_dot"; SwipeFragment shows all
        // seven markers for any other value.
        im_sc2dot.setOnClickListener(this);
        ImageView im_sc3dot = findViewById(R.id.im_sc3dot);
        im_sc3dot.setOnClickListener(this);
        ImageView im_sc4dot = findViewById(R.id.im_sc4dot);
        im_sc4dot.setOnClickListener(this);
        ImageView im_sc5dot = findViewById(R.id.im_sc5dot);
        im_sc5dot.setOnClickListener(this);

        //マージン設定
        Button btn_setmargin = findViewById(R.id.btn_setmargin);
        btn_setmargin.setOnClickListener(this);

        //色・サイズ設定ボタン
        Button btn_setcolor = findViewById(R.id.btn_setcolor);
        btn_setcolor.setOnClickListener(this);

        //タグのOn/OFFを設定
        final Switch sw = findViewById(R.id.tag_switch);
        // Writes 1 or 0 under "tag_enable"; commit() writes to disk before returning.
        // SwipeFragment hides every marker when it reads 0.
        sw.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferences sp_in1 = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
                SharedPreferences.Editor editor_in1 = sp_in1.edit(); //編集、保存
                if(isChecked == true){
                    editor_in1.putInt("tag_enable", 1);
                    editor_in1.commit();
                }else if(isChecked == false){
                    editor_in1.putInt("tag_enable", 0);
                    editor_in1.commit();
                }
            }
        });

        //設定の現状に応じて、スイッチを操作
        SharedPreferences sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
        // A missing key reads as 1, so on first launch the switch is shown on; a stored value
        // other than 0 or 1 leaves the switch in its layout state. Because the listener above is
        // already attached, a state change here fires it and writes back the same value just read.
        int tag_enable = sp.getInt("tag_enable", 1);
            if(tag_enable == 1){
                sw.setChecked(true);
            }else if (tag_enable == 0){
                sw.setChecked(false);
            }

        //設定画面を閉じるボタン
        Button btn_setting_ok = findViewById(R.id.btn_setting_ok);
        // Closes the screen through its own listener rather than the shared onClick; nothing needs
        // saving here because each choice was committed when it was made.
        btn_setting_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        //広告の表示

        AdView mAdView = findViewById(R.id.jomoAd);
        // Builds a default ad request and loads it into the banner declared in the layout.
        AdRequest adRequest = new AdRequest.Builder()
                .build();
        mAdView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        // A fresh editor is made on every click; the two navigation cases below never use it, and
        // a view id not listed leaves it untouched.
        SharedPreferences sp = getApplicationContext().getSharedPreferences("setting", MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit(); //編集、保存

        switch(v.getId()){
            case R.id.image_tag1:
                // Stores the drawable resource id itself; SwipeFragment passes it, together with
                // "tag_motion_color", to getMotion before showing it.
                editor.putInt("tag_motion" , R.drawable.tag1_tran );
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.image_tag2:
                editor.putInt("tag_motion", R.drawable.tag2_tran);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.image_tag3:
                editor.putInt("tag_motion", R.drawable.tag3_tran);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.image_tag4:
                editor.putInt("tag_motion", R.drawable.tag4_tran);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.image_tag5:
                editor.putInt("tag_motion", R.drawable.tag5_tran);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.image_tag6:
                editor.putInt("tag_motion", R.drawable.tag6_tran);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.image_tag7:
                editor.putInt("tag_motion", R.drawable.tag7_tran);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.im_sc2dot: //2つの選択
                editor.putInt("screen_num_dot", 2);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.im_sc3dot: //3つの選択
                editor.putInt("screen_num_dot", 3);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.im_sc4dot: //4つの選択
                editor.putInt("screen_num_dot", 4);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.im_sc5dot: //5つの選択
                editor.putInt("screen_num_dot", 5);
                editor.commit();
                Toast.makeText(this, "Saved", Toast.LENGTH_SHORT).show();
                break;
            case R.id.btn_setmargin: //margin設定
                // Margin and color settings live on their own screens, so these two cases only
                // start an activity and save nothing here.
                Intent intent_margin = new Intent(this,SetMarginActivity.class);
                startActivity(intent_margin);
                break;
            case R.id.btn_setcolor:
                Intent intent_color = new Intent(this, SetColorActivity.class );
                startActivity(intent_color);
                break;
        }

    }
}
