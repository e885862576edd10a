/*
 * Holds an immutable pairing of a locale id with an underscore-separated code, and converts that
 * code into a java.util.Locale. The revision shown by toString comes from VersionedDTO.
 */
package com.ralnoro.solutions.odcs.client.model;

import com.ralnoro.solutions.util.ObjectUtil;

import java.util.Locale;

public final class LocaleDTO extends VersionedDTO
{
	private static final long serialVersionUID = 1L;

	private final LocaleID id;
	private final String code;

	public LocaleDTO(LocaleID id, String code)
	{
		super();
		this.id = id;
		this.code = code;
	}

	@Override
	public void affirmValid()
	{
		// Only code is checked. id may be null, and toLocale depends on this check because it
		// dereferences code.
		ObjectUtil.affirmNotNull("code", code);
	}

	public String getCode()
	{
		return code;
	}

	public LocaleID getId()
	{
		return id;
	}

	/**
	 * Splits the code on its first two underscores. "de" gives language "de". "fr_CA" gives "fr"
	 * and "CA". "en_US_POSIX" gives "en", "US" and "POSIX", and any later underscores stay in the
	 * variant.
	 */
	public Locale toLocale()
	{
		String language = code;
		String country = "";
		String variant = "";
		int firstSeparator = code.indexOf('_');
		if (firstSeparator >= 0) {
			language = code.substring(0, firstSeparator);
			int secondSeparator = code.indexOf('_', firstSeparator + 1);
			// The second search starts after the first separator, so any match it finds is at
			// index 1 or higher.
			if (secondSeparator > 0) {
				country = code.substring(firstSeparator + 1, secondSeparator);
				variant = code.substring(secondSeparator + 1);
			}
			else {
				country = code.substring(firstSeparator + 1);
			}
		}
		return new Locale(language, country, variant);
	}

	public String toString()
	{
		return new StringBuffer()
			.append("id=").append(id)
			.append(", rev=").append(getRevision())
			.append(", code=\"").append(code).append('\"')
			.toString();
	}

}
