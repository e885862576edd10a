/*
 * Builds security views of platform sessions and reads the permissions a user and groups hold on
 * objects. createSecurityContext rests on createSecurityDTO, which looks the session up by key and
 * copies its user name. getActionsForUserAndGroup opens one connection for the whole request, runs
 * one query per requested object and keeps only rows whose principal is the user or one of the
 * groups. Its arrays run in parallel: result index i answers ids[i] and types[i].
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.services.session.SessionContextInterface;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.security.BaseException;
import com.ralnoro.solutions.security.ServerException;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.solutions.services.locator.SolutionsSecurityContextLocator;
import com.ralnoro.solutions.services.util.SASServicesFactory;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Client of the security management services. The actions held on objects are the rows of ACCESS_CONTROL (the
 * common services' database): an object type and id, a user or group, and the permission mask granted.
 */
public class SecurityManagementDelegate implements SecurityManagementInterfaceRemote {

	/** The security view of the user of the platform session with that key. */
	public SecurityDTO createSecurityDTO(String entityKey) throws ClientException, ServerException, RemoteException {
		SessionContextInterface session;
		try {
			// A lookup that throws becomes ClientException; its message-only constructor is used,
			// so the cause is attached through initCause. A null answer is a ServerException
			// instead.
			session = SASServicesFactory.getSessionContext(entityKey);
		} catch (Exception e) {
			ClientException failure = new ClientException("Cannot reach the session " + entityKey);
			failure.initCause(e);
			throw failure;
		}
		if (session == null) {
			throw new ServerException("No session has the key " + entityKey);
		}
		SecurityDTO dto = new SecurityDTO();
		dto.setEntityKey(entityKey);
		try {
			dto.setUserName(session.getUserContext().getName());
		} catch (Exception e) {
			throw new ServerException("Cannot read the user of the session " + entityKey, e);
		}
		return dto;
	}

	/** The security context of the platform session with that key. */
	public SecurityContext createSecurityContext(String entityKey) throws ClientException, ServerException, RemoteException {
		// The new context gets only the entity key; createSecurityDTO runs first, so an unknown or
		// unreachable session throws before any context is made.
		return new SecurityContext(createSecurityDTO(entityKey).getEntityKey());
	}

	public Collection[] getActionsForUserAndGroup(String[] ids, String[] types) throws BaseException {
		return getActionsForUserAndGroup(ids, types, new String[ids.length], new String[ids.length]);
	}

	/**
	 * types, users and groups must be at least as long as ids; a null user or group at index i
	 * means the caller's own name or roles for that entry.
	 */
	public Collection[] getActionsForUserAndGroup(String[] ids, String[] types, String[] users, String[] groups)
			throws BaseException {
		// May be null; then entries without an explicit user match no user rows and have no
		// groups.
		SecurityContext caller = SolutionsSecurityContextLocator.getSecurityContext();
		Collection[] actions = new Collection[ids.length];
		try (Connection conn = ConnectionLocator.getInstance().getConnection("ACCESS_CONTROL", true)) {
			for (int i = 0; i < ids.length; i++) {
				String user = users[i] != null ? users[i] : caller == null ? null : caller.getName();
				// An explicit group replaces all the caller's roles with that single group, so
				// asking for reviewer with Reviewers never sees the caller's Planners rows.
				List callerGroups = groups[i] != null ? java.util.Collections.singletonList(groups[i])
						: caller == null || caller.getRoles() == null ? new ArrayList() : caller.getRoles();
				// A null id leaves the object id unfiltered, an id ending in "%" becomes a LIKE
				// pattern, and any other id must match exactly. Example: "1%" of type
				// odcs/hierarchy matches ids 12 and 13.
				String sql = "SELECT OBJECT_ID, PRINCIPAL, PERMISSIONS FROM ACCESS_CONTROL WHERE OBJECT_TYPE = ?"
						+ (ids[i] == null ? "" : ids[i].endsWith("%") ? " AND OBJECT_ID LIKE ?" : " AND OBJECT_ID = ?");
				try (PreparedStatement query = conn.prepareStatement(sql)) {
					query.setString(1, types[i]);
					if (ids[i] != null)
						query.setString(2, ids[i]);
					actions[i] = new ArrayList();
					try (ResultSet rs = query.executeQuery()) {
						while (rs.next()) {
							// Principals are filtered here, not in SQL: a row is kept when it
							// equals the user name exactly or is one of the groups.
							if (rs.getString(2).equals(user) || callerGroups.contains(rs.getString(2))) {
								ActionDTO action = new ActionDTO();
								action.setObjType(types[i]);
								action.setObjId(rs.getString(1));
								action.setPermissions(rs.getString(3));
								actions[i].add(action);
							}
						}
					}
				}
			}
		} catch (SQLException e) {
			// A failure on any entry discards everything gathered so far and throws BaseException
			// with the cause attached.
			BaseException failure = new BaseException("Cannot read the access controls: " + e.getMessage());
			failure.initCause(e);
			throw failure;
		}
		return actions;
	}
}
