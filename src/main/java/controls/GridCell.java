package controls;

public class GridCell {
    private Object contents;
    
    /**
     * @return Returns the contents.
     */
    public Object getContents() {
        return contents;
    }
    
    /**
     * @param contents The contents to set.
     */
    public void setContents(Object contents) {
        this.contents = contents;
    }
}
