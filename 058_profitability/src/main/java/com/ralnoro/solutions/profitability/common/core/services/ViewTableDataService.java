/*
 * Reads tables of a SASLibrary through pooled connections taken from the IServer passed in: a
 * capped row preview, the column metadata of one table, the tables in a library, and an existence
 * probe. Every method chooses its SQL from the library's database type, where type 1 qualifies the
 * table with the libref and types 2 to 4 use the bare table name. Each call borrows one
 * connection, runs one query, and in its finally block closes the result set, statement and
 * connection, so no JDBC object outlives the call. Failures are logged and wrapped in
 * ProfitabilityManagementException, except in doesTableExist, which reads an SQLException as
 * false.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Resources;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.data.metadata.TableColumn;
import com.ralnoro.solutions.profitability.common.core.data.metadata.ViewTableMD;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Types;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

public class ViewTableDataService {
	
	/**
	 * The server may be null; only getAllTablesInGivenLibrary replaces a null server, and the
	 * other methods call it directly.
	 */
	public ViewTableDataService(IServer server) {
		this.server = server;		
	}
   
    /**
	 * get the input table preview rows
	 * 
	 * @param maxNumOfRows
	 * @param unUsedTablesLibrary
	 * @param tableName
	 * @return ArrayList of rows, each row an ArrayList of column values
	 * @throws ProfitabilityManagementException
	 */

	public ArrayList previewInputTable(int maxNumOfRows, SASLibrary unUsedTablesLibrary, String tableName) throws ProfitabilityManagementException {
		// Outer list holds one inner list per row; it stays empty when no connection is returned.
		ArrayList tables  = new ArrayList();
		String sql ="";
		// Type 1 reads libref.tableName and types 2, 3 and 4 share the bare name; tableName is
		// concatenated into the SQL as given.
		switch (unUsedTablesLibrary.getRDBMSInfoOfLibrary().getDatabaseType()) {
		case 1:
			 sql = "SELECT * FROM " + unUsedTablesLibrary.getLibref() + "." + tableName ;
			break;
		case 2:			
		case 3:			
		case 4:
			 sql = "SELECT * FROM " + tableName ;
			break;
		default:
			break;
		}
		ResultSet rs = null;
		PreparedStatement stmt = null;	
		// try block
		IPooledConnection connection = null;
		try {
			 // A null connection skips the query, so the caller gets an empty list rather than an
			 // exception.
			 connection = server.getConnection(
					unUsedTablesLibrary);
			if (connection != null) {
				stmt = connection.getConnection().prepareStatement(sql);
				// setMaxRows caps what the driver returns, so with maxNumOfRows 50 a 1000-row
				// table yields 50 inner lists; 0 means no limit under JDBC, and a negative value
				// makes the driver throw, which is wrapped below.
				stmt.setFetchSize(maxNumOfRows);
				stmt.setMaxRows(maxNumOfRows);
				rs = stmt.executeQuery();
				int columnLength = 0;
				ResultSetMetaData rsMD = rs.getMetaData();
				columnLength = rsMD.getColumnCount();
				while (rs.next()) {	
					// Each row list is sized to the column count and filled with getObject in
					// column order 1..n, so values keep their JDBC Java types.
					ArrayList list = new ArrayList(columnLength);
					for( int i =1 ; i <= columnLength; i++){	
						list.add(rs.getObject(i));		
					}
					tables.add(list);					
				} // end while
				// Closed here and again in finally; closing an already closed ResultSet or
				// Statement is a no-op under JDBC.
				rs.close();
				stmt.close();			
			} // end if
		} catch (SQLException e) {			
			log.error(e);
			throw new ProfitabilityManagementException(
					Resources
							.getString("Physicaltable.Query.Database.ERROR.txt"), e);
		} catch (Exception e) {
			log.error(e);
			throw new ProfitabilityManagementException(
					Resources
							.getString("Physicaltable.Query.Database.ERROR.txt"), e);
		} finally {
			// Cleanup errors are only logged, so they never replace the result or an exception
			// already being thrown.
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (connection != null) connection.close();
			} catch(Exception e) {
				log.error(e); // IGNORE
			}
		}
		return tables;
	}// end previewInputTable

	/**
	 * Get the view table columns
	 *
	 * @param tableName
	 * @param unUsedTablesLibrary
	 * @return Collection columns
	 * @throws ProfitabilityManagementException
	 *
	 */

	public Collection getViewTableColumns(String tableName,
			SASLibrary unUsedTablesLibrary) throws ProfitabilityManagementException {
		// Holds TableColumn objects in result-set column order; empty when no connection is
		// returned.
		ArrayList columns = new ArrayList();
		String sql = "";
		switch (unUsedTablesLibrary.getRDBMSInfoOfLibrary().getDatabaseType()) {
		case 1:
			 sql = "SELECT * FROM " + unUsedTablesLibrary.getLibref() + "." + tableName ;
			break;
		case 2:			
		case 3:			
		case 4:
			// Types 2 to 4 add WHERE 1=0 so only metadata comes back, while type 1 relies on
			// setMaxRows(1) to fetch at most one row; control then falls into default, which only
			// breaks.
			sql = "SELECT * FROM " + tableName + " WHERE 1=0";
		default:
			break;
		}
		ResultSet rs = null;
		PreparedStatement stmt = null;
		// try block
		IPooledConnection connection = null;
		try {
			connection = server.getConnection(unUsedTablesLibrary);
			if (connection != null) {
				stmt = connection.getConnection().prepareStatement(sql);
				stmt.setFetchSize(1);
				stmt.setMaxRows(1);
				rs = stmt.executeQuery();
				ResultSetMetaData rsMD = rs.getMetaData();
				for (int i = 1; i <= rsMD.getColumnCount(); i++) {
					TableColumn column = new TableColumn(tableName);
					// Names and labels are uppercased with the default locale, so callers
					// comparing names must uppercase the same way.
					column.setColumnName(rsMD.getColumnName(i).toUpperCase(Locale.getDefault()));
					int columnType = rsMD.getColumnType(i);
							
							// map character types to VARCHAR and numeric types to DOUBLE with length 8
							switch (columnType) {
							case Types.CHAR:
							case Types.VARCHAR:
								// Length is the driver's display size, and CHAR columns are
								// reported as VARCHAR.
								column.setColumnLength(rsMD.getColumnDisplaySize(i));
								column.setColumnType(Types.VARCHAR);
								break;

							// Every numeric type, for example a DECIMAL(12,2), becomes DOUBLE with
							// length 8 whatever its precision.
							case Types.BIGINT:
							case Types.NUMERIC:
							case Types.DECIMAL:
							case Types.INTEGER:
							case Types.SMALLINT:
							case Types.FLOAT:
							case Types.DOUBLE:
								column.setColumnLength(8);
								column.setColumnType(Types.DOUBLE);
								break;
							default:
								// Other types, such as dates, keep their own JDBC type code and
								// display size.
								column.setColumnLength(rsMD.getColumnDisplaySize(i));
								column.setColumnType(columnType);
								break;
							}
							
					// The libref is the schema name for every database type, not only type 1.
					column.setSchemaName(unUsedTablesLibrary.getLibref());
					column.setColumnLabel(rsMD.getColumnLabel(i).toUpperCase(Locale.getDefault()));
					columns.add(column);
				} 
				rs.close();
				stmt.close();
			} // end if
		} catch (SQLException e) {			
			log.error(e);
			throw new ProfitabilityManagementException(
					Resources
							.getString("Physicaltable.Query.Database.ERROR.txt"), e);
		} catch (Exception e) {
			log.error(e);
			throw new ProfitabilityManagementException(
					Resources
							.getString("Physicaltable.Query.Database.ERROR.txt"), e);
		}finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (connection != null) connection.close();
			} catch(Exception e) {
				log.error(e); // IGNORE
			}
		}
		return columns;
	}

	/**
	 *
	 * get all tables in the given library
	 * @return ArrayList  result
	 */

	public ArrayList getAllTablesInGivenLibrary(SASLibrary unUsedLibrary) throws ProfitabilityManagementException {	
		ArrayList tables = new ArrayList();		
		// Only this method recovers from a null server, fetching one from ServerConnection and
		// keeping it in the field for later calls.
		if (server==null){
			server = ServerConnection.getServer();		
		}
		IPooledConnection connection = null;
		Statement stmt = null;
		ResultSet rs = null;
		try {
			connection = server.getConnection(unUsedLibrary);
			String sql= "";
			if (connection != null) {
				// Every branch names the result column memname, so the loop below reads one column
				// name for all database types.
				switch (unUsedLibrary.getRDBMSInfoOfLibrary().getDatabaseType()) {
				case 1: 
					// The libref is uppercased before comparison with libname, and only members of
					// memtype DATA are listed.
					sql = "SELECT memname FROM dictionary.members" + " WHERE libname = '"
							+ unUsedLibrary.getLibref().toUpperCase() + "' AND memtype = 'DATA';";	
					break;
				case 2: 
					// Type 2 filters on TABLE_CATALOG and type 4 on TABLE_SCHEMA, both with the
					// library's database schema name; type 3 has no filter and lists USER_TABLES
					// as seen by the connection.
					sql = "SELECT TABLE_NAME as memname FROM INFORMATION_SCHEMA.TABLES" + " WHERE TABLE_CATALOG = '" 
					+ unUsedLibrary.getRDBMSInfoOfLibrary().getDatabaseSchemaName() + "' ";
					break;
				case 3: 
					sql = "SELECT TABLE_NAME memname FROM USER_TABLES" ;
					break;
				case 4: 
					sql = "SELECT TABLE_NAME as memname FROM INFORMATION_SCHEMA.TABLES" + " WHERE TABLE_SCHEMA = '" 
					+ unUsedLibrary.getRDBMSInfoOfLibrary().getDatabaseSchemaName() + "' ";
					break;
				}			
				stmt = connection.getConnection().createStatement();
				rs = stmt.executeQuery(sql);

				while (rs.next()) {
					// Names are trimmed before wrapping, so a padded "SALES   " becomes "SALES".
					ViewTableMD tableMD = new ViewTableMD(rs.getString("memname").trim());
					tables.add(tableMD);
				}
			}
		}// end try
		catch (SQLException e) {
			log.error(e);
			throw new ProfitabilityManagementException(
					Resources
							.getString("Physicaltable.Query.Database.ERROR.txt"), e);
		} catch (ProfitabilityManagementException e) {
			// A ProfitabilityManagementException raised inside the try is logged and rethrown
			// unchanged rather than wrapped.
			log.error("PhysicalTable.doesTableExist():: Encountered exception", e);
			throw e;
		} finally {
			try {
				// Only SQLException is caught during cleanup, and it is dropped silently.
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (connection != null) connection.close();
			} catch(SQLException s) {
				//IGNORE
			}
		}
		return tables;
	}// end getAllTablesInGivenLibrary

	/**
	 * Determines if a table already exists
	 *
	 * @param unUsedTablesLibrary
	 * @param tableName
	 * @return boolean
	 * @throws ProfitabilityManagementException
	 */

	public boolean doesTableExist(SASLibrary unUsedTablesLibrary,
			String tableName) throws ProfitabilityManagementException {
		// Starts false, so a null connection also reports the table as absent.
		boolean doesTableExist = false;
		String sql = "";
		switch (unUsedTablesLibrary.getRDBMSInfoOfLibrary().getDatabaseType()) {
		case 1:
			 // WHERE 1=0 returns no rows, so a successful execute alone shows the table can be
			 // read.
			 sql = "SELECT * FROM " + unUsedTablesLibrary.getLibref() + "." + tableName + " WHERE 1=0";
			break;
		case 2:			
		case 3:			
		case 4:	
			sql = "SELECT * FROM " + tableName + " WHERE 1=0";
		default:
			break;
		}
		ResultSet rs = null;
		PreparedStatement stmt = null;

// try block
		IPooledConnection connection = null;	
		try {
			 connection = server.getConnection(
					unUsedTablesLibrary);
			if (connection != null) {
				stmt = connection.getConnection().prepareStatement(sql);
				stmt.setFetchSize(1);
				stmt.setMaxRows(1);
				rs = stmt.executeQuery();
				// Reached only if both prepare and execute succeeded.
				doesTableExist = true;
				rs.close();
				stmt.close();
			} // end if
		} catch (SQLException e) {
			// Any SQLException, whether from a missing table or a refused read, counts as absent;
			// other exceptions propagate after the finally block.
			doesTableExist = false;
		} finally {
			try {
				if (rs != null) rs.close();
				if (stmt != null) stmt.close();
				if (connection != null) connection.close();
			} catch(Exception e) {
				log.error(e); // IGNORE
			}
		}
		return doesTableExist;
	}

	/**
	 * Set by the constructor and possibly replaced in getAllTablesInGivenLibrary; every call
	 * borrows a new connection from it.
	 */
	private IServer server = null;
	private static Log log = LogFactory.getLog(ViewTableDataService.class);
}
