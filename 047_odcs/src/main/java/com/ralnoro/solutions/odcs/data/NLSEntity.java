/*
 * Read-only view of an entity with an id, a name and a description, tagged with a locale id and a
 * revision.
 */
package com.ralnoro.solutions.odcs.data;

public interface NLSEntity
        extends Comparable
{
	public abstract int getId();

	public abstract String getName();

	public abstract String getDescription();

	public abstract int getLocaleId();

	public abstract int getRevision();
}
