package controls;

/**
 * A rectangle on screen: left and top in pixels from the canvas origin, width and height in pixels.
 */
public class Rect {
    public int left;
    public int top;
    public int width;
    public int height;
    
    public Rect() { }
    
    public Rect(int left, int top, int width, int height) {
        this.left = left;
        this.top = top;
        this.width = width;
        this.height = height;
    }
}
