/*
 * Opens workbooks from the phone's c/ on the canvas and checks the grid, the cursor and the cell
 * editor through private fields read by reflection. Setup writes book.xls with jxl, a "Prices"
 * sheet of ROWS by COLUMNS labels and an empty second sheet, and a plain text bad.xls, before it
 * starts the phone. Each test first calls open, which goes from the canvas or the browser into c/
 * and picks the file, so any test can start wherever the last one left the phone.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.io.File;
import java.io.FileWriter;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextBox;

import jxl.Workbook;
import jxl.write.WritableSheet;
import jxl.write.WritableWorkbook;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;

import controls.Grid;
import controls.GridNavigator;
import controls.Label;

/**
 * A workbook on the canvas: its first sheet on the grid, the cursor's moves and the cell editor.
 */
public class WorkbookTest {
    private static final int COLUMNS = 8;
    private static final int ROWS = 30;
    /**
     * A char array starts all '\0', so the replace gives 300 x's.
     */
    private static final String LONG = new String(new char[300]).replace('\0', 'x');

    @BeforeClass
    public static void startPhone() throws Exception {
        WritableWorkbook workbook = Workbook.createWorkbook(new File(Phone.C, "book.xls"));
        WritableSheet sheet = workbook.createSheet("Prices", 0);
        for (int row = 0; row < ROWS; row++) {
            for (int column = 0; column < COLUMNS; column++) {
                sheet.addCell(new jxl.write.Label(column, row, text(column, row)));
            }
        }
        // The empty second sheet makes the counter read (1/2).
        workbook.createSheet("Other", 1);
        workbook.write();
        workbook.close();
        // Plain text with an .xls name, which the program can't read as a workbook.
        FileWriter writer = new FileWriter(new File(Phone.C, "bad.xls"));
        writer.write("no workbook");
        writer.close();
        Phone.start();
    }

    private static String text(int column, int row) {
        // The column letter and the row counted from 1, so column 2, row 4 gives "C5"; A2 holds
        // LONG instead.
        return column == 0 && row == 1 ? LONG : (char) ('A' + column) + Integer.toString(row + 1);
    }

    @Test
    public void openShowsTheFirstSheetAndABadFileKeepsIt() throws Exception {
        Canvas canvas = open("book.xls");
        Grid grid = grid(canvas);
        assertEquals("Prices", label(canvas, "sheetNameLabel").getText());
        assertEquals("(1/2)", label(canvas, "sheetCounterLabel").getText());
        assertEquals(COLUMNS, grid.getNumberOfColumns());
        assertEquals(ROWS, grid.getNumberOfRows());
        for (int row = 0; row < ROWS; row++) {
            // Rows are named by numbers from 1 and columns by letters, A to H for eight columns.
            assertEquals(Integer.toString(row + 1), grid.getRow(row).getName());
            for (int column = 0; column < COLUMNS; column++) {
                assertEquals(text(column, row), grid.getRow(row).get(column).getContents());
            }
        }
        assertEquals("A", grid.getColumn(0).getName());
        assertEquals("H", grid.getColumn(7).getName());

        open("bad.xls");
        // open returns once the canvas is back, and the same Grid object shows the failed file
        // changed nothing.
        assertSame(grid, grid(canvas));
        assertEquals("Prices", label(canvas, "sheetNameLabel").getText());

        // a pause, as for a call, and the resume keep the workbook on the canvas
        MIDletBridge.getMIDletAccess().pauseApp();
        MIDletBridge.getMIDletAccess().startApp();
        assertSame(canvas, Phone.current());
        assertSame(grid, grid(canvas));
    }

    @Test
    public void keysMoveTheCursorScrollPastTheFrameAndStopAtTheEdges() {
        Canvas canvas = open("book.xls");
        Grid grid = grid(canvas);
        // The navigator's position is the cursor cell; the grid's position is its first visible
        // cell.
        GridNavigator navigator = (GridNavigator) Phone.field(canvas, canvas.getClass(), "gridNavigator");
        // If columnsShown is 3, a cursor at x = 5 gives 5 - 3 + 1 = 3, so columns 3 to 5 are
        // shown, with the cursor last.
        int columnsShown = grid.getFrameBounds().width / 32;
        int rowsShown = grid.getFrameBounds().height / 16;

        for (int i = 1; i <= COLUMNS; i++) {
            Phone.key(Canvas.RIGHT);
            // The eighth press asks for column 8, past the last one, and the cursor stays at 7.
            int x = Math.min(i, COLUMNS - 1);
            assertEquals(x, navigator.getPosition().x);
            assertEquals(Math.max(0, x - columnsShown + 1), grid.getPosition().x);
        }
        for (int i = 1; i <= ROWS; i++) {
            // keyHeld sends a key repeat, which must move the cursor just as a press does.
            Phone.keyHeld(Canvas.DOWN);
            int y = Math.min(i, ROWS - 1);
            assertEquals(y, navigator.getPosition().y);
            assertEquals(Math.max(0, y - rowsShown + 1), grid.getPosition().y);
        }
        // One press more than the rows and columns there are, so the cursor and the view must stop
        // at 0.
        for (int i = 0; i <= ROWS; i++) {
            Phone.key(Canvas.UP);
        }
        for (int i = 0; i <= COLUMNS; i++) {
            Phone.keyHeld(Canvas.LEFT);
        }
        assertEquals(0, navigator.getPosition().x);
        assertEquals(0, navigator.getPosition().y);
        assertEquals(0, grid.getPosition().x);
        assertEquals(0, grid.getPosition().y);
    }

    @Test
    public void fireEditsTheCellAndOkPutsTheTextIn() {
        Canvas canvas = open("book.xls");
        Grid grid = grid(canvas);
        Phone.key(Canvas.RIGHT);
        Phone.key(Canvas.FIRE);
        TextBox editor = (TextBox) Phone.waitForTitle("Edit field");
        // After one step right the cursor is on B1, and FIRE opens the editor with its text.
        assertEquals("B1", editor.getString());
        editor.setString("changed");
        Phone.command("Ok");
        assertSame(canvas, Phone.waitForCanvas());
        // Ok returns to the same canvas and puts the text into row 0, column 1.
        assertEquals("changed", grid.getRow(0).get(1).getContents());

        Phone.key(Canvas.LEFT);
        Phone.key(Canvas.DOWN);
        Phone.key(Canvas.FIRE);
        editor = (TextBox) Phone.waitForTitle("Edit field");
        // A2 holds the 300-character text, and the editor shows it in full.
        assertEquals(LONG, editor.getString());
        // Leaves the canvas on screen, as open expects it from the next test.
        Phone.command("Ok");
        Phone.waitForCanvas();
    }

    /**
     * Shows the browser, goes into c/ and picks the file; returns the canvas once it is shown.
     */
    private static Canvas open(String name) {
        if (Phone.current() instanceof Canvas) {
            // From the canvas, Open shows the browser; at startup the browser is already on
            // screen.
            Phone.command("Open");
        }
        List list = (List) Phone.waitForTitle("Open file");
        // Only the roots list lacks "..", so this goes into c/; a folder already open is taken to
        // be c/, the only folder this class visits.
        if (!list.getString(0).equals("..")) {
            Phone.open("c/");
            list = Phone.waitForListOtherThan(list);
        }
        Phone.open(name);
        return (Canvas) Phone.waitForCanvas();
    }

    private static Grid grid(Displayable canvas) {
        // Reads the private field "grid" declared by the canvas's own class.
        return (Grid) Phone.field(canvas, canvas.getClass(), "grid");
    }

    private static Label label(Displayable canvas, String name) {
        return (Label) Phone.field(canvas, canvas.getClass(), name);
    }
}
