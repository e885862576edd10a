/*
 * Reads users and the dimension members granted to them, and removes grants, in the solutions
 * database. Searches load every row of a query and filter in memory through search and holds. rows
 * is the shared query helper, which GroupManagerDelegate also uses, and it turns SQLException into
 * UserDataException.
 */
package com.ralnoro.solutions.user.client;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.user.dto.UserDTO;
import com.ralnoro.solutions.user.dto.UserXMemberDTO;
import com.ralnoro.solutions.user.util.UserDataException;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

/**
 * Client of the users (SAS_USER) and the dimension members granted to them (SAS_USER_X_MEMBER) in the solutions
 * database.
 */
public class UserManagerDelegate {

	public Collection getAllUser(SecurityContext security) throws UserDataException {
		// An empty roles array and no text make getUsers return every user.
		return getUsers(new int[0], null, null, Boolean.FALSE, null, security);
	}

	public UserDTO getUser(String user, SecurityContext security) throws UserDataException {
		// The first row is returned at once; when no user matches, the result is null.
		for (String[] row : rows("SELECT USER_CD, USER_NM FROM SAS_USER WHERE USER_CD = ?", user)) {
			return new UserDTO(row[0], row[1]);
		}
		return null;
	}

	public Collection getUsers(int[] roles, String user, String userNm, Boolean caseSensitive, Integer maxResults,
			SecurityContext security) throws UserDataException {
		Collection found = new ArrayList();
		for (String[] row : search("SELECT USER_CD, USER_NM FROM SAS_USER ORDER BY USER_CD", user, userNm, caseSensitive, maxResults)) {
			found.add(new UserDTO(row[0], row[1]));
		}
		return found;
	}

	/**
	 * The rows (id, name) of the query whose id holds the id text or whose name holds the name text, all when
	 * neither text is given, at most maxResults (null: no limit).
	 */
	static List<String[]> search(String sql, String id, String name, Boolean caseSensitive, Integer maxResults)
			throws UserDataException {
		// all is true only when both texts are null or empty; in that case every row passes the
		// filter.
		boolean all = (id == null || id.length() == 0) && (name == null || name.length() == 0);
		List<String[]> found = new ArrayList<String[]>();
		for (String[] row : rows(sql)) {
			// A row is kept when its id or its name holds the matching text, until maxResults rows
			// are kept. Later matches are skipped without error, and a limit of 0 keeps none. For
			// example, id "do" with caseSensitive FALSE keeps ("JDOE", "Jane Doe").
			if ((all || holds(row[0], id, caseSensitive) || holds(row[1], name, caseSensitive))
					&& (maxResults == null || found.size() < maxResults.intValue())) {
				found.add(row);
			}
		}
		return found;
	}

	private static boolean holds(String value, String text, Boolean caseSensitive) {
		// A missing value or an empty text never matches, so a search by name alone is not widened
		// by the empty id.
		if (value == null || text == null || text.length() == 0) {
			return false;
		}
		// Only Boolean.TRUE compares with exact case; FALSE and null both lower-case the value and
		// the text.
		return Boolean.TRUE.equals(caseSensitive) ? value.contains(text) : value.toLowerCase().contains(text.toLowerCase());
	}

	static List<String[]> rows(String sql, Object... values) throws UserDataException {
		try {
			// The varargs bind in order; search calls this with no values for its unparameterized
			// SQL.
			return SolutionsDatabase.query(sql, values);
		} catch (SQLException e) {
			throw new UserDataException("Cannot read the user directory", e);
		}
	}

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
			// All three codes must match for the grant to be removed, and the count of removed
			// rows is ignored.
			SolutionsDatabase.update("DELETE FROM SAS_USER_X_MEMBER WHERE USER_CD = ? AND DIMENSION_CD = ? AND MEMBER_CD = ?",
					user, dimension, member);
		} catch (SQLException e) {
			throw new UserDataException("Cannot remove the member " + member + " from the user " + user, e);
		}
	}
}
