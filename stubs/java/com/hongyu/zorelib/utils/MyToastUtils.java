// Stand-in for the com.hongyu.zorelib base library: toast helper; the app only initialises it.
package com.hongyu.zorelib.utils;

import android.content.Context;

public class MyToastUtils {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx.getApplicationContext();
    }
}
