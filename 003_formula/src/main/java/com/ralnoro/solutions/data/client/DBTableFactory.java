/*
 * Builds and runs table DDL against a data source looked up by JNDI name. createTable joins each
 * column's own SQL fragment into one CREATE TABLE statement, and dropTable issues DROP TABLE; both
 * go through execute, which opens a container connection, runs the text and closes everything.
 * tableExists instead scans the database metadata for a matching name. Every SQL or lookup failure
 * surfaces as the unchecked SASSolutionsRuntimeException, so callers declare nothing.
 */
package com.ralnoro.solutions.data.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.SASSolutionsRuntimeException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.List;

/**
 * Creates, drops and finds tables whose layout is built at run time, in the database of the
 * data source named.
 */
public abstract class DBTableFactory {

	/**
	 * columns must hold DBColumn objects, or the cast below throws. For example, two columns give
	 * "CREATE TABLE T (a, b)", with each part taken from toSQL(), and an empty list gives "CREATE
	 * TABLE T ()".
	 */
	public void createTable(String dataSource, String tableName, List columns) {
		StringBuffer sql = new StringBuffer("CREATE TABLE ").append(tableName).append(" (");
		for (int i = 0; i < columns.size(); i++) {
			if (i > 0)
				sql.append(", ");
			sql.append(((DBColumn) columns.get(i)).toSQL());
		}
		execute(dataSource, sql.append(')').toString());
	}

	public void dropTable(String dataSource, String tableName) {
		execute(dataSource, "DROP TABLE " + tableName);
	}

	public boolean tableExists(String dataSource, String tableName) {
		Connection conn = null;
		ResultSet rs = null;
		try {
			conn = ConnectionLocator.getInstance().getConnectionFromContainerByDataSource(dataSource);
			rs = conn.getMetaData().getTables(null, null, null, new String[] { "TABLE" });
			while (rs.next()) {
				// The comparison ignores case, and no schema is passed to getTables, so a table of
				// that name in any schema counts.
				if (tableName.equalsIgnoreCase(rs.getString("TABLE_NAME")))
					return true;
			}
			return false;
		} catch (SQLException | SASSolutionsException x) {
			throw new SASSolutionsRuntimeException(x);
		} finally {
			// The result set is closed before the connection it came from.
			DataHelper.close(rs);
			DataHelper.close(conn);
		}
	}

	private static void execute(String dataSource, String sql) {
		Connection conn = null;
		Statement stmt = null;
		try {
			conn = ConnectionLocator.getInstance().getConnectionFromContainerByDataSource(dataSource);
			stmt = conn.createStatement();
			stmt.execute(sql);
		} catch (SQLException | SASSolutionsException x) {
			throw new SASSolutionsRuntimeException(x);
		} finally {
			DataHelper.close(stmt);
			DataHelper.close(conn);
		}
	}
}
