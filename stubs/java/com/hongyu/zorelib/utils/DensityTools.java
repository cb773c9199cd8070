// Stand-in for the com.hongyu.zorelib base library: dp to px conversion.
package com.hongyu.zorelib.utils;

import android.content.Context;

public class DensityTools {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
