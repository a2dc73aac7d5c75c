/*
 * Stand-in for the third-party DiscreteSeekBar widget, which no package registry serves: a plain platform
 * SeekBar, so that the layouts inflate and the bar works. Not the library's code.
 */
package org.adw.library.widgets.discreteseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.SeekBar;

public class DiscreteSeekBar extends SeekBar {

    public DiscreteSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
