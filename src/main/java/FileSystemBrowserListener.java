/**
 * Callbacks for a chosen file's full path and for leaving the browser.
 */
public interface FileSystemBrowserListener {
    void select(String fileName);

    void exit();
}
