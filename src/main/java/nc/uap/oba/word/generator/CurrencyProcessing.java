/*
 * Formats numeric field text as a currency amount. The text is parsed as a double, rounded to the
 * format's digit count, and prefixed by a sign taken from the format's sign string. Text that does
 * not parse as a number is returned unchanged.
 */
package nc.uap.oba.word.generator;

import java.text.DecimalFormat;

import nc.uap.oba.word.model.CurrencyFormat;
import nc.uap.oba.word.model.DataFormat;

/**
 * 货币类格式处理类
 * 
 */
public class CurrencyProcessing extends FormatProcessing {

	@Override
	protected String TextFormat(DataFormat format, String text) {
		double value = 0.0;
		try {
			value = Double.parseDouble(text);
		} catch (Exception e) {
			return text;
		}
		CurrencyFormat currencyFormat = (CurrencyFormat) format;
		String sign = ParseSign(currencyFormat.getSign());
		String decimalStr = FormatValue(currencyFormat.getDigit(), value);
		// A null sign, which means no usable sign is configured, leaves the number without a
		// prefix.
		return new StringBuilder(sign == null ? "" : sign).append(decimalStr)
				.toString();
	}

	/**
	 * Builds a DecimalFormat pattern of "#0", then a dot and one zero per digit. For example,
	 * digit 2 gives "#0.00", so 3.456 becomes "3.46". A digit of 0 or less prints a whole number.
	 */
	private String FormatValue(int digit, double value) {
		StringBuilder builder = new StringBuilder();
		builder.append("#0");
		if (digit > 0) {
			builder.append(".");
			for (int i = 0; i < digit; i++) {
				builder.append("0");
			}
		}
		DecimalFormat format = new DecimalFormat(builder.toString());
		return format.format(value);
	}

	/**
	 * The sign string must split on ';' into exactly two parts. The second part is returned unless
	 * the first is "None", so "X;$" yields "$". Null, empty or any other shape yields null.
	 */
	private String ParseSign(String sign) {
		if (sign == null || sign.equals("")) {
			return null;
		}
		String[] array = sign.split(";");
		if (array.length == 2) {
			if (array[0].equals("None")) {
				return null;
			}
			return array[1];
		}
		return null;
	}

}
