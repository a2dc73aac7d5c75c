/*
 * Logs a handled exception with its stack trace at error level.
 */
package com.draradex.rrgf.util;

import android.util.Log;

public class ExceptionUtil {

    private static final String TAG = "ExceptionUtil";

    public static void handleException(Exception e) {
        Log.e(TAG, "handled exception", e);
    }
}
