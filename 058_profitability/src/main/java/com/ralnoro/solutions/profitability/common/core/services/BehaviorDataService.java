/*
 * Reads behavior ids and names from the physical table that a model's behavior table points to,
 * using a pooled JDBC connection that the server opens for that table's SAS library. The three
 * query methods share the same preconditions: a behavior table and its physical table must exist,
 * and the mapped columns must be neither invalid nor missing. If a precondition fails, the method
 * throws ProfitabilityManagementException with a resource message. Each method builds its SQL from
 * the metadata column names and closes the result set, statement and connection in a finally
 * block. getBehaviors returns one page of id/name pairs, getBehaviorKeySet returns the distinct
 * ids, and getBehaviorsCount has the database count the distinct ids.
 */
package com.ralnoro.solutions.profitability.common.core.services;

import com.ralnoro.solutions.profitability.common.core.data.metadata.Column;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.model.BehaviorTable;
import com.ralnoro.solutions.profitability.common.core.data.model.Model;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * Service class responsible for retrieving behavior data.
 *
 */
public class BehaviorDataService {
	
	/**
	 * Holds one behavior's id and name; getBehaviors passes both already trimmed.
	 */
	public static class Behavior {
		public Behavior(String id, String name) {
			this.id = id;
			this.name = name;
		}
		private String id;
		private String name;
		public String getId () {
			return id;
		}
		public String getName() {
			return name;
		}
	}

	/**
	 * Supplies the pooled connections for every query; it is assigned only by the constructor, and
	 * a null server fails with a NullPointerException at the first getConnection call.
	 */
	private IServer server = null;
	
	/**
	 * Initialize an instance of the Behavior Data Service object
	 * @param server
	 */
	public BehaviorDataService(IServer server) {
		this.server = server;
	}
	
	/**
	 * Retrieves a list of behaviors from a Model
	 *
	 * @param model the Model to retrieve behaviors from
	 * @param startIndex the "offset" of behaviors to return
	 * @param count the maximum number of rows to return
	 * @return a list of Behavior data objects
	 * @throws ProfitabilityManagementException
	 */
	@SuppressWarnings("unchecked")
	public List getBehaviors(Model model, int startIndex, int count) throws ProfitabilityManagementException {
		log.debug("getBehaviors() startIndex="+startIndex+", count="+count);
		List behaviors = new ArrayList();
		BehaviorTable behaviorTable = model.getBehaviorTable();
		// The model itself must be non-null, because getBehaviorTable is called on it before any
		// check.
		if (null != behaviorTable &&
			null != behaviorTable.getPhysicalTable()) {
			if (!behaviorTable.isColumnInvalid() &&
				!behaviorTable.isColumnMissing()) {
				IPooledConnection connection = null;
				Statement stmt = null;
				ResultSet rs = null;
				try {
					// The connection is chosen by the SAS library of the physical table, so
					// different models can hit different data sources; a null connection is
					// reported as a missing-JDBC error.
					connection = server.getConnection(behaviorTable.getPhysicalTable().getSasLibrary());
					if (null == connection) {
						throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.NoJDBCConnection.txt"));
					}
					
					PhysicalTable table = behaviorTable.getPhysicalTable();
				
					// get the columns being referenced by the model
					Column colId = table.getColumnByName(behaviorTable.getColId());
					Column colName = table.getColumnByName(behaviorTable.getColName());
				
					if ((null == colId) || (null == colName)) {
						throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.InvalidColumns.txt"));
					}
					
					// DISTINCT applies to the id/name pair, so one id stored with two different
					// names yields two rows and two Behavior entries.
					String sql = "SELECT DISTINCT "+colId.getSasColumnName()+","+colName.getSasColumnName()+" FROM "+table.getTableNameSyntax();
						
					// A scroll-insensitive result set is needed so that absolute() can jump past
					// the skipped rows below.
					stmt = connection.getConnection().createStatement(
						ResultSet.TYPE_SCROLL_INSENSITIVE,
						ResultSet.CONCUR_READ_ONLY
					);
					
					// Caps the rows at the end of the requested page: startIndex 20 and count 10
					// fetch at most 30 rows, of which rows 21 to 30 are returned. A sum beyond
					// Integer.MAX_VALUE wraps negative, and JDBC rejects a negative maximum with
					// an SQLException.
					stmt.setMaxRows(startIndex+count);
					stmt.setFetchSize(startIndex+count);
					
					// get the behaviors data from the table
					rs = stmt.executeQuery(sql);
					
					// Skip to startIndex
					if (startIndex > 0) {
						// Rows are 1-based, so absolute(20) sits on row 20 and the next() that
						// follows reads row 21. If startIndex is at or past the end, next()
						// returns false and the list is empty.
						rs.absolute(startIndex);
					}

					while (rs.next()) {
						Object id = rs.getObject(1);
						Object name = rs.getObject(2);
						
						// Rows whose id is not a String, or whose name is null, are dropped
						// without error, so a page can hold fewer than count entries.
						if ((id instanceof String) && (name != null)) {
							id = ((String) id).trim();
							name = name.toString().trim();
							behaviors.add(new Behavior((String)id, (String)name));
						}
					}
				}
				catch (SQLException e) {
					log.error("Failed to load behavior data", e);
					// A ProfitabilityManagementException thrown inside the try block is not caught
					// here and passes straight to the caller, but the finally block still closes
					// whatever was opened.
					throw new ProfitabilityManagementException(e);
				}
				finally {
					// Close failures are only logged, so they never replace the returned value or
					// an exception already in flight.
					try {
						if (rs != null) {
							rs.close();
						}
						if (stmt != null) {
							stmt.close();
						}
						if (connection != null) {
							connection.close();
						}
					}
					catch (Exception e) {
						log.error("Failed to dispose database resources", e);
					}
				}
			}
			else {
				throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.InvalidColumns.txt"));
			}
		}
		else {
			throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.NoTable.txt"));
		}
		
		return behaviors;
	}
	
	/**
	 * Return a HashSet of behavior IDs as String objects
	 *
	 * @param model the model to retrieve behaviors from
	 * @return a HashSet containing strings of behavior IDs
	 * @throws ProfitabilityManagementException
	 */
	public HashSet getBehaviorKeySet(Model model) throws ProfitabilityManagementException {
		log.debug("getBehaviorKeySet("+model.getName()+")");
		// Collects the trimmed ids; the set removes ids that repeat because one id has several
		// names.
		HashSet behaviors = new HashSet();		
		BehaviorTable behaviorTable = model.getBehaviorTable();
		if (null != behaviorTable && null != behaviorTable.getPhysicalTable()) {
			if (!behaviorTable.isColumnInvalid() && !behaviorTable.isColumnMissing()) {
				IPooledConnection connection = null;
				Statement stmt = null;
				ResultSet rs = null;
				try {
					connection = server.getConnection(behaviorTable.getPhysicalTable().getSasLibrary());
					if (null == connection) {
						throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.NoJDBCConnection.txt"));
					}
					
					PhysicalTable table = behaviorTable.getPhysicalTable();
				
					// get the columns being referenced by the model
					Column colId = table.getColumnByName(behaviorTable.getColId());
					Column colName = table.getColumnByName(behaviorTable.getColName());
				
					if ((null == colId) || (null == colName)) {
						throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.InvalidColumns.txt"));
					}
						
					String sql = "SELECT DISTINCT "+colId.getSasColumnName()+","+colName.getSasColumnName()+" FROM "+table.getTableNameSyntax();
						
					// create a statement
					stmt = connection.getConnection().createStatement();
					
					// execute the query
					rs = stmt.executeQuery(sql);

					while (rs.next()) {
						Object id = rs.getObject(1);
						Object name = rs.getObject(2);
						// The name only filters out rows here: an id appears in the set only if at
						// least one of its rows has a non-null name.
						if ((id instanceof String) && (name != null)) {
							id = ((String) id).trim();
							name = name.toString().trim();

							if (!behaviors.contains(id)) {
								behaviors.add(id);
							}
						}
					}
				}
				catch (SQLException e) {
					log.error("Failed to load behavior key set", e);
					throw new ProfitabilityManagementException(e);
				}
				finally {
					try {
						if (rs != null) {
							rs.close();
						}
						if (stmt != null) {
							stmt.close();
						}
						if (connection != null) {
							connection.close();
						}
					}
					catch (Exception e) {
						log.error("Failed to dispose database resources", e);
					}
				}
			}
			else {
				throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.InvalidColumns.txt"));
			}
		}
		else {
			throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.NoTable.txt"));
		}
		return behaviors;
	}
	
	/**
	 * Return the number of behaviors in the Model's behavior table
	 *
	 * @param model the model to check the behavior table
	 * @return the number of behaviors
	 * @throws ProfitabilityManagementException
	 */
	public int getBehaviorsCount(Model model) throws ProfitabilityManagementException {
		log.debug("getBehaviorsCount("+model.getName()+")");
		int count = 0;
		BehaviorTable behaviorTable = model.getBehaviorTable();
		if (behaviorTable != null && behaviorTable.getPhysicalTable() != null) {
			if (!behaviorTable.isColumnInvalid() && !behaviorTable.isColumnMissing()) {
				IPooledConnection connection = null;
				Statement stmt = null;
				ResultSet rs = null;
				try {
					connection = server.getConnection(behaviorTable.getPhysicalTable().getSasLibrary());
					if (null == connection) {
						throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.NoJDBCConnection.txt"));
					}

					PhysicalTable table = behaviorTable.getPhysicalTable();
					// get the column being referenced by the model
					Column colId = table.getColumnByName(behaviorTable.getColId());
					// COUNT(DISTINCT) skips null ids but counts every other id value untrimmed and
					// without checking the name. For example, "A" and "A " count as two here but
					// become one key in getBehaviorKeySet.
					String sql = "SELECT COUNT( DISTINCT ( " + colId.getSasColumnName() + " ) ) " +
							" FROM " + table.getTableNameSyntax();
					stmt = connection.getConnection().createStatement();
					rs = stmt.executeQuery(sql);
					// The aggregate returns a single row; count stays 0 only if no row comes back.
					while (rs.next()) {
						count = rs.getInt(1);
					}
				}
				catch (SQLException e) {
					log.error("Failed to get the number of behaviors", e);
					throw new ProfitabilityManagementException(e);
				}
				finally {
					try {
						if (rs != null) {
							rs.close();
						}
						if (stmt != null) {
							stmt.close();
						}
						if (connection != null) {
							connection.close();
						}
					}
					catch (Exception e) {
						log.error("Failed to dispose database resources", e);
					}
				}
			}
			else {
				throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.InvalidColumns.txt"));
			}
		}
		else {
			throw new ProfitabilityManagementException(Resources.getString("BehaviorDataService.NoTable.txt"));
		}
		return count;
	}
	
	//
	// Private Properties
	//
	private static Log log = LogFactory.getLog(BehaviorDataService.class);


}
