package com.ralnoro.solutions.spm.core.persistence.domain.range;

/**
 * A relation that prints only its label, without a bound.
 */
public class SpecialIntervalRelation extends IntervalRelation
{

	public SpecialIntervalRelation(String s)
	{
		// The bound is set to 0.0 but never printed, because toString shows only the label.
		super(s,0.0);
	}
	
	public String toString()
	{
		return getRelationString();
	}
}
