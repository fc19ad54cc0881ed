/*
 * Checks each FormatProcessing subclass by calling TextFormat with a format model built here and
 * one input text, then comparing the returned string. The helpers fill in the CurrencyFormat,
 * NumberFormat and DateTimeFormat settings. The tests cover text that is not a number, the digit
 * and sign rules for currency, number, percent, scientific and fraction output, boolean display
 * texts and each date-time alias.
 */
package nc.uap.oba.word.generator;

import static org.junit.Assert.assertEquals;

import java.text.DateFormat;
import java.text.SimpleDateFormat;

import nc.uap.oba.word.model.BooleanFormat;
import nc.uap.oba.word.model.CurrencyFormat;
import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.DateTimeFormat;
import nc.uap.oba.word.model.FractionFormat;
import nc.uap.oba.word.model.NumberFormat;
import nc.uap.oba.word.model.PercentFormat;
import nc.uap.oba.word.model.ScienceFormat;

import org.junit.Test;

/**
 * The rules each *Processing class applies to one text.
 */
public class FormatRulesTest {

	/**
	 * The sign string is a kind, a semicolon and a symbol, as in "RMB;¥"; the currency test shows
	 * that a kind of None, a bare symbol and null all print no symbol.
	 */
	private static CurrencyFormat currency(int digit, String sign) {
		CurrencyFormat f = new CurrencyFormat();
		f.setDigit(digit);
		f.setSign(sign);
		return f;
	}

	/**
	 * The pemillage flag turns on thousands grouping, as the number test shows.
	 */
	private static NumberFormat number(int digit, boolean pemillage) {
		NumberFormat f = new NumberFormat();
		f.setDigit(digit);
		f.setPemillage(pemillage);
		return f;
	}

	/**
	 * The alias is one of the named patterns listed in the date-time test, not a SimpleDateFormat
	 * pattern.
	 */
	private static DateTimeFormat dateTime(String alias) {
		DateTimeFormat f = new DateTimeFormat();
		f.setFormat(alias);
		return f;
	}

	@Test
	public void textThatIsNotANumberIsLeftAsItIs() {
		FractionFormat fraction = new FractionFormat();
		fraction.setDivisor(4);
		// Each row pairs a processor with a format it accepts, so every processor, the date-time
		// one included, must return unparsable text unchanged.
		Object[][] cases = { { new NumberProcessing(), number(2, true) },
				{ new CurrencyProcessing(), currency(2, "Dollar;$") },
				{ new PercentProcessing(), new PercentFormat() },
				{ new ScienceProcessing(), new ScienceFormat() },
				{ new FractionProcessing(), fraction },
				{ new DateTimeProcessing(), dateTime("YYYY-MM-DD") } };
		for (Object[] c : cases) {
			// The processor's class name is used as the assertion message, so a failing row names
			// itself.
			assertEquals(c[0].getClass().getSimpleName(), "n.a",
					((FormatProcessing) c[0]).TextFormat((DataFormat) c[1], "n.a"));
		}
	}

	@Test
	public void currencyTakesTheSignAfterTheKindAndTheDigits() {
		CurrencyProcessing p = new CurrencyProcessing();
		// With two digits, 1234.567 rounds to 1234.57 and the symbol after the semicolon is put in
		// front.
		assertEquals("¥1234.57", p.TextFormat(currency(2, "RMB;¥"), "1234.567"));
		assertEquals("1234.6", p.TextFormat(currency(1, "None;¥"), "1234.567"));
		// With zero digits, 1234.567 rounds to the whole number 1235.
		assertEquals("1235", p.TextFormat(currency(0, "¥"), "1234.567"));
		assertEquals("1235", p.TextFormat(currency(0, null), "1234.567"));
	}

	@Test
	public void numbersPercentScienceAndFractions() {
		// Two digits with grouping pad 1234567.5 to 1,234,567.50; zero digits without grouping
		// round it to 1234568.
		assertEquals("1,234,567.50", new NumberProcessing().TextFormat(number(2, true), "1234567.5"));
		assertEquals("1234568", new NumberProcessing().TextFormat(number(0, false), "1234567.5"));
		PercentFormat percent = new PercentFormat();
		percent.setDigit(1);
		// 0.256 is multiplied by 100 and kept to one digit, giving 25.6%.
		assertEquals("25.6%", new PercentProcessing().TextFormat(percent, "0.256"));
		ScienceFormat science = new ScienceFormat();
		science.setDigit(2);
		// The mantissa keeps two digits and the exponent is signed and two digits wide: 12345
		// gives 1.23E04 and 0.00123 gives 1.23E-03.
		assertEquals("1.23E04", new ScienceProcessing().TextFormat(science, "12345"));
		assertEquals("1.23E-03", new ScienceProcessing().TextFormat(science, "0.00123"));
		FractionFormat fraction = new FractionFormat();
		fraction.setDivisor(8);
		// The whole part is kept and the remainder is written over the divisor: 0.25 of 8 is 2.0,
		// so 3.25 gives "3 2.0/8"; a whole number gets no fraction part.
		assertEquals("3 2.0/8", new FractionProcessing().TextFormat(fraction, "3.25"));
		assertEquals("3", new FractionProcessing().TextFormat(fraction, "3"));
	}

	@Test
	public void booleanInAnyLetterCase() {
		BooleanFormat f = new BooleanFormat();
		f.setUnderTrueDisplayText("是");
		f.setUnderFalseDisplayText("否");
		BooleanProcessing p = new BooleanProcessing();
		// Matching ignores letter case; text that is neither true nor false comes back unchanged.
		assertEquals("是", p.TextFormat(f, "tRuE"));
		assertEquals("否", p.TextFormat(f, "FALSE"));
		assertEquals("yes", p.TextFormat(f, "yes"));
	}

	@Test
	public void everyDateTimeAliasFormatsAndAnUnknownOneLeavesTheText() throws Exception {
		// The input uses the default locale's date-time form, which is the form the processor
		// reads; the unknown alias DD/MM/YYYY returns it untouched.
		String text = DateFormat.getDateTimeInstance().format(
				new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-03-05 14:07:09"));
		// Aliases ending in S drop leading zeros, HH is the 12-hour clock with an AM/PM marker,
		// HH24 is the 24-hour clock, and MONTH is the upper-case short month name.
		String[][] cases = { { "YYYY-MM-DD", "2024-03-05" }, { "YYYY-MM-DD S", "2024-3-5" },
				{ "YYYY.MM.DD", "2024.03.05" }, { "YYYY.MM.DD S", "2024.3.5" },
				{ "DD-MONTH-YY", "5-MAR-24" }, { "DD-MONTH", "5-MAR" }, { "MONTH-YY", "MAR-24" },
				{ "HH24:MM S", "14:7" }, { "HH24:MM", "14:07" }, { "HH24:MM:SS S", "14:7:9" },
				{ "HH24:MM:SS", "14:07:09" }, { "HH:MM S", "2:7 PM" }, { "HH:MM:SS S", "2:7:9 PM" },
				{ "YYYY-MM-DD HH24:MM:SS", "2024-03-05 14:07:09" },
				{ "YYYY-MM-DD HH:MM:SS", "2024-03-05 02:07:09 PM" }, { "DD/MM/YYYY", text } };
		DateTimeProcessing p = new DateTimeProcessing();
		for (String[] c : cases) {
			assertEquals(c[0], c[1], p.TextFormat(dateTime(c[0]), text));
		}
	}
}
