package substitute.java.text;

/**
 * The base of the formats: each appends obj's text to toAppendTo and returns it.
 */
public abstract class Format {
	public abstract StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos);
}
