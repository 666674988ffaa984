/*
 * Formats any object by appending its string form; getDateInstance ignores the style, so MEDIUM
 * and SHORT change nothing, and setTimeZone does nothing.
 */
package substitute.java.text;

import java.util.TimeZone;

public class DateFormat extends Format {
	public static final int MEDIUM = 2;

	public static final int SHORT = 3;

	public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos) {
		return toAppendTo.append(obj);
	}

	public static final DateFormat getDateInstance(int style) {
		return new DateFormat();
	}

	public void setTimeZone(TimeZone tz) {
	}
}
