/*
 * Collects the image URLs of every img tag in an HTML string with the htmlparser library, in
 * document order. A parse failure is printed and returns an empty list.
 */
package cn.teldavel.tools.util;

import java.util.ArrayList;
import java.util.List;

import org.htmlparser.NodeFilter;
import org.htmlparser.Parser;
import org.htmlparser.filters.TagNameFilter;
import org.htmlparser.tags.ImageTag;
import org.htmlparser.util.NodeList;
import org.htmlparser.util.ParserException;

public class HTMLUtils {
	private static String ENCODE = "UTF-8"; // 页面编码

	/**
	 * 得到图片地址
	 *
	 * @param content
	 * @return List<String>
	 */
	public static List<String> imageParser(String content) {
		List<String> imgs = new ArrayList<String>();
		try {
			Parser parser = Parser.createParser(content, ENCODE);
			NodeFilter filter = new TagNameFilter("img");
			NodeList list = parser.extractAllNodesThatMatch(filter);
			for (int i = 0; i < list.size(); i++) {
				// The cast relies on the parser building ImageTag nodes for the img elements the
				// filter matches.
				ImageTag node = (ImageTag) list.elementAt(i);
				imgs.add(node.getImageURL());
			}
			return imgs;
		} catch (ParserException e) {
			e.printStackTrace();
		}
		return imgs;
	}
}
