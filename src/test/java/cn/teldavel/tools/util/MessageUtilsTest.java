/*
 * Looks up message texts by key with positional arguments, named parameters or a default. It also
 * checks that an edit to message.properties on the classpath is picked up at run time.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import org.apache.commons.io.FileUtils;
import org.junit.Test;

public class MessageUtilsTest {

    @Test
    public void looksUpTextWithArgumentsParametersAndDefault() {
        // "Ann" fills the placeholder of the hello text; the default is used only for a key that
        // is absent, as the last assertion shows.
        assertEquals("Hello Ann", MessageUtils.getText("hello", "dflt", "Ann"));
        assertEquals("Welcome Bob",
                MessageUtils.getTextByParam("welcome", "dflt", Collections.singletonMap("name", "Bob")));
        assertEquals("dflt", MessageUtils.getText("no.such.key", "dflt"));
    }

    @Test(timeout = 40000)
    public void reloadsChangedMessageFile() throws Exception {
        assertEquals("before", MessageUtils.getText("reload.text"));
        // The fully qualified name selects the project's FileUtils, because the import already
        // names the commons-io class of the same name.
        File file = cn.teldavel.tools.util.FileUtils.getClassPathFile("message.properties");
        // The file is read and written back as ISO-8859-1 so that every other entry keeps its
        // exact bytes.
        String original = FileUtils.readFileToString(file, StandardCharsets.ISO_8859_1);
        try {
            FileUtils.writeStringToFile(file, original.replace("reload.text=before", "reload.text=after"),
                    StandardCharsets.ISO_8859_1);
            // Polls every 200 ms for up to 25 seconds until the edited value is picked up; the
            // 40-second test timeout bounds the whole run.
            long deadline = System.currentTimeMillis() + 25000;
            while (!"after".equals(MessageUtils.getText("reload.text")) && System.currentTimeMillis() < deadline) {
                Thread.sleep(200);
            }
            assertEquals("after", MessageUtils.getText("reload.text"));
        } finally {
            // Restores the file even when the assertion fails, so later runs again see
            // reload.text=before.
            FileUtils.writeStringToFile(file, original, StandardCharsets.ISO_8859_1);
        }
    }
}
