/*
 * IP 位置查询服务的替身（stand-in），仅供本机运行与测试。
 * 它代替 IPLookup 访问的 http://ip.taobao.com/service/getIpInfo.php：调用方以
 * -Dhttp.proxyHost=127.0.0.1 -Dhttp.proxyPort=端口 把请求指向这里。
 * 按下面一小张 IPv4 地址段表查出地址所在地；表中的数据只是示例，不是真实的地址库。
 * 运行：java stubs/ipservice/IpInfoService.java 8089
 */
package ipservice;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

public class IpInfoService {

	/** 起始地址, 结束地址, 国家, 地区, 城市, 运营商 */
	private static final String[][] RANGES = {
		{"1.0.1.0", "1.0.3.255", "中国", "福建", "福州", "电信"},
		{"61.151.0.0", "61.151.255.255", "中国", "上海", "上海", "电信"},
		{"123.112.0.0", "123.127.255.255", "中国", "北京", "北京", "联通"},
		{"183.0.0.0", "183.63.255.255", "中国", "广东", "广州", "电信"},
		{"202.96.128.0", "202.96.191.255", "中国", "广东", "深圳", "电信"},
	};

	public static void main(String[] args) throws IOException {
		start(Integer.parseInt(args[0]));
	}

	/**
	 * 在指定端口（0 为任一空闲端口）启动服务
	 */
	public static HttpServer start(int port) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/service/getIpInfo.php", IpInfoService::handle);
		server.start();
		return server;
	}

	private static void handle(HttpExchange exchange) throws IOException {
		String ip = null;
		String query = exchange.getRequestURI().getRawQuery();
		if (query != null) {
			for (String pair : query.split("&")) {
				if (pair.startsWith("ip=")) {
					ip = URLDecoder.decode(pair.substring(3), "UTF-8");
				}
			}
		}
		byte[] body = lookup(ip).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
		exchange.sendResponseHeaders(200, body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	/**
	 * Only addresses inside the five RANGES entries resolve here, and any other valid address gets
	 * code 2. The public lookup service this imitates resolves far more addresses.
	 */
	static String lookup(String ip) {
		long address = toLong(ip);
		if (address < 0) {
			return "{\"code\":\"1\",\"msg\":\"invalid ip\"}";
		}
		for (String[] range : RANGES) {
			if (toLong(range[0]) <= address && address <= toLong(range[1])) {
				return "{\"code\":\"0\",\"data\":{\"ip\":\"" + ip + "\",\"country\":\"" + range[2]
						+ "\",\"region\":\"" + range[3] + "\",\"city\":\"" + range[4] + "\",\"isp\":\"" + range[5] + "\"}}";
			}
		}
		return "{\"code\":\"2\",\"msg\":\"not found\"}";
	}

	/**
	 * 把点分十进制 IPv4 地址转为数值，格式不对时返回 -1
	 */
	static long toLong(String ip) {
		if (ip == null || !ip.matches("\\d{1,3}(\\.\\d{1,3}){3}")) {
			return -1;
		}
		long value = 0;
		for (String part : ip.split("\\.")) {
			int n = Integer.parseInt(part);
			if (n > 255) {
				return -1;
			}
			value = value * 256 + n;
		}
		return value;
	}
}
