/*
 * Checks the input validators directly with no Android runtime: a mobile number must be 11 digits
 * with a second digit the rule accepts, and null is rejected rather than thrown on. Empty text is
 * not a number, and letter-or-digit text allows no punctuation.
 */
package bobo.com.taolehui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** The input rules the login, pay-password and invoice forms rest on. */
public class UtilsRulesTest {

    @Test
    public void mobileNumberRule() {
        assertTrue(ApplyUtils.validateMobile("13812345678"));
        assertTrue(ApplyUtils.validateMobile("19912345678"));
        // The 12 prefix is refused, so the second digit is checked, not just the length.
        assertFalse(ApplyUtils.validateMobile("12812345678"));
        assertFalse(ApplyUtils.validateMobile("1381234567"));
        assertFalse(ApplyUtils.validateMobile("138123456789"));
        assertFalse(ApplyUtils.validateMobile("1381234567a"));
        assertFalse(ApplyUtils.validateMobile(null));
        // getLastMobile keeps the last four digits.
        assertEquals("5678", ApplyUtils.getLastMobile("13812345678"));
    }

    @Test
    public void digitsAndLetterOrDigitRules() {
        assertTrue(ApplyUtils.checkNumber("012345"));
        assertFalse(ApplyUtils.checkNumber("12345a"));
        assertFalse(ApplyUtils.checkNumber(""));
        assertTrue(ApplyUtils.isLetterOrDigit("91350100M000100Y43"));
        assertFalse(ApplyUtils.isLetterOrDigit("9135-0100M000100Y4"));
    }
}
