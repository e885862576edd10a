package com.ralnoro.solutions.profitability.common.core.data.model;

import com.ralnoro.solutions.profitability.common.core.data.ModelUtil;
import com.ralnoro.solutions.profitability.common.core.data.metadata.PhysicalTable;
import com.ralnoro.solutions.profitability.common.core.data.metadata.Repository;
import com.ralnoro.solutions.profitability.common.core.data.metadata.SASLibrary;
import com.ralnoro.solutions.profitability.common.core.exceptions.base.ProfitabilityManagementException;
import com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState;
import com.ralnoro.solutions.profitability.common.core.interfaces.IMetadataService;
import com.ralnoro.solutions.profitability.common.core.interfaces.IPhysicalTableReference;
import com.ralnoro.solutions.profitability.common.core.services.ServerConnection;

import java.util.Collection;
import java.util.Iterator;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * A class encapsulating a reference to a SAS table by way of a repository id and library/table name.
 * The update methods reset any loaded data cached in this class.
 * 
 * 
 */
public class PhysicalTableReference
       implements IPhysicalTableReference, IDisplayState
{
	/** 
	 * Default constructor
	 */
	public PhysicalTableReference()
	{
		/*
		 * All the setup has now been done in the member variable declare/initialization.
		 * If something is loaded via the setter methods, that's another story and then
		 * the data elements below are populated and cannot be defaulted.
		 */
	}
	
	/** 
	 * Constructor with the repository id and table identity information.
	 * 
	 * @param repositoryId	The repository id (not the name!) to reference
	 * @param librefName	The name of the library
	 * @param tableName		The name of the SAS data set in the library
	 */
	public PhysicalTableReference(String repositoryId, String librefName, String tableName)
	{ 
		// The setters have logic that resets cached info, so use them.
	    setRepositoryId(repositoryId);
	    // The setters are used instead of plain field writes so that each assignment also clears
	    // the cached lookup state.
	    setLibrefName(librefName);
	    setSasTableName(tableName);
	}
	
	/** 
	 * Constructor with the physical table to base the reference on.
	 * 
	 * @param table		The physical table that this reference points to
	 */
	public PhysicalTableReference(PhysicalTable table)
	{
			// Precondition: the table's repository and library must be non-null, or this throws
			// NullPointerException.
			setRepositoryId(table.getRepository().getId());
			setLibrefName(table.getSasLibrary().getLibref());
			setSasTableName(table.getSasTableName());
	}
	
	/**
	 * Compare this reference to another object using the getName() method on the table.
	 * Missing tables sort first, then by name, then by hash code.
	 * 
     *
     * @param	o	The object to compare against
	 * @return	int		The ordering
	 * @throws	ProfitabilityManagementException	
	 * 				When the name cannot be obtained
	 */
	public int compareTo(Object o)
	           throws ProfitabilityManagementException
	{
        // References are equal only as far as equals() says; unequal references are then ordered
        // by missing status, name and hash code.
        if ( this.equals(o) ) 
            return 0;
        else {
        	/*
        	 * The equals method has determined that the two objects are not the same
        	 * according to our criteria, but we still need to return an order.  Lets
        	 * try sorting based on a reasonable attribuite, and then fall back to the
        	 * hashcode of the underlying object to fulfill the contract of comparing
        	 * objects that are declared unequal.
        	 */
        	PhysicalTableReference rhs = (PhysicalTableReference)o;
        	
        	// Missing tables map to -1, so they sort before found tables.
        	Integer thisMissing = new Integer( this.isTableMissing() ? -1 : 0 );
        	Integer rhsMissing  = new Integer( rhs.isTableMissing() ? -1 : 0 );
        	
        	// First try the missing table order -- bad records sort to the top
        	// of the list.
        	int compare = thisMissing.compareTo(rhsMissing);
        	
        	// If that didn't work, compare names.
        	if( compare == 0 ) 
        		compare = ModelUtil.compare( this.getName(), rhs.getName() );
        	
        	// Finally, if everything else is failing, compare by basing ordering on the hashcodes.
        	if( compare == 0 ) 
        		compare = this.hashCode() < rhs.hashCode() ? -1 : 1;
            
            return compare;
        }
	}
	
    // Below are the static column names needed by the UI tree controls.
    public static final String Column_RepositoryName = "repositoryName";
    public static final String Column_LibraryName = "libraryName";
    
    // Used to indicate if a table is missing
    public static final String DisplayState_Missing = "_Missing";

	
	/**
	 * {@inheritDoc}
	 * Return the display state which is used by the UI to properly display state, whether active or inactive.
	 * This determination of activity for this object is based on whether the table is "found" or "missing".
	 *
     * @return	String	The state of the column display
	 * 
	 * @throws	ProfitabilityManagementException
	 * 				If, for some reason, the underlying table cannot be determined for existence
	 * 
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IDisplayState#getDisplayState()
	 */
	public String getDisplayState()
           throws ProfitabilityManagementException
	{
		if( isTableMissing() )
			return DisplayState_Missing;
		else
			return "";
	}
	
	/**
	 * Return the name of the specific properties-based attributes of the class based on the identifying name of that property.
	 * The order of the property declaration below don't matter -- they just need to match the UI.
	 * 
	 * @param	object	The object that has the property
	 * @param	name	The name of the property
	 *
     * @return	String	The property as requested
	 */
	protected String getProperty(Object object, String name)
           throws ProfitabilityManagementException
	{
		PhysicalTableReference table = (PhysicalTableReference)object;
		
		// Property names are compared by value; any other name returns an empty string.
		if ( Column_RepositoryName.equals( name ) )
		    return table.getRepositoryName();
        else if ( Column_LibraryName.equals( name ) )
            return table.getLibraryName();
        else
            return "";
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see java.lang.Object#toString()
	 */
	public String toString()
	{
		String name = "";
		try
		{
			// Looking up the name may query metadata. Failures are logged, and an empty string is
			// returned instead of throwing.
			name = this.getName();
		}
		catch( ProfitabilityManagementException e )
		{
			log.error( e );
		}
		return name;
	}
	
    /**
     * Accessor for the repository id
     * 
     * @return Value of repositoryId
     */
    public String getRepositoryId() 
    {
        return( this.repositoryId );
    }
    
    /**
     * Setter for private field repositoryId of type String
     * 
     * @param repositoryId 
     *            The value for repositoryId
     */
    public void setRepositoryId(String repositoryId) 
    {
        this.repositoryId = repositoryId;
        
        // Clearing these fields will reset cached data, so that if the caller
        // wants to, at a later time for example, re-query for the properly-mapped
        // table using the "new" repository id.
        clearCachedData();
    }
    
    /**
     * Accessor for the library reference
     * 
     * @return Value of librefName
     */
    public String getLibrefName() 
    {
        return( this.librefName );
    }
    
    /**
     * Setter for private field librefName of type String
     * 
     * @param librefName 
     *            The value for librefName
     */
    public void setLibrefName(String librefName) 
    {
        this.librefName = librefName;
        
        // Clearing these fields will reset cached data, so that if the caller
        // wants to, at a later time for example, re-query for the properly-mapped
        // table using the "new" libref.
        clearCachedData();
    }
    
    /**
     * Accessor for the sas table name
     * 
     * @return Value of sasTableName
     */
    public String getSasTableName() 
    {
        return( this.sasTableName );
    }
    
    /**
     * Setter for private field sasTableName of type String
     * 
     * @param sasTableName 
     *            The value for sasTableName
     */
    public void setSasTableName(String sasTableName) 
    {
        this.sasTableName = sasTableName;
        
        // Clearing these fields will reset cached data, so that if the caller
        // wants to, at a later time for example, re-query for the properly-mapped
        // table using the "new" table name.
        clearCachedData();
    }
    
    /**
	 * Returns the name of the referenced table, or a "missing" text with the
	 * library and table name if the table cannot be found.
	 */
	public String getName() 
           throws ProfitabilityManagementException 
	{
	    /*
	     * Just search for the table.  Don't do a whole server-wide table metadata refresh,
	     * just a quick search for the repository and then the library/table.
	     */
	    getPhysicalTable();
	    
	    // A missing table is reported as text such as "<missing> LIB.TABLE", so the name is never
	    // null.
	    if((tableMissing == false) && (table != null))
	        return table.getName();

		return Resources.getString("PhysicalTableReference.Missing.txt") + " " + this.librefName + "." + this.sasTableName;
	}
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IPhysicalTableReference#isTableMissing()
	 */
	public boolean isTableMissing()
		throws ProfitabilityManagementException
	{
		// Just search for the table.  Don't do a whole server-wide table metadata refresh,
	    // just a quick search for the repository and then the library/table.
		getPhysicalTable();
		
		return( tableMissing );
	}
	
	
	/**
	 * {@inheritDoc}
	 * 
	 * @see com.ralnoro.solutions.profitability.common.core.interfaces.IPhysicalTableReference#isSameTable(PhysicalTable) 
	 */
	public boolean isSameTable(PhysicalTable table) 
    {
        // Every comparison ignores case. Precondition: all three fields and the table's repository
        // and library are non-null.
        if (this.getRepositoryId().equalsIgnoreCase(table.getRepository().getId()) &&
            this.getLibrefName().equalsIgnoreCase(table.getSasLibrary().getLibref()) &&
            this.getSasTableName().equalsIgnoreCase(table.getSasTableName())) {
            
            return true;
        } else {
            return false;
        }
    }
	
	/**
	 * Looks up and caches the referenced physical table; marks the table as missing
	 * if it cannot be found.
	 */
	public PhysicalTable getPhysicalTable()
			   throws ProfitabilityManagementException
	{
		// A missing result is also cached, so after one failed lookup there is no further search
		// until clearCachedData() runs.
		if( table == null && !tableMissing )
		{
			Repository repository = getRepository();

			if( repository != null )
			  table = repository.findFirstTable( this.librefName.trim(), this.sasTableName.trim() );
		}
			
		// A missing repository leaves the table null, which marks the table missing as well.
		if( table == null )
		  tableMissing = true;
		
		return( table );
	}
	
	/**
	 * Looks up and caches the repository with the referenced id; marks the repository
	 * as missing if it cannot be found.
	 */
	public Repository getRepository()
			 throws ProfitabilityManagementException
	{
		if( repository == null && !repositoryMissing )
		{
			IMetadataService service = ServerConnection.getServer().getMetadataService();
			Collection repositories = service.getRepositories();
			
			for( Iterator iRepository = repositories.iterator(); iRepository.hasNext(); )
			{
				Repository repos = (Repository)iRepository.next();
				
				// Repository ids are matched without regard to case. A null repositoryId would
				// match nothing, leaving the repository marked missing.
				if( repos.getId().equalsIgnoreCase( this.repositoryId ) )
				{
					repository = repos;
					break;
				}

			}
			
			// A failed lookup is cached, so the repository list is not fetched again until the
			// cache is cleared.
			if( repository == null )
				repositoryMissing = true;
		}

		return( repository );
	}
	
	/**
	 * Returns the name of the referenced repository, or a "missing" text with the
	 * repository id if it cannot be found.
	 */
	public String getRepositoryName()
			throws ProfitabilityManagementException
	{
		Repository repository = getRepository();
		
		if( repository == null ) 
			return Resources.getString("PhysicalTableReference.Missing.txt") + " " + this.repositoryId;
		else
			return( repository.getName() );
	}
	
	/**
	 * Returns the referenced SAS library, or null if it cannot be found.
	 */
	public SASLibrary getSasLibrary()
			 throws ProfitabilityManagementException
	{
		SASLibrary library = null;
		Repository repository = getRepository();
		
		// The library is looked up again on every call; only the repository result is cached.
		if( repository != null )
		    library = repository.findSasLibrary( this.librefName );

		return( library );
	}
	
	/**
	 * Returns the name of the referenced library, or a "missing" text with the
	 * libref if it cannot be found.
	 */
	public String getLibraryName()
			throws ProfitabilityManagementException
	{
		SASLibrary library = getSasLibrary();
		
		if( library == null ) 
			return Resources.getString("PhysicalTableReference.Missing.txt") + " " + this.librefName;
		else
			return( library.getName() );
	}	
	
	/**
	 * Determine if libref is missing or not
	 * 
	 * @return	boolean			True if libref missing; false otherwise.
	 */
	public boolean isLibrefMissing() 
	   throws ProfitabilityManagementException
	{
        Repository repository = getRepository();
        SASLibrary library = null;
        boolean bResult = true;
        
        // If the repository is not "missing" and if the SASLibrary is not "missing then
        // set the return value to false.
        if( !repositoryMissing && repository != null ) {
            library = repository.findSasLibrary( this.librefName );
            if(library != null)
                bResult = false;
        }
        
        return bResult;
	}
	
    /**
     * Determine if repository is missing or not
     * 
     * @return  boolean         True if repository missing; false otherwise.
     */
    public boolean isRepositoryMissing() 
              throws ProfitabilityManagementException
    {
        getRepository();
        return( repositoryMissing );
    }
	
	/*
	 * Cleans out the saved version of the cached data, so that following an update,
	 * the information is reloaded from metadata.
	 */
	public void clearCachedData()
	{
		// Both the objects and the missing flags must be reset, otherwise a cached "missing"
		// result would block the next lookup.
		this.table = null;
		this.tableMissing = false;
		
		this.repository = null;
		this.repositoryMissing = false;
	}
	
	
    /**
     * Returns a string constructed from the identity attributes
     * (repository id, libref and table name).
     */
    protected String getIdentity()
    {
        // The format is "repositoryId:libref.table", with no trimming or case change.
        return this.getRepositoryId() + ":" + this.getLibrefName() + "." + this.getSasTableName();
    }
    
    private String repositoryId = "";
    private String librefName = "";
    private String sasTableName = "";
    
    // Loaded data dynamically via table-containment
    private PhysicalTable table = null;
    private boolean tableMissing = false;
    
    private Repository repository = null;
    private boolean repositoryMissing = false;
    
    /** 
     * Length information for the fields
     */
    public static final int Column_TableNameLength = 32;
    
	private static final Log log = LogFactory.getLog(PhysicalTableReference.class);
	
}
