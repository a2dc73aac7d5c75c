/*
 * A RadioGroup with only the inflation constructor, so layouts can name it.
 */
package com.draradex.rrgf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

public class RadioGroupLinear extends RadioGroup {

    public RadioGroupLinear(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
