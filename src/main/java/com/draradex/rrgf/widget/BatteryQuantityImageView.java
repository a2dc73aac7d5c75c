package com.draradex.rrgf.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import java.math.BigDecimal;

/**
 * Shows a battery whose level-list image picks its picture from the state of charge.
 */
public class BatteryQuantityImageView extends ImageView {

    public BatteryQuantityImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The charge as a fraction (0.85 for 85%) becomes the image level in percent.
     */
    public void setElectricQuantity(BigDecimal fraction) {
        setImageLevel(fraction.movePointRight(2).intValue());
    }
}
