package com.ralnoro.solutions.user.client;

import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collection;

/**
 * The user groups of the solutions, as the client sees them.
 */
public interface GroupManagerService {

	/** Every group ({@link GroupDTO}s). */
	Collection getAllGroup(SecurityContext security) throws UserDataException;

	/** The group of that id, or null. */
	GroupDTO getGroup(String group, SecurityContext security) throws UserDataException;

	/** The groups whose id holds the group text or whose name holds the name text (all for no text), at most maxResults. */
	Collection getGroups(String group, String groupName, Boolean caseSensitive, Integer maxResults, SecurityContext security)
			throws UserDataException;
}
