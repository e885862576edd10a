/*
 * Service contract for the dimension members granted to users, using numeric dimension and member
 * ids. UserXMemberDTO holds those ids as strings, and its setMember converts an int id.
 */
package com.ralnoro.solutions.user.client;

import com.ralnoro.solutions.user.dto.UserXMemberDTO;
import com.ralnoro.solutions.user.util.UserDataException;

import java.util.Collection;

/**
 * The user manager service: the dimension members granted to users.
 */
public interface UserManagerInterfaceRemote {
	/** The grants of the member of the dimension (by ids). */
	Collection<UserXMemberDTO> getUserXMemberByMember(int dimension, int member) throws UserDataException;

	/**
	 * Stores one grant as the given DTO describes it.
	 */
	void createUserXMember(UserXMemberDTO userXMember) throws UserDataException;

	/**
	 * Grants the members of the target dimension to the users that hold the same members of the
	 * source dimension.
	 */
	void copyUserXMembers(Integer srcDimension, Integer[] members, Integer tgtDimension, int options)
			throws UserDataException;
}
