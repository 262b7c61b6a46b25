/*
 * Static fields with no persistence, so they return to their initial values whenever the process
 * restarts. BaseCommand reads the session id as each request's token, and clears it together with
 * the user id on code 1009.
 */
package bobo.general.common.config;

/**
 * Values kept in memory for the life of the process: the session and a few flags.
 */
public class CMemoryData {
    /**
     * Starts as "" rather than null, so requests made before login carry an empty token.
     */
    private static String sessionId = "";
    private static String userId = "";
    private static String userMobile = "";
    private static long apkDownloadId;
    private static String apkDownloadFileName = "";
    private static boolean showMaintainBeanDialog;

    public static String getSessionId() {
        return sessionId;
    }

    /**
     * Accepts null. BaseCommand.newParams turns a null session id into an empty token.
     */
    public static void setSessionId(String sessionId) {
        CMemoryData.sessionId = sessionId;
    }

    public static String getUserId() {
        return userId;
    }

    public static void setUserId(String userId) {
        CMemoryData.userId = userId;
    }

    public static String getUserMobile() {
        return userMobile;
    }

    public static void setUserMobile(String userMobile) {
        CMemoryData.userMobile = userMobile;
    }

    public static void setApkDownloadId(long apkDownloadId) {
        CMemoryData.apkDownloadId = apkDownloadId;
    }

    public static void setApkDownloadFileName(String apkDownloadFileName) {
        CMemoryData.apkDownloadFileName = apkDownloadFileName;
    }

    public static void setShowMaintainBeanDialog(boolean showMaintainBeanDialog) {
        CMemoryData.showMaintainBeanDialog = showMaintainBeanDialog;
    }
}
