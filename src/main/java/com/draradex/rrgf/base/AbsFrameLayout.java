package com.draradex.rrgf.base;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * A card hosted by an activity of type T: mAppContext is the application context, mPActivity the
 * activity whose window holds the card.
 */
public abstract class AbsFrameLayout<T extends Activity> extends FrameLayout {

    protected final Context mAppContext;
    protected final T mPActivity;

    @SuppressWarnings("unchecked")
    public AbsFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mAppContext = context.getApplicationContext();
        mPActivity = (T) context;
    }
}
