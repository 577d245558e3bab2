package cn.teldavel.tools.datatype;

import cn.teldavel.tools.util.StringUtil;

public class LongUtil {

	
	
	/**
	 * 将字符串封装为long类型，若转化出错，则返回默认值
	 * @param value 待转换的值
	 * @param defaultValue 转换失败时的默认值 
	 * @return Long
	 */
	public static Long valueOf(String value,Long defaultValue){
		if (StringUtil.isEmpty(value)) {
			return defaultValue;
		}
		try{
			return Long.valueOf(value);
		}catch (Exception ex) {
			return defaultValue;
		}
	}
	
	/**
	 * 将字符串封装为long类型，若转化出错，则返回Long(0)
	 * @param value 待转换的值
	 * @return Long
	 */
	public static Long valueOf(String value){
		return valueOf(value, 0L);
	}
	
}
