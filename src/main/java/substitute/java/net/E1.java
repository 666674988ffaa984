/*
 * Checked exception with no fields, message or constructors of its own.
 */
package substitute.java.net;

public class E1
    extends Exception
{
}
