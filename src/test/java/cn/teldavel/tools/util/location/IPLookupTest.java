/*
 * Starts the local IpInfoService on a free port and routes IPLookup's HTTP requests to it through
 * the standard http.proxyHost and http.proxyPort properties. It then checks the region and city
 * for two addresses and expects null for a malformed one.
 */
package cn.teldavel.tools.util.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import ipservice.IpInfoService;

public class IPLookupTest {

	@Test
	public void looksUpLocationThroughTheIpService() throws Exception {
		HttpServer server = IpInfoService.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(server.getAddress().getPort()));
		try {
			IpData beijing = IPLookup.getIpData("123.115.2.9");
			assertEquals("北京", beijing.getRegion());
			assertEquals("北京", beijing.getCity());
			IpData shenzhen = IPLookup.getIpData("202.96.134.133");
			assertEquals("广东", shenzhen.getRegion());
			assertEquals("深圳", shenzhen.getCity());
			// 300.1.2 has only three parts, so no IpData is expected.
			assertNull(IPLookup.getIpData("300.1.2"));
		} finally {
			// Clears the properties so that later tests in the same JVM do not go through the
			// proxy.
			System.clearProperty("http.proxyHost");
			System.clearProperty("http.proxyPort");
			server.stop(0);
		}
	}
}
