package com.ralnoro.solutions.odcs.query;

/**
 * Abstract base class used to process facts that are part of
 * a query request.
 * 
 * If a query is run with rollups, it will be necessary to
 * expand the original fact into many, summary facts.
 * 
 * So this class isn't used to just write out
 * the results of a fact, it may also be used to intercept a single
 * selected fact and pass several different rolled up facts
 * to both the "result set"s ResultMap and to the user
 */
public abstract class FactHandler {

	/**
	 * Must be thread-safe, see implementing class for details
	 * @param fact the fact to process
	 */
	public abstract void handle(CubeFact fact);

}
