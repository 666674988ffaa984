import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class XLSEditor extends MIDlet {
    /**
     * Set in the constructor and read by the browser listener for its Display; quitApp clears it,
     * so it is null after exit.
     */
    public static XLSEditor instance;

    private FileSystemBrowser fileSystemBrowser;
    private MyCanvas myCanvas;

    private Command open = new Command("Open", Command.OK, 1);
    private Command exit = new Command("Exit", Command.EXIT, 3);

    public XLSEditor() {
        instance = this;
    }

    /**
     * Start creating the application; on resume after a pause the screens built before stay.
     */
    public void startApp() {
        if (this.myCanvas != null) {
            return;
        }

        // create main window and install listeners
        this.myCanvas = new MyCanvas(this);
        this.myCanvas.addCommand(this.open);
        this.myCanvas.addCommand(this.exit);

        this.myCanvas.setCommandListener(new CommandListener() {
            public void commandAction(Command c, Displayable d) {
                // present main display menu
                if (c == open) {
                    // load from a file
                    fileSystemBrowser.showCurrentDirectory();
                } else if (c == exit) {
                    quitApp();
                }
            }
        });

        // create file picker
        this.fileSystemBrowser = new FileSystemBrowser(this);
        this.fileSystemBrowser.setListener(new FileSystemBrowserListener() {
            public void select(final String path) {
                // The wait alert has no timeout and stays until the worker thread replaces it with
                // the canvas, whether or not the file opened.
                Alert a = new Alert("Alert", "Please wait\nOpening file", null, null);
                a.setTimeout(Alert.FOREVER);

                Display.getDisplay(XLSEditor.instance).setCurrent(a);

                new Thread(new Runnable() {
                    public void run() {
                        myCanvas.openWorkBook(path);

                        Display.getDisplay(XLSEditor.instance).setCurrent(myCanvas);
                    }
                }).start();
            }

            // Leaving the browser returns to the canvas; only the canvas Exit command ends the
            // MIDlet.
            public void exit() {
                Display.getDisplay(XLSEditor.instance).setCurrent(myCanvas);
            }
        });

        // The browser is shown first; the canvas appears only after a file is picked or the
        // browser is left.
        fileSystemBrowser.showCurrentDirectory();
    }

    /**
     * Called when the application is paused
     */
    public void pauseApp() {
    }

    /**
     * Stop the application
     */
    public void destroyApp(boolean unconditional) {
    }

    /**
     * Terminate the MIDlet and notify the manager that we are done.
     */
    public static void quitApp() {
        // destroyApp runs before notifyDestroyed, and instance is cleared last because both calls
        // go through it.
        instance.destroyApp(true);
        instance.notifyDestroyed();
        instance = null;
    }
}
