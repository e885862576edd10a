package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;

import java.util.List;

/**
 * Metadata Search using a Metadata Repository
 */
public class MetadataSearch
{
	/** The Metadata Repository */
	private Repository repository;

	/** The Metadata Repository Id */
	private String reposId;

	/** The Metadata Repository fully qualified Id */
	private String reposFqId;

	/** The Metadata Object Store */
	protected MdObjectStore store;

	/** The seachable items in <SearchOption> format */
	private String search = null;
	
	/** The type of Metadata to search for */
	private String type = null;
	
	/** Use findMetadataObjects instead of getMetadataObjects for the search */
	private boolean searchup;
	
	private String templates = null;

	/**
	 * Constructor
	 *
	 * WARNING!
	 * The setRepository() method must be called PRIOR
	 * to calling the searchMetadata() method.
	 */
	public MetadataSearch()
	{
		super();
	} // end constructor
	
	/**
	 * Constructor
	 * @param repos Repository to be searched.
	 */
	public MetadataSearch( Repository repos )
	{
		super();
		repository = repos;
		reposId = repository.getId();
		reposFqId = repository.getFqid();
	} // end constructor
	
	/**
	 * Set the Respository to be searched.
	 * @param repos Repository object to be searched.
	 */
	public void setRepository( Repository repos )
	{
		repository = repos;
		reposId = repository.getId();
		reposFqId = repository.getFqid();
	} // end setRepository
	
	/**
	 * @return the search text
	 */
	public String getSearch()
	{
		return search;
	}
	/**
	 * Set the text to search for.
	 * @param search: search text
	 */
	public void setSearch(String search)
	{
		this.search = search;
	}
	/**
	 * @return the searchup
	 */
	public boolean isSearchup()
	{
		return searchup;
	}
	/**
	 * @param searchup the searchup to set
	 */
	public void setSearchup(boolean searchup)
	{
		this.searchup = searchup;
	}
	/**
	 * @return the templates
	 */
	public String getTemplates()
	{
		return templates;
	}
	/**
	 * @param templates the templates to set
	 */
	public void setTemplates(String templates)
	{
		this.templates = templates;
	}
	/**
	 * @return the type
	 */
	public String getType()
	{
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type)
	{
		this.type = type;
	}
	/**
	 * @return the reposFqId
	 */
	public String getReposFqId()
	{
		return reposFqId;
	}
	/**
	 * @return the reposId
	 */
	public String getReposId()
	{
		return reposId;
	}

	/**
	 * Search for repository metadata based on the search string provided.
	 *
	 * @exception MdException if the search fails.
	 */
	public List searchMetadata() throws MdException
	{
        // Each search opens a new store and replaces the field without disposing of the previous
        // one; the caller disposes of it with disposeStore.
        newStore();
        // The search text is inserted without escaping, so a double quote inside it would break
        // the attribute.
        String xmlSelect = "<XMLSELECT search=\"" + search + "\" />";
        // The default template is built for this search only and is not stored in the field,
        // so later searches follow the current type.
        String searchTemplates = templates;
        if (searchTemplates == null || searchTemplates.equals(""))
        {
        	searchTemplates = "<TEMPLATES><" + type +" Id=\"\" Name=\"\" Desc=\"\" /></TEMPLATES>";
        }
        List foundObjects = null;
        // searchup chooses the find variant instead of get, as the field comment describes.
        if( searchup  )
        {
           foundObjects = Utility.findMetadataObjects(store, reposFqId, type, xmlSelect, searchTemplates );
        }
        else
        {
  			foundObjects = Utility.getMetadataObjects( store, reposFqId, type, xmlSelect, searchTemplates );
        }
        return foundObjects;
	} // end searchMetadata
   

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
   public void disposeStore()
   {
	   // Throws NullPointerException if searchMetadata has not run, because the store is created
	   // only there.
	   store.dispose();
   } // end disposeStore
   
} // end MetadataSearch
