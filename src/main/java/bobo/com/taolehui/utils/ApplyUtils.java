/*
 * Static checks that return true only when the whole string matches its pattern. A null input
 * always gives false, and getLastMobile returns an empty string for null.
 */
package bobo.com.taolehui.utils;

import java.util.regex.Pattern;

/**
 * Input checks for the forms (mobile numbers, pay passwords, tax numbers).
 */
public class ApplyUtils {

    /** Mainland mobile number: 11 digits, 1 then 3-9. */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * At least one digit is required, so an empty string fails; signs, spaces and decimal points
     * fail too.
     */
    private static final Pattern DIGITS = Pattern.compile("^[0-9]+$");
    private static final Pattern LETTERS_OR_DIGITS = Pattern.compile("^[A-Za-z0-9]+$");

    public static boolean validateMobile(String mobile) {
        // The whole text must match, so surrounding spaces or a leading country code make it fail.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }

    /** True when the text is one or more digits and nothing else. */
    public static boolean checkNumber(String text) {
        return text != null && DIGITS.matcher(text).matches();
    }

    /** True when the text is one or more ASCII letters or digits and nothing else. */
    public static boolean isLetterOrDigit(String text) {
        return text != null && LETTERS_OR_DIGITS.matcher(text).matches();
    }

    /** The last four digits of a mobile number (the whole text when shorter; "" for null). */
    public static String getLastMobile(String mobile) {
        if (mobile == null) {
            return "";
        }
        // For example, an 11-digit number ending in 5678 gives 5678, and 123 is returned
        // unchanged.
        return mobile.length() <= 4 ? mobile : mobile.substring(mobile.length() - 4);
    }
}
