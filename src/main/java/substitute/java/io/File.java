/*
 * Keeps a path string and derives name, parent, length and a file URL from it; only length touches
 * the file system, opening a FileConnection for the URL that toURL builds and closing it again in
 * a finally block.
 */
package substitute.java.io;

import java.io.IOException;

import javax.microedition.io.Connector;
import javax.microedition.io.file.FileConnection;

import substitute.java.net.MalformedURLException;
import substitute.java.net.URL;

public class File {
	private String path;

	public File(String pathname) {
		path = pathname;
	}

	public String getAbsolutePath() {
		return path;
	}

	public String getName() {
		// With no slash or backslash both lastIndexOf calls give -1, so the substring starts at 0
		// and the whole path is the name; for "a/b.txt" it is "b.txt".
		return path.substring(Math.max(path.lastIndexOf('/'),
				path.lastIndexOf('\\')) + 1);
	}

	public String getPath() {
		return path;
	}

	public File getParentFile() {
		File result;

		result = new File(path.substring(0, Math.max(path.lastIndexOf('/'), path
				.lastIndexOf('\\'))));
		return result;
	}

	public long length() throws IOException {
		FileConnection myFileConnection;
		long fileLength;

		try {
			myFileConnection = (FileConnection) Connector.open(this.toURL()
					.toString());
		} catch (MalformedURLException e) {
			throw new IOException(e.getMessage());
		}
		try {
			fileLength = myFileConnection.fileSize();
		} finally {
			myFileConnection.close();
		}
		return fileLength;
	}

	public URL toURL() throws MalformedURLException {
		return new URL("file://localhost/" + path);
	}
}
