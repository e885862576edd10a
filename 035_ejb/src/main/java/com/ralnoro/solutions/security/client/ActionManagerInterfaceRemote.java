/*
 * Batch operations on action records: each call takes an array of ActionDTO and handles all of
 * them in one request.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;

import java.rmi.RemoteException;

/**
 * The action manager service: creates, updates, copies and removes the actions of users and
 * groups on objects.
 */
public interface ActionManagerInterfaceRemote {
	/**
	 * Fails with ClientException, while the update and remove calls fail with
	 * SecurityDataException; the last two methods declare no RemoteException.
	 */
	ActionDTO[] createAction(ActionDTO[] actions) throws RemoteException, ClientException;

	ActionDTO[] updateAction(ActionDTO[] actions) throws RemoteException, SecurityDataException;

	void removeAction(ActionDTO[] actions) throws RemoteException, SecurityDataException;

	/** Removes every action on the objects the given actions name. */
	void removeAllActions(ActionDTO[] actions) throws SecurityDataException;

	/** Gives each target object (tgtActions[i]) the actions held on the source object (srcActions[i]). */
	void copyActions(ActionDTO[] srcActions, ActionDTO[] tgtActions) throws SecurityDataException;
}
