/*
 * Removes the rows of a user or of a group from SAS_USER_X_GROUP_X_JUMP. Both public methods pass
 * one statement and a code to delete, which maps SQL failures through
 * ActionManagerDelegate.failure.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.security.SecurityDataException;

import java.sql.SQLException;

/**
 * Client of the jumps of users in groups (SAS_USER_X_GROUP_X_JUMP) in the solutions database.
 */
public class UserGroupJumpDelegate {

	/** Removes the jumps of the user in all groups. */
	public void deleteGroups(String user) throws SecurityDataException {
		delete("DELETE FROM SAS_USER_X_GROUP_X_JUMP WHERE USER_CD = ?", user);
	}

	/** Removes the jumps of all users in the group. */
	public void deleteGroupsByGroup(String group) throws SecurityDataException {
		delete("DELETE FROM SAS_USER_X_GROUP_X_JUMP WHERE GROUP_CD = ?", group);
	}

	private void delete(String sql, String code) throws SecurityDataException {
		try {
			// The count of removed rows is ignored, so a code with no jumps is not an error.
			SolutionsDatabase.update(sql, code);
		} catch (SQLException e) {
			throw ActionManagerDelegate.failure("Cannot remove the group jumps of " + code, e);
		}
	}
}
