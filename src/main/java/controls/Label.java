package controls;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Label extends Control {
    private String text;
    /**
     * This hides Control's color. It is the text color used by setText.
     */
    private int color;
    private Font font;
    private int padding;
    private Image image;
    
    public Label() {
        color = 0xFF000000;
        font = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL);
        padding = 1;
    }
    
    /**
     * @return Returns the text.
     */
    public String getText() {
        return text;
    }
    
    /**
     * @param text The text to set.
     */
    public void setText(String text) {
        // Renders at once, so setBounds must come first, or image is null. Color and font changes
        // show only on the next setText.
        this.text = text;
        Graphics graphics = image.getGraphics();
        graphics.setColor(getBackgroundColor());
        graphics.fillRect(0, 0, image.getWidth(), image.getHeight());
        graphics.setColor(color);
        graphics.setFont(font);
        graphics.drawString(text, 0, 0, Graphics.LEFT | Graphics.TOP);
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
    
    /**
     * @return Returns the font.
     */
    public Font getFont() {
        return font;
    }
    
    /**
     * @param font The font to set.
     */
    public void setFont(Font font) {
        this.font = font;
    }
    
    /**
     * @return Returns the padding.
     */
    public int getPadding() {
        return padding;
    }
    
    /**
     * @param padding The padding to set.
     */
    public void setPadding(int padding) {
        this.padding = padding;
    }
    
    /*
     * (non-Javadoc)
     * @see controls.Control#setBounds(controls.Rect)
     */
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        // The image is inset by padding on each side, so 60x20 with padding 1 gives 58x18. The new
        // image is blank, so existing text is rendered again.
        image = Image.createImage(bounds.width - 2 * padding, bounds.height - 2 * padding);
        if (text != null)
            setText(text);
    }
    
    /*
     * (non-Javadoc)
     * @see controls.Control#paint(javax.microedition.lcdui.Graphics)
     */
    public void paint(Graphics graphics) {
        // The background goes first, then the text image on top at the padding offset.
        super.paint(graphics);

        graphics.drawImage(
            image,
            getBounds().left + padding,
            getBounds().top + padding,
            Graphics.LEFT | Graphics.TOP
        );
    }
}
