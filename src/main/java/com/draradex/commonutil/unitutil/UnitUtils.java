package com.draradex.commonutil.unitutil;

import android.content.Context;
import android.content.res.Resources;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitUtils {

    private static final String[] POWER_UNITS = {"W", "kW", "MW", "GW"};
    private static final BigDecimal THOUSAND = new BigDecimal(1000);

    /**
     * A power in watts, in the largest unit (W, kW, MW, GW) that keeps its magnitude at 1 or
     * more, with two decimals: the number at numberSp, a space and the unit at unitSp.
     */
    public static CharSequence convertPower(Context context, BigDecimal watts, int numberSp, int unitSp) {
        int unit = 0;
        while (unit < POWER_UNITS.length - 1 && watts.abs().compareTo(THOUSAND) >= 0) {
            watts = watts.divide(THOUSAND);
            unit++;
        }
        SpannableStringBuilder text = new SpannableStringBuilder();
        append(context.getResources(), text, watts.setScale(2, RoundingMode.HALF_UP).toPlainString(), numberSp);
        return append(context.getResources(), text, " " + POWER_UNITS[unit], unitSp);
    }

    /**
     * Appends the text to the builder at the given size in sp, for the resources' display.
     */
    public static SpannableStringBuilder append(Resources resources, SpannableStringBuilder builder, String text, int sp) {
        int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                resources.getDisplayMetrics()));
        int start = builder.length();
        builder.append(text);
        builder.setSpan(new AbsoluteSizeSpan(px), start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return builder;
    }
}
