package com.ralnoro.solutions.services.information.metadata;

import com.ralnoro.services.ServiceException;
import com.ralnoro.services.information.metadata.MetadataInterface;

import java.rmi.RemoteException;
import java.util.Map;

/**
 * A directive kept in the metadata.
 */
public interface DirectiveInterface extends MetadataInterface {

	/**
	 * The directive's "Properties" (a map of "set.property" to value) and "Parameters" (a list of
	 * DirectiveParameter).
	 */
	Map getInformationMap() throws RemoteException, ServiceException;
}
