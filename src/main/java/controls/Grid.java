/*
 * Shows a scrollable table: column names along a header strip, row names in a prompt strip at the
 * left, and cell contents drawn into an off-screen image that is copied to the screen beside
 * horizontal and vertical scroll bars. The scroll position names the first visible column and row;
 * moveTo stores it and passes it to both scroll bars, so the bars and paint stay in step.
 * setBounds must run before paint or getFrameBounds, because it creates the image. headerHeight
 * and promptWidth should be set before setBounds, since the layout reads them there.
 */
package controls;

import java.util.Vector;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public class Grid extends Control {
    /**
     * Column objects, one per column index; their widths lay out both the header and the cells.
     */
    private Vector columns;
    /**
     * Row objects, each built with the column count; row.get(i) gives that row's cell in column i.
     */
    private Vector rows;
    private HorizontalScrollBar horizontalScrollBar;
    private VerticalScrollBar verticalScrollBar;
    /**
     * Index of the first visible column (x) and row (y), not a pixel offset.
     */
    private Point position;
    /**
     * Off-screen buffer for the cell area; it stays null until setBounds creates it.
     */
    private Image image;
    private int headerHeight;
    private int promptWidth;
    /**
     * Both are added in turn to place each name and cell text inside its top-left separator lines.
     */
    private int borderWidth;
    private int borderSpace;
    
    /**
     * Leaves every field unset; a subclass must call initializeControl before the grid is used.
     */
    protected Grid() { }
    
    public Grid(int nColumns, int nRows) {
        initializeControl(nColumns, nRows);
    }
    
    /**
     * Builds the column and row lists, gives both scroll bars a 6-pixel box and a length equal to
     * the column or row count, and starts at the top-left cell.
     */
    protected void initializeControl(int nColumns, int nRows) {
        columns = new Vector(nColumns);
        for (int i = 0; i < nColumns; i++)
            columns.addElement(new GridColumn());
        
        rows = new Vector(nRows);
        for (int j = 0; j < nRows; j++)
            rows.addElement(new GridRow(nColumns));
        
        horizontalScrollBar = new HorizontalScrollBar();
        horizontalScrollBar.setBoxLength(6);
        horizontalScrollBar.setLength(nColumns);
        
        verticalScrollBar = new VerticalScrollBar();
        verticalScrollBar.setBoxLength(6);
        verticalScrollBar.setLength(nRows);
        
        borderWidth = 1;
        borderSpace = 1;

        position = new Point(0, 0);
    }
    
    public GridColumn getColumn(int i) {
        return (GridColumn) columns.elementAt(i);
    }
    
    public GridRow getRow(int j) {
        return (GridRow) rows.elementAt(j);
    }
    
    /**
     * @return Returns the headerHeight.
     */
    public int getHeaderHeight() {
        return headerHeight;
    }
    
    /**
     * @param headerHeight The headerHeight to set.
     */
    public void setHeaderHeight(int headerHeight) {
        this.headerHeight = headerHeight;
    }
    
    /**
     * @return Returns the promptWidth.
     */
    public int getPromptWidth() {
        return promptWidth;
    }
    
    /**
     * @param promptWidth The promptWidth to set.
     */
    public void setPromptWidth(int promptWidth) {
        this.promptWidth = promptWidth;
    }
    
    public void moveTo(int i, int j) {
        position.x = i;
        position.y = j;
        horizontalScrollBar.setValue(i);
        verticalScrollBar.setValue(j);
    }
    
    /**
     * @return Returns a copy of the position.
     */
    public Point getPosition() {
        // A copy is returned so callers can only change the scroll position through moveTo, which
        // also updates the scroll bars.
        return new Point(position.x, position.y);
    }
    
    /**
     * @param position The position to set.
     */
    public void setPosition(Point position) {
        moveTo(position.x, position.y);
    }
    
    public int getNumberOfColumns() {
        return columns.size();
    }
    
    public int getNumberOfRows() {
        return rows.size();
    }
    
    /**
     * @return Returns the bounds of the cell area on screen.
     */
    public Rect getFrameBounds() {
        Rect bounds = getBounds();
        
        // Reads the image size, so setBounds must have run first; the cell area starts right of
        // the prompt strip and below the header.
        return new Rect(bounds.left + promptWidth, bounds.top + headerHeight, image.getWidth(), image.getHeight());
    }
    
    public void setBounds(Rect bounds) {
        super.setBounds(bounds);
        
        // Both scroll bars are a fixed 6 pixels thick, taken from the right and bottom of the
        // bounds.
        int verticalScrollBarWidth = 6;
        int horizontalScrollBarHeight = 6;
        
        int imageLeft = bounds.left + promptWidth;
        int imageTop = bounds.top + headerHeight;
        int imageWidth = bounds.width - promptWidth - verticalScrollBarWidth;
        int imageHeight = bounds.height - headerHeight - horizontalScrollBarHeight;
        
        // Example: bounds 100 by 80 with promptWidth 20 and headerHeight 12 give a 74 by 62 image,
        // a horizontal bar at (left+20, top+74) of 74 by 6, and a vertical bar at (left+94,
        // top+12) of 6 by 62.
        image = Image.createImage(imageWidth, imageHeight);
        horizontalScrollBar.setBounds(
            new Rect(
                imageLeft,
                imageTop + imageHeight,
                imageWidth,
                horizontalScrollBarHeight
            )
        );
        verticalScrollBar.setBounds(
            new Rect(
                imageLeft + imageWidth,
                imageTop,
                verticalScrollBarWidth,
                imageHeight
            )
        );
    }
    
    public void paint(Graphics graphics) {
        // Fills the whole background first, so everything drawn after this covers it.
        super.paint(graphics);
        
        Rect bounds = getBounds();
        int imageLeft = bounds.left + promptWidth;
        int imageTop = bounds.top + headerHeight;
        int imageWidth = image.getWidth();
        int imageHeight = image.getHeight();
        
        graphics.setFont(Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        graphics.setColor(0xCCCCCC);
        // Shades the top-left corner and the header strip, stopping one pixel short on the right
        // and bottom of each.
        graphics.fillRect(bounds.left, bounds.top, promptWidth - 1, headerHeight - 1);
        graphics.setColor(0xCCCCCC);
        graphics.fillRect(imageLeft, bounds.top, imageWidth - 1, headerHeight - 1);
        graphics.setColor(0x000000);
        
        Graphics imageGraphics = image.getGraphics();
        imageGraphics.setColor(0xFFFFFF);
        // The buffer is reused between paints, so it is cleared to white each time.
        imageGraphics.fillRect(0, 0, imageWidth, imageHeight);
        imageGraphics.setColor(0x000000);
        
        {
            // the separator line is drawn once more after the last column
            int columnLeft = 0;
            int i = position.x;
            // Starting at the scroll column, draws a separator in both the header and the buffer
            // at each column's left edge, until the buffer width is passed or the columns run out.
            while (columnLeft < imageWidth) {
                graphics.drawLine(imageLeft + columnLeft, bounds.top, imageLeft + columnLeft, bounds.top + headerHeight);
                imageGraphics.drawLine(columnLeft, 0, columnLeft, imageHeight);
                if (i == columns.size())
                    break;
                GridColumn column = getColumn(i);
                graphics.drawString(
                    column.getName(),
                    imageLeft + columnLeft + borderWidth + borderSpace,
                    bounds.top + borderWidth + borderSpace,
                    Graphics.LEFT | Graphics.TOP
                );
                columnLeft += column.getWidth();
                i++;
            }
        }
        graphics.setColor(0xCCCCCC);
        // Shades the prompt strip beside the cell area before the row loop draws the names over
        // it.
        graphics.fillRect(bounds.left, imageTop, promptWidth - 1, imageHeight - 1);
        graphics.setColor(0x000000);
        {
            // the separator line is drawn once more after the last row
            int rowTop = 0;
            int j = position.y;
            // Same walk as the column loop, downward from the scroll row, drawing row names in the
            // prompt strip.
            while (rowTop < imageHeight) {
                graphics.drawLine(bounds.left, rowTop + imageTop, bounds.left + promptWidth, rowTop + imageTop);
                imageGraphics.drawLine(0, rowTop, imageWidth, rowTop);
                if (j == rows.size())
                    break;
                GridRow row = getRow(j);
                graphics.drawString(
                    row.getName(),
                    bounds.left + borderWidth + borderSpace,
                    rowTop + imageTop + borderWidth + borderSpace,
                    Graphics.LEFT | Graphics.TOP
                );
                rowTop += row.getHeight();
                j++;
            }
        }
        {
            // Sums the widths of the columns before the scroll column and the heights of the rows
            // before the scroll row, giving the pixel offset of the first visible cell.
            int positionLeft = 0;
            for (int i = 0; i < position.x; i++)
                positionLeft += getColumn(i).getWidth();
            int positionTop = 0;
            for (int j = 0; j < position.y; j++)
                positionTop += getRow(j).getHeight();

            // shift the cell image so the scroll position is at its origin
            int translateX = imageGraphics.getTranslateX();
            int translateY = imageGraphics.getTranslateY();
            // All cells are drawn in whole-grid coordinates; after this shift the first visible
            // cell lands at the buffer origin, and cells outside the buffer are clipped.
            imageGraphics.translate(-positionLeft, -positionTop);
            Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);
            imageGraphics.setFont(font);
            
            int rowTop = 0;
            for (int j = 0; j < rows.size(); j++) {
                GridRow row = getRow(j);
                int columnLeft = 0;
                for (int i = 0; i < columns.size(); i++) {
                    GridColumn column = getColumn(i);
                    Object content = row.get(i).getContents();
                    if (content != null) {
                        String text = content.toString();
                        // cut the text to the number of characters fitting in the column
                        int gridColumnLength = column.getWidth() / font.stringWidth("c");
                        if (text.length() > gridColumnLength)
                            text = text.substring(0, gridColumnLength);
                        imageGraphics.drawString(text, columnLeft + borderWidth + borderSpace, rowTop + borderWidth + borderSpace, Graphics.LEFT | Graphics.TOP);
                    }
                    columnLeft += column.getWidth();
                }
                rowTop += row.getHeight();
            }
            // Translation adds up, so moving by the difference from the saved values puts the
            // buffer's origin back for the next paint.
            imageGraphics.translate(translateX - imageGraphics.getTranslateX(), translateY - imageGraphics.getTranslateY());
        }
        // Copies the buffer below the header and right of the prompt strip, then outlines the
        // whole control and draws the scroll bars on top.
        graphics.drawImage(image, imageLeft, imageTop, Graphics.LEFT | Graphics.TOP);
        graphics.setColor(0x000000);
        graphics.drawRect(bounds.left, bounds.top, bounds.width - 1, bounds.height - 1);
        horizontalScrollBar.paint(graphics);
        verticalScrollBar.paint(graphics);
    }
}
