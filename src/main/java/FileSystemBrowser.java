/*
 * Lets the user browse the device's file system roots and directories in an implicit List, pick a
 * file, or create a new file or directory through a Form. The shown path lives in
 * currentDirectoryName, starting at ROOT. traverseDirectory edits that path and then calls
 * showCurrentDirectory, which rebuilds the List from it. Choosing a file passes the full path to
 * the listener's select, and Exit calls the listener's exit, so setListener must be called before
 * the user acts on a screen. Opening an entry and creating a file each run on a new thread;
 * creation ends by showing the list again or an error alert.
 */
import java.io.IOException;
import java.util.Enumeration;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;
import javax.microedition.io.file.FileSystemRegistry;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class FileSystemBrowser
{

    private MIDlet midlet;
    /**
     * Path of the shown directory without a scheme, built by traverseDirectory as a root name
     * followed by directory names, each ending in the separator, for example "root1/docs/"; ROOT
     * means the list of file system roots is shown.
     */
    private String currentDirectoryName;
    private FileSystemBrowserListener listener;

    /**
     * The listeners below compare commands by identity, so the same Command objects must be the
     * ones added to each screen.
     */
    private Command open = new Command ("Open", Command.ITEM, 1);
    private Command create = new Command ("New", Command.ITEM, 2);
    private Command createOK = new Command ("OK", Command.OK, 1);
    private Command back = new Command ("Back", Command.BACK, 2);
    private Command exit = new Command ("Exit", Command.EXIT, 3);

    private TextField nameInput;
    private ChoiceGroup typeInput;
    /**
     * Order matters: index 0 is a regular file and any other index is a directory, which is how
     * the OK handler in createFile decides, and iconList pairs icons with these entries by index.
     */
    private static final String [] typeList = {"Regular File", "Directory"};

    private Image directoryIcon;
    private Image fileIcon;
    /**
     * Either icon may be null when its image failed to load, and the ChoiceGroup then shows that
     * entry with no picture.
     */
    private Image [] iconList;

    private static final String UP_DIRECTORY = "..";
    // root directory
    private static final String ROOT = "/";
    private static final String SEP_STR = "/";
    /**
     * Char form of the separator, used by lastIndexOf when going up a directory.
     */
    private static final char SEP = '/';

    public FileSystemBrowser(MIDlet midlet)
    {
        this.midlet = midlet;
        this.currentDirectoryName = ROOT;

        try
        {
            // Images come from the application's resources; on IOException the icon is left null
            // so the browser still works without pictures.
            this.directoryIcon = Image.createImage("/directory.png");
        }
        catch(IOException e)
        {
            this.directoryIcon = null;
        }

        try
        {
            this.fileIcon = Image.createImage("/file.png");
        }
        catch(IOException e)
        {
            this.fileIcon = null;
        }

        this.iconList = new Image[]{fileIcon, directoryIcon};
    }

    public FileSystemBrowserListener getListener()
    {
        return this.listener;
    }

    public void setListener(FileSystemBrowserListener listener)
    {
        this.listener = listener;
    }

    public void commandAction(Command c, Displayable d)
    {
    }
    
    /**
     * Runs createFile on a new thread so the connection and file work do not run on the thread
     * that delivered the command event.
     */
    private void executeCreateFile(final String name,
                                   final boolean isDirectory)
    {
        new Thread(new Runnable() {

            public void run() {
                createFile(name, isDirectory);
            }
        }).start();
    }

    /**
     * Builds a new List on every call and makes it current. At ROOT the entries come from
     * FileSystemRegistry.listRoots; otherwise the directory is opened, its entry enumeration
     * taken, the connection closed, and ".." put first. An IOException while opening or listing is
     * only printed, and no new screen is shown.
     */
    void showCurrentDirectory()
    {
        try
        {
            List browser = new List("Open file", Choice.IMPLICIT);
            Enumeration e;

            if (ROOT.equals(this.currentDirectoryName))
            {
                e = FileSystemRegistry.listRoots();
            }
            else
            {
                FileConnection c = (FileConnection) Connector.open("file://localhost/" + currentDirectoryName);
                try
                {
                    e = c.list();
                }
                finally
                {
                    c.close();
                }

                // not root, show link to parent
                browser.append (UP_DIRECTORY, null);
            }

            while (e.hasMoreElements())
            {
                String fileName = (String) e.nextElement();

                browser.append(fileName, null);
            }

            Display.getDisplay (this.midlet).setCurrent (browser);

            // As the select command, open is what this listener receives when the user chooses an
            // item in the implicit list.
            browser.setSelectCommand (open);
            browser.addCommand (create);
            browser.addCommand (back);
            browser.addCommand (exit);

            browser.setCommandListener(new CommandListener() {
                public void commandAction(Command cmd, Displayable s)
                {
                    if (cmd == open)
                    {
                        List curr = (List) s;
                        // Directory entries from FileConnection.list end with a separator, which
                        // the thread below tests to tell directories from files.
                        final String currFile = curr.getString(curr.getSelectedIndex());

                        new Thread(new Runnable() {

                            public void run()
                            {
                                // Example: at "root1/", choosing "docs/" goes down, ".." goes up,
                                // and "a.xls" calls select with "root1/a.xls".
                                if (currFile.endsWith(SEP_STR) || currFile.equals(UP_DIRECTORY))
                                {
                                    // Change current directory
                                    traverseDirectory(currFile);
                                }
                                else
                                {
                                    // file selected
                                    listener.select(currentDirectoryName + currFile);
                                }
                            }
                        }).start();
                    }
                    else if (cmd == create)
                    {
                        // The no-argument overload shows the creation form; the two-argument one
                        // does the creating.
                        createFile();
                    }
                    else if (cmd == back)
                    {
                        // Back rebuilds the same directory rather than moving up; ".." is the
                        // entry that moves up.
                        showCurrentDirectory();
                    }
                    else if (cmd == exit)
                    {
                        listener.exit();
                    }
                }
            });
        }
        catch (IOException ioException)
        {
            ioException.printStackTrace();
        }
    }

    /**
     * Changes currentDirectoryName for the chosen entry and shows the result. At ROOT the chosen
     * root name becomes the path. For "..", the search for a separator starts before the trailing
     * one: from "root1/docs/" it finds index 5 and keeps "root1/", and from "root1/" it finds none
     * and returns to ROOT. Any other name is appended.
     */
    void traverseDirectory(String fileName)
    {
        if (this.currentDirectoryName.equals(ROOT))
        {
            // ".." is never listed at the root, and if it arrives here, nothing changes and the
            // list is not rebuilt.
            if (fileName.equals(UP_DIRECTORY))
            {
                // can not go up from the root...
                return;
            }

            this.currentDirectoryName = fileName;
        }
        else if (fileName.equals(UP_DIRECTORY))
        {
            // go up

            // strip off the last directory, ignoring the trailing separator
            int i = this.currentDirectoryName.lastIndexOf(SEP, this.currentDirectoryName.length() - 2);

            if (i != -1)
            {
                this.currentDirectoryName = this.currentDirectoryName.substring(0, i + 1);
            }
            else
            {
                this.currentDirectoryName = ROOT;
            }
        }
        else
        {
            // go down into directory
            this.currentDirectoryName = this.currentDirectoryName + fileName;
        }

        showCurrentDirectory();
    }

    /**
     * Shows a Form asking for a name and a type. Each call makes a fresh TextField and ChoiceGroup
     * in the shared fields, which the OK handler reads.
     */
    void createFile()
    {
        Form creator = new Form("New File");
        this.nameInput = new TextField("Enter Name", null, 256, TextField.ANY);
        this.typeInput = new ChoiceGroup("Enter File Type", Choice.EXCLUSIVE, typeList, this.iconList);

        // add name and type to editor
        creator.append(this.nameInput);
        creator.append(this.typeInput);

        // add commands to create, go back and exit
        creator.addCommand (this.createOK);
        creator.addCommand (this.back);
        creator.addCommand (this.exit);

        creator.setCommandListener(new CommandListener()
        {
            public void commandAction(Command c, Displayable d)
            {
                if (c == createOK)
                {
                    String newName = nameInput.getString();

                    // On an empty name the alert has no next screen, so the form comes back when
                    // the alert is dismissed.
                    if (newName == null || newName.equals(""))
                    {
                        Alert a = new Alert ("Error!", "File Name is empty. Please provide file name", null, AlertType.ERROR);
                        a.setTimeout(Alert.FOREVER);
                        Display.getDisplay (midlet).setCurrent (a);
                    }
                    else
                    {
                        // OK and Back are taken off the form while creation runs so they cannot be
                        // pressed again, and createFile puts them back if creation fails.
                        Display.getDisplay (midlet).getCurrent().removeCommand(createOK);
                        Display.getDisplay (midlet).getCurrent().removeCommand(back);
                        // Index 0 is "Regular File", so any other selection asks for a directory.
                        executeCreateFile(newName, (typeInput.getSelectedIndex() != 0));
                    }
                }
                else if (c == back)
                {
                    showCurrentDirectory();
                }
                else if (c == exit)
                {
                    listener.exit();
                }
            }
        });

        // show the creator form
        Display.getDisplay (this.midlet).setCurrent(creator);
    }

    /**
     * Opens a connection for the name under the current directory and calls mkdir or create,
     * closing the connection even if that call throws. On success the list is rebuilt so the new
     * entry appears. Any exception builds an error alert instead, adding the exception text when
     * it has a message, and returns OK and Back to the current screen so the form can be used
     * again.
     */
    void createFile(String newName, boolean isDirectory)
    {
        // try to create
        try
        {
            // add a new file or directory to the current directory
            FileConnection fc = (FileConnection) Connector.open("file:///" + this.currentDirectoryName + newName);

            try
            {
                if (isDirectory)
                {
                    fc.mkdir();
                }
                else
                {
                    fc.create();
                }
            }
            finally
            {
                fc.close();
            }

            showCurrentDirectory();
        }
        catch (Exception e)
        {
            String s = "Can not create file '" + newName + "'";

            if (e.getMessage() != null && e.getMessage().length() > 0)
            {
                s += "\n" + e;
            }

            // show the error
            Alert dialog = new Alert("Error!", s, null, AlertType.ERROR);
            dialog.setTimeout(Alert.FOREVER);
            Display.getDisplay (this.midlet).getCurrent().addCommand(createOK);
            Display.getDisplay (this.midlet).getCurrent().addCommand(back);
            Display.getDisplay (this.midlet).setCurrent (dialog);
        }
    }
}
