/*
 * Builds the full-screen marker view from values in the "setting" preferences, some of them
 * written by SettingActivity. onCreateView reads every setting with a default, lets FunctJomo pick
 * the image id for the chosen color and convert the margin and size. It then paints the
 * background, sets one image on all seven markers, hides markers by dot count and by the on/off
 * flag, and re-anchors each marker with fresh ConstraintLayout parameters. Nothing is kept between
 * calls, so each new view reflects the preferences at the moment it is created.
 */
package com.norvabex.app.jgreenscreen;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

public class SwipeFragment extends Fragment {
    private static final int PLUS_ONE_REQUEST_CODE = 0;
    private final String PLUS_ONE_URL = "http://developer.android.com";

    /**
     * Fragments must keep a public no-argument constructor so the system can re-create them, for
     * example after a configuration change.
     */
    public SwipeFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = inflater.inflate(R.layout.fragment_plus_one, container, false);

        //コーディングのクラスを飛ぶ
        FunctJomo jomo = new FunctJomo(getContext());

        //変数を設置 現状をロード
        SharedPreferences sp = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
        // With nothing saved, the screen shows the tag1_tran image at the four corners with
        // markers switched on.
        int tag_setting_value = sp.getInt("tag_motion", R.drawable.tag1_tran);
        int tag_motion_color = sp.getInt("tag_motion_color", 1); //色1が通常
        int screen_num_dot = sp.getInt("screen_num_dot", 4); //最初は4つにする
        int tag_en = sp.getInt("tag_enable", 1);
        int tag_margin = sp.getInt("tag_margin", 60); //最初は60dp→デフォルト状態
        int tag_size = sp.getInt("tag_size", 48); //最初は48dp→デフォルト状態
        int color_r = sp.getInt("color_r", 0); //デフォルトの色 0,200,0
        int color_g = sp.getInt("color_g", 200);
        int color_b = sp.getInt("color_b", 0);

        //色によって、画像のIDを変更
        tag_setting_value = jomo.getMotion(tag_setting_value, tag_motion_color);

        //背景色を変化させる
        FrameLayout fml = view.findViewById(R.id.swipe_fragment_main_layout);
        fml.setBackgroundColor(Color.rgb(color_r, color_g, color_b));


        //とりあえず全部変える

        //四隅を変更
        ImageView im1 = view.findViewById(R.id.im_upleft);
        im1.setImageResource(tag_setting_value);

        ImageView im2 = view.findViewById(R.id.im_upright);
        im2.setImageResource(tag_setting_value);

        ImageView im3 = view.findViewById(R.id.im_btmleft);
        im3.setImageResource(tag_setting_value);

        ImageView im4 = view.findViewById(R.id.im_btmright);
        im4.setImageResource(tag_setting_value);

        //基準点を変更

        ImageView imc_up = view.findViewById(R.id.im_upcenter);
        imc_up.setImageResource(tag_setting_value);

        ImageView imc_middle = view.findViewById(R.id.im_center);
        imc_middle.setImageResource(tag_setting_value);

        ImageView imc_btm = view.findViewById(R.id.im_btmcenter);
        imc_btm.setImageResource(tag_setting_value);


        // Markers are hidden with INVISIBLE, not GONE, so they keep their space. With 2 only the
        // top and bottom centers stay, 3 adds the middle one, 4 keeps the four corners, 5 keeps
        // the corners plus the middle, and any other value leaves all seven shown.
        if(screen_num_dot == 2) {
            im1.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            imc_middle.setVisibility(View.INVISIBLE);
        }

        else if (screen_num_dot == 3){
            im1.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
        }

        else if(screen_num_dot == 4){ //四隅だけ
            imc_btm.setVisibility(View.INVISIBLE);
            imc_middle.setVisibility(View.INVISIBLE);
            imc_up.setVisibility(View.INVISIBLE);
        }
        else if(screen_num_dot == 5) {//5点指定
            imc_up.setVisibility(View.INVISIBLE);
            imc_btm.setVisibility(View.INVISIBLE);
        }

        //OFFの場合には非表示！
        if(tag_en == 0){
            im1.setVisibility(View.INVISIBLE);
            im2.setVisibility(View.INVISIBLE);
            im3.setVisibility(View.INVISIBLE);
            im4.setVisibility(View.INVISIBLE);
            imc_middle.setVisibility(View.INVISIBLE);
            imc_btm.setVisibility(View.INVISIBLE);
            imc_up.setVisibility(View.INVISIBLE);
        }


        //マージンを入れる
        int tag_margin_px = jomo.ConvertDPtoPixel(tag_margin);

        //サイズを設定
        int tag_size_px = jomo.ConvertDPtoPixel(tag_size); //サイズを指定（DP→PX）

        //矢印の位置設定

        ConstraintLayout.LayoutParams clp = new ConstraintLayout.LayoutParams(im1.getLayoutParams());
        // The params are built from im1's current ones through the plain ViewGroup.LayoutParams
        // constructor, which carries over only width and height, so margins, size and both parent
        // constraints are all set here. The margin goes on the left and top edges; with the
        // default 60 the marker sits 60 dp in from each.
        clp.setMargins(tag_margin_px, tag_margin_px, 0, 0);
        clp.height = tag_size_px;
        clp.width = tag_size_px;

        // Anchoring left-to-left and top-to-top on the parent pins this marker to the top-left
        // corner; the other corners below mirror it, with the margin moved to their own outer
        // edges.
        clp.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;clp.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        im1.setLayoutParams(clp);

        ConstraintLayout.LayoutParams clp2 = new ConstraintLayout.LayoutParams(im2.getLayoutParams());
        clp2.setMargins(0, tag_margin_px, tag_margin_px, 0);
        clp2.height = tag_size_px;
        clp2.width = tag_size_px;

        clp2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;clp2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;

        im2.setLayoutParams(clp2);

        ConstraintLayout.LayoutParams clp3 = new ConstraintLayout.LayoutParams(im3.getLayoutParams());
        clp3.setMargins(tag_margin_px, 0, 0, tag_margin_px);
        clp3.height = tag_size_px;
        clp3.width = tag_size_px;
        clp3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID; clp3.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        im3.setLayoutParams(clp3);

        ConstraintLayout.LayoutParams clp4 = new ConstraintLayout.LayoutParams(im4.getLayoutParams());
        clp4.setMargins(0, 0, tag_margin_px, tag_margin_px);
        clp4.height = tag_size_px;
        clp4.width = tag_size_px;
        clp4.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID; clp4.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        im4.setLayoutParams(clp4);

        ConstraintLayout.LayoutParams clp5 = new ConstraintLayout.LayoutParams(imc_up.getLayoutParams());
        clp5.setMargins(0, tag_margin_px, 0, 0);
        clp5.height = tag_size_px;
        clp5.width = tag_size_px;
        // Constraining both left and right to the parent centers the marker horizontally, and the
        // top margin keeps it at the same depth as the top corners.
        clp5.topToTop = ConstraintLayout.LayoutParams.PARENT_ID; clp5.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID; clp5.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imc_up.setLayoutParams(clp5);

        ConstraintLayout.LayoutParams clp6 = new ConstraintLayout.LayoutParams(imc_middle.getLayoutParams());
        clp6.setMargins(0, 0, 0,0);
        clp6.height = tag_size_px;
        clp6.width = tag_size_px;
        // With all four sides constrained to the parent, the middle marker is centered both ways
        // and takes no margin.
        clp6.topToTop = ConstraintLayout.LayoutParams.PARENT_ID; clp6.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID; clp6.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID; clp6.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        imc_middle.setLayoutParams(clp6);

        ConstraintLayout.LayoutParams clp7 = new ConstraintLayout.LayoutParams(imc_btm.getLayoutParams());
        clp7.setMargins(0, 0, 0, tag_margin_px);
        clp7.height = tag_size_px;
        clp7.width = tag_size_px;

        // Mirrors the top-center marker, held off the bottom edge by the same margin.
        clp7.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID; clp7.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID; clp7.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        imc_btm.setLayoutParams(clp7);

        return view;
    }
    /**
     * Re-reads nothing, so settings changed elsewhere appear only when onCreateView runs again.
     */
    @Override
    public void onResume(){
        super.onResume();
    }
}
