/*
 * Holds a hierarchy's localized name and description as a slowly changing NLS record, typed
 * "odcs/hierarchy".
 */
package com.ralnoro.solutions.odcs.data;

public final class HierarchyNLS
	extends SlowlyChangingNLSEntity
{
	public HierarchyNLS() {}

	public HierarchyNLS(int hierId, String name, String desc, int localeId, int revision, long created, long retired)
	{
		super(hierId, name, desc, localeId, revision, created, retired);
	}
	
	public String getObjectTypeName()
	{
		return "odcs/hierarchy";
	}
}
