/*
 * Typed id for locales, with an array helper for converting plain int ids.
 */
package com.ralnoro.solutions.odcs.client.model;

public final class LocaleID extends BaseEntityID
{
	private static final long serialVersionUID = 1L;

	public static final LocaleID[] EMPTY_ARRAY = new LocaleID[0];

	/**
	 * Creates a new LocaleID for every element, so equal ints are not shared instances. The ids
	 * argument must be non-null.
	 */
	public static LocaleID[] toLocaleIds(int[] ids)
	{
		LocaleID[] localeIds = new LocaleID[ids.length];
		for (int i = 0; i < ids.length; ++i) {
			localeIds[i] = new LocaleID(ids[i]);
		}
		return localeIds;
	}

	public LocaleID()
	{
		super();
	}

	public LocaleID(int id)
	{
		super(id);
	}

}
