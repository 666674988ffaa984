package controls;

/**
 * Holds one cell per column of its grid.
 */
public class GridRow {
    private GridCell[] cells;
    private String name;
    private int height;
    
    public GridRow(int nColumns) {
        cells = new GridCell[nColumns];
        for (int i = 0; i < nColumns; i++)
            cells[i] = new GridCell();
    }
    
    public GridCell get(int column) {
        return cells[column];
    }
    
    /**
     * @return Returns the name.
     */
    public String getName() {
        return name;
    }
    
    /**
     * @param name The name to set.
     */
    public void setName(String name) {
        this.name = name;
    }
    
    /**
     * @return Returns the height.
     */
    public int getHeight() {
        return height;
    }
    
    /**
     * @param height The height to set.
     */
    public void setHeight(int height) {
        this.height = height;
    }
}
