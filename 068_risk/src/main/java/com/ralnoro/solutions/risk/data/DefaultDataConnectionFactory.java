/*
 * Creates DefaultDataConnection instances and hands each one the injected JDBC connection factory
 * and SAS code executor, so both setters must be called before the first open or query. Opening a
 * table and running a query differ only in the isQuery flag passed to the connection.
 */
package com.ralnoro.solutions.risk.data;

import com.ralnoro.risk.common.RiskSession;
import com.ralnoro.risk.common.data.DataConnection;
import com.ralnoro.risk.common.data.DataConnectionFactory;
import com.ralnoro.risk.common.data.JdbcConnectionFactory;
import com.ralnoro.risk.common.mva.SasCodeExecutor;
import com.ralnoro.risk.common.mva.SasCodeExecutorAware;

/**
 * A DataConnectionFactory that creates <DefaultDataConnection> instances. This
 * implementation makes heavy use of SAS specific features, so it won't work
 * with other databases.
 * 
 * @see DataConnection
 * 
 */
@Deprecated
public class DefaultDataConnectionFactory implements DataConnectionFactory,
		SasCodeExecutorAware {

	private SasCodeExecutor _executor;
	private JdbcConnectionFactory<RiskSession> _jdbcConnectionFactory;

	/**
	 * Gets a DataConnection to a table.
	 * 	 
	 * @param session
	 *            the session
	 * @param tableName
	 *            the name of the table or view name
	 * @param pageSize
	 *            the number of rows in a page
	 * @return A <DataConnection> instance.
	 * @throws Exception
	 */
	public DataConnection open(RiskSession session, String tableName,
			int pageSize) throws Exception {

		return createTableConnection(session, tableName, pageSize, false);

	}

	public DataConnection open(RiskSession session, String tableName,
			int pageSize, boolean formatted) throws Exception {
		// formatted is not passed on, so this creates the same connection as the three-argument
		// open; formatting is chosen per readPage call on the connection.
		return createTableConnection(session, tableName, pageSize, false);
	}
	
	public DataConnection query(RiskSession session, String query,
			int pageSize) throws Exception {
		// The text is treated as a query, so paged reads on the connection go through a temporary
		// view.
		return createTableConnection(session, query, pageSize, true);
	}

	private DataConnection createTableConnection(RiskSession session,
			String tableName, int pageSize, boolean isQuery) throws Exception {
		DefaultDataConnection dataConnection = new DefaultDataConnection(session,_jdbcConnectionFactory, tableName,
				pageSize, isQuery);
		// Gives the new connection the executor that its named SAS code steps run on.
		dataConnection.setSasCodeExecutor(_executor);
		return dataConnection;
	}

	/**
	 * Injects connection bridge
	 * 
	 * @param factory
	 *            a JdbcConnectionFactory instance
	 */
	public void setJdbcConnectionFactory(
			JdbcConnectionFactory<RiskSession> factory) {
		_jdbcConnectionFactory = factory;
	}

	public void setSasCodeExecutor(SasCodeExecutor executor) {
		_executor=executor;
		
	}

}
