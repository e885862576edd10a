/*
 * Binds an HCM Word document to a repository metadata document, either by wrapping an existing one
 * or by creating a new one. The wrapping constructors pass the document to OMRDocument and accept
 * usage versions 0.0 through 1.0. The creating constructor stamps the public type and the current
 * usage version, then may file the document in a folder. The document URI holds the Word file
 * name, which getDocumentFileName reads and setDocumentFileName writes.
 */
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
 * Java object for Word Document object in metadata.
 */
public class WordDocument extends OMRDocument implements WordDocumentInterface {
    private static final long serialVersionUID = 1;
    /**
     * Written onto new documents and returned by getType.
     */
    private static final String PUBLIC_TYPE_NAME = "HCMWordDocument";
    /**
     * These bound setCompatibility for wrapped documents, and new documents are stamped with
     * CURRENT_VERSION.
     */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);

    /**
     * Default constructor.
     *
     * @throws RemoteException
     */
    public WordDocument() throws RemoteException {
        super();
    }

    /**
     * Creates a new instance of <code>WordDocument</code>
     *
     * @param document the underlying metadata object
     * @exception RemoteException if an remoting error occurs
     */
    public WordDocument(Document document) throws RemoteException {
        super(document);
        // Compatibility against the 0.0 to 1.0 range is checked after the base class holds the
        // document; the Impl and stub forms repeat this.
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }

    /**
     * Creates a new instance of <code>WordDocument</code>
     *
     * @param document the underlying metadata object
     * @exception RemoteException if an remoting error occurs
     */
    public WordDocument(DocumentImpl document) throws RemoteException {
        super(document);
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }

    /**
     * Creates a new instance of <code>WordDocument</code>
     *
     * @param document the underlying metadata object
     * @exception RemoteException if an remoting error occurs
     */
    public WordDocument(DocumentImpl_Stub document)
        throws RemoteException {
        super(document);
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }

    /**
     * Creates a <code>WordDocument</code> object within a repository and optionally adds
     * it to a folder.
     *
     * @param repos           the repository where the object exist
     * @param name            the name of the object
     * @param folder          the folder where the new object should be
     *                        added
     * @exception RemoteException if an remoting error occurs
     * @throws IllegalArgumentException if the repository or name parameter is null
     */
    public WordDocument(RepositoryInterface repos, String name,
        FolderInterface folder) throws RemoteException {

        super();
        // The null checks run after super(), so the base object already exists when
        // IllegalArgumentException is thrown.
        if (repos == null || name == null) {
            throw new IllegalArgumentException();
        }

        try {
            // The repository must also implement OMIRepositoryInterface, otherwise the cast throws
            // a ClassCastException that is not caught here.
            OMIRepositoryInterface omirepos = (OMIRepositoryInterface) repos;
            Document document = (Document) omirepos.createMetadata(name,
                    "Document");
            // No URI is assigned at creation, so a file name is stored only once
            // setDocumentFileName is called.
            document.setPublicType(PUBLIC_TYPE_NAME);
            document.setUsageVersion(CURRENT_VERSION.encode());

            // The flags are set directly because the document was just stamped with
            // CURRENT_VERSION.
            this._isCompatible = true;
            this._isReadCompatible = true;
            this._repositoryObject = document;
            this._repositoryFlag = 2;
            setRepository(repos);

            setRepository(repos);
            if (folder != null) {
                try {
                    folder.addItem(this);
                } catch (ServiceException ex) {
                    // Rethrown so the outer handler logs a folder failure and wraps it like a
                    // creation failure.
                    throw ex;
                }
            }
        } catch (ServiceException ex) {
            logThrowable(
                30000, ex.getMessage(),
                "com.ralnoro.solutions.hcm.core.metadata.WordDocument", ex);
            // Every ServiceException from creation or filing reaches the caller as a
            // RemoteException carrying the original message and cause.
            throw new RemoteException(ex.getMessage(), ex);
        }
    }

	public String getDocumentFileName() throws ServiceException, RemoteException {
		// The file name is the document URI, so setDocumentFileName changes the URI itself.
		return this.getURI();
	}

	public void setDocumentFileName(String name) throws ServiceException, RemoteException {
		this.setURI(name);
	}

	public String getType() {
		return PUBLIC_TYPE_NAME;
	}

	@Override
	public void moveTo(FolderInterface folder) throws ServiceException,
			RemoteException {
		super.moveTo(folder);
	}

	@Override
	public void delete() throws ServiceException, RemoteException {
		super.delete();
	}
}
