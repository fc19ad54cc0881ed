/*
 * Formats numeric text for number-formatted data: the text is parsed as a double and written with
 * a DecimalFormat pattern built from the format's grouping flag and digit count.
 */
package nc.uap.oba.word.generator;

import java.text.DecimalFormat;

import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.NumberFormat;

public class NumberProcessing extends FormatProcessing{

	@Override
	protected String TextFormat(DataFormat format, String text) {
		// Unparsable text, or a format of another type, is caught and returned unchanged.
		try {
			double val = Double.parseDouble(text);
			return FormatValue((NumberFormat) format, val);
		} catch (Exception e) {
			// value格式错误,不进行格式化
			return text;
		}
		
	}
	
	/// <summary>
	/// 依照指定的数字设置，对值进行格式化
	/// </summary>
	/// <param name="numberFormat">数字设置</param>
	/// <param name="value">数字值</param>
	/// <returns>格式化后的值</returns>
	private String FormatValue(NumberFormat numberFormat, double value) {
		// Grouping on with 2 digits gives "###,##0.00", so 1234.5 becomes "1,234.50"; grouping off
		// with 0 digits gives "#0", so 7.6 becomes "8".
		StringBuilder builder = new StringBuilder();
		builder.append(numberFormat.isPemillage() ? "###,##0" : "#0");
		if (numberFormat.getDigit() > 0) {
			builder.append(".");
			for (int i = 0; i <numberFormat.getDigit(); i++) {
				builder.append("0");
			}
		}
		DecimalFormat format=new DecimalFormat(builder.toString());
		return format.format(value);
	}
}
