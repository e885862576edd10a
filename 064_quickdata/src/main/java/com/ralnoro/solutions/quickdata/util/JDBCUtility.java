/*
 * Builds SQL select statements for a configured data source and runs them over a JDBC connection
 * from DataServicesFactory, then copies column values from the current row into
 * ProfileAttributeModel objects. Both query paths follow the same steps: choose a plain, secure or
 * secure-formatted connection from entityKey and formatted, read the table name from the data
 * source's connection properties, build the statement with createQueryStatement, and close the
 * connection on every failure or empty outcome. On success the connection is left open, held by
 * the returned table model or result set. The setAttribute methods expect a result set already
 * positioned on a row, as getResultSet returns it.
 */
package com.ralnoro.solutions.quickdata.util;

import com.ralnoro.solutions.data.DataServicesFactory;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.storage.jdbc.JDBCToTableModelAdapter;

import java.io.IOException;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.Properties;

public class JDBCUtility 
{
	public static final String className = "com.ralnoro.solutions.hcm.core.util.JDBCUtility";
	
	/**
	 * Creates the full query statement appropriate for the environment
	 * @param datasrcName
	 * @param subset
	 * @param filter
	 * @return the select statement
	 */
    public static String createQueryStatement(
    		String datasrcName, 
    		ProfileAttributeModel[] subset, 
    		String filter
    ) {
    	
    	// Builds "select <names> from <table>[ where <filter>]"; for names ID and NAME, table
    	// SALES.EMP and filter "ID=3" the result is "select ID,NAME from SALES.EMP where ID=3".
    	// Names and filter are inserted as given, without quoting.
    	String select = "";
    
    	if (subset != null  &&  subset.length > 0) {
    		select = "select ";
    		for (int i = 0;  i < subset.length;  i++) {
    			if (i > 0)
    			   select += ",";
    			select += subset[i].getName();
    		}
    	} else {
    		// A null or empty subset selects every column.
    		select = "select *"; 
    	}
    	
    	String where = "";
    	// A null or empty filter leaves the where clause out entirely.
    	if (filter != null  &&  filter.length() > 0) {
    		where = " where " + filter;
    	}
    	
    	String query = select + " from " + datasrcName + where;
    	
    	return query;
    }

    /**
     * Accepts null and ignores a failing close, so it can run on any exit path without replacing
     * an exception that is already being thrown.
     */
    private static void closeQuietly(Connection connection) {
    	if (connection == null)
    		return;
    	try {
    		connection.close();
    	} catch (SQLException e) { }
    }

    /**
     * Get a Table Model appropriate for this data source, using the correct filter format
     * @param datasrcName
     * @param subset
     * @param filter
     * @return the table model, or null if no connection or table name is available
     */
    public static JDBCToTableModelAdapter getJDBCToTableModelAdapter(
    		String datasrcName , 
    		ProfileAttributeModel[] subset, 
    		String filter
    ) 
    throws SQLException, QuickDataException
    {
    	// A null entityKey makes the full form use the plain, non-secure connection.
    	JDBCToTableModelAdapter tableModel = getJDBCToTableModelAdapter(datasrcName, subset, filter, null, false);
    	return tableModel;
    }   
    
    public static JDBCToTableModelAdapter getJDBCToTableModelAdapter(
    		String datasrcName , 
    		ProfileAttributeModel[] subset, 
    		String filter, 
    		String entityKey
    ) 
    throws SQLException, QuickDataException
    {
    	// A null entityKey is replaced so that the full form takes the secure, formatted branch
    	// instead of the plain connection.
    	if (entityKey == null)  {entityKey = "";}
    	JDBCToTableModelAdapter tableModel = getJDBCToTableModelAdapter(datasrcName, subset, filter, entityKey, true);
    	return tableModel;
    }        
    
    public static JDBCToTableModelAdapter getJDBCToTableModelAdapter(
    		String datasrcName, 
    		ProfileAttributeModel[] subset, 
    		String filter,
    		String entityKey,
    		boolean formatted) 
    throws SQLException, QuickDataException
    {
    	Properties props = null;
		  Connection connection = null;
		  try {
				// Connection choice: a null entityKey gives getConnection; otherwise formatted
				// picks the SAS-formatted secure connection over the plain secure one.
				if (entityKey != null) {
					if (formatted)
		  		   connection = DataServicesFactory.getSecureSASFormattedConnection(entityKey, datasrcName);
					else 
			  		   connection = DataServicesFactory.getSecureConnection(entityKey, datasrcName);
				} else {
	    		    connection = DataServicesFactory.getConnection(datasrcName);
				}
				// Properties are looked up by datasrcName, but the query below uses their
				// table-name entry as the table, not datasrcName.
				props = DataServicesFactory.getConnectionProperties(datasrcName);
    	  } catch (IOException e) {
			   SASServicesFactory.logException(e);
			   // Any IOException from the factory is logged, then rethrown wrapped in
			   // QuickDataException.
			   throw new QuickDataException(e);
    	  }
		
		  if (connection != null  &&  props != null) {
			  String fullTableName = (String) props.get("table-name");
			  // A data source without table-name returns null after its connection is closed, the
			  // same result as having no connection at all.
			  if (fullTableName == null) {
				  closeQuietly(connection);
				  return null;
			  }
			  
			  String query = createQueryStatement(fullTableName, subset, filter);
			  JDBCToTableModelAdapter tableModel;
			  try {
				  // The query runs once here so that a bad statement raises SQLException while the
				  // connection can still be closed; this result set is not kept, and the adapter
				  // receives only the query text.
				  connection.createStatement().executeQuery(query);
				  tableModel = new JDBCToTableModelAdapter(connection, query);
			  } catch (SQLException e) {
				  closeQuietly(connection);
				  throw e;
			  }
			    
			  // On success the connection is not closed; it stays with the returned adapter.
			  return tableModel;
		  }
		  // Reached when the connection or the properties are null; closeQuietly tolerates a null
		  // connection.
		  closeQuietly(connection);
		  return null;  		
    }
    

    /**  
     * Generate a ResultSet from the filter supplied. 
     * Returns the first ResultSet record, ready to use
     * @param datasrcName
     * @param subset
     * @param filter - custom where clause
     * @param keyAttribute - attribute used to search
     * @return the result set positioned on its first row, or null
     */
    public static ResultSet getResultSet(
    		String datasrcName , 
    		ProfileAttributeModel[] subset, 
    		String filter,
    		ProfileAttributeModel keyAttribute
    ) 
    throws SQLException, QuickDataException
    {
    	// A null entityKey selects the plain connection in the full form.
    	ResultSet rs = getResultSet(datasrcName, subset, filter, keyAttribute, null, false);
    	return rs;
    }
    
    
    public static ResultSet getResultSet(
    		String datasrcName, 
    		ProfileAttributeModel[] subset, 
    		String filter, 
    		ProfileAttributeModel keyAttribute,
    		String entityKey
    ) 
    throws SQLException, QuickDataException
    {
		  // As with the table model, null becomes a key so that the secure, formatted connection
		  // is used.
		  if (entityKey == null)  {entityKey = "";}
		  ResultSet rs = getResultSet(datasrcName, subset, filter, keyAttribute, entityKey, true);
		  return rs;
    }    
    
    
    public static ResultSet getResultSet(
    		String datasrcName, 
    		ProfileAttributeModel[] subset, 
    		String filter, 
    		ProfileAttributeModel keyAttribute,
    		String entityKey,
    		boolean formatted
    ) 
    throws SQLException, QuickDataException
    {

    	Properties props = null;
		  Connection connection = null;
		  try {
				if (entityKey != null) {
					if (formatted)
						connection = DataServicesFactory.getSecureSASFormattedConnection(entityKey, datasrcName);
					else
						connection = DataServicesFactory.getSecureConnection(entityKey, datasrcName);
				} else {
	    		    connection = DataServicesFactory.getConnection(datasrcName);
				}
				props = DataServicesFactory.getConnectionProperties(datasrcName);
    	  } catch (IOException e) {
			   SASServicesFactory.logException(e);
			   throw new QuickDataException(e);
    	  }
		
	    	ResultSet rs = null;
		  if (connection != null  &&  props != null) {
			  String fullTableName = (String) props.get("table-name");
			  if (fullTableName == null) {
				  closeQuietly(connection);
				  return null;
			  }
			  
			  WhereGeneratorSQL gwSQL = new WhereGeneratorSQL();
			  String fullwhere = filter;
			  if (keyAttribute != null)  {  // extend the filter only when a key attribute is supplied
        			// The key attribute is added with caseSensitive, skipBlankValues and
        			// exactMatch all true, overriding the false exactMatch default.
        			fullwhere = gwSQL.extendWhere(filter, keyAttribute, true, true, true);
			  }
			  String query = createQueryStatement(fullTableName, subset, fullwhere);
			    
			  try {
				  rs = connection.createStatement().executeQuery(query);
				  // next moves onto the first row, so a non-null result is ready to read; a query
				  // with no rows closes the connection and returns null.
				  if (rs != null  &&  !rs.next()) {
					  closeQuietly(connection);
					  rs = null;
				  }
			  } catch (SQLException e) {
				  closeQuietly(connection);
				  throw e;
			  }
		     } else {
			  closeQuietly(connection);
		     }
		    
		     // When rows exist the connection is not closed here; it stays reachable through the
		     // result set's statement, and closing it is left to the caller.
		     return rs;
    	
    }
    
    /**
     * Use the primed ResultSet rs, and extracts the values for the attributes into Models
     *    Designed to be called in the loop
     *    Assumes the calling program has already called 'next'
     * @param rs
     * @param attributes
     */
    public static void setAttributeValues(ResultSet rs,
    		         ProfileAttributeModel[] attributes
    ) 
    throws SQLException
    {
        // Fills each attribute in array order from the current row; a null array throws
        // NullPointerException.
        for (int i = 0;  i < attributes.length;  i++) {
            setAttributeValue(rs,attributes[i]);
        }
    }

    /**
     * Use the primed ResultSet rs, and extracts the values for the attribute into a Model
     * If the attribute does not exist then the value is set to null
     *    Designed to be called in the loop
     *    Assumes the calling program has already called 'next'
     * @param rs
     * @param attribute
     */
    public static void setAttributeValue(ResultSet rs,
    		ProfileAttributeModel attribute
    ) 
    throws SQLException
    {
        String columnName = attribute.getName();
        
        // check to make sure it exists
        int idx = -1;
        try  {
          // findColumn throws SQLException for an unknown column, which is caught and leaves idx
          // at -1; found columns are 1-based, so any real index passes the check below.
          idx = rs.findColumn(columnName);
        } catch (SQLException e) { }
        
        Object value = null;
        if (idx >= 0)  {
        	value = rs.getObject(idx);
        }
        // The value is always overwritten, with null for a missing column or SQL NULL, so no value
        // from an earlier row survives.
        attribute.setValue(value);
    }
    
    /**
     * Use the primed ResultSet rs, and extracts the (string) values for the attributes into Models
     *    Designed to be called in the loop
     *    Assumes the calling program has already called 'next'
     * @param rs
     * @param attributes
     */
    public static void setAttributeStringValues(ResultSet rs,
    		ProfileAttributeModel[] attributes
    ) 
    throws SQLException
    {
        // Same loop as setAttributeValues, but each value is stored as a String.
        for (int i = 0;  i < attributes.length;  i++) {
            setAttributeStringValue(rs,attributes[i]);
        }
    }

    /**
     * Use the primed ResultSet rs, and extracts the (string) values for the attribute into a Model
     * If the attribute does not exist then the value is set to null
     *    Designed to be called in the loop
     *    Assumes the calling program has already called 'next'
     * @param rs
     * @param attribute
     */
    public static void setAttributeStringValue(ResultSet rs,
    		ProfileAttributeModel attribute
    ) 
    throws SQLException
    {
    	String columnName = attribute.getName();
        
        // check to make sure it exists
        int idx = -1;
        try  {
          idx = rs.findColumn(columnName);
        } catch (SQLException e) { }
        
        String value = null;
        if (idx >= 0)  {
        	// getString returns the driver's text form of the column, or null for SQL NULL.
        	value = rs.getString(idx);
        }
        attribute.setValue(value);
    }
    
}
