/*
 * Small helper built around a Context, with two jobs. It turns dp values into pixels using the
 * display density. It also maps a stored tag drawable id plus a colour code from 1 to 4 to the
 * matching coloured drawable. SetColorActivity and SetMarginActivity call both methods to size and
 * draw their tag previews from saved settings.
 */
package com.norvabex.app.jgreenscreen;

import android.content.Context;

public class FunctJomo {

    private Context context;

    public FunctJomo(Context context) {
        this.context = context;
    }

    /**
     * Multiplying by density and adding 0.5 before the int cast rounds positive values to the
     * nearest pixel. For example, 43dp at density 1.5 gives 64.5 + 0.5 = 65.0, so 65px; 60dp at
     * density 1.5 gives 90.5, so 90px.
     */
    public int ConvertDPtoPixel(int dps) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dps * density + 0.5f);
    }


    // Unknown tags or colours fall back to tag1_tran
    public int getMotion(int tag, int color) {
        // Start value for the result. Any branch below that does not assign, whether an unmatched
        // tag or a default case, returns this.
        int result = R.drawable.tag1_tran;

        // The tag is matched by drawable id, so callers pass the base drawable saved under
        // "tag_motion". Colours 2, 3 and 4 pick the _2, _3 and _4 variants; colour 1 keeps the
        // base image.
        if (tag == R.drawable.tag1_tran) {
            switch (color) {
                case 2:
                    result = R.drawable.tag1_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag1_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag1_tran_4;
                    break;
                // For tag1 the default covers colour 1 as well as any out-of-range colour, and
                // both give the base image.
                default:
                    result = R.drawable.tag1_tran;
                    break;


            }
        } else if (tag == R.drawable.tag2_tran) {
            switch (color) {
                case 1:
                    result = R.drawable.tag2_tran;
                    break;
                case 2:
                    result = R.drawable.tag2_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag2_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag2_tran_4;
                    break;
                // Unlike the tag1 branch, this default leaves result unchanged. So
                // getMotion(tag2_tran, 5) returns tag1_tran, not tag2_tran.
                default:
                    break;


            }
        } else if (tag == R.drawable.tag3_tran) {
            switch (color) {
                case 1:
                    result = R.drawable.tag3_tran;
                    break;
                case 2:
                    result = R.drawable.tag3_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag3_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag3_tran_4;
                    break;
                default:
                    break;


            }
        } else if (tag == R.drawable.tag4_tran) {
            switch (color) {
                case 1:
                    result = R.drawable.tag4_tran;
                    break;
                case 2:
                    result = R.drawable.tag4_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag4_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag4_tran_4;
                    break;
                default:
                    break;


            }
        } else if (tag == R.drawable.tag5_tran) {
            switch (color) {
                case 1:
                    result = R.drawable.tag5_tran;
                    break;
                case 2:
                    result = R.drawable.tag5_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag5_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag5_tran_4;
                    break;
                default:
                    break;


            }
        } else if (tag == R.drawable.tag6_tran) {
            switch (color) {
                case 1:
                    result = R.drawable.tag6_tran;
                    break;
                case 2:
                    result = R.drawable.tag6_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag6_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag6_tran_4;
                    break;
                default:
                    break;


            }
        } else if (tag == R.drawable.tag7_tran) {
            switch (color) {
                case 1:
                    result = R.drawable.tag7_tran;
                    break;
                case 2:
                    result = R.drawable.tag7_tran_2;
                    break;
                case 3:
                    result = R.drawable.tag7_tran_3;
                    break;
                case 4:
                    result = R.drawable.tag7_tran_4;
                    break;
                default:
                    break;


            }
        }


        // For example, getMotion(R.drawable.tag3_tran, 2) returns tag3_tran_2, while
        // getMotion(R.drawable.tag3_tran, 0) returns tag1_tran.
        return result;
    }


}
