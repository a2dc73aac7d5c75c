package com.draradex.commonutil.unitutil;

import android.content.Context;
import android.text.SpannableStringBuilder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Currency;
import java.util.Locale;

public class CurrencyUtils {

    private static final String DEFAULT_VALUE = "--";

    /**
     * The amount in the default locale's currency.
     */
    public static CharSequence convertCurrencyWithDefaultValue(Context context, String amount, int numberSp, int unitSp) {
        return convertCurrencyWithDefaultValue(context, amount, numberSp, unitSp, null);
    }

    /**
     * The currency's symbol at unitSp, then the amount with two decimals at numberSp. A null,
     * blank or non-numeric amount gives "--". Without an operator the default locale's currency
     * is used.
     */
    public static CharSequence convertCurrencyWithDefaultValue(Context context, String amount, int numberSp, int unitSp,
                                                               CurrencykConvertOperator operator) {
        BigDecimal value;
        try {
            value = new BigDecimal(amount.trim());
        } catch (NullPointerException | NumberFormatException e) {
            return DEFAULT_VALUE;
        }
        Currency currency = operator == null
                ? Currency.getInstance(Locale.getDefault())
                : Currency.getInstance(operator.getCurrency());
        SpannableStringBuilder text = new SpannableStringBuilder();
        UnitUtils.append(context.getResources(), text, currency.getSymbol(), unitSp);
        return UnitUtils.append(context.getResources(), text, value.setScale(2, RoundingMode.HALF_UP).toPlainString(), numberSp);
    }
}
