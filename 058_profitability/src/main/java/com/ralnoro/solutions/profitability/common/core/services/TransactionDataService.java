/*
 * Reads the distinct non-blank values of one column of a transaction table's physical table
 * through a pooled SAS connection and returns them as a sorted set. Character columns sort
 * case-insensitively, other columns by their natural order; result set, statement and connection
 * are closed in every path.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTable;
import com.ralnoro.solutions.profitability.common.core.data.model.TransactionTableColumn;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.SortedSet;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class TransactionDataService {

	public TransactionDataService(IServer server) {
		this.server = server;
	}

	public Collection getUniqueColumnValues(TransactionTable table,
			TransactionTableColumn column) throws SQLException,
			ProfitabilityManagementException {
		// Default natural ordering; values must be mutually comparable for the TreeSet.
		SortedSet results = new TreeSet();
		// A missing table yields an empty set without opening a connection.
		if (table.isTableMissing())
		{
			return results;
		}
		// character columns are sorted case-insensitively
		if ("C".equals(column.getSasColumnType()))
		{
			results = new TreeSet(String.CASE_INSENSITIVE_ORDER);
		}

		IPooledConnection sasConnection = null;
		Statement statement = null;
		ResultSet rs = null;

		try {
			PhysicalTable physicalTable = table.getPhysicalTable();
			if (physicalTable != null) {
				sasConnection = server.getConnection(physicalTable
						.getSasLibrary());
			}

			// No physical table or no connection for its library returns null, not an empty set,
			// so callers must handle both.
			if (sasConnection == null) {
				return null;
			}

			String queryString = "SELECT DISTINCT "
					+ column.getSasColumnName() + " FROM "
					+ physicalTable.getTableNameSyntax();
			statement = sasConnection.getConnection().createStatement();

			rs = statement.executeQuery(queryString);
			while (rs.next()) {
				// String values are trimmed and blank ones dropped; non-string values are kept as
				// returned. With a case-insensitive set, "East " and "east" collapse to one entry,
				// and whichever row comes first decides which spelling is kept.
				Object value = rs.getObject(1);
				if (value != null) {
					if (value instanceof java.lang.String) {
						String strVal = value.toString().trim();
						if (strVal.length() > 0) {
							value = strVal;
						} else {
							value = null;
						}
					}
				}
				if (value != null && !results.contains(value)) {
					results.add(value);
				}
			}
		} finally {

			// Close failures are logged, not thrown, so they never replace the method's result or
			// an earlier exception.
			try {
				if (rs != null) {
					rs.close();
				}
				if (statement != null) {
					statement.close();
				}
				if (sasConnection != null) {
					sasConnection.close();
				}
			} catch (SQLException e) {
                log.error(e);
			}
		}
		return results;
	}

	private IServer server = null;
    private static Log log = LogFactory.getLog(TransactionDataService.class);
}
