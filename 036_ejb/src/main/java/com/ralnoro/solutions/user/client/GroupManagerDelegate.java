/*
 * Reads groups and group memberships, and removes memberships, in the solutions database. Group
 * lookups use the rows and search helpers of UserManagerDelegate, so a group search loads every
 * group ordered by code and filters in memory. Membership reads append a WHERE clause to one fixed
 * SELECT and build a UserXGroupDTO from the three columns of each row. SQL failures become
 * UserDataExceptions.
 */
package com.ralnoro.solutions.user.client;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.user.dto.GroupDTO;
import com.ralnoro.solutions.user.dto.UserXGroupDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Client of the groups (SAS_GROUP) and the group memberships (SAS_USER_X_GROUP) in the solutions database.
 */
public class GroupManagerDelegate {

	public Collection getAllGroup(SecurityContext security) throws UserDataException {
		// With no text and a case-insensitive match, search returns every group with no limit.
		return getGroups(null, null, Boolean.FALSE, null, security);
	}

	public GroupDTO getGroup(String group, SecurityContext security) throws UserDataException {
		// The first matching row is returned at once; when no row matches, the result is null.
		for (String[] row : UserManagerDelegate.rows("SELECT GROUP_CD, GROUP_NM FROM SAS_GROUP WHERE GROUP_CD = ?", group)) {
			return new GroupDTO(row[0], row[1]);
		}
		return null;
	}

	public Collection getGroups(String group, String groupName, Boolean caseSensitive, Integer maxResults, SecurityContext security)
			throws UserDataException {
		Collection found = new ArrayList();
		for (String[] row : UserManagerDelegate.search("SELECT GROUP_CD, GROUP_NM FROM SAS_GROUP ORDER BY GROUP_CD", group, groupName,
				caseSensitive, maxResults)) {
			found.add(new GroupDTO(row[0], row[1]));
		}
		return found;
	}

	/**
	 * The column order matches the UserXGroupDTO constructor: member code, type flag, group code.
	 */
	private static final String SELECT = "SELECT USER_GROUP_CD, USER_GROUP_TYPE_FLG, GROUP_CD FROM SAS_USER_X_GROUP WHERE ";

	/** The groups the user is a member of. */
	public Collection getUserXGroupByUser(String user, SecurityContext security) throws UserDataException {
		// The flag USER keeps only user members. For example, user jdoe binds jdoe and U to the
		// two placeholders.
		return select("USER_GROUP_CD = ? AND USER_GROUP_TYPE_FLG = ?", user, UserXGroupDTO.USER);
	}

	/** The members of the group. */
	public Collection getUserXGroupByGroup(String group, SecurityContext security) throws UserDataException {
		// There is no flag filter, so both the user members and the group members of the group
		// come back.
		return select("GROUP_CD = ?", group);
	}

	/** The groups the group is a member of. */
	public Collection getUserXGroupByGroupAsMemberOfGroup(String group, SecurityContext security) throws UserDataException {
		// The flag GROUP keeps only the rows where the given code is a member group.
		return select("USER_GROUP_CD = ? AND USER_GROUP_TYPE_FLG = ?", group, UserXGroupDTO.GROUP);
	}

	public void removeUserXGroup(String userGroup, String userGroupTypeFlg, String group, SecurityContext security)
			throws UserDataException {
		try {
			// All three key parts must match, so other memberships of the same member stay.
			SolutionsDatabase.update("DELETE FROM SAS_USER_X_GROUP WHERE USER_GROUP_CD = ? AND USER_GROUP_TYPE_FLG = ? AND GROUP_CD = ?",
					userGroup, userGroupTypeFlg, group);
		} catch (SQLException e) {
			throw new UserDataException("Cannot remove " + userGroup + " from the group " + group, e);
		}
	}

	private Collection select(String where, Object... values) throws UserDataException {
		try {
			Collection found = new ArrayList();
			for (Iterator it = SolutionsDatabase.query(SELECT + where, values).iterator(); it.hasNext();) {
				String[] row = (String[]) it.next();
				found.add(new UserXGroupDTO(row[0], row[1], row[2]));
			}
			return found;
		} catch (SQLException e) {
			// Every caller passes at least one value, so values[0], the code searched for, is
			// there for the message.
			throw new UserDataException("Cannot read the group memberships of " + values[0], e);
		}
	}
}
