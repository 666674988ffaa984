/*
 * Callbacks for navigator cursor moves and fire presses.
 */
package controls;

public interface GridNavigatorListener {
    public void move();
    
    public void fire();
}
