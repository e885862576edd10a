/*
 * Versioned entity type whose getObjectTypeName returns the fixed name odcs/prate_set.
 */
package com.ralnoro.solutions.odcs.data;

public class RateSet extends TypicalVersionedEntity
{
	protected RateSet(){ super(); }
	protected RateSet(final String code){ super(code); }

	public String getObjectTypeName(){ return "odcs/prate_set"; }
}
