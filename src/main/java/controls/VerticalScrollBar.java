/*
 * Draws a vertical scroll bar whose filled box slides down the spare height as value goes from 0
 * to length minus one.
 */
package controls;

import javax.microedition.lcdui.Graphics;

public class VerticalScrollBar extends ScrollBar {
    public VerticalScrollBar() { }
    
    public void paint(Graphics graphics) {
        super.paint(graphics);
        
        Rect bounds = getBounds();
        
        graphics.setColor(0x000000);
        graphics.drawRect(bounds.left, bounds.top, bounds.width - 1, bounds.height - 1);
        
        // Example: height 62, box 6, length 10, value 3 gives 56 / 9 * 3 = 18.67, truncated to 18.
        graphics.fillRect(
            bounds.left,
            bounds.top + (int) ((float) (bounds.height - boxLength) / (length - 1) * value),
            bounds.width - 1,
            boxLength
        );
    }
}
