/*
 * Parses and formats times with a new SimpleDateFormat on every call, because that class keeps
 * mutable parse state and is not shared between threads. showTimeStyle parses with getMillis in
 * the server zone and formats in that same zone. The shown wall time therefore matches the text
 * whatever the device's zone is.
 */
package bobo.general.common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Times as the server writes them ("yyyy-MM-dd HH:mm:ss", Beijing time).
 */
public class TimeUtils {
    private static final String SERVER_PATTERN = "yyyy-MM-dd HH:mm:ss";
    private static final String SERVER_ZONE = "GMT+08:00";

    /**
     * Milliseconds since the epoch of time read with pattern; with serverTime the text is taken as
     * Beijing time, otherwise as the device's local time. 0 when it does not parse.
     */
    public static long getMillis(String time, String pattern, boolean serverTime) {
        if (StringUtils.isEmpty(time)) {
            return 0;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        if (serverTime) {
            format.setTimeZone(TimeZone.getTimeZone(SERVER_ZONE));
        }
        try {
            // parse reads from the start of the text and ignores anything after the pattern. The
            // format is also lenient, so a month of 13 rolls into the next year instead of
            // failing.
            return format.parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }

    /**
     * Short display of a server time: "2024-05-01 09:30:00" gives "05月01日 09:30". Text that does
     * not parse is returned as it is ("" for null).
     */
    public static String showTimeStyle(String time) {
        if (StringUtils.isEmpty(time)) {
            return "";
        }
        long millis = getMillis(time, SERVER_PATTERN, true);
        // 0 is also the real value of "1970-01-01 08:00:00" in this zone, so that time is returned
        // as its text.
        if (millis == 0) {
            return time;
        }
        SimpleDateFormat out = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        out.setTimeZone(TimeZone.getTimeZone(SERVER_ZONE));
        return out.format(new Date(millis));
    }
}
