package controls;

/**
 * A cell position in a grid: x is the column and y the row.
 */
public class Point {
    public int x;
    public int y;
    
    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
