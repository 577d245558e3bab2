/*
 * imageParser should return every img src in page order, whatever the tag's letter case or quote
 * style, and an empty list when there is none.
 */
package cn.teldavel.tools.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;

import org.junit.Test;

public class HTMLUtilsTest {

	@Test
	public void listsImageUrlsInOrder() {
		String page = "<html><body><img src=\"a.png\"><p>text <IMG SRC='/img/b.jpg' alt=b/></p></body></html>";
		assertEquals(Arrays.asList("a.png", "/img/b.jpg"), HTMLUtils.imageParser(page));
		assertTrue(HTMLUtils.imageParser("<p>no images</p>").isEmpty());
	}
}
