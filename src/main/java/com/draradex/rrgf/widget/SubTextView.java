/*
 * A TextView with only the inflation constructor; it otherwise behaves as a plain one.
 */
package com.draradex.rrgf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class SubTextView extends TextView {

    public SubTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
