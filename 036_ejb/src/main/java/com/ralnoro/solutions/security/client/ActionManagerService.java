/*
 * Contract for reading and changing the actions that users and groups hold on objects.
 * ActionManagerWebDelegate implements it over the solutions database. There, each batch call
 * handles its array in order and stops at the first failure.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/**
 * The actions (permissions) that users and groups hold on objects: read by object, created,
 * updated and removed.
 */
public interface ActionManagerService {

	/** For each given action, the actions of its kind (user or group) on its object. */
	Collection[] getActionsByObjTypeAndObjId(ActionDTO[] actions, SecurityContext security)
			throws ClientException, RemoteException;

	/** The actions of the given action's kind (user or group) on its object. */
	Collection getActionsByObjTypeAndObjId(ActionDTO action, SecurityContext security)
			throws ClientException, RemoteException;

	/**
	 * ActionManagerWebDelegate inserts each action in turn and returns the array it was given.
	 */
	ActionDTO[] createAction(ActionDTO[] actions, SecurityContext security) throws ClientException, RemoteException;

	/**
	 * Only the permissions change; the user or group code and the object id select the row.
	 */
	ActionDTO[] updateAction(ActionDTO[] actions, SecurityContext security) throws ClientException, RemoteException;

	void removeAction(ActionDTO[] actions, SecurityContext security)
			throws ClientException, RemoteException, SecurityDataException;
}
