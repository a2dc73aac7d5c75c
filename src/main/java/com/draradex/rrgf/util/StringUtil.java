package com.draradex.rrgf.util;

public class StringUtil {

    /**
     * True for a string that is neither null nor blank.
     */
    public static boolean isStringValueValid(String value) {
        return value != null && !value.trim().isEmpty();
    }
}
