/*
 * Holds its spec string as given and returns it from toString, checking nothing.
 */
package substitute.java.net;

public class URL {
	private String spec;

	public URL(String spec) throws MalformedURLException {
		this.spec = spec;
	}

	public String toString() {
		return spec;
	}
}
