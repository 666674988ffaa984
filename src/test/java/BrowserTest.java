/*
 * Drives the file browser of the running MIDlet through the Phone helper and checks what each step
 * shows and leaves on disk under Phone.C. Phone.start runs the MIDlet only once per JVM, so every
 * test shares one browser whose place depends on earlier tests; each test therefore walks back to
 * the roots with toRoots before it moves. Each move is followed by waitForListOtherThan, because
 * the browser makes a fresh List per folder, and the listing is only read once that new list is
 * shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The file browser: the roots at the start, moving through folders, and the New File form.
 */
public class BrowserTest {
    /**
     * A folder under the phone's root c/ that setup fills with one subfolder and one file, so its
     * listing is known.
     */
    private static final File BROWSE = new File(Phone.C, "browse");

    @BeforeClass
    public static void startPhone() throws Exception {
        // mkdirs also makes BROWSE itself; both calls leave existing entries alone, so a rerun
        // finds the same listing.
        new File(BROWSE, "sub").mkdirs();
        new File(BROWSE, "a.txt").createNewFile();
        Phone.start();
    }

    @Test
    public void startShowsTheRoots() {
        // The roots are c/ and e/, the two folders that Phone.start makes under the emulator's
        // filesystem.
        assertEquals("Open file", Phone.first.getTitle());
        assertEquals("[c/, e/]", Phone.listing((List) Phone.first));
    }

    @Test
    public void browseListsUpFirstAndGoesUpToTheRoots() {
        // JUnit sets no order for the tests, so the browser may still be deep in a folder from an
        // earlier one.
        List list = toRoots();
        Phone.open("c/");
        list = Phone.waitForListOtherThan(list);
        // A folder below the roots always lists ".." first; listing keeps that entry in place and
        // sorts only the rest.
        assertEquals("..", list.getString(0));
        Phone.open("browse/");
        list = Phone.waitForListOtherThan(list);
        assertEquals("[.., a.txt, sub/]", Phone.listing(list));

        // Back here lists the same folder again as a new List instead of going up, so the content
        // stays the same.
        Phone.command("Back");
        list = Phone.waitForListOtherThan(list);
        assertEquals("[.., a.txt, sub/]", Phone.listing(list));

        Phone.open("..");
        list = Phone.waitForListOtherThan(list);
        // c/ may also hold files made by other tests, so only the presence of browse/ is checked.
        assertTrue(java.util.Arrays.asList(Phone.entries(list)).contains("browse/"));
        Phone.open("..");
        list = Phone.waitForListOtherThan(list);
        assertEquals("[c/, e/]", Phone.listing(list));
    }

    @Test
    public void newMakesFilesAndFoldersAndRefusesEmptyAndTakenNames() throws Exception {
        File folder = new File(Phone.C, "create");
        // Files under user.home outlive the run; without this, notes.txt would already exist and
        // the first create would fail.
        deleteAll(folder);
        folder.mkdirs();
        List list = toRoots();
        Phone.open("c/");
        list = Phone.waitForListOtherThan(list);
        Phone.open("create/");
        list = Phone.waitForListOtherThan(list);

        Phone.command("New");
        Form form = (Form) Phone.waitForTitle("New File");
        Phone.command("OK");
        Phone.waitForTitle("Error!");
        Phone.command("OK");
        // Dismissing the alert returns the very same form object, so what was typed in it is kept.
        assertTrue(Phone.waitForTitle("New File") == form);

        ((TextField) form.get(0)).setString("notes.txt");
        Phone.command("OK");
        list = Phone.waitForListOtherThan(list);
        assertEquals("[.., notes.txt]", Phone.listing(list));
        assertTrue(new File(folder, "notes.txt").isFile());
        assertEquals(0, new File(folder, "notes.txt").length());

        Phone.command("New");
        form = (Form) Phone.waitForTitle("New File");
        ((TextField) form.get(0)).setString("docs");
        ((ChoiceGroup) form.get(1)).setSelectedIndex(1, true);
        Phone.command("OK");
        list = Phone.waitForListOtherThan(list);
        assertEquals("[.., docs/, notes.txt]", Phone.listing(list));
        assertTrue(new File(folder, "docs").isDirectory());

        Phone.command("New");
        form = (Form) Phone.waitForTitle("New File");
        ((TextField) form.get(0)).setString("notes.txt");
        Phone.command("OK");
        Alert alert = (Alert) Phone.waitForTitle("Error!");
        // The alert text is the failure message, so a wrong text shows up in the report.
        assertTrue(alert.getString(), alert.getString().startsWith("Can not create file 'notes.txt'"));
        Phone.command("OK");
        Phone.waitForTitle("New File");
        // The labels are joined with commas in the order the form holds its commands.
        assertEquals("OK,Back,Exit", Phone.labels(form));
        Phone.command("Back");
        Phone.waitForListOtherThan(list);
    }

    /**
     * Goes up until the roots are listed.
     */
    private static List toRoots() {
        // Needs the browser on screen; from the canvas, waitForTitle gives up after ten seconds.
        // Only the roots list has no ".." at index 0, so each round goes one folder up until it is
        // gone.
        List list = (List) Phone.waitForTitle("Open file");
        while (list.getString(0).equals("..")) {
            Phone.open("..");
            list = Phone.waitForListOtherThan(list);
        }
        return list;
    }

    private static void deleteAll(File file) {
        // listFiles gives null for a plain file or a missing path, which the loop guard turns into
        // no children.
        File[] children = file.listFiles();
        for (int i = 0; children != null && i < children.length; i++) {
            deleteAll(children[i]);
        }
        // Children go first, since a folder that still has entries is not deleted; a missing path
        // is skipped quietly.
        file.delete();
    }
}
