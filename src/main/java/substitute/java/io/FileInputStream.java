/*
 * Opens the connection and its input stream once, in the constructor, and holds both for the
 * object's life; each read, skip, mark and reset call goes to that one stream, so mark support is
 * whatever that stream offers.
 */
package substitute.java.io;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import substitute.java.net.MalformedURLException;

/**
 * Reads a file through a FileConnection opened from the file's URL; every stream call is passed to
 * the stream opened there, and close closes the connection too.
 */
public class FileInputStream extends InputStream {
	private InputStream inputStream;
	/**
	 * Owns the stream held in inputStream and is closed only after it.
	 */
	private FileConnection fileConnection;

	public FileInputStream(File file) throws IOException {
		initialize(file);
	}

	public FileInputStream(String name) throws IOException {
		initialize(new File(name));
	}

	/**
	 * Both constructors end here; a MalformedURLException from building the URL is rethrown as an
	 * IOException with the same message.
	 */
	private void initialize(File file) throws IOException {
		try {
			fileConnection = (FileConnection) Connector.open(file.toURL()
					.toString());
			inputStream = fileConnection.openInputStream();
		} catch (MalformedURLException e) {
			throw new IOException(e.getMessage());
		}
	}

	public int read() throws IOException {
		return inputStream.read();
	}

	public int available() throws IOException {
		return inputStream.available();
	}

	/**
	 * The stream is closed before the connection it was opened from.
	 */
	public void close() throws IOException {
		inputStream.close();
		fileConnection.close();
	}

	public synchronized void mark(int readlimit) {
		inputStream.mark(readlimit);
	}

	public boolean markSupported() {
		return inputStream.markSupported();
	}

	public int read(byte[] b, int off, int len) throws IOException {
		return inputStream.read(b, off, len);
	}

	public int read(byte[] b) throws IOException {
		return inputStream.read(b);
	}

	public synchronized void reset() throws IOException {
		inputStream.reset();
	}

	public long skip(long n) throws IOException {
		return inputStream.skip(n);
	}
}
