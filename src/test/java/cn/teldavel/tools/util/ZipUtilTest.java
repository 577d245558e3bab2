/*
 * Zips a temporary folder with ZipUtil, unzips it elsewhere and compares the file contents. It
 * also checks that unzipping an archive whose entry path climbs out of the target folder throws
 * and writes nothing outside it.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class ZipUtilTest {

	/**
	 * TemporaryFolder gives each test a fresh folder and deletes it afterwards.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static String read(File file) throws Exception {
		return org.apache.commons.io.FileUtils.readFileToString(file, StandardCharsets.UTF_8);
	}

	@Test
	public void zipsAndUnzipsAFolder() throws Exception {
		File src = tmp.newFolder("src");
		org.apache.commons.io.FileUtils.writeStringToFile(new File(src, "a.txt"), "第一个文件", StandardCharsets.UTF_8);
		// writeStringToFile creates the missing sub folder, which gives the archive a nested
		// entry.
		org.apache.commons.io.FileUtils.writeStringToFile(new File(src, "sub/b.txt"), "second", StandardCharsets.UTF_8);
		String zip = new File(tmp.getRoot(), "src.zip").getPath();
		// The third argument "src" becomes the top folder inside the archive, which is why the
		// files come out under out/src.
		ZipUtil.zip(zip, src, "src");

		File out = new File(tmp.getRoot(), "out");
		// The out folder does not exist yet, so the unzip step has to create it.
		ZipUtil.unzip(zip, out.getPath());
		assertEquals("第一个文件", read(new File(out, "src/a.txt")));
		assertEquals("second", read(new File(out, "src/sub/b.txt")));
	}

	@Test
	public void refusesEntryOutsideTarget() throws Exception {
		File zip = new File(tmp.getRoot(), "evil.zip");
		try (ZipOutputStream zout = new ZipOutputStream(new FileOutputStream(zip))) {
			// The entry name ../outside.txt would resolve into the temporary root, one level above
			// target.
			zout.putNextEntry(new ZipEntry("../outside.txt"));
			zout.write("x".getBytes(StandardCharsets.UTF_8));
		}
		File target = new File(tmp.getRoot(), "target");
		assertThrows(Exception.class, () -> ZipUtil.unzip(zip, target.getPath()));
		// The file must not appear there even though unzip threw.
		assertFalse(new File(tmp.getRoot(), "outside.txt").exists());
	}
}
