package com.ralnoro.solutions.spm.core.data;

/**
 * Shared persistence settings; both trace flags are compile-time constants, so code guarded by
 * them is dropped while they stay false.
 */
public interface PersistenceConstants
{
   // The name of the connector class for the JDBC DB Engine
   public static final String JDBC_CONNECTOR_CLASS_NAME = "com.ralnoro.solutions.spm.core.persistence.SpmConnector";
   
   // The name of the DataSource
   public static final String JNDI_DATASOURCE_NAME = "SPMDS";
   
   // Show connection usage (every request for a connection)
   public static final boolean SHOW_CONNECTION_USAGE = false;
   
   // Show transaction usage
   public static final boolean SHOW_TRANSACTION_USAGE = false;
}
