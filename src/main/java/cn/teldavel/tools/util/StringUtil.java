/*
 * Delegates emptiness checks to commons-lang and fills ${name} placeholders in a template from a
 * map.
 */
package cn.teldavel.tools.util;

import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 字符串处理工具类
 */
public class StringUtil {

    public static boolean isEmpty(String str) {
        return StringUtils.isEmpty(str);
    }

    public static boolean isNotEmpty(String str) {
        return StringUtils.isNotEmpty(str);
    }

    public static boolean isBlank(String str) {
        return StringUtils.isBlank(str);
    }

    /**
     * 将文本中的${name}替换为params中name对应的值
     *
     * @param text 待替换的文本
     * @param params 参数名与参数值
     * @return 替换后的文本
     */
    public static String replaceParam(String text, Map<String, String> params) {
        if (text == null || params == null) {
            return text;
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            // Entries are applied one after another, so "Hi ${n}" with n=Bob becomes "Hi Bob". A
            // value that itself contains ${key} may be replaced by a later entry, depending on map
            // order. A null value leaves the text unchanged, and placeholders without an entry are
            // left as they are.
            text = StringUtils.replace(text, "${" + entry.getKey() + "}", entry.getValue());
        }
        return text;
    }
}
