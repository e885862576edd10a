package com.ralnoro.solutions.user.client;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.user.dto.UserXMemberDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Client of the dimension members granted to users (SAS_USER_X_MEMBER) in the solutions database.
 */
public class UserManagerDelegate {

	public Collection getUserXMemberByUser(String user, SecurityContext security) throws UserDataException {
		try {
			Collection found = new ArrayList();
			for (Iterator it = SolutionsDatabase.query("SELECT USER_CD, DIMENSION_CD, MEMBER_CD FROM SAS_USER_X_MEMBER WHERE USER_CD = ?",
					user).iterator(); it.hasNext();) {
				String[] row = (String[]) it.next();
				found.add(new UserXMemberDTO(row[0], row[1], row[2]));
			}
			return found;
		} catch (SQLException e) {
			throw new UserDataException("Cannot read the members of the user " + user, e);
		}
	}

	public void removeUserXMember(String user, String dimension, String member, SecurityContext security)
			throws UserDataException {
		try {
			SolutionsDatabase.update("DELETE FROM SAS_USER_X_MEMBER WHERE USER_CD = ? AND DIMENSION_CD = ? AND MEMBER_CD = ?",
					user, dimension, member);
		} catch (SQLException e) {
			throw new UserDataException("Cannot remove the member " + member + " from the user " + user, e);
		}
	}
}
