// Stand-in for the JCore SDK's data collection consent switch: remembers the last consent given.
package cn.jiguang.api.utils;

import android.content.Context;

public class JCollectionAuth {
    /** null until setAuth is called. */
    public static Boolean auth;

    public static void setAuth(Context context, boolean enable) {
        auth = enable;
    }
}
