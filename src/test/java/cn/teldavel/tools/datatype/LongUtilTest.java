/*
 * LongUtil.valueOf should parse signed text, return the passed default for empty text, and return
 * 0 for non-numeric text.
 */
package cn.teldavel.tools.datatype;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class LongUtilTest {

	@Test
	public void parsesOrFallsBackToDefault() {
		assertEquals(Long.valueOf(-42L), LongUtil.valueOf("-42"));
		assertEquals(Long.valueOf(7L), LongUtil.valueOf("", 7L));
		assertEquals(Long.valueOf(0L), LongUtil.valueOf("12a"));
	}
}
