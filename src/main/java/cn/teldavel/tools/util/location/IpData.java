/*
 * Plain mutable bean for one IP address and its location fields country, region, city and isp, all
 * strings. It has no constructor, so every field stays null until its setter runs.
 */
package cn.teldavel.tools.util.location;

/**
 * IP地址所在地信息
 */
public class IpData {

	private String ip;
	private String country;
	private String region;
	private String city;
	private String isp;

	public String getIp() {
		return ip;
	}

	public void setIp(String ip) {
		this.ip = ip;
	}

	public String getCountry() {
		return country;
	}

	public void setCountry(String country) {
		this.country = country;
	}

	public String getRegion() {
		return region;
	}

	public void setRegion(String region) {
		this.region = region;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getIsp() {
		return isp;
	}

	public void setIsp(String isp) {
		this.isp = isp;
	}
}
