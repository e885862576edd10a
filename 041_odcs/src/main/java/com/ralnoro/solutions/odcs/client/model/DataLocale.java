package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.audit.Auditable2;
import com.ralnoro.solutions.odcs.client.HasId;
import com.ralnoro.solutions.util.ObjectUtil;

import java.io.Serializable;
import java.util.Locale;

/**
 * Equality and hash use only the locale; id and the default flag are ignored, so two instances
 * differing only there are equal.
 */
public final class DataLocale implements Serializable, Auditable2,
		HasId, Comparable {

	/**
	 * object type name for auditable interface.
	 */
	public static final String OBJECT_TYPE_NAME = "odcs/locale";

	private LocaleID id;

	private Locale locale;

	private boolean dflt;

	/**
	 * Create a data locale.
	 * 
	 * @param locale
	 *            The locale, corresponding to a language
	 */
	public DataLocale(final Locale locale) {
		this(locale, false /* dflt */);
	}

	/**
	 * Create a data locale specifying if it is the default for the data. NB.
	 * Only one data locale instance will be the default, it is a business
	 * rule.
	 * @param locale
	 *            the locale
	 * @param dflt
	 *            true if this is the default locale
	 */
	public DataLocale(Locale locale, boolean dflt) {
		this(null /* localeId */, locale, dflt);
	}

	public DataLocale(LocaleID id, Locale locale, boolean dflt) {
		this.id = id;
		this.locale = locale;
		this.dflt = dflt;
	}
	/**
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	public boolean equals(final Object obj) {
		if (this == obj) {
			return true;
		}
		if (obj instanceof DataLocale) {
			// A null locale equals another null locale, so such instances compare equal.
			return ObjectUtil.equals(this.locale, ((DataLocale) obj).locale);
		}
		return false;
	}

	public int compareTo(final Object obj) {
		final DataLocale other = (DataLocale) obj;
		int ret;

		// Throws NullPointerException if either locale is null, though equals and hashCode accept
		// null.
		ret = this.locale.getLanguage().compareTo(other.locale.getLanguage());
		if (ret != 0) {
			return ret;
		}

		ret = this.locale.getCountry().compareTo(other.locale.getCountry());
		if (ret != 0) {
			return ret;
		}

		// Orders by language, then country, then variant; e.g. "en" sorts before "en_US" because
		// "" < "US".
		ret = this.locale.getVariant().compareTo(other.locale.getVariant());

		return ret;
	}

	/**
	 * Get the value of locale.
	 * 
	 * @return Value of locale.
	 */
	public Locale getLocale() {
		return this.locale;
	}

	/**
	 * Set the value of locale.
	 * 
	 * @param locale
	 *            The new value for locale.
	 */
	public void setLocale(Locale locale) {
		this.locale = locale;
	}

	public LocaleID getLocaleId() {
		return this.id;
	}

	public int getId() {
		// Returns 0 for a locale not yet given an id.
		return this.id == null ? 0 : id.intValue();
	}

	public void setLocaleId(final LocaleID localeId) {
		// Only checked when assertions are enabled; otherwise an existing id is silently replaced.
		assert (this.id == null);
		this.id = localeId;
	}

	/**
	 * @param dataLocale
	 * @return Boolean - True if there are differences between objects
	 */
	public boolean hasChanged(DataLocale dataLocale) {
		// Locale included?
		if (!this.locale.equals(dataLocale.locale)) {
			return true;
		}

		// Default properties differ between the two objects?
		if (this.dflt != dataLocale.dflt) {
			return true;
		}
		return false;
	}

	/**
	 * @see java.lang.Object#hashCode()
	 */
	public int hashCode() {
		return locale == null ? 0 : locale.hashCode();
	}

	/**
	 * @return true if this is the default locale
	 */
	public boolean isDefault() {
		return this.dflt;
	}

	/**
	 * @param newDefault
	 *            new defaul value
	 */
	public void setDefault(boolean newDefault) {
		this.dflt = newDefault;
	}

	/**
	 * Get an array of names for the properties of this object that should be
	 * audited for changes
	 * @return names for the properties
	 */
	public String[] getAuditableProperties() {
		return new String[] { "default", "locale" };
	}

	/**
	 * Get id
	 * @return id
	 */
	public String getObjectId() {
		// Yields "null" as text, not null, before an id is set.
		return String.valueOf(id);
	}

	/**
	 * Get the auditable object type name
	 * @return object type name
	 */
	public String getObjectTypeName() {
		return OBJECT_TYPE_NAME;
	}
	public String toString() {
		return ObjectUtil.dump(this).toString();
	}

	/**
	 * Support for class initialization in absence of language feature.
	 */
	static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch (ClassNotFoundException e) {
			// Turns a missing class into an Error so callers need not handle a checked exception.
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
}
