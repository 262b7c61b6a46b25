/*
 * Exposes the JPush message permission name as a nested string constant.
 */
package bobo.com.taolehui;

public final class Manifest {
    public static final class permission {
        public static final String JPUSH_MESSAGE="bobo.com.taolehui.permission.JPUSH_MESSAGE";
    }
}
