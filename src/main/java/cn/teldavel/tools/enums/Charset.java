/*
 * Names three character encodings, each pairing an encoding name string with a description;
 * getCharsetByCode maps a name back to its constant.
 */
package cn.teldavel.tools.enums;

/**
 * 平台编码
 *
 */
public enum Charset {

	/** 通用字符编码 */
	UTF8("UTF-8", "针对Unicode的可变长度字符编码"),
	/** 汉字内码扩展规范 */
	GBK("GBK", "汉字内码扩展规范"),
	/** 中国标准信息交换用汉字编码字符集 */
	GB2312("GB2312", "信息交换用汉字编码字符集");

	/** Charset码 */
	private String code;
	/** 编码类型名  */
	private String typeName;

	private Charset(String code, String typeName) {
		this.code = code;
		this.typeName = typeName;
	}

	/** 编码码值 */
	public String getCode() {
		return code;
	}

	/** 编码类型名 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * 根据Code获得编码枚举对象
	 * @param code 编码码值
	 * @return Charset
	 */
	public static Charset getCharsetByCode(String code) {
		// The match is exact and case-sensitive; an unknown or null code returns null.
		for (Charset t : Charset.values()) {
			if (t.getCode().equals(code)) {
				return t;
			}
		}
		return null;
	}
}
