package com.ralnoro.solutions.hcm.core.format;

import java.util.Locale;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * This is an abstract class from which each format will have a class which will
 * extend this so as to keep the internal specification of the description of
 * the format's entry separate from those that use this
 */
abstract class TableEntry implements FormatDescription {
	private ResourceBundle formatResource; // Used to get resource bundle for
											// getDescription()
	private ResourceBundle NLformatResource; // Used to get resource bundle
												// getString()
	private Locale locale; // used for resource bundle lookups
	private Locale formatLocale; // used for resource bundle lookups
	protected int minWidth, maxWidth;
	protected int defaultWidth;
	private static final String DESCRIPTION = ".description";
	private static final String NA = "na";
	protected String format;
	protected String className;

	/**
	 * Creates an entry without a format name.
	 */
	protected TableEntry() {
	}

	/**
	 * Generic constructor used when creating format Entry definitions.
	 * 
	 * @param format
	 * @param className
	 */
	protected TableEntry(String format, String className) {
		// A trailing digit would be mistaken for a width, so names must end in a letter or marker
		// such as "w".
		if (Character.isDigit(format.charAt(format.length() - 1))) {
			throw new RuntimeException(
					"ERROR: The format name " + format + " ends in a number, which is invalid");
		}

		this.format = format;
		this.className = className;
		minWidth = 1;
		maxWidth = 200;
		defaultWidth = -1;
		// Set once here; getString caches its bundle on first use, so a later setFormatLocale does
		// not change strings already loaded.
		this.formatLocale = Locale.getDefault(); // Default to JVM locale, can
													// change with
													// setFormatLocale()
	}

	/**
	 * Returns the name of the class that implements this format.
	 * 
	 * @return The implementing class name
	 */
	public String getClassName() {
		return className;
	}

	/**
	 * Sets the default width for the class
	 * 
	 * @param width
	 */
	public void setDefaultWidth(int width) {
		defaultWidth = width;
	}

	/**
	 * 
	 * Returns the default width if specified in the description
	 * 
	 * @return the default width for this format
	 */
	public int getDefaultWidth() {
		return defaultWidth;
	}

	/**
	 * Allows for the setting of the maximum width if needed.
	 * 
	 * @param width
	 * @see #getMaxWidth
	 */
	public void setMaxWidth(int width) {
		maxWidth = width;
	}

	/**
	 * Returns the maximum width for this format.
	 * 
	 * @return : The largest width supported as a format for this type.
	 */
	public int getMaxWidth() {
		return maxWidth;
	}

	/**
	 * Allows for the setting of the minimum width if needed.
	 * 
	 * @param width
	 * @see #getMinWidth
	 */
	public void setMinWidth(int width) {
		minWidth = width;
	}

	/**
	 * Returns the minimum pattern length for the format that this entry is
	 * describing.
	 * 
	 * @return : minimum width
	 * @see #setMinWidth
	 */
	public int getMinWidth() {
		return minWidth;
	}

	/**
	 * The description should return the brief description of the format this
	 * class represents, in the default locale.
	 * 
	 * @return A description of the format, or null if no description is
	 *         available.
	 */
	public String getDescription() {
		return getDescription(Locale.getDefault());
	}

	/**
	 * The description should return the brief description of the format this
	 * class represents. The content of the returned string should be a sentence
	 * describing the format.
	 * 
	 * @param locale
	 *            The locale the returned description should be in.
	 * @return A description of the format, or null if no description is
	 *         available.
	 */
	public String getDescription(Locale locale) {

		String formatNames = getBaseFormatName();
		String descriptions = null;

		/*
		 * The following code gets the appropriate description for the formats
		 * that this class represents.
		 */
		if ((this.locale == null) || (!this.locale.equals(locale))) {
			try {
				this.locale = locale;
				formatResource = ResourceBundle.getBundle(SASFormat.class.getName(), locale);
			} catch (MissingResourceException mre) {
				this.locale = null;
				formatResource = null;
			}
		}

		if (formatResource != null) {
			try {
				descriptions = formatResource.getString(formatNames.toLowerCase() + DESCRIPTION);
			} catch (MissingResourceException mre) {
				// Falls back to the "na.description" entry; throws MissingResourceException if
				// that key is missing too.
				descriptions = formatResource.getString(NA + DESCRIPTION);
			}
		}

		return descriptions;
	}

	/**
	 * Sets the locale used for format resource lookups. It defaults to the
	 * JVM's default locale.
	 * 
	 * @see #getFormatLocale
	 * @param locale
	 *            The format's default locale
	 */
	public TableEntry setFormatLocale(Locale locale) {
		formatLocale = locale;
		return this;
	}

	/**
	 * Gets the locale used for format resource lookups. It defaults to the
	 * JVM's default locale.
	 * 
	 * @see #setFormatLocale
	 * @return formatLocale
	 */
	public Locale getFormatLocale() {
		return formatLocale;
	}

	/**
	 * Gets a string from the SAS Format resource bundle. The format resource
	 * bundle resides in com/ralnoro/text/locale, and the base name is
	 * NLFormat_<i>lang</i>.properties. The locale is based on the formatLocale
	 * member. Returns null if the string is not available.
	 */
	public String getString(String key) {
		String resourceString = null;

		if (NLformatResource == null) {
			try {
				NLformatResource = ResourceBundle
						.getBundle("com/ralnoro/text/locale/NLFormat", formatLocale);
			} catch (MissingResourceException mre) {
				NLformatResource = null;
			}
		}

		if (NLformatResource != null) {
			try {
				// A missing key is swallowed and null is returned, which callers use to choose
				// fallback patterns.
				resourceString = NLformatResource.getString(key);
			} catch (MissingResourceException mre) {
			}
		}

		return resourceString;
	}

}
