package com.ixtetor.app.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money figures.
 */
public class MathUtils {

    /** The amount with two decimals, e.g. 12.5 gives "12.50". */
    public static String getNumberString(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
