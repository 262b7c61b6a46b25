/*
 * Static settings the app fills in before the framework uses them. The version goes into every
 * request's version field. The login class is where BaseCommand sends the user on code 1009.
 */
package bobo.general.common.config;

/**
 * Settings the app hands to the framework at start: its version and the screens the framework
 * opens.
 */
public class RespectiveData {
    private static String outVersion = "";
    /**
     * Null until set, so it must be set before any screen is opened from it.
     */
    private static Class<?> mainActivityClass;
    private static Class<?> loginActivityClass;

    public static String getOutVersion() {
        return outVersion;
    }

    public static void setOutVersion(String outVersion) {
        RespectiveData.outVersion = outVersion;
    }

    public static Class<?> getMainActivityClass() {
        return mainActivityClass;
    }

    public static void setMainActivityClass(Class<?> mainActivityClass) {
        RespectiveData.mainActivityClass = mainActivityClass;
    }

    public static Class<?> getLoginActivityClass() {
        return loginActivityClass;
    }

    public static void setLoginActivityClass(Class<?> loginActivityClass) {
        RespectiveData.loginActivityClass = loginActivityClass;
    }
}
