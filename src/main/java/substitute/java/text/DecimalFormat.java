/*
 * Ignores its pattern and symbols and formats by appending the object's string form; clone returns
 * a new instance, which behaves the same since none keeps state.
 */
package substitute.java.text;

public class DecimalFormat extends NumberFormat {
    public DecimalFormat()
    {
    }

    public DecimalFormat(String s)
    {
    }

    public Object clone()
    {
        return new DecimalFormat();
    }

    public StringBuffer format(Object obj, StringBuffer toAppendTo, FieldPosition pos)
    {
        return toAppendTo.append(obj);
    }

    public void setDecimalFormatSymbols(DecimalFormatSymbols newSymbols)
    {
    }
}
