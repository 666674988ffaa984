/*
 * Draws a horizontal scroll bar as an outlined strip with a filled box that slides across the
 * spare width as value goes from 0 to length minus one.
 */
package controls;

import javax.microedition.lcdui.Graphics;

public class HorizontalScrollBar extends ScrollBar {
    public HorizontalScrollBar() { }
    
    public void paint(Graphics graphics) {
        super.paint(graphics);
        
        Rect bounds = getBounds();
        
        graphics.setColor(0x000000);
        graphics.drawRect(bounds.left, bounds.top, bounds.width - 1, bounds.height - 1);
        
        // Example: width 74, box 6, length 10, value 9 gives 68 / 9 * 9 = 68, so the box ends at
        // the right edge.
        graphics.fillRect(
            bounds.left + (int) ((float) (bounds.width - boxLength) / (length - 1) * value),
            bounds.top,
            boxLength,
            bounds.height - 1
        );
    }
}
