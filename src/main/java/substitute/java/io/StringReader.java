/*
 * Reads a string's characters by turning it into bytes with getBytes and decoding them through an
 * InputStreamReader, to which every read, skip, mark, reset and ready call is passed.
 */
package substitute.java.io;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class StringReader extends Reader {
	private InputStreamReader inputStreamReader;

	public StringReader(String s) {
		// getBytes and InputStreamReader both use the platform default encoding, so the text comes
		// back unchanged only when that encoding can hold every character in it.
		inputStreamReader = new InputStreamReader(new ByteArrayInputStream(s
				.getBytes()));
	}

	public int read(char[] cbuf, int off, int len) throws IOException {
		return inputStreamReader.read(cbuf, off, len);
	}

	public void close() throws IOException {
		inputStreamReader.close();
	}

	public void mark(int readAheadLimit) throws IOException {
		inputStreamReader.mark(readAheadLimit);
	}

	public boolean markSupported() {
		return inputStreamReader.markSupported();
	}

	public int read() throws IOException {
		return inputStreamReader.read();
	}

	public int read(char[] cbuf) throws IOException {
		return inputStreamReader.read(cbuf);
	}

	public boolean ready() throws IOException {
		return inputStreamReader.ready();
	}

	public void reset() throws IOException {
		inputStreamReader.reset();
	}

	public long skip(long n) throws IOException {
		return inputStreamReader.skip(n);
	}
}
