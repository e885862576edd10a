package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.interfaces.IConnectionInfo;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;

import java.util.Collection;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * @sharpen.ignore
 */
public class SASLibrary implements Comparable, INamedProperties, INamedAssociations {

	//
	// source keys
	//
	public static final String Column_Id   = "id";
	public static final String Column_Name = "name";

	//
	// association keys
	//
	public static final String Assoc_Tables = "tables";

	//
	// constants
	//
	public static final String DisplayState_Missing = "_Missing";


	//
	// Metadata Library options
	//
	public static final String DatabaseType                 = "DBMSType";
	public static final String DatabasePort                 = "DBMSPort";
	public static final String DatabaseType_SqlServer       = "MSSQL";
	public static final String DatabaseType_MySql           = "MySQL";
	public static final String DatabaseType_Oracle          = "Oracle";
	public static final String DatabaseType_Jet             = "Jet"; 

	public static final String DBMSAliase                   = "DBMSService";
	public static final String DatabaseOrSchema             = "Database";
	public static final String DatabaseServer               = "DBMSHost";

	/**
	 * A letter or underscore, then up to 31 letters, digits or underscores, for 32 characters at
	 * most.
	 */
	public static final Pattern SASNAME = Pattern.compile("^[a-zA-Z_][a-zA-Z_0-9]{0,31}$");

	//
	// constructor
	//
	public SASLibrary( final Repository repository,
			           final String id,
			           final String name,
			           final Collection tables )
	{
		this.repository = repository;
		this.id = id;
		this.name = name;
		this.tables = tables;
	}

	//
	// format the element's name for display
	//
	public String toString()
	{
		return name;
	}

	public int compareTo( final Object o )
	{
		// Equal objects return 0; then name, then id, so a TreeSet keeps libraries with the same
		// name apart.
		if (equals( o )) return 0;

		SASLibrary rhs = (SASLibrary)o;
		int compare = ModelUtil.compare( this.name, rhs.name );
		if ( compare == 0 ) compare = this.id.compareTo( rhs.id );
		return compare;
	}

	public Collection getAssociation( final Object object, final String key )
	{
		final SASLibrary table = (SASLibrary)object;
		if (key == Assoc_Tables) return table.getTables();
		return null;
	}

	public String getProperty( final Object object, final String key )
	{
		final SASLibrary table = (SASLibrary)object;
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
	public String getLibref() { return libref; }
	public void setLibref( final String libref ) { this.libref = libref; }
	public boolean getNotAssigned() { return notAssigned; }
	public void setNotAssigned( final boolean notAssigned ) { this.notAssigned = notAssigned; }
	public String getLibnameStatement()
	{
		// if librefs properties are found, then use that, else use libref-assign from parse
		String m = jdbcConnectionProperties.getProperty("librefs");
		// An explicit "librefs" property wins and is wrapped into a full LIBNAME statement;
		// otherwise the stored assign text is used as it stands and may be null.
		if (m != null) return "LIBNAME " + m + ";";

		return jdbcConnectionProperties.getProperty("libref-assign");
	}

	public Properties getJdbcConnectionProperties()
	{
		return jdbcConnectionProperties;
	}

	public boolean isBaseSASEngine()
	{
		// A library with no "dbms" property counts as the base SAS engine.
		return getJdbcConnectionProperties().getProperty("dbms") == null;
	}
	
	/**
	 * is the library a sas shared library that is supplied by a sas shared library metadata object or database 
	 * library supplied by a database library metadata object.
	 */
	public boolean isSASShare() { return isSASShare; }
	public void setSASShare() { isSASShare = true; }

	// 1 = native SAS, 2 = MSSQL, 3 = Oracle, 4 = MySQL, 0 = other
	public int getDatabaseType()
	{
		// The base engine is checked first, so a "DBMSType" value is ignored when "dbms" is
		// absent; unknown or missing types give 0.
		if( isBaseSASEngine() ) {
			return 1;
		} else {
			final String dbmsType = getJdbcConnectionProperties().getProperty("DBMSType");
			if (dbmsType != null) {
				if( dbmsType.equalsIgnoreCase(SASLibrary.DatabaseType_MySql) ) {
					return 4;
				} else if( dbmsType.equalsIgnoreCase(SASLibrary.DatabaseType_SqlServer) ) {
					return 2;
				} else if( dbmsType.equalsIgnoreCase(SASLibrary.DatabaseType_Oracle) ) {
					return 3;
				}
			}
		}
		return 0;
	}

	public Collection getTables() { return tables; }

	/**
	 * clear out all cached data forcing it to be loaded again as needed
	 */
	
	public void clearCachedData()
	{
		tables = null;
	}

	/**
	 * verify that the name is valid for a sas literal (which means spaces are allowed)
	 */
	public static boolean isValidSASNameLiteral(String name)
	{
		// A name literal allows spaces but keeps the 32-character limit; an empty name throws at
		// charAt(0).
		if ( name.length() > 32 )
		{
			return false;
		}
		// sas name literal may only contain alphanumeric and underscore and spaces
		// must start with letter or digit
		if ( Character.isLetterOrDigit(name.charAt(0)) == false )
		{
			return false;
		}
		for ( int index=1; index<name.length(); ++index )
		{
			// if not a character or digit, and not whitespace, and not underscore
			if ( (Character.isLetterOrDigit(name.charAt(index)) == false) && (Character.isWhitespace(name.charAt(index)) == false)  && (name.charAt(index)!='_') )
			{
				return false;
			}
		}
		return true;
	}

	/**
	 * verify that the name is valid for a sas (which means no spaces or quotes)
	 */
	public static boolean isValidSASName(String name)
	{
		final Matcher m = SASNAME.matcher(name);
		return m.matches();
	}

	/**
	 * get the meta data about the SAS Library
	 */
	
	public ModelDatabaseInfo getRDBMSInfoOfLibrary()
	{
		return rdbmsInfoOfLibrary;
	}
	public void setRDBMSInfoOfLibrary(ModelDatabaseInfo value)
	{
		rdbmsInfoOfLibrary = value;
	}

	/**
	 * generate code to register the tables with the metadata server
	 */
	
	public void writeCreateTableRegistrationCode(StringBuffer buffer, Set tables, IConnectionInfo cinfo)
	{
		final CreateTableRegistrationCodeFactory factory = new CreateTableRegistrationCodeFactory(this, tables);
		factory.writeRegisterCode(buffer);

	}

	/**
	 * generate code to delete the registration of the tables from the metadata server
	 */
	
	public void writeDeleteTableRegistrationCode(StringBuffer buffer, Set tables)
	{
		final CreateTableRegistrationCodeFactory factory = new CreateTableRegistrationCodeFactory(this, tables);
		factory.writeDeleteRegisterCode(buffer);
	}

	private static class CreateTableRegistrationCodeFactory // Factory object used for writeRegistrationCode methods
	{
		public CreateTableRegistrationCodeFactory(SASLibrary library, Set tables)
		{
			this.tables = tables;
			this.library = library;
		}

		/**
		 * Writes SAS Metalib code for registering SAS datasets with the metadata server.
		 * @param buffer The StringBuffer containing the result code
		 */
		public void writeRegisterCode(final StringBuffer buffer)
		{
			// A null set registers every table in the library, but an empty set writes nothing at
			// all.
			if ( (tables != null) && (tables.isEmpty()) ) {
				return;
			}
			buffer.append("/*" + Resources.getString("SasLibraryReference.ViewComment.txt") + "*/"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("proc metalib;"); //$NON-NLS-1$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("omr (Libid=\"" + MetadataUtils.FqidToId(library.getId()) + "\" "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			buffer.append("     Repid=\"" + MetadataUtils.FqidToId(library.getRepository().getId()) + "\"");   //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			buffer.append(");\n"); //$NON-NLS-1$
			// register specific tables
			if ( tables != null) {
				buffer.append("     Select("); //$NON-NLS-1$
				final Iterator iTable = tables.iterator();
				while( iTable.hasNext() )
				{
					final String SasTableName = (String) iTable.next();
					buffer.append("  \"" + SasTableName + "\"\n"); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
				}
				buffer.append("  );"); //$NON-NLS-1$
				buffer.append("\n");; //$NON-NLS-1$
			}
			buffer.append("run;"); //$NON-NLS-1$
			
		}
		
		/**
		 * Writes SAS Metalib code for deleting SAS dataset registrations with the metadata server.
		 * @param buffer The StringBuffer containing the result code
		 */
		public void writeDeleteRegisterCode(final StringBuffer buffer)
		{
			if ( (tables != null) && (tables.isEmpty()) ) {
				return;
			}
			buffer.append("/*" + Resources.getString("SasLibraryReference.DeleteComment.txt") + "*/"); //$NON-NLS-1$ //$NON-NLS-2$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("proc metalib;"); //$NON-NLS-1$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("omr (Libid=\"" + MetadataUtils.FqidToId(library.getId()) + "\" "); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("     Repid=\"" + MetadataUtils.FqidToId(library.getRepository().getId()) + "\""); //$NON-NLS-1$ //$NON-NLS-2$ //$NON-NLS-3$
			buffer.append(");"); //$NON-NLS-1$
			buffer.append("\n"); //$NON-NLS-1$
			// delete specific tables
			if ( tables != null) {
				buffer.append("     Select("); //$NON-NLS-1$
				final Iterator iTable = tables.iterator();
				while( iTable.hasNext() )
				{
					final String SasTableName = (String) iTable.next();
					buffer.append("  \"" + SasTableName + "\"\n"); //$NON-NLS-1$ //$NON-NLS-2$  //$NON-NLS-3$
				}
				buffer.append("  );"); //$NON-NLS-1$
				buffer.append("\n"); //$NON-NLS-1$
			}
			// The update rule removes registrations without adding or updating, so the same PROC
			// METALIB block serves for deletion.
			buffer.append("update_rule (delete noadd noupdate);"); //$NON-NLS-1$
			buffer.append("\n"); //$NON-NLS-1$
			buffer.append("run;"); //$NON-NLS-1$

		}
 
		// the set of tables that are impacted
		private Set tables = null;
		// the library associated with the registration   
		private SASLibrary library = null; 

	}


	/**
	 * Attributes
	 */
	private Repository repository;
	private String  id;
	private String  name;
	private String  libref;
	private Properties jdbcConnectionProperties = new Properties();
	private Collection tables = null;
	private boolean notAssigned = false;
	private boolean isSASShare = false;
	private ModelDatabaseInfo rdbmsInfoOfLibrary;
}
