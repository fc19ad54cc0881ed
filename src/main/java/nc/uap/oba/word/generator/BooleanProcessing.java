/*
 * Replaces a field's text with the display text a BooleanFormat gives for true or false, and
 * leaves any other text unchanged.
 */
package nc.uap.oba.word.generator;

import nc.uap.oba.word.model.BooleanFormat;
import nc.uap.oba.word.model.DataFormat;

/**
 * Boolean类格式处理类
 * 
 */
public class BooleanProcessing extends FormatProcessing {

	@Override
	protected String TextFormat(DataFormat format, String text) {
		if (text == null) {
			return text;
		}
		// The match ignores letter case, so "true", "True" and "TRUE" all select the true display
		// text.
		if (text.toUpperCase().equals("TRUE")) {
			BooleanFormat booleanFormat = (BooleanFormat) format;
			return booleanFormat.getUnderTrueDisplayText();
		} else if (text.toUpperCase().equals("FALSE")) {
			BooleanFormat booleanFormat = (BooleanFormat) format;
			return booleanFormat.getUnderFalseDisplayText();
		}
		return text;
	}
}
