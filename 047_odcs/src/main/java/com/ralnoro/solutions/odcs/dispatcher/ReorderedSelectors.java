/*
 * Plain holder for reordered selectors, their order map and dimension type ids.
 */
package com.ralnoro.solutions.odcs.dispatcher;

import com.ralnoro.solutions.odcs.client.query.Selector;

final class ReorderedSelectors
{
	Selector[] orderedSelectors;
	int[] orderMap;
	boolean didReorder;
	int[] dimTypeIds;
}
