package com.ralnoro.solutions.data.client;

/**
 * The source systems known to the finance server.
 */
public interface SourceSystemService {

	/** The source system of the solution, or null when it has none. */
	SourceSystemTO getSourceSystem(String solutionName) throws DataException;
}
