/*
 * GetProperty reads site.name from properties on the test classpath and returns empty text for an
 * absent key. getClassPathFile resolves shopxx.properties to a regular file.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class FileUtilsTest {

    @Test
    public void readsSettingFromCallersClasspath() throws Exception {
        assertEquals("Teldavel", FileUtils.GetProperty("site.name"));
        assertEquals("", FileUtils.GetProperty("no.such.key"));
        assertTrue(FileUtils.getClassPathFile("shopxx.properties").isFile());
    }
}
