// Stand-in for the JPush SDK (cn.jpush.android.api.JPushInterface): talks to no server, keeps what the app last told it.
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static boolean initialized;
    /** null until setTags; empty after cleanTags. */
    public static Set<String> tags;
    /** null until setAlias and after deleteAlias. */
    public static String alias;
    public static String lastOpenedMsgId;
    /** -1 until reportNotificationOpened. */
    public static byte lastOpenedRomType = -1;

    public static void init(Context context) {
        initialized = true;
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = new HashSet<>(newTags);
    }

    public static void cleanTags(Context context, int sequence) {
        tags = new HashSet<>();
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
        alias = newAlias;
    }

    public static void deleteAlias(Context context, int sequence) {
        alias = null;
    }

    public static void reportNotificationOpened(Context context, String msgId, byte romType) {
        lastOpenedMsgId = msgId;
        lastOpenedRomType = romType;
    }
}
