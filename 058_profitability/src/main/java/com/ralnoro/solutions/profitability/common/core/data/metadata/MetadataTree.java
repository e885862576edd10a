/*
 * Represents a node in a repository's metadata tree, identified by id and name. Its child trees
 * and tables are fetched lazily from the metadata service of the current server connection:
 * getSubTrees and getTables load on first use and cache the result until clearCachedData resets
 * both. Generic callers read id and name, or the subTrees and tables collections, by key through
 * the named property and association interfaces. compareTo orders trees by name and then by id.
 */
package com.ralnoro.solutions.profitability.common.core.data.metadata;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedAssociations;
import com.ralnoro.solutions.profitability.common.core.interfaces.INamedProperties;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.Collection;

public class MetadataTree implements Comparable, INamedProperties, INamedAssociations
{
	public MetadataTree( Repository repository, String id, String name )
	{
		this.repository = repository;
		this.id = id;
		this.name = name;
	}
	
	/**
	 * Prefills the child trees so getSubTrees returns them without a service call; passing null
	 * still triggers a load later.
	 */
	public MetadataTree( Repository repository, String id, String name, Collection subTrees )
	{
		this.repository = repository;
		this.id = id;
		this.name = name;
		this.subTrees = subTrees;
	}
	
	public String toString()
	{
		return name;
	}
	
	// Comparable interface
	public int compareTo( Object o )
	{
		// Simple check for equality
		if ( equals( o ) )
			return 0;
		
		// The early 0 applies only to the same instance, since equals is inherited from Object; a
		// non-tree argument fails this cast. Ties on name fall back to id.
		MetadataTree rhs = (MetadataTree) o;
		
		// Have them first sort by name, then by id
		int compare = ModelUtil.compare( name, rhs.name );
		if ( compare == 0 )
		{
			compare = id.compareTo( rhs.id );
		}
		
		return compare;
	}
	
	// INamedAssociations interface
	public Collection getAssociation( Object object, String name ) throws ProfitabilityManagementException
	{
		// get associations on the given MetadataTree object
		MetadataTree tree = (MetadataTree) object;
		
		// Keys are compared with ==, so callers must pass these constants or the same String
		// instances. An unknown key returns null here, while getProperty returns an empty string.
		if ( name == Assoc_SubTrees )
			return tree.getSubTrees();
		if ( name == Assoc_Tables )
			return tree.getTables();
		
		// requested association not found
		return null;
	}
	
	// INamedProperties interface
	public String getProperty( Object object, String name )
	{
		// get properties on the given MetadataTree object
		MetadataTree tree = (MetadataTree) object;
		
		if ( name == Column_Id )
			return tree.getId();
		if ( name == Column_Name )
			return tree.getName();
		
		// requested column not found
		return "";
	}
	
	// Public Properties
	public static final String Column_Id = "id";
	public static final String Column_Name = "name";
	public static final String Assoc_SubTrees = "subTrees";
	public static final String Assoc_Tables = "tables";
	public static final String TreePathSeparator = "/";
	
	// Getters/Setters
	public Repository getRepository()
	{
		return repository;
	}
	public void setRepository( Repository repository )
	{
		this.repository = repository;
	}
	public String getId()
	{
		return id;
	}
	public void setId( String id )
	{
		this.id = id;
	}
	public String getName()
	{
		return name;
	}
	public void setName( String name )
	{
		this.name = name;
	}

	public Collection getSubTrees() throws ProfitabilityManagementException
	{
		// Null means not yet loaded; if the service returns null, the field stays null and the
		// next call loads again.
		if ( subTrees == null )
		{
			loadSubTrees();
		}
		
		return subTrees;
	}
	public Collection getTables() throws ProfitabilityManagementException
	{
		if ( tables == null )
		{
			loadTables();
		}
		
		return tables;
	}
	
	// Flushes any cached data
	public void clearCachedData()
	{
		// The next getter call reloads the data from the service.
		tables = null;
		subTrees = null;
	}
	
	// Private helper methods
	private void loadSubTrees() throws ProfitabilityManagementException
	{
		try
		{
			// The metadata service is looked up from the server connection on each load rather
			// than held by the tree.
			IMetadataService service = ServerConnection.getServer().getMetadataService();
			subTrees = service.getSubTreesForTree( this );
		}
		catch ( ProfitabilityManagementException ex )
		{
			throw ex;
		}
	}
	
	// Private helper methods
	private void loadTables() throws ProfitabilityManagementException
	{
		try
		{
			IMetadataService service = ServerConnection.getServer().getMetadataService();
			tables = service.getTablesForTree( this );
		}
		catch ( ProfitabilityManagementException ex )
		{
			throw ex;
		}
	}
	
	private Repository repository;
	private String id;
	private String name;
	private Collection tables = null;
	private Collection subTrees = null;
}
