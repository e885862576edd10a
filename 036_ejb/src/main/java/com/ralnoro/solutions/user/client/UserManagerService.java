package com.ralnoro.solutions.user.client;

import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.util.Collection;

/**
 * The users of the solutions, as the client sees them.
 */
public interface UserManagerService {

	/** Every user ({@link UserDTO}s). */
	Collection getAllUser(SecurityContext security) throws UserDataException;

	/** The user of that id, or null. */
	UserDTO getUser(String user, SecurityContext security) throws UserDataException;

	/**
	 * The users ({@link UserDTO}s) whose id holds the user text or whose name holds the name text (all for
	 * no text), at most maxResults. The roles are the platform's, which the solutions database does not
	 * hold: they narrow nothing here.
	 */
	Collection getUsers(int[] roles, String user, String userNm, Boolean caseSensitive, Integer maxResults,
			SecurityContext security) throws UserDataException;
}
