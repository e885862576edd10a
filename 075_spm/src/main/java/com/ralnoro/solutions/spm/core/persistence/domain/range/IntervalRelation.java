package com.ralnoro.solutions.spm.core.persistence.domain.range;

/**
 * A simple relation for outputting an interval as a string like &ge;4
 * 
 * 
 */
public class IntervalRelation {

	/**
	 * The relation, &lt;, &gt;, &le;, or &ge;
	 */
	private String _relation;
	
	/**
	 * The bound against which this relation fires.
	 */
	private double _bound;
	
	/**
	 * Default constructor
	 */
	protected IntervalRelation()
	{
	}
	
	/**
	 * Constructor
	 */
	public IntervalRelation(String relation, double bound)
	{
		this();
		_relation=relation;_bound=bound;
	}
	/**
	 * Gets a nicely formatted relation, followed by the value of the bound
	 */
	public String toString()
	{
		// Prints the relation, then a space and the bound, for example ">= 4.0".
		return getRelationString()+" "+getBound();
	}
	public double getBound() {
		return _bound;
	}
	public String getRelationString() {
		return _relation;
	}
	
}
