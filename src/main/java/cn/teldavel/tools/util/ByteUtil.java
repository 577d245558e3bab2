/*
 * Converts long and int values to and from big-endian byte arrays, joins and resizes byte arrays,
 * and converts between bytes and lowercase hex text. toByte and the toLong and toInt readers are
 * inverses, with the byte at offset being the most significant.
 */
package cn.teldavel.tools.util;

import org.apache.commons.lang.StringUtils;

/**
 * @描述 : 字节处理工具类
 */
public class ByteUtil {

  /**
   * 拆分长整到字节流
   */
  public static byte[] toByte(long n) {
	// The highest byte goes first, so toByte(1L) yields seven zero bytes followed by 1.
	byte[] buf = new byte[8];
	buf[0] = (byte) (n >> 56);
	buf[1] = (byte) (n >> 48);
	buf[2] = (byte) (n >> 40);
	buf[3] = (byte) (n >> 32);
	buf[4] = (byte) (n >> 24);
	buf[5] = (byte) (n >> 16);
	buf[6] = (byte) (n >> 8);
	buf[7] = (byte) n;
	return buf;
  }

  /**
   * 将字节流转换为长整型.
   */
  public static long toLong(byte[] b) {
	return toLong(b, 0);
  }

  /**
   * 将字节流中指定位置的值转换为长整型.
   */
  public static long toLong(byte[] b, int offset) {
	offset += 7;
	// Reads backwards from offset+7, so b needs at least offset+8 bytes. Masking with 0xff stops
	// negative bytes from sign-extending, and because the shifted parts never overlap, their sum
	// equals a bitwise OR.
	long l01 = ((long) (b[offset--] & 0xff)) << 0;
	long l02 = ((long) (b[offset--] & 0xff)) << 8;
	long l03 = ((long) (b[offset--] & 0xff)) << 16;
	long l04 = ((long) (b[offset--] & 0xff)) << 24;
	long l05 = ((long) (b[offset--] & 0xff)) << 32;
	long l06 = ((long) (b[offset--] & 0xff)) << 40;
	long l07 = ((long) (b[offset--] & 0xff)) << 48;
	long l08 = ((long) (b[offset--] & 0xff)) << 56;
	return l01 + l02 + l03 + l04 + l05 + l06 + l07 + l08;
  }

  /**
   * 拆分整型到字节流
   */
  public static byte[] toByte(int n) {
	byte[] buf = new byte[4];
	buf[0] = (byte) (n >> 24);
	buf[1] = (byte) (n >> 16);
	buf[2] = (byte) (n >> 8);
	buf[3] = (byte) n;
	return buf;
  }

  /**
   * 从字节流指定位置获取int值.
   */
  public static int toInt(byte[] b, int offset) {
	offset += 3;
	return (b[offset--] & 0xff) | (b[offset--] & 0xff) << 8 | (b[offset--] & 0xff) << 16 | (b[offset--] & 0xff) << 24;
  }

  /**
   * 将字节流转为int值
   */
  public static int toInt(byte[] b) {
	// A single byte is returned sign-extended, so {(byte)0xFF} gives -1. The four-byte path treats
	// each byte as unsigned.
	if (b.length == 1)
	  return b[0];
	return toInt(b, 0);
  }

  /**
   * 合并字节数组.
   */
  public static byte[] byteContact(byte[]... bs) {
	int total = 0;
	for (byte[] b : bs) {
	  if (b != null) {
		total += b.length;
	  }
	}
	byte[] buf = new byte[total];
	int position = 0;
	for (byte[] b : bs) {
	  if (b != null) {
		System.arraycopy(b, 0, buf, position, b.length);
		position += b.length;
	  }
	}
	return buf;
  }

  public static String byteToHex(byte[] data) {
	return byteToHex(data, 0, data.length);
  }

  public static String byteToHex(byte[] bytes, int offset, int length) {
	StringBuffer sb = new StringBuffer();
	// An offset past the end becomes the last index, and a length that runs past the end is cut to
	// what remains.
	offset = offset > bytes.length ? bytes.length - 1 : offset;
	length = offset + length > bytes.length ? bytes.length - offset : length;
	for (int i = 0, k = offset; i < length; i++, k++) {
	  sb.append(Integer.toHexString((0xF0 & bytes[k]) >>> 4));
	  sb.append(Integer.toHexString(0x0F & bytes[k]));
	}
	return sb.toString();
  }

  public static byte[] hexToByte(String hexData) {
	byte[] data = new byte[hexData.length() / 2];
	for (int i = 0; i < data.length; i++) {
	  // Each byte comes from two hex digits, so "0aff" gives {10, -1}; integer division drops a
	  // trailing odd character.
	  data[i] = (byte) Integer.parseInt(hexData.substring(2 * i, 2 * i + 2), 16);
	}
	return data;
  }

  public static byte[] getFixArray(byte[] data, int length) {
	byte[] newData = new byte[length];
	if (data != null) {
	  // The result always has length bytes: shorter input is zero-padded, longer input is
	  // truncated.
	  System.arraycopy(data, 0, newData, 0, data.length > length ? length : data.length);
	}
	return newData;
  }

  public static String toString(byte[] data) {
	if (data == null || data.length == 0) {
	  return "";
	}
	ByteBuffer bb = new ByteBuffer();
	for (int i = 0; i < data.length; i++) {
	  // Bytes are taken up to the first zero byte and decoded with the platform default charset.
	  if (data[i] == 0) {
		break;
	  }
	  bb.append(data[i]);
	}
	if (bb.length() == 0) {
	  return "";
	}
	return new String(bb.getValue());
  }

  public static void main(String[] args) {
	byte[] info = hexToByte("");
	System.out.println(StringUtils.isBlank(new String(info).trim()));

  }

}
