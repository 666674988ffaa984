/*
 * Ignores its pattern; format appends the object's string form to the buffer.
 */
package substitute.java.text;

public class MessageFormat extends Format {
	public MessageFormat(String pattern) {

	}

	public StringBuffer format(Object obj, StringBuffer toAppendTo,
			FieldPosition pos) {
		return toAppendTo.append(obj);
	}
}
