package com.ralnoro.solutions.odcs.client.interfaces;

/**
 * Remote contract that creates and drops physical fact tables by database and table name.
 */
public interface FactTableManagerInterfaceRemote
{
    public static final String SPRING_SERVICE_KEY =
        "odcs.factTableManagerHttpService";

	/**
     * Creates the empty fact table for the specified dimensionality
	 */
	void createFactTable(
		String dbName,
		String tableName,
		int numCols);

	/**
     * Drops the fact table.
	 */
	void dropFactTable(
		String dbName,
		String tableName);

}
