package com.draradex.rrgf.util;

import android.content.res.Resources;
import android.text.SpannableStringBuilder;

import com.draradex.commonutil.unitutil.UnitUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class UnitUtil {

    /**
     * A weight in tonnes with two decimals, "1.20 t": the number at numberSp, the unit at unitSp.
     */
    public static CharSequence convertWeightT(float t, int numberSp, int unitSp) {
        String number = new BigDecimal(Float.toString(t)).setScale(2, RoundingMode.HALF_UP).toPlainString();
        SpannableStringBuilder text = new SpannableStringBuilder();
        UnitUtils.append(Resources.getSystem(), text, number, numberSp);
        return UnitUtils.append(Resources.getSystem(), text, " t", unitSp);
    }
}
