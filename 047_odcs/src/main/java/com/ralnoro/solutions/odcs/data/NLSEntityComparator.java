/*
 * Revision, name and description are ignored. Two entities with the same id and locale compare as
 * 0, so a sorted set keeps only one of them.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.Comparator;

/**
 * Orders NLS entities by id, then by locale id.
 * 
 */
public final class NLSEntityComparator
        implements Comparator
{

	/**
	 * {@inheritDoc}
	 */
	public int compare(Object o1, Object o2)
	{
		// Objects that are not NLSEntity instances cause a ClassCastException here.
		NLSEntity nls1 = (NLSEntity) o1;
		NLSEntity nls2 = (NLSEntity) o2;

		if ( nls1.getId() < nls2.getId() )
			return ( -1 );
		else if ( nls1.getId() > nls2.getId() )
			return ( 1 );
			
		if ( nls1.getLocaleId() < nls2.getLocaleId() ) 
		    return (-1);
		else if ( nls1.getLocaleId() > nls2.getLocaleId() ) 
		    return (1);

		return ( 0 );
	}
}
