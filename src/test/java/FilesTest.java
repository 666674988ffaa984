/*
 * Checks the File, stream, reader and writer classes of substitute.java.io. Names and parents are
 * pure string work, while the file streams need the phone started first. A file written through
 * FileOutputStream is read back by its size and by FileInputStream; the reader and writer are
 * checked by the text they pass on.
 */
import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;

import org.junit.Test;

import substitute.java.io.BufferedWriter;
import substitute.java.io.File;
import substitute.java.io.FileInputStream;
import substitute.java.io.FileOutputStream;
import substitute.java.io.StringReader;

/**
 * The file and stream stand-ins of substitute/java/io; files go through the phone's JSR-75.
 */
public class FilesTest {
    @Test
    public void fileNamesAndParentsTakeEitherSlash() {
        // The name is the text after the last slash of either kind; the parent keeps the text
        // before it with its own separator.
        assertEquals("a.xls", new File("c/docs/a.xls").getName());
        assertEquals("a.xls", new File("c:\\docs\\a.xls").getName());
        assertEquals("c/docs", new File("c/docs/a.xls").getParentFile().getPath());
        assertEquals("c:\\docs", new File("c:\\docs\\a.xls").getParentFile().getPath());
    }

    @Test
    public void streamsWriteAndReadAFileThroughFileConnection() throws Exception {
        // Started before the file streams, which need the running phone.
        Phone.start();
        // Phone.C is the phone's root c/, so this host file and "c/stream.bin" are the same file.
        new java.io.File(Phone.C, "stream.bin").createNewFile();
        File file = new File("c/stream.bin");
        FileOutputStream out = new FileOutputStream(file);
        out.write(new byte[] {1, 2, 3});
        out.write(4);
        out.close();
        // Three bytes from the array and one from write(int) make 4.
        assertEquals(4, file.length());

        FileInputStream in = new FileInputStream("c/stream.bin");
        byte[] read = new byte[8];
        assertEquals(4, in.read(read));
        // The 8-byte buffer took all 4 bytes at once, so the next read is at the end and returns
        // -1.
        assertEquals(-1, in.read());
        in.close();
        assertEquals("[1, 2, 3, 4]", java.util.Arrays.toString(java.util.Arrays.copyOf(read, 4)));
    }

    @Test
    public void readersAndWritersPassTheirTextOn() throws Exception {
        StringReader reader = new StringReader("cell text");
        char[] chars = new char[20];
        assertEquals(9, reader.read(chars));
        assertEquals("cell text", new String(chars, 0, 9));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        BufferedWriter writer = new BufferedWriter(new OutputStreamWriter(bytes, "UTF-8"));
        writer.write("ab".toCharArray());
        writer.newLine();
        // Offset 1 and length 1 write only the "c" of "xcx"; close flushes the buffer, and newLine
        // put "\r\n" before it.
        writer.write("xcx", 1, 1);
        writer.close();
        assertEquals("ab\r\nc", bytes.toString("UTF-8"));
    }
}
