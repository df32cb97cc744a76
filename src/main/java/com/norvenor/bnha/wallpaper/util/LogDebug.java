/*
 * Passes an info message straight to android.util.Log under the tag.
 */
package com.norvenor.bnha.wallpaper.util;

import android.util.Log;

public class LogDebug {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
