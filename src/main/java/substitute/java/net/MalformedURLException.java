/*
 * Checked exception with no members; File and FileInputStream turn it into an IOException.
 */
package substitute.java.net;

public class MalformedURLException extends Exception
{
}
