/*
 * Orders NLS keys, either two int arrays or an NLSEntity against an int[]{id, localeId} pair,
 * comparing id first and then locale.
 */
package com.ralnoro.solutions.odcs.data;

import com.ralnoro.solutions.util.ArrayUtil;

import java.util.Comparator;

public final class NLSComparator implements Comparator
{
	private static final NLSComparator singleton =
		new NLSComparator();
	public static NLSComparator getInstance()
	{
		return singleton;
	}
	private NLSComparator()
	{
	}
	public int compare(Object o1, Object o2)
	{
		if (o1 instanceof int[]){
			// When the first argument is an array, the second must be one too.
			return ArrayUtil.compare((int[])o1, (int[])o2);
		}
		NLSEntity nls1 = (NLSEntity)o1;
		int[] two = (int[])o2;
		assert two.length == 2;
		// An entity with id 5 and locale 2 against {5, 3} ties on id and returns -1 on locale.
		if (nls1.getId() < two[0]){
			return -1;
		} else if (nls1.getId() > two[0]){
			return 1;
		}
		if (nls1.getLocaleId() < two[1]){
			return -1;
		} else if (nls1.getLocaleId() > two[1]){
			return 1;
		}
		return 0;
	}
}
