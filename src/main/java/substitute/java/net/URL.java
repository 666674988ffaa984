package substitute.java.net;

public class URL {
	private String spec;

	/**
	 * Keeps the spec unparsed; toString returns it exactly as given.
	 */
	public URL(String spec1) throws MalformedURLException {
		spec = spec1;
	}

	public String toString() {
		return spec;
	}
}
