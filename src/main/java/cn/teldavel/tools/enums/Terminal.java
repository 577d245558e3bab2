/*
 * Enumerates client terminal kinds with an integer code and display name, plus two linear lookups
 * by code.
 */
package cn.teldavel.tools.enums;

public enum Terminal {
	
	/**
	 * Codes run 0 to 7 with no repeats, so each code lookup matches at most one constant.
	 */
	PC(0, "个人电脑"),ANDROID(1, "ANDROID"),IOS(2, "IOS"),TABLET(3, "平板"),TOUCH(4, "触屏版"),WP(5, "Win Phone"),WEIXIN(6, "微信版"),AIO(7,"一体机");

	/** 终端码 */
	private int code;
	/** 终端类型名  */
	private String typeName;

	private Terminal(int code, String typeName) {
		this.code = code;
		this.typeName = typeName;
	}

	/** 终端码值 */
	public int getCode() {
		return code;
	}

	/** 终端类型名 */
	public String getTypeName() {
		return typeName;
	}

	/**
	 * Returns the display name for a code, e.g. 6 gives "微信版"; an unknown code gives null.
	 */
	public static String value(int code){
		for (Terminal t : Terminal.values()) {
			if (t.getCode() == code) {
				return t.getTypeName();
			}
		}
		return null;
	}
	
	public static Terminal getTerminalByCode(int code){
		for(Terminal t : Terminal.values()){
			if(t.getCode() == code){
				return t;
			}
		}
		return null;
	}

}
