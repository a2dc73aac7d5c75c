package com.draradex.commonutil.unitutil;

/**
 * The currency, an ISO 4217 code, that CurrencyUtils formats an amount in.
 */
public class CurrencykConvertOperator {

    private String currency;

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
