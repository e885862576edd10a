package com.ralnoro.solutions.odcs.query.base;

import com.ralnoro.solutions.odcs.client.MDVector;
import com.ralnoro.solutions.odcs.client.QueryBeanException;
import com.ralnoro.solutions.odcs.data.beans.StaticFact;

public interface FactHandlerInterface {

	/**
	 * Called once for each fact that falls into this handler's cell; the value returned by
	 * getValue builds up across these calls.
	 */
	public abstract void processFact(StaticFact fact,
			int[] queryAxisReferences, int mdvReference, MDVector mdvector,
			Axis[] axes) throws QueryBeanException;

	/**
	 * Get the result value, i.e. the value contained in the cell. Currently,
	 * only a single value is supported.
	 */
	public abstract double getValue();

}
