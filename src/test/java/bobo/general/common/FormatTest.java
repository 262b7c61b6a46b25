/*
 * Pins down how numbers and server time strings are formatted and parsed. Trailing zeros are
 * dropped in plain output but kept in two-decimal output, and parsers give the fallback, or 0, on
 * bad, empty or null text instead of throwing.
 */
package bobo.general.common;

import static org.junit.Assert.assertEquals;

import bobo.general.common.utils.NumberFormatUtils;
import bobo.general.common.utils.TimeUtils;

import org.junit.Test;

public class FormatTest {

    @Test
    public void numbersFormatAndParse() {
        assertEquals("12.5", NumberFormatUtils.double2Str(12.50));
        assertEquals("3", NumberFormatUtils.double2Str(3.0));
        assertEquals("0", NumberFormatUtils.double2Str(0.0));
        // The two-decimal form always shows two places, so 3 becomes 3.00.
        assertEquals("3.00", NumberFormatUtils.formatDoubleToStrWithTwoDecimal(3));
        // 2.675 has no exact binary form, so this case fixes which way that half rounds: up, to
        // 2.68.
        assertEquals("2.68", NumberFormatUtils.formatDoubleToStrWithTwoDecimal(2.675));
        // 100 times 1.05 times 1.12 may not be exactly 117.6 in binary floating point;
        // formatDouble must round it to exactly 117.6, with a delta of 0.
        assertEquals(117.6, NumberFormatUtils.formatDouble(100 * 1.05 * 1.12), 0);
        assertEquals(0.33, NumberFormatUtils.formatDoubleToWithTwoDecimal(1.0 / 3), 0);
        assertEquals("5%", NumberFormatUtils.getPercentagebyDecimalStr(0.05f));
        // The percentage keeps only the digits it needs: 0.125 becomes 12.5% and 0.05 becomes 5%.
        assertEquals("12.5%", NumberFormatUtils.getPercentagebyDecimalStr(0.125f));
        assertEquals(70, NumberFormatUtils.strToInt("70", 0));
        assertEquals(9, NumberFormatUtils.strToInt("x", 9));
        assertEquals(0, NumberFormatUtils.strToInt(null));
        assertEquals(12345678901L, NumberFormatUtils.strToLong("12345678901"));
        assertEquals(0, NumberFormatUtils.strToLong(""));
    }

    @Test
    public void serverTimesReadAndShown() {
        // 2024-05-01 09:30:00 in Beijing (GMT+8) is 01:30:00 UTC.
        assertEquals(1714527000000L, TimeUtils.getMillis("2024-05-01 09:30:00", "yyyy-MM-dd HH:mm:ss", true));
        // Unparseable text and null both give 0.
        assertEquals(0, TimeUtils.getMillis("soon", "yyyy-MM-dd HH:mm:ss", true));
        assertEquals(0, TimeUtils.getMillis(null, "yyyy-MM-dd HH:mm:ss", true));
        assertEquals("05月01日 09:30", TimeUtils.showTimeStyle("2024-05-01 09:30:00"));
        // showTimeStyle returns text it cannot parse unchanged, and null as the empty string.
        assertEquals("soon", TimeUtils.showTimeStyle("soon"));
        assertEquals("", TimeUtils.showTimeStyle(null));
    }
}
