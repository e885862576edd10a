/*
 * Wraps a repository Document that is tied to a stored process, and forwards parameter, execution
 * and result calls to a service object built from that stored process. getStoredProcess follows
 * the document's first source transformation and caches what it finds. getServiceObject builds the
 * service object from that stored process with the repository user's session context and caches it
 * until execute destroys it. getPDFFileURI likewise resolves and caches the first associated
 * document. Each public delegate except getStoredProcessID catches its exceptions, logs a warning
 * through the repository user's logger and returns null, false or 0 instead.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.entities.AttributeGroupInterface;
import com.ralnoro.metadata.remote.AssociationList;
import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.services.information.Factory;
import com.ralnoro.services.information.OMIRepositoryInterface;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.services.information.metadata.FolderInterface;
import com.ralnoro.services.information.metadata.MetadataInterface;
import com.ralnoro.services.logging.LoggerInterface;
import com.ralnoro.services.storedprocess.WebDAVPackagePRResultHints;
import com.ralnoro.services.storedprocess.metadata.StoredProcess;
import com.ralnoro.services.storedprocess.metadata.StoredProcessInterface;
import com.ralnoro.services.user.UserContextInterface;

import java.rmi.RemoteException;
import java.util.Map;

public class StoredProcessDocument
    extends OMRDocument
    implements StoredProcessDocumentInterface
{
    /**
     * Cached by getStoredProcess; stays null until a StoredProcessInterface bean has been
     * resolved.
     */
    private StoredProcessInterface _storedProcess;
    /**
     * Set lazily by getServiceObject and reset to null by execute, so the next call after an
     * execution builds a new service object.
     */
    private com.ralnoro.services.storedprocess.StoredProcessInterface _serviceObject;
    /**
     * Cached associated document whose URI getPDFFileURI returns on later calls without another
     * repository lookup.
     */
    private OMRDocument _pdf;

    public StoredProcessDocument() throws RemoteException 
    {
    }

    public StoredProcessDocument(Object object) 
        throws RemoteException
    {
        super(object);
    }

    public StoredProcessDocument(Document document)
        throws RemoteException
    {
        super(document);
    }

    public StoredProcessDocument(DocumentImpl impl)
        throws RemoteException
    {
        super(impl);
    }

    public StoredProcessDocument(RepositoryInterface repository, String name,
                                 FolderInterface folder)
        throws RemoteException
    {
        // The folder may be null, in which case the new document is simply not filed anywhere.
        if (repository == null || name == null)
            throw new IllegalArgumentException();
        // The cast reads the repository argument, because setRepository is only called below.
        OMIRepositoryInterface omiRepository = (OMIRepositoryInterface) repository;
        try {
            _repositoryObject = (Document) omiRepository.createMetadata(name,
                "Document");
            _repositoryFlag = 2;
            // Set the repository
            setRepository(repository);
            // Insert the document into the folder.
            if (folder != null) {
                try {
                    // A failure to file the document is swallowed, so the document still exists
                    // unfiled; failures in creation or setRepository are logged instead.
                    folder.addItem(this);
                }
                catch (Exception _e) {}
            }
        }
        catch (Exception _e) {
            this.logError(_e);
        }
    }

    public String getPDFFileURI()
        throws RemoteException
    {
        if (_pdf != null) {
            return _pdf.getURI();
        }
        try {
            AssociationList _l = ((Document) _repositoryObject).
                getDocuments(true);
            // Retrieve the associated document.
            Factory _pi = new Factory();
            Object _o = _l.get(0);
            // The Factory maps the raw association entry to a metadata bean; when it maps to
            // nothing, the entry is wrapped as an OMRDocument directly.
            MetadataInterface _mi = _pi.process(_o);
            // If no bean could be found, create a document instance no matter what object we have.
            if (_mi == null) {
                _mi = new OMRDocument((Document) _o);
            }
            // The resolved bean shares this document's repository, so its own lookups and logging
            // use the same user context.
            _mi.setRepository(_repository);
            // Only an OMRDocument is cached; a bean of any other type yields null here and the
            // lookup runs again on the next call.
            if (_mi instanceof OMRDocument) {
                _pdf = (OMRDocument) _mi;
                return _pdf.getURI();
            }
            return null;
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return null;
    }

    public void setParameterValues(Map values)
        throws RemoteException
    {
        try {
            this.getServiceObject().setParameterValues(values);
        }
        catch (Exception _e) {
            this.logError(_e);
        }
    }

    public boolean hasParameters()
        throws RemoteException
    {
        try {
            return this.getServiceObject().hasParameters();
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return false;
    }

    public AttributeGroupInterface getAttributeGroup()
        throws RemoteException
    {
        try {
            return this.getServiceObject().getAttributeGroup();
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return null;
    }

    public String execute()
        throws RemoteException
    {
        String _ret = null;
        try {
            // The log text read from the execution result is what this method returns.
            _ret = this.getServiceObject().execute(
                true, null, false,
                null).readSASLog(1, -1);
            // Destroy the service object after execution.
            this.getServiceObject().destroy();
            // Clearing the cache after destroy makes the next delegate call create a fresh service
            // object; if execution throws, destroy is skipped and the old object stays cached.
            _serviceObject = null;
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return _ret;
    }

    public String getCollectionName()
        throws RemoteException
    {
        String _ret = null;
        try {
            // The hints object at index 1 must be a WebDAVPackagePRResultHints; any other type
            // throws ClassCastException, which is logged and leaves the result null.
            _ret = ((WebDAVPackagePRResultHints)
                this.getServiceObject().getResultHintsInstance(
                1))
                .getCollectionInPR();
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return _ret;
    }

    public int getResultType()
        throws RemoteException
    {
        // Stays 0 when the service object cannot be obtained or the call throws.
        int _ret = 0;
        try {
            _ret = this.getServiceObject().getResultType();
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return _ret;
    }

    public String getStoredProcessID()
        throws RemoteException
    {
        return getStoredProcess().getReposId();
    }

    private StoredProcessInterface getStoredProcess()
        throws RemoteException
    {
        if (_storedProcess != null)
            return _storedProcess;

        try {
            AssociationList _l = ((Document) _repositoryObject).
                getSourceTransformations(true);
            // Retrieve the STP object.
            Factory _pi = new Factory();
            // With no source transformation, _storedProcess stays null and the lookup repeats on
            // every call.
            if (!_l.isEmpty()) {
                Object _o = _l.get(0);
                Object _mi = _pi.process(_o);
                // If no bean could be found, create an STP instance no matter what object we have.
                if (_mi == null) {
                    // When the Factory finds no bean, the raw object is wrapped as a StoredProcess
                    // anyway.
                    _mi = new StoredProcess(_o);
                }
                ((MetadataInterface) _mi).setRepository(_repository);
                if (_mi instanceof StoredProcessInterface) {
                    _storedProcess = (StoredProcessInterface) _mi;
                }
            }
            return _storedProcess;
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return null;
    }

    private com.ralnoro.services.storedprocess.StoredProcessInterface getServiceObject()
        throws RemoteException
    {
        if (_serviceObject != null)
            return _serviceObject;

        try {
            // A failure here is logged and null is returned, so callers' method calls on the
            // result throw and end in their own catch blocks.
            _serviceObject = this.getStoredProcess().
                newServiceObject(this.getRepository().
                                 getUserContext().getSessionContext());
            return _serviceObject;
        }
        catch (Exception _e) {
            this.logError(_e);
        }
        return null;
    }

    private void logError(Exception exception)
        throws RemoteException
    {
        // Without a user context or a logger the warning is dropped silently.
        UserContextInterface _uc = this._repository.getUserContext();
        if (_uc != null) {
            LoggerInterface _li = _uc.getLogger();
            if (_li != null)
                _li.warn(
                    "Exception accessing metadata.",
                    "com.ralnoro.solutions.services.information.metadata.StoredProcessDocument",
                    exception);
        }
    }
}
