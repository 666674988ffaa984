/*
 * Ignores its pattern and formats by appending the object's string form, as DateFormat does.
 */
package substitute.java.text;

public class SimpleDateFormat extends DateFormat
{
    public SimpleDateFormat(String pattern)
    {

    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
    {
        return toAppendTo.append(obj);
    }
}
