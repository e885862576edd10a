package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.odcs.client.ODCSRuntimeException;

/**
 * Fact set entity. type is fixed once created; factCount and uniqueFactCount are only read from
 * here.
 */
public final class FactSet extends RateSet
{
	static final int TYPE_READ_WRITE = 0;
	static final int TYPE_READ_OPTIMIZED = 2;

	// identity
	int type;

	// properties
	int factCount;
	int uniqueFactCount;
	
	FactSet()
	{
	}
	
	public int getUniqueFactCount()
	{
		return uniqueFactCount;
	}
	
	public int getFactCount()
	{
		return factCount;
	}
	
	public int getType()
	{
		return type;
	}
	
	protected void affirmEqualsForUpdate(final FactSet factSet)
	{
		super.affirmEqualsForUpdate(factSet);
		// fail immediately if any of these don't match, since not updateable
		if (type != factSet.type)
			throw new ODCSRuntimeException("can't change type");
	}
	
	/**
	 * Throws when type differs, otherwise reports no change because nothing on a fact set can be
	 * updated yet.
	 */
	public boolean hasChanged(final FactSet updated)
	{
		affirmEqualsForUpdate(updated);
		// no updateable properties yet
		return false;
	}
}
