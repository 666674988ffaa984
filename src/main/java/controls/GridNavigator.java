/*
 * Moves a selection cursor over a Grid with arrow game actions and draws it as a blue frame.
 * position holds the selected column and row indexes, and screenPosition holds the cursor's pixel
 * offset inside the grid's cell area, measured from the grid's scroll position. When a move would
 * leave the visible area, the grid scrolls one step and the offset stays put. setPosition must be
 * called before any key or paint call, since it creates screenPosition, and a listener must be
 * set, because each successful move and each fire press calls it.
 */
package controls;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.game.GameCanvas;

public class GridNavigator {
    private Grid grid;
    private Point position;
    private Point screenPosition;
    private GridNavigatorListener listener;
    
    public GridNavigator(Grid grid) {
        this.grid = grid;
    }
    
    /**
     * @return Returns the position.
     */
    public Point getPosition() {
        return position;
    }
    
    /**
     * @param position The position to set.
     */
    public void setPosition(Point position) {
        // Keeps the caller's Point itself, so later moves change that object too.
        this.position = position;
        screenPosition = new Point(0, 0);
        // Example: grid scrolled to column 2, target column 4, columns 30 wide: the offset x
        // becomes 60; a target left of the scroll column leaves it 0.
        for (int i = grid.getPosition().x; i < position.x; i++)
            screenPosition.x += grid.getColumn(i).getWidth();
        for (int j = grid.getPosition().y; j < position.y; j++)
            screenPosition.y += grid.getRow(j).getHeight();
    }
    
    /**
     * @return Returns the listener.
     */
    public GridNavigatorListener getListener() {
        return listener;
    }
    
    /**
     * @param listener The listener to set.
     */
    public void setListener(GridNavigatorListener listener) {
        this.listener = listener;
    }
    
    public void keyPressed(int keyCode) {
        // Game actions come from the canvas shared through Control, so Control.setCanvas must have
        // been called.
        switch (Control.getGameAction(keyCode)) {
        case GameCanvas.UP:
            moveUp();
            break;
            
        case GameCanvas.DOWN:
            moveDown();
            break;
            
        case GameCanvas.LEFT:
            moveLeft();
            break;
            
        case GameCanvas.RIGHT:
            moveRight();
            break;
            
        case GameCanvas.FIRE:
            listener.fire();
            break;
            
        }
    }
    
    /**
     * Same as keyPressed but without FIRE, so holding the fire key does not fire again.
     */
    public void keyRepeated(int keyCode) {
        switch (Control.getGameAction(keyCode)) {
        case GameCanvas.UP:
            moveUp();
            break;
            
        case GameCanvas.DOWN:
            moveDown();
            break;
            
        case GameCanvas.LEFT:
            moveLeft();
            break;
            
        case GameCanvas.RIGHT:
            moveRight();
            break;
                
        }
    }
    
    private void moveUp() {
        // At the first row nothing changes and the listener is not called.
        if (position.y == 0)
            return;
        
        // If the cursor is below the first visible row, the offset moves up by the previous row's
        // height; otherwise the grid scrolls up one row and the offset stays.
        if (position.y > grid.getPosition().y)
            screenPosition.y -= grid.getRow(position.y - 1).getHeight();
        else
            grid.setPosition(new Point(
                grid.getPosition().x,
                grid.getPosition().y - 1
            ));
        
        position.y--;
        
        listener.move();
    }
    
    private void moveDown() {
        if (position.y == grid.getNumberOfRows() - 1)
            return;
        
        // move the cursor on screen while it fits, otherwise scroll the grid
        if (
                screenPosition.y
                + grid.getRow(position.y).getHeight()
                + grid.getRow(position.y + 1).getHeight()
            <= grid.getFrameBounds().height)
        {
            // Reached only when the next row's bottom fits: an offset of 40 with rows 12 high fits
            // a frame 64 high, but with a 62-high frame the grid scrolls instead.
            screenPosition.y += grid.getRow(position.y).getHeight();
        }
        else
            grid.setPosition(new Point(
                grid.getPosition().x,
                grid.getPosition().y + 1
            ));
        
        position.y++;
        
        listener.move();
    }
    
    private void moveLeft() {
        if (position.x == 0)
            return;
        
        // Mirrors moveUp, using column widths and the horizontal scroll position.
        if (position.x > grid.getPosition().x)
            screenPosition.x -= grid.getColumn(position.x - 1).getWidth();
        else
            grid.setPosition(new Point(
                grid.getPosition().x - 1,
                grid.getPosition().y
            ));
        
        position.x--;
        
        listener.move();
    }
    
    private void moveRight() {
        if (position.x == grid.getNumberOfColumns() - 1)
            return;
        
        // move the cursor on screen while it fits, otherwise scroll the grid
        if (
                screenPosition.x
                + grid.getColumn(position.x).getWidth()
                + grid.getColumn(position.x + 1).getWidth()
            <= grid.getFrameBounds().width)
        {
            // Example: offset 60, columns 30 wide, frame 74 wide: 60 + 30 + 30 = 120 exceeds 74,
            // so the grid scrolls instead of reaching here.
            screenPosition.x += grid.getColumn(position.x).getWidth();
        }
        else
            grid.setPosition(new Point(
                grid.getPosition().x + 1,
                grid.getPosition().y
            ));
        
        position.x++;
        
        listener.move();
    }
    
    public void paint(Graphics graphics) {
        // Needs the grid's bounds set, since the frame size comes from the grid's image.
        Rect gridFrameBounds = grid.getFrameBounds();
        
        graphics.setColor(0x0000FF);
        // Inset by one pixel on each side so the frame sits inside the cell's separator lines.
        graphics.drawRect(
            gridFrameBounds.left + screenPosition.x + 1,
            gridFrameBounds.top  + screenPosition.y + 1,
            grid.getColumn(position.x).getWidth() - 2,
            grid.getRow(position.y).getHeight() - 2
        );
    }
}
