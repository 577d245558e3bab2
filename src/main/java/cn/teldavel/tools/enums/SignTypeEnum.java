/*
 * Enumerates signing methods, each with a code and a description, and looks a method up by its
 * code.
 */
package cn.teldavel.tools.enums;

/**
 * 签名方式
 *
 */
public enum SignTypeEnum {

	MD5("MD5", "签名时使用MD5加密方式");

	/** 签名方式码 */
	private String code;
	/** 签名方式名  */
	private String typeName;

	private SignTypeEnum(String code, String typeName) {
		this.code = code;
		this.typeName = typeName;
	}

	/** 签名方式码值 */
	public String getCode() {
		return code;
	}

	/** 签名方式名 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * 根据Code获得签名方式枚举对象
	 * @param code 签名方式码值
	 * @return SignTypeEnum
	 */
	public static SignTypeEnum getCharsetByCode(String code) {
		for (SignTypeEnum t : SignTypeEnum.values()) {
			// Matching is exact and case-sensitive; a null code matches nothing and falls through
			// to null.
			if (t.getCode().equals(code)) {
				return t;
			}
		}
		return null;
	}
}
