package com.ralnoro.solutions.spm.core.threshold;

import java.util.Iterator;

public class ThresholdContributorIterator
{
	private Iterator _it;
	
	ThresholdContributorIterator(Iterator it){ _it = it; }

	// Returns true if there is another element to be returned by this iterator
	public boolean hasNext()
	{
		// A null source iterator behaves as empty for hasNext, but next then throws.
		if( _it != null )
		{
			return _it.hasNext();
		}
		return false;
	}
	
	// Returns the next ThresholdContributor
	public ThresholdContributor next()
	{
		return (ThresholdContributor) _it.next();
	}
}
