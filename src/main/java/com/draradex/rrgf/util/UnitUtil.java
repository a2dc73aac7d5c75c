package com.draradex.rrgf.util;

import android.content.res.Resources;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.TypedValue;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitUtil {

    /**
     * A weight in tonnes with two decimals, "1.20 t": the number at numberSp, the unit at unitSp.
     */
    public static CharSequence convertWeightT(float t, int numberSp, int unitSp) {
        String number = new BigDecimal(Float.toString(t)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        SpannableString text = new SpannableString(number + " t");
        text.setSpan(new AbsoluteSizeSpan(spToPx(numberSp)), 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        text.setSpan(new AbsoluteSizeSpan(spToPx(unitSp)), number.length(), text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    private static int spToPx(int sp) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics()));
    }
}
