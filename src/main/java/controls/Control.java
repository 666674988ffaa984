package controls;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

abstract public class Control {
    /**
     * Shared by every control; setCanvas must run before any key is mapped, or getGameAction
     * throws a NullPointerException.
     */
    static private Canvas canvas;
    
    /**
     * @param canvas The canvas to set.
     */
    static public void setCanvas(Canvas canvas) {
        Control.canvas = canvas;
    }
    
    private Rect bounds;
    private int color;
    private int backgroundColor;
    
    public Control() {
        bounds = new Rect();
        // Colors are 0xAARRGGBB ints, and Graphics.setColor uses only the low 24 bits, so the top
        // byte has no effect here.
        color = 0xFF000000;
        backgroundColor = 0xFFCCCCCC;
    }
    
    /**
     * @return Returns the bounds.
     */
    public Rect getBounds() {
        return bounds;
    }
    
    /**
     * @param bounds The bounds to set.
     */
    public void setBounds(Rect bounds) {
        this.bounds = bounds;
    }
    
    /**
     * @return Returns the backgroundColor.
     */
    public int getBackgroundColor() {
        return backgroundColor;
    }
    
    /**
     * @param backgroundColor The backgroundColor to set.
     */
    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }
    
    /**
     * @return Returns the color.
     */
    public int getColor() {
        return color;
    }
    
    /**
     * @param color The color to set.
     */
    public void setColor(int color) {
        this.color = color;
    }
    
    public void paint(Graphics graphics) {
        graphics.setColor(backgroundColor);
        // Inset by one pixel on the top and left. For example, bounds (0, 0, 10, 10) fills from
        // (1, 1) with size 9x9.
        graphics.fillRect(bounds.left + 1, bounds.top + 1, bounds.width - 1, bounds.height - 1);
    }
    
    /**
     * Maps a key code to a game action using the shared canvas.
     */
    static public int getGameAction(int keyCode) {
        return canvas.getGameAction(keyCode);
    }
}
