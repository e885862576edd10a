package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;

/**
 * Common base for classes that administer objects in a Metadata Repository.
 */
public abstract class OMRAdminClassAbstract
{
	protected Repository repository;
	
	protected String reposId;
	protected String reposFqId;
	
	/** The Metadata Object Store */
	protected MdObjectStore store;

	// Optional attribute.
	protected String name = null;
	
	// Optional attribute.
	protected String desc = null;

	public String getDesc()
	{
		return desc;
	}

	public void setDesc( String desc )
	{
		this.desc = desc;
	}

	public String getName()
	{
		return name;
	}

	public void setName( String name )
	{
		this.name = name;
	}

	public MdObjectStore getStore()
	{
		return store;
	}

	public String getReposFqId()
	{
		return reposFqId;
	}

	public String getReposId()
	{
		return reposId;
	}

	public Repository getRepository()
	{
		return repository;
	}

	/**
	 * Set the value of repository.
	 * @param repository The repository to set.
	 */
	public void setRepository(Repository repository)
	{
		this.repository = repository;
		// The repository must be non-null, because both ids are read from it at once.
		reposId = repository.getId();
		reposFqId = repository.getFqid();
	}
	
	/**
	* Get a new  Metadata Object Store.
	*/
	protected void newStore()
	{
		store = MdObjectFactory.createObjectStore();
	} // end newStore

	/**
	 * Dispose of the Metadata Object Store.
	 */
	protected void disposeStore()
	{
		store.dispose();
	} // end disposeStore


	/**
	 * Create a Metadata object.
	 * @param newName The new name of the Object
	 * @param className Class Name of the Object to be created.
	 * @return created Open Metadata Object
	 */
	protected CMetadata createMdObject( String newName, String className )
	{
		// Uses the current store and reposId, so newStore or an assigned store and setRepository
		// must come first.
		return MdObjectFactory.createComplexMetadataObject( store, null, newName, className, reposId );
	} // end createMdObject
}
