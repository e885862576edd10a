package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPooledConnection;
import com.ralnoro.solutions.profitability.common.core.interfaces.IServer;
import com.ralnoro.solutions.profitability.common.core.services.SasWorkspaceService;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;
import com.ralnoro.solutions.profitability.common.core.services.ViewTableDataService;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @sharpen.ignore
 */
public class PhysicalTable implements Comparable, INamedProperties, INamedAssociations {

	//
	// source keys
	//
	public static final String Column_Id   = "id";
	public static final String Column_Name = "name";

	//
	// association keys
	//
	public static final String Assoc_Columns = "columns";

	//
	// constructor
	//
	public PhysicalTable (Repository repository,
			              String id,
			              String name) {

		this.repository = repository;
		this.id = id;
		this.name = name;
	}

	//
	// format the element's name for display
	//
	public String toString()
	{
		return name;
	}

	//
	// compare to another object for list sorting
	//
	public int compareTo( final Object o )
	{
		// Equal objects return 0 first, so a TreeSet keeps a table once; otherwise name order
		// decides and id breaks ties between tables with the same name.
		if (equals( o )) return 0;

		PhysicalTable rhs = (PhysicalTable)o;
		int compare = ModelUtil.compare( this.name, rhs.name );
		if ( compare == 0 ) compare = this.id.compareTo( rhs.id );
		return compare;
	}

	public Collection getAssociation( Object object, String key ) throws ProfitabilityManagementException
	{
		final PhysicalTable table = (PhysicalTable)object;
		// Keys are compared by reference, so only the Assoc_Columns constant itself matches; an
		// equal string built elsewhere falls through to null.
		if (key == Assoc_Columns) return table.getColumns();
		return null;
	}

	public String getProperty( final Object object, final String key )
	{
		final PhysicalTable table = (PhysicalTable)object;
		// Reference comparison as in getAssociation; an unknown key gives an empty string, not
		// null.
		if ( key == Column_Id   ) return table.getId();
		if ( key == Column_Name ) return table.getName();

		return "";
	}

	//
	// properties
	//
	public Repository getRepository() { return repository ; }
	public void setRepository( final Repository repository ) { this.repository = repository; }
	public String getId() { return id; }
	public void setId( final String id ) { this.id = id; }
	public String getName() { return name; }
	public void setName( final String name ) { this.name = name; }
	public SASLibrary getSasLibrary() { return sasLibrary; }
	public void setSasLibrary( final SASLibrary sasLibrary ) { this.sasLibrary = sasLibrary; }
	public String getSasTableName() { return sasTableName; }
	public void setSasTableName( final String sasTableName ) { this.sasTableName = sasTableName; }
	public Collection getColumns() throws ProfitabilityManagementException
	{
		// Columns load lazily from the metadata service on first use and stay cached; nothing here
		// resets them.
		if (columns == null) loadColumns();
		return columns;
	}

	public Column getColumnByName( final String name ) throws ProfitabilityManagementException 
	{
		final Iterator iColumn = getColumns().iterator();
		while( iColumn.hasNext())
		{
			final Column column = (Column) iColumn.next();
			// Matching ignores case, and the first column with that SAS name wins; a column with
			// no SAS name throws NullPointerException here.
			if (column.getSasColumnName().equalsIgnoreCase( name )) return column;
		}
		return null;
	}

	/**
	 * check to see if the table really exists within the SAS library
	 * @param server the server
	 * @return true if the table exists
	 */
	
	public boolean doesTableExist(IServer server) throws ProfitabilityManagementException
	{
		return doesTableExist(server, getSasLibrary(), getSasTableName());
	}

	/**
	 * check to see if the table really exists within the SAS library
	 * @param server the server
	 * @param library the library the table is in
	 * @param table the table to check 
	 * @return true if the table exists
	 */
	
	public static boolean doesTableExist(IServer server, SASLibrary library, String table) throws ProfitabilityManagementException
	{
		// A null server falls back to the shared server connection.
		if ( server == null ) server = ServerConnection.getServer();

		boolean tableExists = false;

		IPooledConnection connection = null;
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			ViewTableDataService vtds = new ViewTableDataService(server);
			tableExists = vtds.doesTableExist(library, table);
		}
		catch ( ProfitabilityManagementException ex )
		{
			log.error("PhysicalTable.doesTableExist():: Encountered exception", ex);
			tableExists = false;
			// The error is logged and then rethrown, so callers still see the failure.
			throw ex;
		}
		finally
		{
			try
			{
				// The statement, result set and connection are never assigned in this method, so
				// this cleanup has nothing to close.
				if ( rs != null ) { rs.close(); }
				if ( stmt != null ) { stmt.close(); }
				if ( connection != null ) { connection.close(); }
			}
			catch ( SQLException ignore )
			{ // ignore
			}
		}
		return tableExists;
	}



	/**
	 * generate a table name that does not exist
	 * @param server the server to use
	 * @param library the library in which the table will reside 
	 * @param leadingName the name to put at the start of the name 
	 * @return unique name that does not exist
	 */
	public static String generateUniqueTableName(IServer server, SASLibrary library, String leadingName)  throws ProfitabilityManagementException
	{
		final int MAX_INDEX = 9999;
		int index = 1;
		for(;index<=MAX_INDEX;++index)
		{
			final String strIndex = Integer.toString(index);
			// SAS table names are at most 32 characters, so the prefix is cut to leave room for
			// the counter; for example, a 40-character prefix with index 12 keeps 30 characters
			// plus "12".
			final String name = leadingName.substring(0, Math.min(leadingName.length(), 32-strIndex.length())) + strIndex;
			// Each candidate costs one existence check on the server, so a crowded library can
			// take up to 9999 round trips.
			if (!doesTableExist(server, library, name))
			{
				return name;
			}
		}
		// Every suffix from 1 to 9999 is already in use.
		throw new IllegalStateException("Failed to generate unique table name because all names are taken");
	}

	/**
	 * determine if the table is empty or not.  if the table is not there then it is empty
	 * @return true if the table is empty
	 */
	
	public boolean isTableEmpty(IServer server)
	{
		if ( server == null ) server = ServerConnection.getServer();

		boolean isEmpty = true;
		IPooledConnection connection = null;
		Statement stmt = null;
		ResultSet rs = null;
		try
		{
			// build the sql to get the row count for the table
			connection = server.getConnection(getSasLibrary());
			if ( connection != null )
			{
				// The name comes from getTableNameSyntax so that native SAS tables are written as
				// name literals.
				final String sql = "SELECT COUNT(*) FROM  " + this.getTableNameSyntax();
				stmt = connection.getConnection().createStatement();
				rs = stmt.executeQuery(sql);
				if ( rs.next() )
				{
					// has data if count > 0
					final Float rowCount = Float.parseFloat(rs.getObject(1).toString());

					isEmpty = !(rowCount > 0);
				}
			}
		}
		catch ( SQLException ignore )
		{
			// Any failure counts as empty, so a missing table or an unreachable server reads the
			// same as zero rows.
			isEmpty = true;  // this is from connecting to the database
		}
		catch ( ProfitabilityManagementException ex )
		{
			// if we have an exception upon connection to the database, we'll assume empty
			isEmpty = true;
		}
		finally
		{
			try
			{
				if ( rs != null ) { rs.close(); }
				if ( stmt != null ) { stmt.close(); }
				if ( connection != null ) { connection.close(); }
			}
			catch ( SQLException ignore )
			{ // ignore
			}
		}

		return isEmpty;
	}

	//
	// delete the table
	//
	public void dropTable(IServer server) throws ProfitabilityManagementException
	{
		final StringBuffer code = getDropTableCode();
		final SasWorkspaceService service = new SasWorkspaceService(server);
		service.executeCode(code.toString());
	}
	
	public StringBuffer getDropTableCode()
	{
		final StringBuffer code = new StringBuffer();
		// The LIBNAME statement comes first so the libref exists in the workspace session before
		// PROC SQL refers to it.
		code.append(getSasLibrary().getLibnameStatement());
		code.append("proc sql;\n");
		code.append("drop table " + getSasLibrary().getLibref() + "." + getSasTableName() + ";\n");
		code.append("quit;");
		return code;
	}
	
	//
	// delete the view
	//
	public void dropView(IServer server) throws ProfitabilityManagementException
	{
		final StringBuffer code = new StringBuffer();
		code.append(getSasLibrary().getLibnameStatement());
		code.append("proc sql;\n");
		code.append("drop view " + getSasLibrary().getLibref() + "." + getSasTableName() + ";\n");
		code.append("quit;");

		final SasWorkspaceService service = new SasWorkspaceService(server);
		service.executeCode(code.toString());
	}

	/**
	 * see if the column is valid given the datatype and length
	 * only compatible data and size are looked at, an exact match is not required
	 * @param columnName the name of the column
	 * @param dataType the data type to check for
	 * @param length the max length of the column
	 */
	public boolean isColumnValid(String columnName, String dataType, int length) throws ProfitabilityManagementException
	{
		// walk the columns till we find the named column, if the datatype matches
		// return true, else false even if we find name but have incompatible data
		final Iterator iColumn = getColumns().iterator();
		while ( iColumn.hasNext() )
		{
			final Column column = (Column) iColumn.next();
			// The first column whose name matches ignoring case decides; a matching name with the
			// wrong type returns false rather than going on to later columns.
			if ( column.getSasColumnName().equalsIgnoreCase(columnName) )
			{
				return column.isValid(dataType, length);
			}
		}
		return false;
	}

	/**
	 * compute the table name to be used in sql, depending on the database, it may
	 * need to be quoted or not
	 * @return sql name of the table with quotes if necessary
	 */
	public String getTableNameSyntax()
	{
		final String tableName = getSasTableName();
		String tableNameSyntax = tableName;
		// if a native SAS library (database type 1), then must add quotes when referencing
		if ( getSasLibrary().getRDBMSInfoOfLibrary().getDatabaseType() == 1 )
		{
			// Database type 1 is native SAS; the 'name'n literal allows names with spaces, and the
			// libref prefix is added only here, so other databases get the bare table name.
			tableNameSyntax = getSasLibrary().getLibref() + "." + "'" + getSasTableName() + "'n";
		}
		return tableNameSyntax;
	}

	private void loadColumns() throws ProfitabilityManagementException
	{
		try
		{
			final IMetadataService service = ServerConnection.getServer().getMetadataService();
			columns = service.getColumnsForTable( this );
		}
		catch ( ProfitabilityManagementException ex )
		{
			// Rethrown unchanged, so the columns stay null and the next call tries the load again.
			throw ex;
		}

	}

	//
	// attributes
	//
	private Repository repository;
	private String id;
	private String name;
	private String sasTableName;
	private SASLibrary sasLibrary;
	private Collection columns = null;
	
	private static Log log = LogFactory.getLog( PhysicalTable.class );
}
