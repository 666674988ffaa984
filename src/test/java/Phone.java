import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Vector;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

import org.microemu.DisplayAccess;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs XLSEditor in MicroEmulator's headless phone inside the test's JVM and drives it the way the
 * keypad and soft keys do. The emulator keeps static state, so each test class starts it once.
 */
public class Phone {
    /** The phone's root c/, a folder under user.home. */
    public static final File C = new File(System.getProperty("user.home"), ".microemulator/filesystem/c");

    /** The first screen that the MIDlet showed. */
    public static Displayable first;

    public interface Condition {
        boolean holds(Displayable current);
    }

    /**
     * Starts the MIDlet once per JVM and waits for its first screen.
     */
    public static synchronized void start() {
        if (XLSEditor.instance == null) {
            C.mkdirs();
            new File(C.getParentFile(), "e").mkdirs();
            Headless.main(new String[] {"--appclassloader", "system", "--impl", "org.microemu.cldc.file.FileSystem", "XLSEditor"});
        }
        first = waitFor("a screen", current -> current != null);
    }

    public static Displayable current() {
        XLSEditor midlet = XLSEditor.instance;
        return midlet == null ? null : Display.getDisplay(midlet).getCurrent();
    }

    /**
     * Polls the current screen until the condition holds, for ten seconds at the most.
     */
    public static Displayable waitFor(String what, Condition condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            Displayable current = current();
            if (condition.holds(current)) {
                return current;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("timed out waiting for " + what + ", showing " + describe(current()));
    }

    public static Displayable waitForTitle(String title) {
        return waitFor("the screen \"" + title + "\"", current -> current != null && title.equals(current.getTitle()));
    }

    public static Displayable waitForCanvas() {
        return waitFor("the canvas", current -> current instanceof Canvas);
    }

    /**
     * Waits for a file list other than the one given: the browser builds a new one each time.
     */
    public static List waitForListOtherThan(List previous) {
        return (List) waitFor("a fresh file list", current -> current != previous && current instanceof List && "Open file".equals(current.getTitle()));
    }

    public static String[] entries(List list) {
        String[] result = new String[list.size()];
        for (int i = 0; i < result.length; i++) {
            result[i] = list.getString(i);
        }
        return result;
    }

    /**
     * The entries with the first in its place and the rest sorted, since a folder lists its
     * entries in no set order.
     */
    public static String listing(List list) {
        String[] entries = entries(list);
        java.util.Arrays.sort(entries, 1, entries.length);
        return java.util.Arrays.asList(entries).toString();
    }

    /**
     * The labels of the screen's commands, as its soft keys show them.
     */
    public static String labels(Displayable displayable) {
        StringBuffer result = new StringBuffer();
        Vector commands = commands(displayable);
        for (int i = 0; i < commands.size(); i++) {
            result.append(result.length() == 0 ? "" : ",").append(((Command) commands.elementAt(i)).getLabel());
        }
        return result.toString();
    }

    /**
     * Fires the command with this label on the current screen.
     */
    public static void command(String label) {
        Displayable current = current();
        Vector commands = commands(current);
        for (int i = 0; i < commands.size(); i++) {
            Command command = (Command) commands.elementAt(i);
            if (command.getLabel().equals(label)) {
                display().commandAction(command, current);
                return;
            }
        }
        throw new AssertionError("no command " + label + " on " + describe(current));
    }

    /**
     * Picks the entry of the current list and fires the list's select command, as the middle
     * button does.
     */
    public static void open(String entry) {
        List list = (List) current();
        int index = java.util.Arrays.asList(entries(list)).indexOf(entry);
        if (index < 0) {
            throw new AssertionError("no entry " + entry + " in " + describe(list));
        }
        list.setSelectedIndex(index, true);
        display().commandAction((Command) field(list, List.class, "selCommand"), list);
    }

    public static void key(int gameAction) {
        display().keyPressed(((Canvas) current()).getKeyCode(gameAction));
        settle();
    }

    public static void keyHeld(int gameAction) {
        display().keyRepeated(((Canvas) current()).getKeyCode(gameAction));
        settle();
    }

    /**
     * Waits until the phone's event thread has handled the events sent before.
     */
    private static void settle() {
        CountDownLatch done = new CountDownLatch(1);
        Display.getDisplay(XLSEditor.instance).callSerially(() -> done.countDown());
        try {
            if (!done.await(10, TimeUnit.SECONDS)) {
                throw new AssertionError("the phone's event thread did not answer");
            }
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Reads a private field of the program's own objects.
     */
    public static Object field(Object object, Class type, String name) {
        try {
            Field field = type.getDeclaredField(name);
            field.setAccessible(true);
            return field.get(object);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static DisplayAccess display() {
        return MIDletBridge.getMIDletAccess().getDisplayAccess();
    }

    private static Vector commands(Displayable displayable) {
        try {
            Method method = Displayable.class.getDeclaredMethod("getCommands");
            method.setAccessible(true);
            return (Vector) method.invoke(displayable);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String describe(Displayable displayable) {
        if (displayable == null) {
            return "nothing";
        }
        String result = displayable.getClass().getName() + " \"" + displayable.getTitle() + "\"";
        if (displayable instanceof List) {
            result += " " + java.util.Arrays.asList(entries((List) displayable));
        }
        return result;
    }
}
