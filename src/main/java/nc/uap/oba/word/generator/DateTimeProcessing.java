/*
 * Reformats date-time text by alias. The text is parsed into the dateTime field. The format's
 * alias is then looked up in nameCache to get a public method name, and that method is called by
 * reflection and reads dateTime. Both lookup tables are static and filled by the first
 * constructor. Because dateTime is instance state set just before the reflective call, one
 * instance must not format two values at once. Any failure, such as unparsable text or an unknown
 * alias, returns the original text.
 */
package nc.uap.oba.word.generator;

import java.lang.reflect.Method;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import nc.uap.oba.word.model.DataFormat;
import nc.uap.oba.word.model.DateTimeFormat;

/**
 * 时间类格式处理类
 * 
 */
public class DateTimeProcessing extends FormatProcessing {

	/**
	 * Holds the value currently being formatted. TextFormat sets it before each reflective call,
	 * and every Format* method reads it.
	 */
	private Calendar dateTime;

	/**
	 * Maps each alias, such as "YYYY-MM-DD", to the name of the no-argument method that renders
	 * it. Class.getMethod finds only public methods, so the target methods must stay public.
	 */
	private static HashMap<String, String> nameCache;

	/**
	 * Maps month numbers "1" to "12", as strings, to three-letter English abbreviations.
	 */
	private static HashMap<String, String> monthCache;

	/**
	 * The tables are static, so only the first instance fills them; later constructors find them
	 * non-null.
	 */
	public DateTimeProcessing() {
		InitNameCache();
		InitMonthCache();
	}

	private void InitNameCache() {
		if (nameCache == null) {
			nameCache = new HashMap<String, String>();
			nameCache.put("YYYY-MM-DD", "FormatYMDLineDate");
			nameCache.put("YYYY-MM-DD S", "FormatYMDsLineDate");
			nameCache.put("YYYY.MM.DD", "FormatYMDPointDate");
			nameCache.put("YYYY.MM.DD S", "FormatYMDsPointDate");
			nameCache.put("DD-MONTH-YY", "FormatDMonthYLineDate");
			nameCache.put("DD-MONTH", "FormatDMonthLineDate");
			nameCache.put("MONTH-YY", "FormatMonthYLineDate");
			nameCache.put("HH24:MM S", "FormatH24MsDate");
			nameCache.put("HH24:MM", "FormatH24MDate");
			nameCache.put("HH24:MM:SS S", "FormatH24MSsDate");
			nameCache.put("HH24:MM:SS", "FormatH24MSDate");
			nameCache.put("HH:MM S", "FormatHMsDate");
			nameCache.put("HH:MM:SS S", "FormatHMSsDate");
			nameCache.put("YYYY-MM-DD HH24:MM:SS", "FormatYMDH24MSLineDate");
			nameCache.put("YYYY-MM-DD HH:MM:SS", "FormatYMDHMSLineDate");
		}
	}

	private void InitMonthCache() {
		if (monthCache == null) {
			monthCache = new HashMap<String, String>();
			monthCache.put("1", "JAN");
			monthCache.put("2", "FEB");
			monthCache.put("3", "MAR");
			monthCache.put("4", "APR");
			monthCache.put("5", "MAY");
			monthCache.put("6", "JUN");
			monthCache.put("7", "JUL");
			monthCache.put("8", "AUG");
			monthCache.put("9", "SEP");
			monthCache.put("10", "OCT");
			monthCache.put("11", "NOV");
			monthCache.put("12", "DEC");
		}
	}

	@Override
	protected String TextFormat(DataFormat format, String text) {
		// The default DateFormat date-time instance uses the JVM's default locale in medium style,
		// so which input texts parse depends on that locale.
		DateFormat dateFormat = DateFormat.getDateTimeInstance();
		try {
			Date date = dateFormat.parse(text);
			this.dateTime = Calendar.getInstance();
			this.dateTime.setTime(date);
			DateTimeFormat dateTimeFormat = (DateTimeFormat) format;
			return CallBack(dateTimeFormat.getFormat());
		} catch (Exception e) {
			return text;
		}
	}

	/**
	 * An alias missing from nameCache gives a null method name, and getMethod then throws.
	 * TextFormat catches this and returns the raw text.
	 */
	private String CallBack(String alias) throws Exception {
		Method method = DateTimeProcessing.class.getMethod(nameCache.get(alias));
		return (String) method.invoke(this);
	}

	/**
	 * Pads values 0 to 9 to two digits, so 7 becomes "07". Values of 10 and above print unchanged.
	 */
	private String AddZeroSign(int value) {
		return value < 10 ? "0" + String.valueOf(value) : String.valueOf(value);
	}

	/**
	 * Keeps the last two characters of the year, so 2024 becomes "24".
	 */
	private String TruncateYear(int value) {
		String str = String.valueOf(value);
		return str.substring(str.length() - 2);
	}

	/**
	 * Prints zero-padded year-month-day with dashes. Calendar.MONTH is zero-based, hence the +1:
	 * month index 2 prints "03" and day 5 prints "05".
	 */
	public String FormatYMDLineDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime.get(Calendar.YEAR));
		builder.append("-");
		builder.append(AddZeroSign(this.dateTime.get(Calendar.MONTH) + 1));
		builder.append("-");
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.DAY_OF_MONTH)));
		return builder.toString();
	}

	/**
	 * Same order without padding, so month index 2 and day 5 print "3" and "5".
	 */
	public String FormatYMDsLineDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime.get(Calendar.YEAR));
		builder.append("-");
		builder.append(this.dateTime.get(Calendar.MONTH) + 1);
		builder.append("-");
		builder.append(this.dateTime
				.get(Calendar.DAY_OF_MONTH));
		return builder.toString();
	}

	/**
	 * Zero-padded, with dots instead of dashes.
	 */
	public String FormatYMDPointDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime.get(Calendar.YEAR));
		builder.append(".");
		builder.append(AddZeroSign(this.dateTime.get(Calendar.MONTH) + 1));
		builder.append(".");
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.DAY_OF_MONTH)));
		return builder.toString();
	}

	/**
	 * Unpadded, with dots, so the month and day appear as ".3.5".
	 */
	public String FormatYMDsPointDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime.get(Calendar.YEAR));
		builder.append(".");
		builder.append(this.dateTime.get(Calendar.MONTH) + 1);
		builder.append(".");
		builder.append(this.dateTime
				.get(Calendar.DAY_OF_MONTH));
		return builder.toString();
	}

	/**
	 * Prints the day, the month abbreviation and a two-digit year. The day is not padded, so day 5
	 * of month index 2 in year 2024 prints "5-MAR-24".
	 */
	public String FormatDMonthYLineDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime
				.get(Calendar.DAY_OF_MONTH));
		builder.append("-");
		builder.append(monthCache.get(String.valueOf(this.dateTime
				.get(Calendar.MONTH) + 1)));
		builder.append("-");
		builder.append(TruncateYear(this.dateTime.get(Calendar.YEAR)));
		return builder.toString();
	}

	/**
	 * Prints the unpadded day and the month abbreviation, for example "5-MAR".
	 */
	public String FormatDMonthLineDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime
				.get(Calendar.DAY_OF_MONTH));
		builder.append("-");
		builder.append(monthCache.get(String.valueOf(this.dateTime
				.get(Calendar.MONTH) + 1)));
		return builder.toString();
	}

	/**
	 * Prints the month abbreviation and a two-digit year, for example "MAR-24".
	 */
	public String FormatMonthYLineDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(monthCache.get(String.valueOf(this.dateTime
				.get(Calendar.MONTH) + 1)));
		builder.append("-");
		builder.append(TruncateYear(this.dateTime.get(Calendar.YEAR)));
		return builder.toString();
	}

	/**
	 * Prints 24-hour hour and minute without padding, so 09:05 prints "9:5".
	 */
	public String FormatH24MsDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime
				.get(Calendar.HOUR_OF_DAY));
		builder.append(":");
		builder.append(this.dateTime
				.get(Calendar.MINUTE));
		return builder.toString();
	}

	/**
	 * Prints 24-hour hour and minute padded to two digits each, so 9 and 5 print "09:05".
	 */
	public String FormatH24MDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.HOUR_OF_DAY)));
		builder.append(":");
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.MINUTE)));
		return builder.toString();
	}

	/**
	 * Prints hour, minute and second without padding, so 09:05:07 prints "9:5:7".
	 */
	public String FormatH24MSsDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(this.dateTime
				.get(Calendar.HOUR_OF_DAY));
		builder.append(":");
		builder.append(this.dateTime
				.get(Calendar.MINUTE));
		builder.append(":");
		builder.append(this.dateTime.get(Calendar.SECOND));
		return builder.toString();
	}

	/**
	 * Prints hour, minute and second, each padded, so 9, 5 and 7 print "09:05:07".
	 */
	public String FormatH24MSDate() {
		StringBuilder builder = new StringBuilder();
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.HOUR_OF_DAY)));
		builder.append(":");
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.MINUTE)));
		builder.append(":");
		builder.append(AddZeroSign(this.dateTime
				.get(Calendar.SECOND)));
		return builder.toString();
	}

	/**
	 * Splits the day at hour 12 without padding. Hours 0 to 11 print as they are with " AM". Hours
	 * 12 to 23 print hour minus 12 with " PM", so 14:05 prints "2:5 PM" and 12:30 prints "0:30
	 * PM".
	 */
	public String FormatHMsDate() {
		StringBuilder builder = new StringBuilder();
		int hour = this.dateTime
				.get(Calendar.HOUR_OF_DAY);
		if (hour < 12) {
			builder.append(hour);
			builder.append(":");
			builder.append(this.dateTime
					.get(Calendar.MINUTE));
			builder.append(" AM");
			return builder.toString();
		} else {
			builder.append(hour - 12);
			builder.append(":");
			builder.append(this.dateTime
					.get(Calendar.MINUTE));
			builder.append(" PM");
			return builder.toString();
		}
	}

	/**
	 * Uses the same AM/PM split as FormatHMsDate with seconds added, so 14:05:07 prints "2:5:7
	 * PM".
	 */
	public String FormatHMSsDate() {
		StringBuilder builder = new StringBuilder();
		int hour = this.dateTime
				.get(Calendar.HOUR_OF_DAY);
		if (hour < 12) {
			builder.append(hour);
			builder.append(":");
			builder.append(this.dateTime
					.get(Calendar.MINUTE));
			builder.append(":");
			builder.append(this.dateTime
					.get(Calendar.SECOND));
			builder.append(" AM");
			return builder.toString();
		} else {
			builder.append(hour - 12);
			builder.append(":");
			builder.append(this.dateTime
					.get(Calendar.MINUTE));
			builder.append(":");
			builder.append(this.dateTime
					.get(Calendar.SECOND));
			builder.append(" PM");
			return builder.toString();
		}
	}

	/**
	 * The HH pattern gives a zero-padded 24-hour clock, so 14:05:07 prints as "14:05:07" after the
	 * date.
	 */
	public String FormatYMDH24MSLineDate() {
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		return df.format(this.dateTime.getTime());
	}

	/**
	 * The hh pattern gives a 12-hour clock from 01 to 12, and the suffix comes from HOUR_OF_DAY.
	 * So 14:05:07 ends in "02:05:07 PM", and 00:30:00 ends in "12:30:00 AM".
	 */
	public String FormatYMDHMSLineDate() {
		StringBuilder builder = new StringBuilder();
		SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		builder.append(df.format(this.dateTime.getTime()));
		int hour = this.dateTime.get(Calendar.HOUR_OF_DAY);
		builder.append(hour < 12 ? " AM" : " PM");
		return builder.toString();
	}
}
