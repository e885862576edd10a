package com.ralnoro.solutions.odcs.client.interfaces;

/**
 * <blockquote>
 * <pre>
 *   Fact tables.
 *   ODCS allows us to partition facts into separate tables.
 *   This interface creates and drops fact tables.
 * </pre>
 * </blockquote>
 */

public interface FactTableManagerInterfaceRemote {
    /**
     * Key under which the client looks up this remote service.
     */
    String SPRING_SERVICE_KEY = "odcs.factTableManagerHttpService";

    /**
     * The table is created with numDimensions dimension columns.
     */
    public void createFactTable(final String tableName, final int numDimensions);

    public void dropFactTable(final String tableName);

}
