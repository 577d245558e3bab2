/*
 * Round-trips numbers and hex text through ByteUtil, and checks its byte-array joining,
 * fixed-length copying and zero-terminated string reading.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ByteUtilTest {

  @Test
  public void convertsNumbersAndHex() {
	assertEquals(-123456789012L, ByteUtil.toLong(ByteUtil.toByte(-123456789012L)));
	assertEquals(-5, ByteUtil.toInt(ByteUtil.toByte(-5)));
	assertEquals("0fa0ff", ByteUtil.byteToHex(new byte[] {0x0f, (byte) 0xa0, (byte) 0xff}));
	assertArrayEquals(new byte[] {0x0f, (byte) 0xa0, (byte) 0xff}, ByteUtil.hexToByte("0fa0ff"));
  }

  @Test
  public void joinsCopiesAndReadsStrings() {
	// A null part is skipped when the arrays are joined.
	assertArrayEquals(new byte[] {1, 2, 3}, ByteUtil.byteContact(new byte[] {1}, null, new byte[] {2, 3}));
	assertArrayEquals(new byte[] {1, 2}, ByteUtil.getFixArray(new byte[] {1, 2, 3}, 2));
	// A shorter source is padded with zero bytes up to the requested length; a longer one is cut,
	// as the line above shows.
	assertArrayEquals(new byte[] {1, 2, 0, 0}, ByteUtil.getFixArray(new byte[] {1, 2}, 4));
	// Reading stops at the first zero byte, so the trailing 'x' is ignored.
	assertEquals("hi", ByteUtil.toString(new byte[] {'h', 'i', 0, 'x'}));
	String longText = "a text that is longer than thirty-two bytes";
	// The 43-byte text checks that text longer than 32 bytes is read in full up to its terminating
	// zero.
	assertEquals(longText, ByteUtil.toString(ByteUtil.byteContact(longText.getBytes(), new byte[1])));
	// A leading zero byte yields the empty string.
	assertEquals("", ByteUtil.toString(new byte[] {0, 'x'}));
  }
}
