/*
 * Each DataTypeTransform converter should turn its input into the target type. It falls back to an
 * empty string, zero or false when the input is null or does not parse.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.math.BigDecimal;

import org.junit.Test;

public class DataTypeTransformTest {

    @Test
    public void convertsLenientlyWithZeroDefaults() {
        assertEquals("5", DataTypeTransform.objectToString(5));
        assertEquals("", DataTypeTransform.objectToString(null));
        assertEquals(Integer.valueOf(12), DataTypeTransform.formatInteger("12"));
        // Decimal text is not accepted as an integer and yields 0.
        assertEquals(Integer.valueOf(0), DataTypeTransform.formatInteger("1.5"));
        assertEquals(Long.valueOf(12L), DataTypeTransform.formatLong(12));
        assertEquals(Long.valueOf(0L), DataTypeTransform.formatLong(null));
        assertEquals(Float.valueOf(1.5f), DataTypeTransform.formatFloat("1.5"));
        assertEquals(Float.valueOf(0f), DataTypeTransform.formatFloat("x"));
        assertEquals(Double.valueOf(2.5), DataTypeTransform.formatDouble("2.5"));
        assertEquals(Double.valueOf(0.0), DataTypeTransform.formatDouble(null));
        // BigDecimal results carry two decimal places: 3.14159 becomes 3.14, and unparsable input
        // becomes 0.00. BigDecimal.equals compares scale too, so the expected values must be
        // written with two places.
        assertEquals(new BigDecimal("3.14"), DataTypeTransform.formatBigDecimal("3.14159"));
        assertEquals(new BigDecimal("0.00"), DataTypeTransform.formatBigDecimal("x"));
        assertTrue(DataTypeTransform.formatBoolean("TRUE"));
        // Upper-case TRUE counts as true, while "yes" does not.
        assertFalse(DataTypeTransform.formatBoolean("yes"));
    }
}
