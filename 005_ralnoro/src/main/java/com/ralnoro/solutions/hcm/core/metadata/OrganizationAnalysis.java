package com.ralnoro.solutions.hcm.core.metadata;

import com.ralnoro.entities.GUID;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.metadata.remote.impl.DocumentImpl_Stub;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.OMRDocument;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;

/**
 * This class represents an organizational analysis
 * 
 * @see com.ralnoro.services.information.RepositoryInterface.createMetadata(String, String)
 * @see com.ralnoro.services.information.metadata.MetadataObject
 * 
 */
public class OrganizationAnalysis
	extends OMRDocument
	implements OrganizationAnalysisInterface
{
	/**
	 * Fixed at 1 so serialized forms of this class keep matching across builds.
	 */
	static final long serialVersionUID = 1L;
	/**
	 * Public type written to every new document; it is what marks a Document as an
	 * OrganizationAnalysis.
	 */
	private static final String PUBLIC_TYPE_NAME = "OrganizationAnalysis";

	//Compatibility
	public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);
	/**
	 * Wrapped documents are accepted from usage version 0.0 up to this one; new documents are
	 * stamped with it.
	 */
	public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

	/**
	 * Default Constructor
	 * 
	 * @throws RemoteException
	 */
	public OrganizationAnalysis()
		throws RemoteException
	{
		// Unlike the wrapping constructors, this one sets no compatibility range.
		super();
	}

	/**
	 * Creates a client OrganizationAnalysis object that references the server-side Document object.
	 * 
	 * @param o
	 *            server-side Document object.
	 * @throws RemoteException
	 */
	public OrganizationAnalysis(Document o)
		throws RemoteException
	{
		super(o);

		// The range must be set after super(o), since it applies to the wrapped server-side
		// object.
		setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
	}

	/**
	 * Creates an OrganizationAnalysis object from a DocumentImpl object.
	 * 
	 * @param o
	 * @throws RemoteException
	 * @see com.ralnoro.metadata.remote.Document
	 * 
	 */
	public OrganizationAnalysis(DocumentImpl o)
		throws RemoteException
	{
		super(o);

		setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
	}

	/**
	 * Creates an OrganizationAnalysis object from a DocumentImpl_Stub object.
	 * 
	 * @param o
	 * @throws RemoteException
	 * @see com.ralnoro.metadata.remote.Document
	 * 
	 */
	public OrganizationAnalysis(DocumentImpl_Stub o)
		throws RemoteException
	{
		super(o);

		setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
	}

	/**
	 * Creates a DocumentInterface object in the given repository. The document can optionally be added to the given
	 * folder.
	 * 
	 * @see com.ralnoro.services.information.metadata.PublicTypes#DOCUMENT
	 * @param repos
	 *            repository to create the document in
	 * @param name
	 *            name of the document in the repository
	 * @param parent
	 *            folder to add the document to. If null then the document will not be added to a folder.
	 * @exception RemoteException
	 */
	public OrganizationAnalysis(RepositoryInterface repos, String name, FolderInterface parent)
		throws RemoteException
	{
		// Null checks run before any repository call, so bad arguments create nothing on the
		// server.
		super();

		if (repos == null || name == null)
		{
			throw new IllegalArgumentException();
		}

		try
		{
			// The repository must be an OMIRepositoryInterface; any other implementation fails
			// here with ClassCastException.
			OMIRepositoryInterface omirepository = (OMIRepositoryInterface) repos;
			// The server-side type is always "Document"; only the public type below tells the
			// kinds apart.
			Document doc = (Document) omirepository.createMetadata(name, "Document");
			doc.setPublicType(PUBLIC_TYPE_NAME);
			doc.setUsageVersion(CURRENT_VERSION.encode());

			//generate unique GUID for Object
			String guid = GUID.newGUID();
			// The URI holds a fresh GUID, which getDocumentId later returns as this analysis's id.
			doc.setURI(guid);

			// Launch with compatability.
			_isCompatible = true;
			// New documents are compatible by construction, so both read and write flags start
			// true.
			_isReadCompatible = true;

			// The wrapper is bound to the new server object before setRepository and the folder
			// add, which act on it.
			_repositoryObject = doc;
			_repositoryFlag = 2;

			setRepository(repos);

			setRepository(repos);

			// if a folder is given, add object to folder
			if (parent != null)
			{
				try
				{
					// Add it to the folder, if it is not null
					parent.addItem(this);
				}
				catch (ServiceException jsce)
				{
					throw jsce;
				}
			}

		}
		catch (ServiceException ex)
		{
			// A ServiceException here is logged and rethrown as a RemoteException.
			logThrowable(30000, ex.getMessage(),
				"com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysis", ex);
			throw new RemoteException(ex.getMessage(), ex);
		}
	}

	/**
	 * @see com.ralnoro.solutions.hcm.core.metadata.OrganizationAnalysisInterface#getDocumentId()
	 */
	public String getDocumentId()
		throws ServiceException, RemoteException
	{
		// Returns the GUID assigned at creation, or whatever URI a wrapped document carries.
		return getURI();
	}

	/**
	 * This method returns the public type of the current object.
	 * 
	 * @see com.ralnoro.services.information.metadata.DocumentInterface#getType()
	 */
	public String getType()
	{
		// Constant, independent of what the server object's public type currently is.
		return PUBLIC_TYPE_NAME;
	}

	/**
	 * Adds no behaviour; it only delegates to OMRDocument.
	 */
	@Override
	public void moveTo(FolderInterface fi)
		throws ServiceException, RemoteException
	{
		super.moveTo(fi);
	}

	/**
	 * Adds no behaviour; it only delegates to OMRDocument.
	 */
	@Override
	public void delete()
		throws ServiceException, RemoteException
	{
		super.delete();
	}
}
