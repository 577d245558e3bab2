/*
 * Sends a blocking HTTP GET. The parameters are URL-encoded into a query string, the connection
 * uses five-second connect and read timeouts, and the body is read as UTF-8 text only for a 200
 * response. Any exception or non-200 status returns null, and the connection is disconnected on
 * every path.
 */
package cn.teldavel.tools.util;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;

import org.apache.commons.io.IOUtils;

/**
 * HTTP请求工具类
 */
public class HttpClientUtil {

    /**
     * 发送GET请求，参数以UTF-8编码后作为查询串
     *
     * @param url 请求地址
     * @param params 请求参数
     * @return 响应内容，请求失败时返回null
     */
    public static String doGet(String url, Map<String, String> params) {
        HttpURLConnection conn = null;
        try {
            StringBuilder query = new StringBuilder();
            if (params != null) {
                for (Map.Entry<String, String> entry : params.entrySet()) {
                    // The separator is empty for the first pair, so the entries a=1 and b="x y"
                    // build a=1&b=x+y, because URLEncoder turns a space into +.
                    query.append(query.length() == 0 ? "" : "&")
                            .append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                            .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
                }
            }
            String fullUrl = query.length() == 0 ? url : url + "?" + query;
            conn = (HttpURLConnection) new URL(fullUrl).openConnection();
            conn.setConnectTimeout(5000);
            conn.setReadTimeout(5000);
            // Any code other than 200, including other 2xx codes, returns null before the body is
            // read.
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            try {
                return IOUtils.toString(in, "UTF-8");
            } finally {
                IOUtils.closeQuietly(in);
            }
        } catch (Exception ex) {
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}
