package com.ralnoro.solutions.spm.core.metadata;

import com.ralnoro.entities.GUID;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.util.UsageVersion;

import java.rmi.RemoteException;

/**
 * Class SPMProject represents a specialized form of OMR Document object. Use this class to
 * define a metadata object that represents a Scorecard Project. 
 */
public class SPMProject extends com.ralnoro.services.information.metadata.OMRDocument implements com.ralnoro.solutions.spm.core.metadata.SPMProjectInterface {
    
    /**
     * Serialization version for this class.
     */
    static final long serialVersionUID = 1;

    /**
     * Oldest usage version this class accepts when it wraps an existing document.
     */
    public static final UsageVersion OLDEST_VERSION = new UsageVersion(0, 0);
    /**
     * Usage version stamped on new documents and used as the upper compatibility bound.
     */
    public static final UsageVersion CURRENT_VERSION = new UsageVersion(1, 0);
    /**
     * Public type written to new documents and returned by getType.
     */
    public static final String PUBLIC_TYPE_SPMProject = "SPMProject";
    
    /**
     * Creates an empty project object.
     */
    public SPMProject()
            throws RemoteException {
    }
    
    /**
     * Creates an object representing the specified metadata document.
     * 
     * @param document      The document that backs this object.
     */
    public SPMProject(com.ralnoro.metadata.remote.Document document)
            throws java.rmi.RemoteException {
        // Wraps an existing document, then records which usage versions this class can read.
        super(document);
        // Must follow super so compatibility is checked against the wrapped document.
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }
    
    /**
     * Creates an object representing the specified metadata document.
     * 
     * @param documentImpl      The document that backs this object.
     */
    public SPMProject(com.ralnoro.metadata.remote.impl.DocumentImpl documentImpl)
            throws java.rmi.RemoteException {
        super(documentImpl);
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }
    /**
     * Creates an object representing the specified metadata document.
     * 
     * @param documentImpl      The document that backs this object.
     */
    public SPMProject(com.ralnoro.metadata.remote.impl.DocumentImpl_Stub documentImpl)
            throws java.rmi.RemoteException {
        super(documentImpl);
        setCompatibility(OLDEST_VERSION, CURRENT_VERSION);
    }
    
    /**
     * Creates a new project document in the repository.
     * @param repos The OMI repository in which the document is created
     * @param name The name for the new document
     * @param parent The folder to add the new document to, or null
     */
    public SPMProject(RepositoryInterface repos, String name, FolderInterface parent) throws RemoteException {
        // Builds a brand-new document rather than wrapping one, so the compatibility fields are
        // set by hand below.
        super();
        com.ralnoro.metadata.remote.Document doc = null;
        // Both the repository and the name are required. If either is null, no document is created
        // and IllegalArgumentException is thrown.
        if (repos != null && name != null) {
            try {
                // The repository must be an OMI repository; any other implementation fails this
                // cast with ClassCastException.
                com.ralnoro.services.information.OMIRepositoryInterface omirepository = (com.ralnoro.services.information.OMIRepositoryInterface) repos;
                doc = (com.ralnoro.metadata.remote.Document) omirepository.createMetadata(name, "Document");
                doc.setPublicType(PUBLIC_TYPE_SPMProject);
                doc.setUsageVersion(CURRENT_VERSION.encode());
                // A fresh GUID becomes the document URI, which getDocumentId later returns.
                String guid = GUID.newGUID();
                doc.setURI(guid);
                // A new document is written at CURRENT_VERSION, so it counts as both compatible
                // and read-compatible without a version check.
                _isCompatible = true;
                _isReadCompatible = true;
                _repositoryObject = doc;
                _repositoryFlag = 2;
                setRepository(repos);
                setRepository(repos);
                if (parent != null) {
                    try {
                        // Adding the document to the folder is best effort. A ServiceException
                        // here leaves the document created but outside the folder.
                        parent.addItem(this);// add the document to the parent folder
                    } catch(ServiceException e) {
                        // ignored
                    }
                }
            } catch(ServiceException e) {
                // A failure while creating the document is logged and then passed to the caller
                // as a RemoteException.
                logThrowable(30000, e.getMessage(), "com.ralnoro.solutions.spm.core.metadata.SPMProject", e);
                throw new RemoteException(e.getMessage(), e);
            }
        } else {
            throw new IllegalArgumentException();
        }
    }
    
    public String getDocumentId() throws com.ralnoro.services.ServiceException, java.rmi.RemoteException {
        // The project id is the document URI, which is a GUID for projects created by this class.
        return getURI();
    }
    
    /**
     * Always the fixed public type, whatever the backing document holds.
     */
    public String getType() {
        return PUBLIC_TYPE_SPMProject;
    }
     
    @Override
    public void moveTo(FolderInterface fi) throws ServiceException, RemoteException {
        super.moveTo(fi);
    }
    
    @Override
    public void delete() throws ServiceException, RemoteException {
        super.delete();
    }
}
