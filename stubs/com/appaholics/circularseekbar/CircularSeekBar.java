/*
 * Stand-in for the third-party CircularSeekBar widget, which no package registry serves: a plain platform
 * SeekBar, so that the layouts inflate and the bar works. Not the library's code.
 */
package com.appaholics.circularseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class CircularSeekBar extends SeekBar {

    public CircularSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
