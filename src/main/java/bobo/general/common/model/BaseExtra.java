/*
 * Serializable so a subclass instance can travel as one Intent extra. Its own fields must be
 * serializable too.
 */
package bobo.general.common.model;

import java.io.Serializable;

/**
 * Base of the objects handed to a started activity; every extra travels under the one key
 * getExtraName() returns.
 */
public class BaseExtra implements Serializable {
    private static final String EXTRA_NAME = "bobo.general.common.EXTRA";

    public static String getExtraName() {
        return EXTRA_NAME;
    }
}
