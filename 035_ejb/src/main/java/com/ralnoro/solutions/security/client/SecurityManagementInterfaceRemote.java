package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.security.BaseException;

import java.util.Collection;

/**
 * The security management service: the actions (ActionDTO) that the calling user, and the groups
 * the user is in, hold on objects, one collection for each object asked about.
 */
public interface SecurityManagementInterfaceRemote {
	/** ids[i] is the id of an object of type types[i]; a trailing % matches every id it starts. */
	Collection[] getActionsForUserAndGroup(String[] ids, String[] types)
			throws BaseException;

	/** As above; users[i] and groups[i] name the user and group asked about, null for the caller. */
	Collection[] getActionsForUserAndGroup(String[] ids, String[] types, String[] users, String[] groups)
			throws BaseException;
}
