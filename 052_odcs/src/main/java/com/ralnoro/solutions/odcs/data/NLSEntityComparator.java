/*
 * Orders NLS entities by id and then by locale id, the same order NLSComparator uses for key
 * arrays.
 */
package com.ralnoro.solutions.odcs.data;

import java.util.Comparator;

public final class NLSEntityComparator implements Comparator
{
	public int compare(Object o1, Object o2)
	{
		NLSEntity nls1 = (NLSEntity)o1;
		NLSEntity nls2 = (NLSEntity)o2;
		if (nls1.getId() < nls2.getId()){
			return -1;
		} else if (nls1.getId() > nls2.getId()){
			return 1;
		}
		if (nls1.getLocaleId() < nls2.getLocaleId()){
			return -1;
		} else if (nls1.getLocaleId() > nls2.getLocaleId()){
			return 1;
		}
		return 0;
	}
}
