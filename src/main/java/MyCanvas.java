/*
 * Shows one sheet of a spreadsheet workbook on a canvas: a title row holding the sheet name and a
 * position counter, and below it a grid of cell contents with a navigator that moves a cursor.
 * openWorkBook reads the file and calls selectSheet for the first sheet, which rebuilds the
 * labels, the grid and the navigator. Key events go to the navigator and trigger a repaint. The
 * navigator's fire action opens a TextBox for the cell under the cursor and writes its text back
 * into the grid on Ok. Until a workbook loads, grid and navigator are null, and keys and grid
 * painting are skipped.
 */
import controls.Control;
import controls.Grid;
import controls.GridColumn;
import controls.GridNavigator;
import controls.GridNavigatorListener;
import controls.GridRow;
import controls.Label;
import controls.Rect;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

import jxl.Sheet;
import jxl.Workbook;

import substitute.java.io.File;
import substitute.java.io.FileInputStream;

public class MyCanvas extends Canvas {
    private MIDlet midlet;

    private Workbook workbook;
    private Grid grid;

    private GridNavigator gridNavigator;

    private TextBox fieldEditor;

    private Label sheetNameLabel;
    private Label sheetCounterLabel;

    public MyCanvas(MIDlet midlet) {
        this.midlet = midlet;

        // The labels are made at once because paint draws them even when no workbook is loaded.
        Control.setCanvas(this);

        sheetNameLabel = new Label();
        sheetCounterLabel = new Label();
    }

    /**
     * Replaces any earlier workbook and always shows the first sheet; an exception while reading
     * or laying it out is only printed.
     */
    public void openWorkBook(String fileName) {
        try {
            // open workbook
            this.workbook = Workbook.getWorkbook(new FileInputStream(new File(fileName)));

            selectSheet(0);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    /**
     * Lays out the title row and then rebuilds the grid and the navigator from the sheet at index,
     * replacing the earlier ones.
     */
    private void selectSheet(int index) {
        Sheet sheet;

        int sheetNameLabelWidth;
        int sheetNameLabelHeight;

        int sheetCounterLabelWidth;
        int sheetCounterLabelHeight;

        // select sheet as current selection
        sheet = this.workbook.getSheet(index);

        sheetCounterLabel.setFont(Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        sheetCounterLabel.setBackgroundColor(0xFFFFFFFF);
        // Example: the second of three sheets gives "(2/3)".
        final String sheetCounter = "(" + (index + 1) + "/" + workbook.getNumberOfSheets() + ")";
        sheetCounterLabelWidth = sheetCounterLabel.getFont().stringWidth(sheetCounter) + 2 * sheetCounterLabel.getPadding();
        sheetCounterLabelHeight = sheetCounterLabel.getFont().getHeight() + 2 * sheetCounterLabel.getPadding();

        sheetNameLabel.setFont(Font.getFont (Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        sheetNameLabel.setBackgroundColor(0xFFFFFFFF);
        final String sheetName = sheet.getName();
        // The name label is clipped so it and the counter fit the canvas width, and the counter
        // starts where the name ends. Example: a 176-pixel canvas, a 40-pixel counter and a
        // 150-pixel name give min(150, 136) = 136, so the counter spans 136 to 176.
        sheetNameLabelWidth = Math.min(sheetNameLabel.getFont().stringWidth(sheetName) + 2 * sheetNameLabel.getPadding(), getWidth() - sheetCounterLabelWidth);
        sheetNameLabelHeight = sheetNameLabel.getFont().getHeight() + 2 * sheetNameLabel.getPadding();

        sheetCounterLabel.setBounds(new Rect(sheetNameLabelWidth, 0, sheetCounterLabelWidth, sheetCounterLabelHeight));
        sheetCounterLabel.setText(sheetCounter);
        sheetNameLabel.setBounds(new Rect(0, 0, sheetNameLabelWidth, sheetNameLabelHeight));
        sheetNameLabel.setText(sheetName);

        // create a grid controller and populate with data
        this.grid = new Grid(sheet.getColumns(), sheet.getRows());

        // name and define each column size
        for (int column = 0; column < this.grid.getNumberOfColumns(); column++) {
            GridColumn gridColumn = this.grid.getColumn(column);

            // Headers are single characters from 'A' + column: column 0 is "A" and column 2 is
            // "C".
            gridColumn.setName(new String(new byte[]{(byte) ('A' + column)}));
            gridColumn.setWidth(32);
        }

        // name and define each row size
        for (int row = 0; row < this.grid.getNumberOfRows(); row++) {
            GridRow gridRow = this.grid.getRow(row);

            gridRow.setName(Integer.toString(row + 1));
            gridRow.setHeight(16);

            // set each cell's contents
            for (int column = 0; column < this.grid.getNumberOfColumns(); column++) {
                // getCell takes column first and row second, the reverse of the grid's
                // getRow(row).get(column) order.
                this.grid.getRow(row).get(column).setContents(sheet.getCell(column, row).getContents());
            }
        }

        this.grid.setHeaderHeight(16);
        this.grid.setPromptWidth(32);
        // The grid fills the canvas below the taller label: label heights 16 and 18 put the grid
        // at y = 18, with height getHeight() - 18.
        int titleHeight = Math.max(sheetNameLabelHeight, sheetCounterLabelHeight);
        this.grid.setBounds(new Rect(0, titleHeight, getWidth(), getHeight() - titleHeight));

        // create a navigator for the grid
        this.gridNavigator = new GridNavigator(this.grid);
        // The navigator's cursor starts at the grid's own position.
        this.gridNavigator.setPosition(this.grid.getPosition());

        // install a listener for the navigator fire action
        this.gridNavigator.setListener(new GridNavigatorListener() {
            public void move() {}

            // The navigator position holds the column in x and the row in y, so y selects the row
            // and x the cell within it.
            public void fire() {
                // present the contents of the grid cell for editing
                Object cellContents =
                        MyCanvas.this.grid.getRow(MyCanvas.this.gridNavigator.getPosition().y).get(MyCanvas.this.gridNavigator.getPosition().x).getContents();
                String string;

                if (cellContents != null) {
                    string = cellContents.toString();
                } else {
                    string = "";
                }

                // The editor holds at least 256 characters, and a longer cell whole.
                fieldEditor = new TextBox("Edit field", string, Math.max(256, string.length()), TextField.ANY);
                // Each fire makes a new Ok command and listener. When Ok is pressed, the handler
                // reads the navigator position again, writes the edited text into that cell and
                // shows this canvas again.
                final Command ok = new Command("Ok", Command.OK, 1);
                fieldEditor.addCommand(ok);
                fieldEditor.setCommandListener(new CommandListener() {
                    public void commandAction(Command cmd, Displayable s) {
                        if (cmd == ok) {
                            MyCanvas.this.grid.getRow(MyCanvas.this.gridNavigator.getPosition().y).get(MyCanvas.this.gridNavigator.getPosition().x).setContents(fieldEditor.getString());
                            Display.getDisplay(midlet).setCurrent(MyCanvas.this);
                        }
                    }
                });

                Display.getDisplay(midlet).setCurrent(fieldEditor);
            }
        });
    }

    /**
     * The navigator moves its cursor or fires on the key, and repaint then redraws the whole
     * canvas.
     */
    protected void keyPressed(int keyCode) {
        // no workbook loaded yet
        if (this.gridNavigator == null) {
            return;
        }

        // pass these events directly to the navigator
        this.gridNavigator.keyPressed(keyCode);

        repaint();
    }

    protected void keyRepeated(int keyCode) {
        // no workbook loaded yet
        if (this.gridNavigator == null) {
            return;
        }

        // pass these events directly to the navigator
        this.gridNavigator.keyRepeated(keyCode);

        repaint();
    }

    /**
     * The canvas is cleared to white, then the labels are drawn, then the grid, and the navigator
     * last so that what it draws lies on top of the cells.
     */
    protected void paint(Graphics graphics) {
        // clear back ground
        graphics.setColor(0xFFFFFF);
        graphics.fillRect(0, 0, getWidth(), getHeight());

        sheetNameLabel.paint(graphics);
        sheetCounterLabel.paint(graphics);

        // no workbook loaded yet
        if (this.grid == null || this.gridNavigator == null) {
            return;
        }

        this.grid.paint(graphics);
        this.gridNavigator.paint(graphics);
    }
}
