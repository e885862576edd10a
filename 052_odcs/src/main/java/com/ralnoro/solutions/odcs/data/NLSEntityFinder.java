/*
 * Holds only an id and a locale, for use as a lookup key against NLS entities sorted by those two
 * fields.
 */
package com.ralnoro.solutions.odcs.data;

public final class NLSEntityFinder implements NLSEntity
{
	int id;
	int localeId;
	public int getId()
	{
		return id;
	}
	public int getLocaleId()
	{
		return localeId;
	}
	/**
	 * Only getId and getLocaleId return values; every other method throws
	 * UnsupportedOperationException.
	 */
	public String getName()
	{
		throw new UnsupportedOperationException();
	}
	public String getDescription()
	{
		throw new UnsupportedOperationException();
	}
	public int compareTo(Object o)
	{
		throw new UnsupportedOperationException();
	}
	public int getRevision()
	{
		throw new UnsupportedOperationException();
	}
	public void setId(int id)
	{
		this.id = id;
	}
	public void setLocaleId(int localeId)
	{
		this.localeId = localeId;
	}
}
