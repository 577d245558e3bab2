/*
 * formatBigDecimal should round 2.34567 to 2.346 at three places and print null as zeros. At 0
 * places it is expected to give two places, 2.35.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;

import java.math.BigDecimal;

import org.junit.Test;

public class BigDecimalUtilTest {

	@Test
	public void formatsToDecimalPlaces() {
		assertEquals("2.346", BigDecimalUtil.formatBigDecimal(new BigDecimal("2.34567"), 3));
		assertEquals("0.000", BigDecimalUtil.formatBigDecimal(null, 3));
		assertEquals("2.35", BigDecimalUtil.formatBigDecimal(new BigDecimal("2.34567"), 0));
	}
}
