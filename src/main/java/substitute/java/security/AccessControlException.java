/*
 * Unchecked exception, being a SecurityException, with no members of its own.
 */
package substitute.java.security;

public class AccessControlException
    extends SecurityException
{
}
