/*
 * Formats numeric text in scientific notation with the format's number of decimals, falling back
 * to the raw text when parsing fails.
 */
package nc.uap.oba.word.generator;

import java.text.DecimalFormat;

import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.ScienceFormat;

public class ScienceProcessing extends FormatProcessing{

	@Override
	protected String TextFormat(DataFormat format, String text) {
		try {
			double val = Double.parseDouble(text);
			ScienceFormat scienceFormat=(ScienceFormat) format;
			return FormatValue(scienceFormat.getDigit(), val);
		} catch (Exception e) {
			// value格式错误,不进行格式化
			return text;
		}
	}

	/// <summary>
	/// 科学记数法格式化
	/// </summary>
	/// <param name="digit">小数位数</param>
	/// <param name="value">指定值</param>
	/// <returns>格式化后的值</returns>
	private String FormatValue(int digit, double value) {
		StringBuilder builder=new StringBuilder();
		builder.append("0");
		if (digit > 0) {
			builder.append(".");
			for (int i = 0; i < digit; i++) {
				builder.append("0");
			}
		}
		// With 2 digits the pattern is "0.00E00": one integer digit and at least two exponent
		// digits, so 12345 becomes "1.23E04", and with 0 digits 0.5 becomes "5E-01".
		builder.append("E00");
		DecimalFormat format=new DecimalFormat(builder.toString());
		return format.format(value);
	}
}
