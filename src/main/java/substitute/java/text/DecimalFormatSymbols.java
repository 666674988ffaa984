/*
 * Keeps no state; both constructors ignore their arguments, the locale included.
 */
package substitute.java.text;

import substitute.java.util.Locale;

public class DecimalFormatSymbols {
    public DecimalFormatSymbols()
    {
    }

    public DecimalFormatSymbols(Locale locale)
    {
    }
}
