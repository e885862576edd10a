/*
 * Provides administrative operations: metadata validation of a dimension, and execution of table
 * DDL against a data source looked up by name. Validation hands each call to a freshly built
 * MetadataValidator. The DDL methods share one pattern: getConnection obtains a connection, a
 * Statement executes the text, and the finally block closes the statement and then the connection
 * through null-tolerant close helpers. Every checked failure, from the lookup or from execution,
 * is rethrown as ODCSEJBException. The methods declare no throws clause, so that exception reaches
 * callers unchecked.
 */
package com.ralnoro.solutions.odcs;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.odcs.client.ODCSEJBException;
import com.ralnoro.solutions.odcs.client.ValidateOptions;
import com.ralnoro.solutions.odcs.client.ValidationResult;
import com.ralnoro.solutions.odcs.client.model.DimensionID;
import com.ralnoro.solutions.odcs.metadata.MetadataValidator;

import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;

/**
 * Stateless session bean class that implements the interface methods
 * for administration of ODCS.
 */
public class ODCSAdminBean extends AbstractStatelessSessionBean   
{
	/**
	 * Validates the metadata of the dimension passed in.
	 *
	 * @param dimensionID of dimension to validate, a <code>DimensionID</code>
	 *        instance.
	 * @param options  Instance of <code>ValidateOptions</code> to specify options
	 *        for how to perform validation.
	 * return <code>ValidationResult</code> object which describes the results
	 *        of the validation.
	 */
	public ValidationResult validate(DimensionID dimensionID, ValidateOptions options)
	{
		// A new validator is built per call, so no validation state is kept on the bean between
		// calls.
		return new MetadataValidator().validate(dimensionID, options);
	}

	/**
	 * Validates the metadata of the dimension passed in, together with
	 * the given collection.
	 *
	 * @param dimensionID of dimension, a <code>DimensionID</code> instance
	 * @param hierarchyIDs  Collection passed on to the validator.
	 * @param options  Instance of <code>ValidateOptions</code> to specify options
	 *        for how to perform validation.
	 *
	 * return <code>ValidationResult</code> object which describes the results
	 *        of the validation.
	 */
	public ValidationResult validate(DimensionID dimensionID, Collection hierarchyIDs, ValidateOptions options)
	{
		// Same as the two-argument form, except that the collection is passed to the validator
		// unchanged and the validator decides what it affects.
		return new MetadataValidator().validate(dimensionID, hierarchyIDs, options);
	}

	/**
	 * Executes a create table statement.
	 * @param dataSource datasource to identfy the server
	 * @param createTableStr create table statement to perform the query
	 */
	public void createTable (String dataSource,String createTableStr)
	{
	  // Both start as null so the finally block can tell which resources were actually obtained;
	  // if getConnection throws, neither is closed.
	  Connection dbConn = null;
	  Statement 	stmt = null;
	  try
	  {
	    dbConn =  getConnection(dataSource);
	    stmt = dbConn.createStatement();
	    // The string is executed exactly as given; execute accepts any statement kind, and its
	    // boolean result is ignored.
	    stmt.execute(createTableStr);
	  }
	  catch(SQLException ex)
	  {
	    throw new ODCSEJBException(ex);	
	  }
	  finally
	  {
	    // The statement is closed before its connection; both helpers ignore null and swallow
	    // close failures, so an exception from the try block is never replaced by one from
	    // cleanup.
	    close(stmt);
	    close(dbConn);
	  }
	}

	/**
	 * Drops a table if it exists.
     * @param dataSource datasource to identfy the server
     * @param tbName table to be dropped.
	 */
  public void dropTable (String dataSource,String tbName)
	{
	
	  Connection dbConn = null;
	  Statement 	stmt = null;
	  try
	  {
	    dbConn =  getConnection(dataSource);
	    stmt = dbConn.createStatement();
	    // IF EXISTS turns a missing table into a no-op rather than an SQLException.
	    stmt.execute("DROP TABLE IF EXISTS " + tbName );  
	  }
	  catch(SQLException ex)
	  {
	    throw new ODCSEJBException(ex);
	  }
	  finally
	  {
	    close(stmt);
	    close(dbConn);
	  }
	}

	/**
	 * gets the connection.
	 * @param dataSource datasource to identfy the server.
	 * @return Connection the connection object.
	 */
	private static Connection getConnection (String dataSource) 
	{
		// Lookup failures of both kinds are converted here, so the callers' catch blocks only ever
		// see SQLExceptions from statement creation or execution.
		try{
			return ConnectionLocator.getInstance().
			         getConnectionFromContainerByDataSource(dataSource);
		}catch(SQLException ex)
		{
   		  throw new ODCSEJBException(ex);			
		}catch(SASSolutionsException ex)
		{
		  throw new ODCSEJBException(ex);				
		}
		
	}
	
	private static void close(Statement stmt)
	{
	  // Null means the statement was never created because an earlier step threw.
	  if(stmt == null) return;
	  try
	  {
	    stmt.close();
	  }
	  catch(SQLException ex){}	
	}
	
	private static void close(Connection conn)
	{
	  if(conn == null) return;
	  try
	  {
	    conn.close();
	  }
	  catch(SQLException ex){}	
	}
}
