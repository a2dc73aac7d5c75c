package com.draradex.commonutil.viewutil;

import android.content.Context;

public class SizeUtils {

    /**
     * dp to pixels for the context's display, rounded to the nearest pixel.
     */
    public static int dip2px(Context context, float dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
