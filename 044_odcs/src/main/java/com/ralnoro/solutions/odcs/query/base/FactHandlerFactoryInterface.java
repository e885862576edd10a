/*
 * Creates a fact handler from query axis and vector references, a fact value and an MDVector, and
 * may throw QueryBeanException.
 */
package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryBeanException;

public interface FactHandlerFactoryInterface {
	FactHandlerInterface createFactHandler(int[] queryAxisReferences,
			int[] mdvReferences, double factValue, MDVector mdvector)
			throws QueryBeanException;

}
