/*
 * Each enum lookup by code should return the matching constant, or null for an unknown code.
 * Terminal.value turns a number into text, here 2 into "IOS".
 */
package cn.teldavel.tools.enums;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class EnumLookupTest {

	@Test
	public void looksUpByCode() {
		assertEquals(Charset.GBK, Charset.getCharsetByCode("GBK"));
		assertNull(Charset.getCharsetByCode("latin1"));
		assertEquals(SignTypeEnum.MD5, SignTypeEnum.getCharsetByCode("MD5"));
		assertNull(SignTypeEnum.getCharsetByCode("SHA1"));
		assertEquals(Terminal.WEIXIN, Terminal.getTerminalByCode(6));
		assertNull(Terminal.getTerminalByCode(99));
		assertEquals("IOS", Terminal.value(2));
		assertNull(Terminal.value(-1));
	}
}
