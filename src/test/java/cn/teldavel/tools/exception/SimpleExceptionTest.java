/*
 * A SimpleException built from a code and a description exposes both and uses the description as
 * its message. One built around another SimpleException takes over that cause's code and
 * description and keeps it as its cause.
 */
package cn.teldavel.tools.exception;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;

public class SimpleExceptionTest {

    @Test
    public void carriesCodeAndDescriptionAlsoWhenWrapped() {
        SimpleException cause = new SimpleException("E01", "参数错误");
        assertEquals("E01", cause.getErrorCode());
        assertEquals("参数错误", cause.getErrorDescription());
        assertEquals("参数错误", cause.getMessage());

        SimpleException wrapped = new SimpleException(cause);
        assertEquals("E01", wrapped.getErrorCode());
        assertEquals("参数错误", wrapped.getErrorDescription());
        assertSame(cause, wrapped.getCause());
    }
}
