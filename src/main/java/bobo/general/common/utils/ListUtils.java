/*
 * Null-tolerant emptiness test for lists, so callers need no separate null check.
 */
package bobo.general.common.utils;

import java.util.List;

public class ListUtils {
    /** True for null and an empty list. */
    public static boolean isEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }
}
