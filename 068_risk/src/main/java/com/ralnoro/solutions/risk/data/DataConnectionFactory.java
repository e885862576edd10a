package com.ralnoro.solutions.risk.data;

import com.ralnoro.solutions.risk.RiskSession;

/**
 * Produces <code>DataConnection</code> instances over a specified table.
 */
public interface DataConnectionFactory {
	/**
	 * Opens a <code>DataConnection</code> for the specified SAS table.
	 * 
	 * @param session The <code>RiskSession</code> providing access to this
	 * psuedoclient's data
	 * @param tableName The SAS table to be accessed by the underlying connection
	 * @param pageSize The number of rows per page to be used by the new connection
	 * @return The created connection
	 */
	public DataConnection open(RiskSession session,String tableName,int pageSize)
		throws Exception;
	/**
	 * Opens a <code>DataConnection</code> over the specified SAS SQL query.
	 * 
	 * @param session The <code>RiskSession</code> providing access to this
	 * psuedoclient's data
	 * @param query The SAS sql query to be accessed by the underlying connection
	 * @param pageSize The number of rows per page to be used by the new connection
	 * @return The created connection
	 */
	public DataConnection query(RiskSession session,String query,int pageSize)
		throws Exception;
}
