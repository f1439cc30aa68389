package jaltenix.ff.common.core.utils;

import jaltenix.ff.common.core.exceptions.FlexRuntimeException;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

/**
 * Date and time helpers: formatting and strict parsing with a pattern in a given time zone,
 * differences in a time unit, past checks, and day / year arithmetic done in place on calendar
 * days of a time zone (so a day across a daylight saving change keeps the wall-clock time).
 */
public final class FlexDateTimeUtils {

	private FlexDateTimeUtils() {
	}

	/** The current time. */
	public static Date currentUtilDate() {
		return new Date();
	}

	/** The date (or timestamp) as text in the pattern and time zone; null gives null. */
	public static String dateToString(Date pDate, String pPattern, TimeZone pTimeZone) {
		if (pDate == null) {
			return null;
		}
		return newFormat(pPattern, pTimeZone).format(pDate);
	}

	/**
	 * Parses the whole text with the pattern in the time zone (strict, non-lenient); a null or
	 * blank text gives null, text that does not match fails with a runtime exception.
	 */
	public static Date stringToDate(String pValue, String pPattern, TimeZone pTimeZone) {
		if (pValue == null || pValue.trim().isEmpty()) {
			return null;
		}
		String text = pValue.trim();
		SimpleDateFormat format = newFormat(pPattern, pTimeZone);
		ParsePosition position = new ParsePosition(0);
		Date date = format.parse(text, position);
		if (date == null || position.getIndex() != text.length()) {
			int at = date == null ? position.getErrorIndex() : position.getIndex();
			throw new FlexRuntimeException("Unable to parse date [" + pValue + "] with pattern [" + pPattern + "]",
					new ParseException(text, Math.max(at, 0)));
		}
		return date;
	}

	/** pEnd minus pStart in the unit, truncated (e.g. 10:30 to 10:00 in minutes gives -30). */
	public static long diff(Date pStart, Date pEnd, TimeUnit pUnit) {
		return pUnit.convert(pEnd.getTime() - pStart.getTime(), TimeUnit.MILLISECONDS);
	}

	/** True when the moment lies before now. */
	public static boolean inPast(Date pDate) {
		return pDate.getTime() < System.currentTimeMillis();
	}

	/** Moves the date (in place) by the number of calendar days of the time zone; may be negative. */
	public static void addDays(Date pDate, int pDays, TimeZone pTimeZone) {
		add(pDate, Calendar.DAY_OF_MONTH, pDays, pTimeZone);
	}

	/** Moves the date (in place) by the number of years of the time zone; 29 Feb becomes 28 Feb. */
	public static void addYears(Date pDate, int pYears, TimeZone pTimeZone) {
		add(pDate, Calendar.YEAR, pYears, pTimeZone);
	}

	private static void add(Date pDate, int pField, int pAmount, TimeZone pTimeZone) {
		Calendar calendar = Calendar.getInstance(pTimeZone == null ? TimeZone.getDefault() : pTimeZone);
		calendar.setTime(pDate);
		calendar.add(pField, pAmount);
		pDate.setTime(calendar.getTimeInMillis());
	}

	private static SimpleDateFormat newFormat(String pPattern, TimeZone pTimeZone) {
		SimpleDateFormat format = new SimpleDateFormat(pPattern);
		format.setLenient(false);
		format.setTimeZone(pTimeZone == null ? TimeZone.getDefault() : pTimeZone);
		return format;
	}
}
