/*
 * An EditText with only the inflation constructor; it otherwise behaves as a plain one.
 */
package com.draradex.rrgf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class SubEditText extends EditText {

    public SubEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
