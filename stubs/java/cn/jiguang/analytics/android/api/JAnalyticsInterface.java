// Stand-in for the JAnalytics SDK: talks to no server, remembers whether init ran.
package cn.jiguang.analytics.android.api;

import android.content.Context;

public class JAnalyticsInterface {
    public static boolean initialized;

    public static void init(Context context) {
        initialized = true;
    }
}
