package com.ralnoro.solutions.spm.core.scorecard;

/**
 * An XML request for querying or adding an element type to period type association.
 */
public class ElementPeriodTypeRequest extends SpmRequest
{
	public ElementPeriodTypeRequest()
	{
		// The type is given through the superclass constructor, unlike requests that call setType.
		super("elementperiodtype");
	}
}
