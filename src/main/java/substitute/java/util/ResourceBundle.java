/*
 * Every bundle is empty: getBundle ignores its arguments and getString returns null.
 */
package substitute.java.util;

public class ResourceBundle {
    public static final ResourceBundle getBundle(String baseName, Locale locale)
    {
        return new ResourceBundle();
    }

    public final String getString(String key) {return null;}
}
