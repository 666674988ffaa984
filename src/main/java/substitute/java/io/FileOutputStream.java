package substitute.java.io;

import java.io.IOException;
import java.io.OutputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import substitute.java.net.MalformedURLException;

/**
 * Writes a file through a FileConnection's output stream; writes, flushes and closes all go to
 * that stream, and close closes the connection too.
 */
public class FileOutputStream extends OutputStream {
	OutputStream outputStream;
	FileConnection fileConnection;

	public FileOutputStream(File file) throws IOException {
		initialize(file);
	}

	public FileOutputStream(String name) throws IOException {
		initialize(new File(name));
	}

	/**
	 * A MalformedURLException from building the URL becomes an IOException with the same message.
	 * A missing file is created and an existing one emptied first.
	 */
	private void initialize(File file) throws IOException {
		try {
			fileConnection = (FileConnection) Connector.open(file.toURL()
					.toString());
		} catch (MalformedURLException e) {
			throw new IOException(e.getMessage());
		}
		if (fileConnection.exists()) {
			fileConnection.truncate(0);
		} else {
			fileConnection.create();
		}
		outputStream = fileConnection.openOutputStream();
	}

	public void write(int b) throws IOException {
		outputStream.write(b);
	}

	public void close() throws IOException {
		outputStream.close();
		fileConnection.close();
	}

	public void flush() throws IOException {
		outputStream.flush();
	}

	public void write(byte[] b, int off, int len) throws IOException {
		outputStream.write(b, off, len);
	}

	public void write(byte[] b) throws IOException {
		outputStream.write(b);
	}
}
