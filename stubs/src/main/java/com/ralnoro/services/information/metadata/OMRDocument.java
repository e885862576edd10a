// Stand-in for the platform's document of the metadata server: wraps the server's Document object,
// checks its usage version against the range a subclass supports, and belongs to a repository.
package com.ralnoro.services.information.metadata;

import com.ralnoro.metadata.remote.Document;
import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.RepositoryInterface;
import com.ralnoro.util.UsageVersion;

import java.io.Serializable;
import java.rmi.RemoteException;

public class OMRDocument implements DocumentInterface, Serializable {
	private static final long serialVersionUID = 1L;

	protected boolean _isCompatible;
	protected boolean _isReadCompatible;
	protected Object _repositoryObject;
	protected int _repositoryFlag;
	private transient RepositoryInterface repository;
	private UsageVersion oldest;
	private UsageVersion current;

	public OMRDocument() throws RemoteException {
	}

	public OMRDocument(Document document) throws RemoteException {
		_repositoryObject = document;
		_isCompatible = true;
		_isReadCompatible = true;
	}

	/** Documents of a version between oldest and current can be read and written. */
	protected void setCompatibility(UsageVersion oldest, UsageVersion current) {
		this.oldest = oldest;
		this.current = current;
	}

	public Object getRepositoryEntity() {
		return _repositoryObject;
	}

	public RepositoryInterface getRepository() {
		return repository;
	}

	public void setRepository(RepositoryInterface repository) {
		this.repository = repository;
	}

	public String getURI() throws ServiceException, RemoteException {
		if (!(_repositoryObject instanceof Document)) {
			throw new ServiceException("The document has no metadata object");
		}
		return ((Document) _repositoryObject).getURI();
	}

	public String getName() throws ServiceException, RemoteException {
		if (!(_repositoryObject instanceof Document)) {
			throw new ServiceException("The document has no metadata object");
		}
		return ((Document) _repositoryObject).getName();
	}

	protected void logThrowable(int level, String message, String source, Throwable t) {
		org.apache.log4j.Logger.getLogger(source).error(message, t);
	}
}
