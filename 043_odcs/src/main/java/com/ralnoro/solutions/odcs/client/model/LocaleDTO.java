package com.ralnoro.solutions.odcs.client.model;

import java.util.Locale;

/**
 * Simple immutable "value object" DTO representing a locale.
 */
public final class LocaleDTO extends VersionedDTO {

	/**
	 * All fields are final, but the revision comes from VersionedDTO and is not controlled by this
	 * class.
	 */
	private final LocaleID id;
	private final String code;
	private final String name;
	private final String desc;

	/**
	 * Constructor.
	 * @param id
	 * @param code Locale code
	 * @param name Name of the locale
	 * @param desc Locale's description
	 */
	public LocaleDTO(LocaleID id, String code, String name, String desc) {
		this.id = id;
		this.code = code;
		this.name = name;
		this.desc = desc;
	}

	public String getCode() {
		return code;
	}

	public String getDesc() {
		return desc;
	}

	public LocaleID getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	/**
	 * Constructs a <code>Locale</code> instance based on this locale DTO's code.
	 * <pre>
	 * Locale's current implementation expects this:
	 *    [language code ISO 639]_[ISO 3166 alpha-2 or numeric]
	 * and optionally this:
	 *    [language code ISO 639]_[ISO 3166 alpha-2 or numeric]_[variant]
	 * Where variant may not be an empty string or contain underscores.
	 * </pre>
	 */
	public Locale toLocale() {

		// Splits on at most two underscores. For example, "de_CH_x_y" gives language "de", country
		// "CH" and variant "x_y". A code with no underscore becomes the language alone. A null
		// code throws NullPointerException.
		String language = this.code;
		String country = "";
		String variant = "";

		int iUnderscore = this.code.indexOf('_');
		if (iUnderscore >= 0) {
			language = this.code.substring(0, iUnderscore);
			int iUnderscore2 = this.code.indexOf('_', iUnderscore + 1);
			// Greater than zero is enough here because this index always lies after the first
			// underscore.
			if (iUnderscore2 > 0) {
				country = this.code.substring(iUnderscore + 1, iUnderscore2);
				variant = this.code.substring(iUnderscore2 + 1);
			} else {
				country = this.code.substring(iUnderscore + 1);
			}
		}

		Locale locale = new Locale(language, country, variant);
		return locale;
	}

	public String toString() {

		StringBuffer sb = new StringBuffer();

		sb.append("id="); //$NON-NLS-1$
		sb.append(this.id);
		sb.append(", rev="); //$NON-NLS-1$
		sb.append(this.getRevision());
		sb.append(", code=\""); //$NON-NLS-1$
		sb.append(this.code);
		sb.append("\", name=\""); //$NON-NLS-1$
		sb.append(this.name);
		sb.append("\", desc=\""); //$NON-NLS-1$
		sb.append(this.desc);
		sb.append("\""); //$NON-NLS-1$

		return sb.toString();
	}

}
