package controls;

public class GridColumn {
    private String name;
    private int width;
    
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
     * @return Returns the width.
     */
    public int getWidth() {
        return width;
    }
    
    /**
     * @param width The width to set.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
