/*
 * Rewrites a decimal number as its whole part, a space, and a fraction over the format's divisor.
 */
package nc.uap.oba.word.generator;

import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.FractionFormat;

/**
 * 分数类格式处理类
 * 
 */
public class FractionProcessing extends FormatProcessing {

	@Override
	protected String TextFormat(DataFormat format, String text) {
		try {
			// Text without a dot comes back as it is. Otherwise the digits after the first dot are
			// read as "0." plus those digits and multiplied by the divisor. For example, "3.25"
			// with divisor 4 gives "3", then 0.25 × 4 = 1.0 as the numerator, then "/" and the
			// divisor.
			String[] array = text.split("\\.");
			if (array.length == 1) {
				return array[0];
			} else {
				FractionFormat fractionFormat = (FractionFormat) format;
				double numerator = Double.parseDouble(new StringBuilder(
						"0.").append(String.valueOf(array[1])).toString());
				double result = numerator * fractionFormat.getDivisor();
				StringBuilder builder = new StringBuilder();
				builder.append(array[0]);
				builder.append(" ");
				builder.append(result);
				builder.append("/");
				builder.append(fractionFormat.getDivisor());
				return builder.toString();
			}
		} catch (Exception e) {
			// Null text, or digits after the dot that do not parse, return the original text.
			return text;
		}
	}
}
