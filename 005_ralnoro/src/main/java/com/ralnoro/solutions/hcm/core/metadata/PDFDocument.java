package com.ralnoro.solutions.hcm.core.metadata;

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
 * A document.
 * 
 * @see com.ralnoro.services.information.RepositoryInterface.createMetadata(String, String)
 * @see com.ralnoro.services.information.metadata.MetadataObject
 * 
 */
public class PDFDocument
	extends OMRDocument
	implements PDFDocumentInterface
{
	/**
	 * Fixed at 1 so serialized forms of this class keep matching across builds.
	 */
	private static final long serialVersionUID = 1L;
	/**
	 * Public type written to every new document; it is what marks a Document as a PDF document.
	 */
	private static final String PUBLIC_TYPE_NAME = "HCMPDFDocument";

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
	public PDFDocument()
		throws RemoteException
	{
		// Unlike the wrapping constructors, this one sets no compatibility range.
		super();
	}

	/**
	 * Creates a client PDFDocument object that references the server-side Document object.
	 * 
	 * @param o
	 *            server-side Document object.
	 * @throws RemoteException
	 */
	public PDFDocument(Document o)
		throws RemoteException
	{
		super(o);

		// The range must be set after super(o), since it applies to the wrapped server-side
		// object.
		setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
	}

	/**
	 * Creates an PDFDocument object from a DocumentImpl object.
	 * 
	 * @param o
	 * @throws RemoteException
	 * @see com.ralnoro.metadata.remote.Document
	 * 
	 */
	public PDFDocument(DocumentImpl o)
		throws RemoteException
	{
		super(o);

		setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
	}

	/**
	 * Creates an PDFDocument object from a DocumentImpl_Stub object.
	 * 
	 * @param o
	 * @throws RemoteException
	 * @see com.ralnoro.metadata.remote.Document
	 * 
	 */
	public PDFDocument(DocumentImpl_Stub o)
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
	public PDFDocument(RepositoryInterface repos, String name, FolderInterface parent)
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
			// No URI is set at creation; the file name is supplied later through
			// setDocumentFileName.
			Document doc = (Document) omirepository.createMetadata(name, "Document");
			doc.setPublicType(PUBLIC_TYPE_NAME);
			doc.setUsageVersion(CURRENT_VERSION.encode());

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
			logThrowable(30000, ex.getMessage(), "com.ralnoro.solutions.hcm.core.metadata.PDFDocument", ex);
			throw new RemoteException(ex.getMessage(), ex);
		}
	}

	/**
	 * @see com.ralnoro.solutions.hcm.core.metadata.PDFDocumentInterface#getDocumentFileName()
	 */
	public String getDocumentFileName()
		throws ServiceException, RemoteException
	{
		// The file name is stored in the document URI, so this returns null or empty until one is
		// set.
		return getURI();
	}

	/**
	 * @see com.ralnoro.solutions.hcm.core.metadata.PDFDocumentInterface#setDocumentFileName(String)
	 */
	public void setDocumentFileName(String name)
		throws ServiceException, RemoteException
	{
		// Overwrites the URI; the file name and the URI are the same field.
		setURI(name);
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
