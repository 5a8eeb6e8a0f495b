/*
 * Sends each message to Android's debug log under the tag channel.
 */
package com.ijunhai.sdk.common.util;

/** The channel adapters' debug log. */
public class Log {
    public static void d(String msg) {
        android.util.Log.d("channel", msg);
    }
}
