/*
 * Represents a metadata repository and lazily caches what the metadata service reports for it. It
 * caches SAS libraries and physical tables, filled together in one service call, plus a
 * one-element folder list wrapping the libraries in a MetadataTree, and custom folders. Each cache
 * is loaded on first request from the server given by ServerConnection.getServer() and reused
 * until clearCachedData drops them. Generic callers reach the same data through getAssociation and
 * getProperty by passing the key constants, and instances sort by name, then id.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.TreeSet;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * @sharpen.ignore
 */
public class Repository implements Comparable, INamedProperties, INamedAssociations {

	//
	// source keys
	//
	public static final String Column_Id   = "id";
	public static final String Column_Name = "name";

	//
	// association keys
	//
	public static final String Assoc_Tables = "tables";
	public static final String Assoc_LibrariesFolder = "librariesFolder";
	public static final String Assoc_Libraries      = "libraries";
	public static final String Assoc_CustomFolders  = "customFolders";

	public static final String DisplayState_Missing = "_Missing";

	//
	// constructor
	//
	public Repository( final String id, final String name )
	{
		this.id   = id;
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
		// Equal objects give 0. Otherwise the names decide. When ModelUtil.compare reports them
		// equal, the id breaks the tie, so two same-named repositories with ids "A1" and "B2"
		// order "A1" first and both fit in a sorted set.
		if (equals( o )) return 0;

		Repository rhs = (Repository)o;
		int compare = ModelUtil.compare( this.name, rhs.name );
		if ( compare == 0 ) compare = this.id.compareTo( rhs.id );
		return compare;
	}

	//
	// INamedAssociations
	//
	public Collection getAssociation( final Object object, final String key ) throws ProfitabilityManagementException
	{
		final Repository repository = (Repository)object;
		// Keys are matched with ==, by reference, so callers must pass these constants or the same
		// interned literal; any other key yields null.
		if (key == Assoc_Tables) return repository.getPhysicalTables();
		if (key == Assoc_LibrariesFolder) return repository.getLibrariesFolder();
		if (key == Assoc_Libraries) return repository.getSasLibraries();
		if (key == Assoc_CustomFolders) return repository.getCustomFolders();
		return null;
	}

	//
	// INamedProperties
	//
	public String getProperty( final Object object, final String key )
	{
		final Repository repository = (Repository)object;
		// The id must be non-null here because toString is called on it.
		if ( key == Column_Id   ) return repository.getId().toString();
		if ( key == Column_Name ) return repository.getName();

		return "";
	}

	//
	// properties
	//
	public String getId() { return id; }
	public void   setId(   final String id )   { this.id = id; }
	public String getName() { return name; }
	public void   setName( final String name ) { this.name = name; }
	public Collection getPhysicalTables() throws ProfitabilityManagementException
	{
		// This call runs only for its side effect: loading the libraries also fills tables, so
		// tables is non-null afterwards unless the load throws.
		getSasLibraries();
		return tables;
	}
	public Collection getLibrariesFolder() throws ProfitabilityManagementException
	{
		loadLibraries();
		return librariesFolder;
	}

	public Collection getSasLibraries() throws ProfitabilityManagementException
	{
		if ( libraries == null )
		{
			try
			{
				IMetadataService service = ServerConnection.getServer().getMetadataService();
				// Both sets are created before the service fills them; if the service throws, they
				// are reset so the next call loads them again.
				libraries = new TreeSet();
				tables = new TreeSet();
				service.getAllSasLibraries( this, libraries, tables );
			}
			catch ( ProfitabilityManagementException ex )
			{
				libraries = null;
				tables = null;
				log.error( ex );
				throw ex;
			}
		}
		return libraries;
	}

	public Collection getCustomFolders() throws ProfitabilityManagementException
	{
		// There is no catch here: if the service throws, the field stays null and the next call
		// tries again; a null result is likewise fetched again on every call.
		if (customFolders == null) 
		{
			final IMetadataService service = ServerConnection.getServer().getMetadataService();
			customFolders = service.getEtlStudioCustomFolders(this);
		}
		return customFolders;
	}

	/**
	 * find a SAS Library, specified by libref, in the list of SAS libraries
	 */
	public SASLibrary findSasLibrary( final String libref ) throws ProfitabilityManagementException
	{
		// The match ignores case, so "sales" finds libref "SALES". The first hit in the set's
		// name-then-id order wins, and null means none matched.
		final Iterator iLibrary = getSasLibraries().iterator();
		while( iLibrary.hasNext() )
		{
			final SASLibrary library = (SASLibrary) iLibrary.next();
			if (library.getLibref().equalsIgnoreCase( libref )) return library;
		}
		return null;
	}


	public PhysicalTable findFirstTable(final String libref, final String sasTableName) throws ProfitabilityManagementException
	{
		final Iterator iTable = getPhysicalTables().iterator();
		while( iTable.hasNext() )
		{
			final PhysicalTable table = (PhysicalTable) iTable.next();
			// Every table must have its SAS library set, because its libref is read. Both names
			// must match ignoring case, and the first match in set order is returned.
			if (table.getSasTableName().equalsIgnoreCase(sasTableName) && table.getSasLibrary().getLibref().equalsIgnoreCase( libref )) return table;
		}
		return null;
	}

	/**
	 * clear out all cached data forcing it to be loaded again as needed
	 */
	
	public void clearCachedData()
	{
		// All four caches are dropped together, so the tables and libraries, which load as a pair,
		// stay in step.
		tables = null;
		librariesFolder = null;
		libraries = null;
		customFolders = null;
	}

	private void loadLibraries() throws ProfitabilityManagementException
	{
		if ( librariesFolder==null )
		{
			// getSasLibraries is evaluated as an argument first, so a failed load throws before
			// librariesFolder is assigned and leaves it null for a retry.
			MetadataTree tree = new MetadataTree( this, "", Resources.getString("Repository.Libraries.txt"), getSasLibraries() );
			librariesFolder = new ArrayList();
			librariesFolder.add( tree );
		}
	}

	//
	// attributes
	//
	private String  id;
	private String  name;
	private Collection tables = null;
	private Collection librariesFolder = null;
	private Collection libraries = null;
	private Collection customFolders = null;

	private static final Log log = LogFactory.getLog( Repository.class );
}
