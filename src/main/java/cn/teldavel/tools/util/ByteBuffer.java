/*
 * Collects bytes in an array that starts at 32 and doubles when full; getValue copies out only the
 * filled prefix.
 */
package cn.teldavel.tools.util;

import java.util.Arrays;

/**
 * @描述 : 可自动增长的字节序列
 */
public class ByteBuffer {

  private byte[] value = new byte[32];
  private int count = 0;

  /**
   * 在末尾追加一个字节
   */
  public ByteBuffer append(byte b) {
	if (count == value.length) {
	  // Doubling on a full array: 32 becomes 64, then 128.
	  value = Arrays.copyOf(value, value.length * 2);
	}
	value[count++] = b;
	return this;
  }

  /**
   * 已追加的字节数
   */
  public int length() {
	return count;
  }

  /**
   * 已追加的全部字节
   */
  public byte[] getValue() {
	return Arrays.copyOf(value, count);
  }

}
