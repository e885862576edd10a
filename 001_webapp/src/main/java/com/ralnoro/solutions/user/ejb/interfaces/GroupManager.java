package com.ralnoro.solutions.user.ejb.interfaces;

import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.util.Collection;

/** The groups of users. */
public interface GroupManager {

	/** The ids of the users of the group. */
	Collection getUsersForGroup(String groupId, SecurityContext security) throws RemoteException;
}
