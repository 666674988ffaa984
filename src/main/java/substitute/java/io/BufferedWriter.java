/*
 * Adds newLine to a writer, writing CR LF whatever the platform; nothing is held back, so each
 * call reaches the wrapped writer at once and flush only forwards.
 */
package substitute.java.io;

import java.io.IOException;
import java.io.Writer;

/**
 * Wraps a writer and passes every write, flush and close straight to it.
 */
public class BufferedWriter extends Writer {
	private Writer out;

	public BufferedWriter(Writer out) {
		this.out = out;
	}

	public void close() throws IOException {
		out.close();
	}

	public void flush() throws IOException {
		out.flush();
	}

	public void newLine() throws IOException {
		out.write("\r\n");
	}

	public void write(char[] cbuf, int off, int len) throws IOException {
		out.write(cbuf, off, len);
	}

	public void write(int c) throws IOException {
		out.write(c);
	}

	public void write(String str) throws IOException {
		out.write(str);
	}
}
