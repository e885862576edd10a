package com.ralnoro.solutions.spm.core.persistence.domain.range;

import com.ralnoro.solutions.spm.core.i18n.SpmMessages;

/**
 * This should be thrown when an attempt is made to set the bound of an interval to 
 * a value which is outside the defined bounds.
 * 
 *
 */
public class IntervalBoundOutOfBounds extends Error
{
	public IntervalBoundOutOfBounds()
	{
		// Message keys are passed as literal text to the message lookup.
		super(SpmMessages.getString("Interval bound is out of bounds"));
	}
	public IntervalBoundOutOfBounds(Interval i)
	{
		// The stated valid range runs from BOUND_LOWER to BOUND_NAN.
		super(SpmMessages.getString("Interval bound is out of bounds. It should be between ")+Interval.BOUND_LOWER+SpmMessages.getString(" and ")+Interval.BOUND_NAN+SpmMessages.getString(" your value was: ")+i.getBound());
	}
}
