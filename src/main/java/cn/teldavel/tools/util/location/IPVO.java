/*
 * Plain getter/setter bean pairing a string status code with an IpData location payload.
 */
package cn.teldavel.tools.util.location;

/**
 * IP查询服务的返回结果，code为"0"时表示查到
 */
public class IPVO {

	private String code;
	private IpData data;

	public String getCode() {
		return code;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public IpData getData() {
		return data;
	}

	public void setData(IpData data) {
		this.data = data;
	}
}
