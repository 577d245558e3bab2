/*
 * Maps JSON text to typed objects through one statically configured Jackson ObjectMapper.
 */
package cn.teldavel.tools.util;

import java.io.IOException;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

/**
 * JSON处理工具类
 */
public class JsonUtils {

    /**
     * Built once and reused by every call. Unknown JSON properties are skipped instead of raising
     * an exception.
     */
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /**
     * 将JSON字符串转换为对象，忽略对象中没有的属性
     */
    public static <T> T toObject(String json, Class<T> clazz) throws IOException {
        return MAPPER.readValue(json, clazz);
    }
}
