/*
 * A platform Toolbar with only the inflation constructor, so layouts can name it.
 */
package com.draradex.rrgf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Toolbar;

public class SubToolbar extends Toolbar {

    public SubToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
