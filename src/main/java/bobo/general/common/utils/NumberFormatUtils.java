/*
 * Each formatter builds a BigDecimal from the value's short decimal text, rounds it or strips its
 * trailing zeros, and prints it with toPlainString, so no result uses exponent notation. The
 * parsers fall back to a default instead of throwing.
 */
package bobo.general.common.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Number parsing and money formatting. Rounding is half-up on the decimal value as written, so
 * 2.675 rounds to 2.68.
 */
public class NumberFormatUtils {

    /** Plain form without trailing zeros: 12.50 gives "12.5", 3.0 gives "3". */
    public static String double2Str(double value) {
        BigDecimal d = BigDecimal.valueOf(value).stripTrailingZeros();
        // Zero is written as "0" directly. A large value keeps all its digits, so 1e10 gives
        // "10000000000".
        return d.signum() == 0 ? "0" : d.toPlainString();
    }

    /** Rounded to two decimals. */
    public static double formatDouble(double value) {
        return formatDoubleToWithTwoDecimal(value);
    }

    /** Always two decimals: 3 gives "3.00". */
    public static String formatDoubleToStrWithTwoDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }

    public static double formatDoubleToWithTwoDecimal(double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** A rate as a percentage: 0.05 gives "5%", 0.125 gives "12.5%". */
    public static String getPercentagebyDecimalStr(float rate) {
        // Float.toString keeps the float's short decimal form, so 0.05f is read as 0.05 and not as
        // its longer binary expansion. A rate of 0.12345 becomes 12.345, then 12.35.
        BigDecimal percent = new BigDecimal(Float.toString(rate)).multiply(BigDecimal.valueOf(100))
                .setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return (percent.signum() == 0 ? "0" : percent.toPlainString()) + "%";
    }

    /** def when str is not an integer. */
    public static int strToInt(String str, int def) {
        try {
            // A null str throws NullPointerException at trim, and it is caught here like a
            // NumberFormatException. " 42 " gives 42, and "4.5" gives def.
            return Integer.parseInt(str.trim());
        } catch (Exception e) {
            return def;
        }
    }

    public static int strToInt(String str) {
        return strToInt(str, 0);
    }

    /** 0 when str is not an integer. */
    public static long strToLong(String str) {
        try {
            return Long.parseLong(str.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
