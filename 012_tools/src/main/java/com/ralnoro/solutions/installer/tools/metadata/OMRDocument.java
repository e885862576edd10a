package com.ralnoro.solutions.installer.tools.metadata;

import com.ralnoro.metadata.CMetadata;
import com.ralnoro.metadata.Document;
import com.ralnoro.metadata.MdException;
import com.ralnoro.metadata.MdObjectFactory;
import com.ralnoro.metadata.MdObjectStore;
import com.ralnoro.solutions.installer.tools.res.RB;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Map;

/**
 * Creates Documents in the Metadata Repository.
 */
public class OMRDocument
{
	private Repository repository;
	private String reposId;
	private String reposFqId;
	private MdObjectStore store;
	private String name = null;
	private String textRole = null;
	private String uri = null;
	
	public OMRDocument()
	{
		super();
	} // end constructor
	
	public OMRDocument( Repository repos )
	{
		super();
		setRepository( repos );
	}
	
	/**
	 * @param repos Repository to create documents in.
	 */
	public void setRepository( Repository repos )
	{
		repository = repos;
		reposId = repository.getId();
		reposFqId = repository.getFqid();
	} // end setRepository
	
	public void setName(final String name)
	{
		this.name = name;
	}

	public void setTextRole(final String textRole)
	{
		this.textRole = textRole;
	}

	public void setUri(final String uri) throws MdException
	{
		this.uri = uri;
	}

	public void newSetinitLocation() throws MdException
	{
		// A non-empty uri is required before the setinit document is created.
		if( this.uri == null || this.uri.equals( "" ) )
		{
			final String msg = RB.formatString("Common.AttributeRequired.fmt.txt","uri");
			throw new MdException( msg );
		} // end if
		
		// All the work happens in the inner constructor; the instance itself is not kept.
		new NewSetinitLocation();
	} // end newSetinitLocation
	
	protected abstract class AbstractDocument
	{
		private Document documentObject;
		
		protected Document getDocumentObject()
		{
			return documentObject;
		}

		protected void setDocumentObject( Document documentObject )
		{
			this.documentObject = documentObject;
		}


		protected void setTextRole()
		{
			if (OMRDocument.this.textRole != null)
			{
				documentObject.setTextRole(OMRDocument.this.textRole);
			}
		}
		
		
		protected void setURI() 
			throws MdException
		{
			if (OMRDocument.this.uri != null)
			{
				documentObject.setURI(OMRDocument.this.uri);
			}
		}
		
		
		protected void updateMetadataAll()
			throws MdException
		{
			documentObject.updateMetadataAll();
		}
		
		
		protected boolean checkDocument( final String docName) throws MdException
		{
			// Existence is checked by document name across the repository, and an existing
			// document is left unchanged even if its uri differs.
			Map documents = Utility.getObjectMap(OMRDocument.this.repository, "Document");
			return documents.containsKey(docName);
		}
	} // end AbstractDocument
	
    protected class NewSetinitLocation extends AbstractDocument
	{
    	protected static final String docName = "SAS Setinit Location";
    	protected static final String docRole = "setinit";
    	
    	
    	protected NewSetinitLocation() throws MdException
		{
			super();
			
			// Overwrites the outer name and textRole, so any values set earlier are replaced by
			// the fixed setinit values.
			OMRDocument.this.name = docName;
			OMRDocument.this.textRole = docRole;
			
			if (!checkDocument(OMRDocument.this.name))
			{
				// Uses a store scoped to this creation only. If any step throws, disposeStore is
				// skipped and the store stays open.
				newStore();
				setDocumentObject((Document) createMdObject(OMRDocument.this.name, "Document"));
				setTextRole();
				setURI();
				updateMetadataAll();
				disposeStore();
			}
		}
		

		protected void setURI()	throws MdException
		{
			try
			{
				// The URL is built only to validate the uri, and a malformed value is rethrown as
				// MdException before anything is set.
				new URL(OMRDocument.this.uri);
			}
			catch (MalformedURLException e)
			{
				throw new MdException(e);
			}
			super.setURI();
		}
	}
	
	
	/**
	 * Create an Open Metadata Object from a class name
	 *
	 * @param name The name of the Object
	 * @param className Class Name of the Object to be created.
	 *
	 * @return An Open Metadata Object.
	 */
	protected CMetadata createMdObject( String name, String className )
	{
		CMetadata mdObject = MdObjectFactory.createComplexMetadataObject( store, null, name, className,
			reposId );
		return mdObject;
	} // end createMdObject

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
	 * Get the value of name.
	 * @return The name
	 */
	protected String getName()
	{
		return this.name;
	}


	/**
	 * Get the value of reposFqId.
	 * @return The reposFqId
	 */
	protected String getReposFqId()
	{
		return this.reposFqId;
	}


	/**
	 * Get the value of reposId.
	 * @return The reposId
	 */
	protected String getReposId()
	{
		return this.reposId;
	}


	/**
	 * Get the value of repository.
	 * @return The repository.
	 */
	protected Repository getRepository()
	{
		return this.repository;
	}


	/**
	 * Get the value of store.
	 * @return The store
	 */
	protected MdObjectStore getStore()
	{
		return this.store;
	}


	/**
	 * Get the value of textRole.
	 * @return The textRole
	 */
	protected String getTextRole()
	{
		return this.textRole;
	}


	/**
	 * Get the value of uri.
	 * @return The uri
	 */
	protected String getUri()
	{
		return this.uri;
	}   
} // end OMRDocument
