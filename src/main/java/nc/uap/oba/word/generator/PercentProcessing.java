/*
 * Formats numeric text as a percentage with the format's number of decimals; text that does not
 * parse is returned as it was.
 */
package nc.uap.oba.word.generator;

import java.text.DecimalFormat;

import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.PercentFormat;

public class PercentProcessing extends FormatProcessing{

	@Override
	protected String TextFormat(DataFormat format, String text) {
		try {
			double val = Double.parseDouble(text);
			PercentFormat percentFormat=(PercentFormat) format;
			return FormatValue(percentFormat.getDigit(), val);
		} catch (Exception e) {
			// value格式错误,不进行格式化
			return text;
		}
	}

	/// <summary>
	/// 依照设置值，格式化百分比
	/// </summary>
	/// <param name="digit">小数点位数</param>
	/// <param name="value">百分比值</param>
	/// <returns>格式化后的百分比</returns>
	private String FormatValue(int digit, double value) {
		StringBuilder builder=new StringBuilder();
		builder.append("#0");
		if (digit > 0) {
			builder.append(".");
			for (int i = 0; i < digit; i++) {
				builder.append("0");
			}
		}
		// The % suffix makes DecimalFormat multiply by 100, so with 1 digit 0.1234 becomes
		// "12.3%"; values are fractions, not percents.
		builder.append("%");
		DecimalFormat format=new DecimalFormat(builder.toString());
		return format.format(value);
	}
}
