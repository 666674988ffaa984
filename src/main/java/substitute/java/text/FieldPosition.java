/*
 * Takes a field number and discards it, so instances carry no state.
 */
package substitute.java.text;

public class FieldPosition {
    public FieldPosition(int field)
    {
    }
}
