/*
 * Formats timestamps as 24-hour time, or as month/day/year with time, and shows "..." for null.
 */
package jaltenix.fd.model.utils;

import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormat {
	private static final SimpleDateFormat TIME_FORMAT = new SimpleDateFormat("HH:mm");
	private static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("MM/dd/yyyy HH:mm");
	private static final String DOTS = "...";

	public static String formatTime(Timestamp time) {
		// The pattern drops seconds, so 14:05:59 prints as 14:05.
		return time == null ? DOTS : TIME_FORMAT.format(new Date(time.getTime()));
	}

	public static String formatDate(Timestamp time) {
		return time == null ? DOTS : DATE_FORMAT.format(new Date(time.getTime()));
	}

	private TimeFormat() {
	}
}
