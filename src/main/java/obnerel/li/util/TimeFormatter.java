/*
 * Formats epoch milliseconds in the default time zone, with a new formatter on each call.
 */
package obnerel.li.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeFormatter {
	/** Local date and time, "yyyy-MM-dd HH:mm". */
	public static String format(long millis) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date(millis));
	}
}
