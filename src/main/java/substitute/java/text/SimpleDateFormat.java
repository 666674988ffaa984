package substitute.java.text;

public class SimpleDateFormat extends DateFormat
{
    /**
     * The pattern is not kept; format appends obj's string form with no date formatting.
     */
    public SimpleDateFormat(String pattern1)
    {

    }

    public StringBuffer format(Object obj1, StringBuffer toAppendTo1, FieldPosition pos)
    {
        return toAppendTo1.append(obj1);
    }
}
