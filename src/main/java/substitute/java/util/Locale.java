/*
 * Holds language, country and variant strings; parts left out of a constructor are filled from the
 * microedition.locale and microedition.platform system properties, and one shared default, built
 * that way at class load, is read and replaced through the static methods.
 */
package substitute.java.util;

public class Locale {
	private String language;

	private String country;

	private String variant;

	private static Locale defaultLocale = new Locale(System
			.getProperty("microedition.locale"), System
			.getProperty("microedition.locale"), System
			.getProperty("microedition.platform"));

	public Locale(String language) {
		this.language = language;
		country = System.getProperty("microedition.locale");
		variant = System.getProperty("microedition.platform");
	}

	public Locale(String language, String country) {
		this.language = language;
		this.country = country;
		variant = System.getProperty("microedition.platform");
	}

	public Locale(String language, String country, String variant) {
		this.language = language;
		this.country = country;
		this.variant = variant;
	}

	public static Locale getDefault() {
		return defaultLocale;
	}

	public static void setDefault(Locale newLocale) {
		defaultLocale = newLocale;
	}
}
