/*
 * Formats a byte count in 1024 steps and stops at GB, so 2048 GB stays "2048.0 GB".
 */
package obnerel.li.util;

import java.util.Locale;

public class SizeFormatter {
	private static final String[] UNITS = {"KB", "MB", "GB"};

	/** B, KB, MB, GB in 1024 steps; oneDecimal keeps one decimal ("1.5 MB"). */
	public static String format(long bytes, boolean oneDecimal) {
		if (bytes < 1024) {
			return bytes + " B";
		}
		double value = bytes;
		// Starts at -1 so the first division lands on KB; 1572864 bytes divides twice to 1.5 with
		// unit 1, giving "1.5 MB".
		int unit = -1;
		do {
			value /= 1024;
			unit++;
		} while (value >= 1024 && unit < UNITS.length - 1);
		return String.format(Locale.US, oneDecimal ? "%.1f %s" : "%.0f %s", value, UNITS[unit]);
	}
}
