/*
 * Wraps a remote metadata Document in a Metadata bean; every constructor only hands its argument
 * to the Metadata superclass, and getURI reads the value back through getRepositoryEntity.
 */
package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.metadata.remote.Document;
import com.ralnoro.metadata.remote.impl.DocumentImpl;
import com.ralnoro.services.information.metadata.Metadata;

import java.rmi.RemoteException;

/**
 * A metadata document bean over a remote metadata Document.
 */
public class OMRDocument extends Metadata implements DocumentInterface {

	public OMRDocument() throws RemoteException {
	}

	public OMRDocument(Object object) throws RemoteException {
		super(object);
	}

	public OMRDocument(Document document) throws RemoteException {
		super(document);
	}

	public OMRDocument(DocumentImpl impl) throws RemoteException {
		super(impl);
	}

	/**
	 * The URI the document points at.
	 */
	public String getURI() throws RemoteException {
		// The cast throws ClassCastException when the held entity is not a Document.
		return ((Document) getRepositoryEntity()).getURI();
	}
}
