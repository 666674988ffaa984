package controls;

/**
 * The base of both scroll bars: length counts the cells, value is the first visible one and
 * boxLength is the size in pixels of the box that marks it.
 */
public class ScrollBar extends Control {
    protected int boxLength;
    protected int length;
    protected int value;
    
    /**
     * @param boxLength The boxLength to set.
     */
    public void setBoxLength(int boxLength) {
        this.boxLength = boxLength;
    }
    
    /**
     * @param length The length to set.
     */
    public void setLength(int length) {
        this.length = length;
    }
    
    /**
     * @param value The value to set.
     */
    public void setValue(int value) {
        this.value = value;
    }
}
