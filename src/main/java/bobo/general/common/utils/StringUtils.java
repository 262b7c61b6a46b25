/*
 * Null-tolerant string checks. " " is not empty for isEmpty, yet it still fails isNotBlank.
 */
package bobo.general.common.utils;

public class StringUtils {
    /** True for null and "". */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /** True when str has a character other than white space. */
    public static boolean isNotBlank(String str) {
        return str != null && str.trim().length() > 0;
    }
}
