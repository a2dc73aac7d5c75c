package com.draradex.commonutil.formatutil;

import java.math.BigDecimal;

public class FormatUtils {

    /**
     * A fraction as a percentage: 0.85 gives "85%".
     */
    public static String toPercent(BigDecimal fraction) {
        return fraction.movePointRight(2).stripTrailingZeros().toPlainString() + "%";
    }
}
