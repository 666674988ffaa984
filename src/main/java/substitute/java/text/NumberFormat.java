/*
 * Both format methods give plain string forms, so 1500.5 comes out as "1500.5" with no grouping or
 * rounding; clone returns a new instance.
 */
package substitute.java.text;

public class NumberFormat extends Format {
	public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos) {
		return toAppendTo.append(obj);
	}

	public final String format(double number) {
		return String.valueOf(number);
	}

	public Object clone() {
		return new NumberFormat();
	}
}
