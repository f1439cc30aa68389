/*
 * Checks FlexDateTimeUtils in the New York time zone with a minute-precision pattern. addDays and
 * addYears change the given Date in place by calendar rules, and diff returns the second time
 * minus the first in the requested unit. Parsing and formatting handle blanks, nulls, impossible
 * dates and explicit offsets.
 */
package jaltenix.ff.common.core.utils;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.sql.Timestamp;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;

/**
 * Day arithmetic, differences and pattern conversion of FlexDateTimeUtils.
 */
public class FlexDateTimeUtilsTest {

	private static final TimeZone NEW_YORK = TimeZone.getTimeZone("America/New_York");
	private static final String PATTERN = "MM/dd/yyyy HH:mm";

	@Test
	public void addDaysMovesTheDateInPlaceByCalendarDays() {
		Date date = FlexDateTimeUtils.stringToDate("01/01/2024 10:00", PATTERN, NEW_YORK);
		// addDays changes the passed Date in place: 30 days after 01/01 is 01/31, and then 31 days
		// back crosses the year to 12/31.
		FlexDateTimeUtils.addDays(date, 30, NEW_YORK);
		assertEquals("01/31/2024 10:00", FlexDateTimeUtils.dateToString(date, PATTERN, NEW_YORK));
		FlexDateTimeUtils.addDays(date, -31, NEW_YORK);
		assertEquals("12/31/2023 10:00", FlexDateTimeUtils.dateToString(date, PATTERN, NEW_YORK));
	}

	@Test
	public void aDayAcrossDaylightSavingKeepsTheWallClock() {
		Date date = FlexDateTimeUtils.stringToDate("03/09/2024 12:00", PATTERN, NEW_YORK);
		long before = date.getTime();
		// A daylight-saving change falls between these two days. The wall clock stays at 12:00, so
		// only 23 real hours pass.
		FlexDateTimeUtils.addDays(date, 1, NEW_YORK);
		assertEquals("03/10/2024 12:00", FlexDateTimeUtils.dateToString(date, PATTERN, NEW_YORK));
		assertEquals(23, FlexDateTimeUtils.diff(new Date(before), date, TimeUnit.HOURS));
	}

	@Test
	public void addYearsClampsLeapDay() {
		Date date = FlexDateTimeUtils.stringToDate("02/29/2024 08:15", PATTERN, NEW_YORK);
		// The year before has no February 29, so the day is clamped to the 28th and the time is
		// kept.
		FlexDateTimeUtils.addYears(date, -1, NEW_YORK);
		assertEquals("02/28/2023 08:15", FlexDateTimeUtils.dateToString(date, PATTERN, NEW_YORK));
	}

	@Test
	public void diffIsSecondMinusFirst() {
		Timestamp predeploy = Timestamp.valueOf("2024-05-01 10:30:00");
		Timestamp requested = Timestamp.valueOf("2024-05-01 10:00:00");
		// 10:00 minus 10:30 is -30 minutes. The reverse order gives 30 minutes, which is 1800000
		// milliseconds.
		assertEquals(-30, FlexDateTimeUtils.diff(predeploy, requested, TimeUnit.MINUTES));
		assertEquals(1800000, FlexDateTimeUtils.diff(requested, predeploy, TimeUnit.MILLISECONDS));
	}

	@Test
	public void pastAndParsingRules() {
		// One second in the past counts as past, and one minute ahead does not.
		assertTrue(FlexDateTimeUtils.inPast(new Date(System.currentTimeMillis() - 1000)));
		assertFalse(FlexDateTimeUtils.inPast(new Timestamp(System.currentTimeMillis() + 60000)));
		// A blank string parses to null, and a null date formats to null, with no exception.
		assertNull(FlexDateTimeUtils.stringToDate(" ", PATTERN, NEW_YORK));
		assertNull(FlexDateTimeUtils.dateToString(null, PATTERN, NEW_YORK));
		// Month 13 and day 45 are rejected with an exception instead of being rolled into a later
		// date.
		assertThrows(RuntimeException.class, () -> FlexDateTimeUtils.stringToDate("13/45/2024", "MM/dd/yyyy", NEW_YORK));
		// The explicit +00:00 offset wins over the zone argument. Midnight UTC is 19:00 of the
		// previous day in New York, which is five hours behind in winter.
		Date utc = FlexDateTimeUtils.stringToDate("2024-01-01T00:00:00+00:00", "yyyy-MM-dd'T'HH:mm:ssXXX", NEW_YORK);
		assertEquals("12/31/2023 19:00", FlexDateTimeUtils.dateToString(utc, PATTERN, NEW_YORK));
	}
}
