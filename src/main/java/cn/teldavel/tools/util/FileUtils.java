/*
 * Reads classpath resources: GetProperty loads shopxx.properties again on every call and returns a
 * trimmed value, while getClassPathFile resolves a relative classpath path to a File through
 * Spring's ClassPathResource.
 */
package cn.teldavel.tools.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import org.springframework.core.io.ClassPathResource;
import org.springframework.core.io.Resource;

public class FileUtils {
    private FileUtils() {
    }

    /**
     * 获取配置文件属性值
     *
     * @param key 配置文件属性key值
     * @return
     */
    public static String GetProperty(String key) {
        Properties prop = new Properties();
        // The file is re-read each call, so edits are seen at once, with no caching.
        InputStream in = FileUtils.class.getResourceAsStream("/shopxx.properties");
        String value = "";
        try {
            prop.load(in);
            String property = key == null ? null : prop.getProperty(key);
            // A null key and an absent key both give "".
            value = property == null ? "" : property.trim();
        } catch (IOException e) {
            e.printStackTrace();
        }

        return value;
    }

    public static File getClassPathFile(String fileRelativePath) throws IOException {
        // An empty path gives null rather than an exception.
        if (StringUtil.isEmpty(fileRelativePath)) {
            return null;
        }
        Resource resource = new ClassPathResource(fileRelativePath);
        // This throws IOException when the resource is not a plain file on disk, for example when
        // it is packed inside a jar.
        return resource.getFile();
    }
}
