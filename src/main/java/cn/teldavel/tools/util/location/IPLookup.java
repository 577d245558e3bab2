/*
 * Fetches location data for an IP address from a remote HTTP lookup service, retrying up to three
 * more times one second apart while the response is empty. It parses the JSON into IPVO and
 * returns its data only when the code field is "0"; otherwise it returns null.
 */
package cn.teldavel.tools.util.location;

import cn.teldavel.tools.util.HttpClientUtil;
import cn.teldavel.tools.util.JsonUtils;
import cn.teldavel.tools.util.StringUtil;

import java.util.LinkedHashMap;
import java.util.Map;

public class IPLookup {
	public static IpData  getIpData(String ip) {
		Map<String, String> paramMap = new LinkedHashMap<>();
		paramMap.put("ip", ip);
		// Math.random() * 10 cast to long gives a pause of 0 to 9 ms before the first request.
		long timeout = (long) (Math.random() * 10);
		try {
			Thread.sleep(timeout);
		} catch (InterruptedException e1) {
			e1.printStackTrace();
		}
		
		String ipJson = HttpClientUtil.doGet("http://ip.taobao.com/service/getIpInfo.php", paramMap);
		if (StringUtil.isEmpty(ipJson)) {
			for (int i = 0; i < 3; i++) {
				try {
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				}
				ipJson = HttpClientUtil.doGet("http://ip.taobao.com/service/getIpInfo.php", paramMap);
				if (StringUtil.isNotEmpty(ipJson)) {
					break;
				}
			}
		}
		if (StringUtil.isEmpty(ipJson)) {
			return null;
		}
		try {
			IPVO ipvo = JsonUtils.toObject(ipJson, IPVO.class);
			// A parse that yields null or any code other than "0" is treated as a failed lookup.
			if (ipvo == null || !"0".equals(ipvo.getCode())) {
				return null;
			}
			return ipvo.getData();
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return null;
	}
}
