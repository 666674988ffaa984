package substitute.java.text;

public class MessageFormat extends Format {
	/**
	 * The pattern is not kept; format appends the argument's string form.
	 */
	public MessageFormat(String pattern1) {

	}

	public StringBuffer format(Object obj1, StringBuffer toAppendTo1,
			FieldPosition pos) {
		return toAppendTo1.append(obj1);
	}
}
