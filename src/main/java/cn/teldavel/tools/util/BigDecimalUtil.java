/*
 * Formats BigDecimal values as decimal strings with a fixed number of fraction digits.
 */
package cn.teldavel.tools.util;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * BigDecimal 格式化工具类
 */
public class BigDecimalUtil {
	
	public static final String formatBigDecimal(BigDecimal value){
		return formatBigDecimal(value, 2);
	}
	
	/**
	 * 按指定小数位数格式化，null按0处理，位数不大于0时保留两位小数
	 */
	public static final String formatBigDecimal(BigDecimal value,int bitCount){
		
		if(value==null){
			value = BigDecimal.ZERO;
		}
		
		String bit = null;
		
		// Builds the pattern one zero per digit, e.g. bitCount 3 gives "#0.000".
		if(bitCount>0){
			
			StringBuilder builder = new StringBuilder();
			builder.append("#0.");
			for (int i = 1; i <= bitCount; i++) {
				builder.append("0");
			}
			bit = builder.toString();
		}else{
			bit =  "#0.00";
		}
			
		DecimalFormat df = new DecimalFormat(bit);
		// DecimalFormat rounds half-even by default, so 1.005 with two digits becomes "1.00".
		return df.format(value);
	}
	
}
