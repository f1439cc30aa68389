/*
 * Turns a relative date expression into timestamp bounds on one column of a query criteria.
 * applyToCriteria reads the sign or equals prefix and the trailing unit letter. It then either
 * shifts midnight today by a number of units or brackets the current calendar period. Bounds are
 * added directly to the shared criteria, and the join decides whether a parenthesized group is
 * attached with and or with or.
 */
package jaltenix.fd.model2.graphql.execution;

import jaltenix.fd.model2.graphql.schema.enums.FilterJoinEnum;
import jaltenix.fd.model2.jdbc.framework.FlexDBQueryCriteria;
import jaltenix.ff.common.core.logging.FlexLogger;

import java.sql.Timestamp;
import java.util.Calendar;
import java.util.Date;

public class RelativeDateTimeParser {

	private static final String CLZ_NAM = RelativeDateTimeParser.class.getName();
	private static final FlexLogger LOG = FlexLogger.getLogger(CLZ_NAM);

	private FlexDBQueryCriteria mCriteria;
	private FilterJoinEnum mJoin;

	public RelativeDateTimeParser(FlexDBQueryCriteria pCriteria, FilterJoinEnum pJoin) {
		mCriteria = pCriteria;
		mJoin = pJoin;
	}

	/**
	 * Only the last character is the unit and the rest is parsed as a signed integer, so -3M gives
	 * unit M and increment -3. A non-numeric middle throws NumberFormatException, and a value
	 * starting with anything other than +, - or = adds nothing.
	 */
	public void applyToCriteria(String pRelValue, Integer pColIndex) {
		final String methodName = "applyToCriteria";
		LOG.logFineEntering(methodName, pRelValue, pColIndex);
		if (pRelValue.startsWith("+") || pRelValue.startsWith("-")) {
			// +n or -n followed by a time unit, e.g. -3M
			String uom = pRelValue.substring(pRelValue.length() - 1);
			Integer increment = Integer.parseInt(pRelValue.substring(0, pRelValue.length() - 1));
			setRelativeTimestampByIncrement(uom, increment, pColIndex);
		} else if (pRelValue.startsWith("=")) {
			// = followed by a time unit selects the current period, e.g. =M
			String uom = pRelValue.substring(pRelValue.length() - 1);
			setRelativeTimestampForCurrentUom(uom, pColIndex);
		}

		LOG.logFineExiting(methodName);
	}

	private void setRelativeTimestampForCurrentUom(String pUom, Integer pColIndex) {
		final String methodName = "setRelativeTimestampForCurrentUom";
		LOG.logFinestEntering(methodName, pUom, pColIndex);
		Calendar cal = null;
		Timestamp before = null;
		Timestamp after = null;

		// Each case sets after to the start of the current period and before to the start of the
		// next one; an unrecognised unit leaves both null, so nothing is added.
		switch (pUom) {
		case "m": // minutes
			cal = getCalendar(false);
			cal.set(Calendar.MILLISECOND, 0);
			cal.set(Calendar.SECOND, 0);
			after = new Timestamp(cal.getTimeInMillis());
			cal.add(Calendar.SECOND, 60);
			before = new Timestamp(cal.getTimeInMillis());
			break;
		case "h":
		case "H": // hours
			cal = getCalendar(false);
			cal.set(Calendar.MILLISECOND, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MINUTE, 0);
			after = new Timestamp(cal.getTimeInMillis());
			cal.add(Calendar.MINUTE, 60);
			before = new Timestamp(cal.getTimeInMillis());
			break;
		case "D":
		case "d": // days
			cal = getCalendar(false);
			cal.set(Calendar.MILLISECOND, 0);
			cal.set(Calendar.SECOND, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			after = new Timestamp(cal.getTimeInMillis());
			cal.add(Calendar.HOUR_OF_DAY, 24);
			before = new Timestamp(cal.getTimeInMillis());
			break;
		case "w": // weeks 
			cal = getCalendar(true);
			// Moves to the locale's first day of the current week at midnight; adding seven days
			// then gives the start of the next week.
			cal.set(Calendar.DAY_OF_WEEK, cal.getFirstDayOfWeek());
			after = new Timestamp(cal.getTimeInMillis());
			cal.add(Calendar.DAY_OF_WEEK, 7);
			before = new Timestamp(cal.getTimeInMillis());
			break;
		case "M": // months
			cal = getCalendar(true);
			cal.set(Calendar.DAY_OF_MONTH, 1);
			after = new Timestamp(cal.getTimeInMillis());
			// Adding the month's length to day 1 lands on day 1 of the next month, so 1 February
			// plus 28 days in a non-leap year is 1 March; the year case works the same way with
			// 365 or 366 days.
			cal.add(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
			before = new Timestamp(cal.getTimeInMillis());
			break;
		case "Y":
		case "y": // years
			cal = getCalendar(true);
			cal.set(Calendar.DAY_OF_YEAR, 1);
			after = new Timestamp(cal.getTimeInMillis());
			cal.add(Calendar.DAY_OF_YEAR, cal.getActualMaximum(Calendar.DAY_OF_YEAR));
			before = new Timestamp(cal.getTimeInMillis());
			break;
		default:
			break;
		}

		if (after != null && before != null) {
			LOG.logInfo(methodName, "Before {0} and After {1}", before, after);
			if (mJoin == FilterJoinEnum.and) {
				mCriteria.andStartParentheses();
				mCriteria.andAfter(pColIndex, after);
			} else {
				mCriteria.orStartParentheses();
				mCriteria.orAfter(pColIndex, after);
			}
			// The upper bound is always joined with and inside the group, whatever the join.
			mCriteria.andBefore(pColIndex, before);
			mCriteria.endParentheses();
		}

		LOG.logFinestExiting(methodName);
	}

	private void setRelativeTimestampByIncrement(String pUom, Integer pIncrement, Integer pColIndex) {
		final String methodName = "setRelativeTimestampByIncrement";
		LOG.logFinestEntering(methodName, pUom, pIncrement, pColIndex);
		// The base is midnight today even for m and h units, so -3M yields midnight three months
		// back and -30m yields 23:30 on the previous day.
		Calendar cal = getCalendar(true);
		cal.add(getCalendarUom(pUom), pIncrement);
		Timestamp t = new Timestamp(cal.getTimeInMillis());

		// A zero or negative increment adds only a lower bound, always with and. A positive one
		// brackets the span from the current instant up to t, so +2d means now until midnight two
		// days ahead.
		if (pIncrement <= 0) {
			mCriteria.andAfter(pColIndex, t);
		} else {
			// positive increment: between now and the computed time
			if (mJoin == FilterJoinEnum.and) {
				mCriteria.andStartParentheses();
				mCriteria.andAfter(pColIndex, new Timestamp(Calendar.getInstance().getTimeInMillis()));
			} else {
				mCriteria.orStartParentheses();
				mCriteria.orAfter(pColIndex, new Timestamp(Calendar.getInstance().getTimeInMillis()));
			}
			mCriteria.andBefore(pColIndex, t);
			mCriteria.endParentheses();
		}

		LOG.logInfo(methodName, "Timestamp {0}", t);
		LOG.logFinestExiting(methodName);
	}
	
	/**
	 * Uses the default time zone and locale; with true, the time is truncated to midnight of the
	 * current day.
	 */
	private Calendar getCalendar(Boolean pStartAtMidnight) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(new Date());
		if (pStartAtMidnight) {
			cal.set(Calendar.MILLISECOND, 0);
			cal.set(Calendar.HOUR_OF_DAY, 0);
			cal.set(Calendar.MINUTE, 0);
			cal.set(Calendar.SECOND, 0);
		}
		return cal;
	}

	/**
	 * Unit letters are case-sensitive for m versus M, and any unknown letter falls back to days,
	 * so -3x moves back three days.
	 */
	private int getCalendarUom(String pUom) {
		switch (pUom) {
		case "m":
			return Calendar.MINUTE;
		case "h":
		case "H":
			return Calendar.HOUR;
		case "D":
		case "d":
			return Calendar.DATE;
		case "w":
			return Calendar.WEEK_OF_YEAR;
		case "M":
			return Calendar.MONTH;
		case "Y":
		case "y":
			return Calendar.YEAR;
		default:
			return Calendar.DATE;
		}
	}
}
