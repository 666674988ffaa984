import static org.junit.Assert.assertNull;

import org.junit.Test;

/**
 * The canvas's soft keys, in a JVM of their own since Exit ends the MIDlet.
 */
public class CanvasCommandsTest {
    @Test
    public void browserExitShowsTheCanvasWhoseOpenAndExitWork() throws Exception {
        Phone.start();
        Phone.waitForTitle("Open file");
        Phone.command("Exit");
        Phone.waitForCanvas();
        Phone.command("Open");
        Phone.waitForTitle("Open file");
        Phone.command("Exit");
        Phone.waitForCanvas();
        Phone.command("Exit");
        assertNull(XLSEditor.instance);
    }
}
