/*
 * Looks up message text from one or more ResourceBundles and fills in its placeholders. On the
 * first lookup, initialize() takes the comma-separated bundle names from struts.properties, then
 * application.properties, then a system property, else "message", and loads each into the shared
 * bundleList. getText searches those bundles in order and formats the hit with a Map or with
 * String.format. A background thread, started when the class loads, wakes every ten seconds, drops
 * bundles whose .properties file cannot be found as a file, and reloads those modified since their
 * BundleMessage was created.
 */
package cn.teldavel.tools.util;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.Properties;
import java.util.ResourceBundle;

import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.StringUtils;

/**
 * 消息处理类
 *
 */
public class MessageUtils {

    private static String CONFIG_STRUTS = "struts.properties";
    private static String CONFIG_APPLICATION = "application.properties";
    private static String STRUTS_RESOURCES_PARAM = "struts.custom.i18n.resources";
    private static String SYSTEM_RESOURCES_PARAM = "system.i18n.resources";
    private static String DEFAULT_BEAN_FILENAME = "message";
    /**
     * List order is lookup priority; the lookups and CheckThread both use this list.
     */
    private static List<BundleMessage> bundleList = new ArrayList<BundleMessage>();
    /**
     * Read and written only while holding LOCK.
     */
    private static boolean initialized = false;

    private static Object LOCK = new Object();

    static {
        // 通过后台线程定时检查message文件是否更新了，如果更新了，则重新加载它
        MessageUtils utils = new MessageUtils();
        // CheckThread is an inner class, so an enclosing instance is needed just to create it.
        utils.new CheckThread().start();
    }

    public static String getText(String key) {
        return getText(key, "");
    }

    public static String getText(String key, String defaultValue) {
        return getText(key, defaultValue, (List<Object>)null);
    }

    /**
     * A null or empty list becomes an empty array, so the text comes back unformatted.
     */
    public static String getText(String key, String defaultValue, List<Object> args) {
        if (args != null && !args.isEmpty()) {
            return getText(key, defaultValue, args.toArray());
        } else {
            return getText(key, defaultValue, new Object[0]);
        }
    }

    /**
     * When the key is missing, the default value also goes through parameter replacement.
     */
    public static String getTextByParam(String key, String defaultValue, Map<String, String> params) {
        String message = getText(key, defaultValue, new Object[0]);
        if (params != null && !params.isEmpty()) {
            message = StringUtil.replaceParam(message, params);
        }
        return message;
    }

    /**
     * A null key returns null rather than the default; a missing or blank text returns
     * defaultValue (or "") without formatting; otherwise, for example, text "%d items" with
     * argument 3 gives "3 items".
     */
    public static String getText(String key, String defaultValue, Object... args) {
        if (key == null) {
            return null;
        }
        String text = getBundleText(key);
        if (StringUtil.isBlank(text)) {
            return (defaultValue == null ? "" : defaultValue);
        }
        if (args != null && args.length > 0) {
            // Only the first argument is checked; when it is a Map, the remaining arguments are
            // ignored.
            if (args[0] instanceof Map) {
                return StringUtil.replaceParam(text, (Map<String, String>) args[0]);
            } else {
                return String.format(text, args);
            }
        }
        return text;
    }

    /**
     * The first bundle holding the key wins; MissingResourceException just moves on to the next
     * one, and null means no bundle had it.
     */
    private static String getBundleText(String key) {
        initialize();
        Iterator<BundleMessage> iter = bundleList.iterator();
        while (iter.hasNext()) {
            BundleMessage bm = iter.next();
            ResourceBundle bundle = bm.getBundle();
            try {
                return bundle.getString(key);
            } catch (MissingResourceException mre) {
            }
        }
        return null;
    }

    private static void initialize() {
        synchronized (LOCK) {
            // Holding the lock while testing the flag means only one caller builds the list.
            if (!initialized) {
                // Each source is consulted only when the one before it gives null; for example,
                // with no struts.properties but application.properties setting the parameter, that
                // value is used.
                String resources = getResources(CONFIG_STRUTS, STRUTS_RESOURCES_PARAM);
                if (resources == null) {
                    resources = getResources(CONFIG_APPLICATION, SYSTEM_RESOURCES_PARAM);
                    if (resources == null) {
                        resources = System.getProperty(SYSTEM_RESOURCES_PARAM);
                        if (resources == null) {
                            resources = DEFAULT_BEAN_FILENAME;
                        }
                    }
                }
                // A value such as "message, errors" yields the bundles "message" and "errors";
                // blank entries and names with no bundle are skipped, so the list may end up empty
                // and every lookup then returns the default.
                String[] beanNames = resources.split(",");
                for (String beanName : beanNames) {
                    if (!StringUtils.isBlank(beanName)) {
                        beanName = beanName.trim();
                        ResourceBundle bundle = null;
                        try {
                            bundle = ResourceBundle.getBundle(beanName);
                        } catch (MissingResourceException mre) {
                            continue;
                        }
                        MessageUtils utils = new MessageUtils();
                        bundleList.add(utils.new BundleMessage(beanName, bundle));
                    }
                }
                // The flag is set even when no bundle loaded, so loading is never retried.
                initialized = true;
            }
        }
    }

    /**
     * Returns null for a missing file, a missing key or a read error, which makes initialize fall
     * through to the next source.
     */
    private static String getResources(String propFile, String paramName) {
        InputStream inStream = null;
        try {
            inStream = MessageUtils.class.getClassLoader().getResourceAsStream(propFile);
            if (inStream == null) {
                return null;
            }
            Properties props = new Properties();
            props.load(inStream);
            return props.getProperty(paramName);
        } catch (IOException ioe) {
            return null;
        } finally {
            // closeQuietly also accepts the null stream left when the file was not found.
            IOUtils.closeQuietly(inStream);
        }
    }

    /**
     * Pairs a bundle base name with its loaded bundle; the timestamp records when this object was
     * created and is compared with the file's lastModified.
     */
    protected class BundleMessage {

        private String beanName;
        private ResourceBundle bundle;
        private long timestamp;

        public BundleMessage(String beanName, ResourceBundle bundle) {
            this.beanName = beanName;
            this.bundle = bundle;
            timestamp = System.currentTimeMillis();
        }

        public String getBeanName() {
            return beanName;
        }

        public void setBeanName(String beanName) {
            this.beanName = beanName;
        }

        public ResourceBundle getBundle() {
            return bundle;
        }

        public void setBundle(ResourceBundle bundle) {
            this.bundle = bundle;
        }

        public long getTimestamp() {
            return timestamp;
        }
    }

    class CheckThread extends Thread {

        @Override
        public void run() {
            while (true) {
                try {
                    synchronized (this) {
                        // Waiting on the thread object itself only pauses for ten seconds; an
                        // interruption is swallowed and the check runs early.
                        wait(10000);
                    }
                } catch (Exception ignore) {
                }
                synchronized (bundleList) {
                    Iterator<BundleMessage> iter = bundleList.iterator();
                    while (iter.hasNext()) {
                        BundleMessage bm = iter.next();
                        String locale = bm.getBundle().getLocale().toString();
                        // The file name is rebuilt from the bundle's locale: base "message" with
                        // locale zh_CN gives "message_zh_CN.properties", and an empty locale gives
                        // "message.properties".
                        String filename = bm.getBeanName() + (locale.isEmpty() ? "" : "_" + locale) + ".properties";
                        URL url = MessageUtils.class.getClassLoader().getResource(filename);
                        File configFile = null;
                        if (url != null) {
                            try {
                                // Only a URL that converts to a URI yields a File; a conversion
                                // error leaves configFile null.
                                configFile = new File(url.toURI());
                            } catch (URISyntaxException ignore) {
                            }
                        }
                        if (configFile == null) {
                            // A bundle whose file cannot be located is removed from the lookups
                            // for good.
                            iter.remove();
                        } else if (configFile.lastModified() > bm.getTimestamp()) {
                            try {
                                // Clears the private static cache inside ResourceBundle by
                                // reflection so that getBundle rereads the file; if the field or
                                // method is absent, the error is printed and the old bundle is
                                // kept.
                                Field field = ResourceBundle.class.getDeclaredField("cacheList");
                                field.setAccessible(true);
                                Object cache = field.get(null);
                                synchronized (cache) {
                                    Class clazz = cache.getClass();
                                    Method clearMethod = clazz.getMethod("clear");
                                    clearMethod.invoke(cache);
                                }
                                // The bundle is reloaded for the default locale.
                                ResourceBundle bundle = ResourceBundle.getBundle(bm.getBeanName());
                                bm.setBundle(bundle);
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                }
            }
        }
    }
}
