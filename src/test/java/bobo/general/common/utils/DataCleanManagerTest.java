/*
 * Checks DataCleanManager.getFormatSize on a byte count just under 1 KB and on sizes that land in
 * KB, MB and GB; for example, 1536 bytes is 1536 / 1024 = 1.5, shown as "1.50KB".
 */
package bobo.general.common.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The cache size shown in the settings: "0" (no cache) under 1 KB, else two decimals in KB/MB/GB. */
public class DataCleanManagerTest {

    @Test
    public void formatsCacheSize() {
        assertEquals("0", DataCleanManager.getFormatSize(1023));
        assertEquals("1.50KB", DataCleanManager.getFormatSize(1536));
        assertEquals("5.00MB", DataCleanManager.getFormatSize(5 * 1024 * 1024));
        assertEquals("2.25GB", DataCleanManager.getFormatSize(2.25 * 1024 * 1024 * 1024));
    }
}
