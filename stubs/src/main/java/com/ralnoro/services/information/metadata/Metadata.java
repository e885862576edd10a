// Stand-in for the platform's base metadata bean over one repository object.
package com.ralnoro.services.information.metadata;

import java.rmi.RemoteException;

import com.ralnoro.services.information.RepositoryInterface;

public class Metadata implements MetadataInterface {

	protected RepositoryInterface _repository;

	protected Object _repositoryObject;

	/** How the repository object was obtained (2: created by this bean). */
	protected int _repositoryFlag;

	public Metadata() throws RemoteException {
	}

	public Metadata(Object repositoryObject) throws RemoteException {
		_repositoryObject = repositoryObject;
	}

	public Object getRepositoryEntity() throws RemoteException {
		return _repositoryObject;
	}

	public RepositoryInterface getRepository() throws RemoteException {
		return _repository;
	}

	public void setRepository(RepositoryInterface repository) throws RemoteException {
		_repository = repository;
	}
}
