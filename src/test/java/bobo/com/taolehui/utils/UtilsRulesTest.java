package bobo.com.taolehui.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

/** The input rules the login, pay-password and invoice forms rest on, and Alipay result parsing. */
public class UtilsRulesTest {

    @Test
    public void mobileNumberRule() {
        assertTrue(ApplyUtils.validateMobile("13812345678"));
        assertTrue(ApplyUtils.validateMobile("19912345678"));
        assertFalse(ApplyUtils.validateMobile("12812345678"));
        assertFalse(ApplyUtils.validateMobile("1381234567"));
        assertFalse(ApplyUtils.validateMobile("138123456789"));
        assertFalse(ApplyUtils.validateMobile("1381234567a"));
        assertFalse(ApplyUtils.validateMobile(null));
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

    @Test
    public void alipayResultMap() {
        Map<String, String> raw = new HashMap<>();
        raw.put("resultStatus", "9000");
        raw.put("result", "{\"out_trade_no\":\"A1\"}");
        raw.put("memo", "");
        PayResult result = new PayResult(raw);
        assertEquals("9000", result.getResultStatus());
        assertEquals("{\"out_trade_no\":\"A1\"}", result.getResult());
    }
}
