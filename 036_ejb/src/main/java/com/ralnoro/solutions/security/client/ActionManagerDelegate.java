/*
 * Reads and removes the actions of users and groups in the solutions database. The class of each
 * ActionDTO picks the table. A UserActionDTO goes to SAS_USER_ACTION by user code. Any other
 * action is cast to GroupActionDTO and goes to SAS_GROUP_ACTION by group code. SQL failures become
 * SecurityDataExceptions built by failure, which UserGroupJumpDelegate also uses.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
import com.ralnoro.solutions.security.SecurityDataException;
import com.ralnoro.solutions.security.dto.ActionDTO;
import com.ralnoro.solutions.security.dto.GroupActionDTO;
import com.ralnoro.solutions.security.dto.UserActionDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Client of the actions of users (SAS_USER_ACTION) and groups (SAS_GROUP_ACTION) in the solutions database.
 */
public class ActionManagerDelegate {

	/** The actions of the user or group that the given action names, one action for each object. */
	public Collection getActionsById(ActionDTO action, SecurityContext security)
			throws ClientException, RemoteException, SecurityDataException {
		boolean user = action instanceof UserActionDTO;
		String id = user ? ((UserActionDTO) action).getUser() : ((GroupActionDTO) action).getGroup();
		try {
			Collection found = new ArrayList();
			// Each row is a String array whose only column, OBJ_ID, is element 0. The resulting
			// actions carry the principal and the object id, with object type and permissions left
			// unset.
			for (Iterator it = SolutionsDatabase.query(user ? "SELECT OBJ_ID FROM SAS_USER_ACTION WHERE USER_CD = ?"
					: "SELECT OBJ_ID FROM SAS_GROUP_ACTION WHERE GROUP_CD = ?", id).iterator(); it.hasNext();) {
				ActionDTO dto;
				if (user) {
					dto = new UserActionDTO();
					((UserActionDTO) dto).setUser(id);
				} else {
					dto = new GroupActionDTO();
					((GroupActionDTO) dto).setGroup(id);
				}
				dto.setObjId(((String[]) it.next())[0]);
				found.add(dto);
			}
			return found;
		} catch (SQLException e) {
			throw failure("Cannot read the actions of " + id, e);
		}
	}

	public void removeAction(ActionDTO[] actions, SecurityContext security)
			throws ClientException, RemoteException, SecurityDataException {
		// Actions are removed one at a time, and the first failure throws before the later actions
		// are attempted.
		for (int i = 0; i < actions.length; i++) {
			try {
				if (actions[i] instanceof UserActionDTO) {
					SolutionsDatabase.update("DELETE FROM SAS_USER_ACTION WHERE USER_CD = ? AND OBJ_ID = ?",
							((UserActionDTO) actions[i]).getUser(), actions[i].getObjId());
				} else {
					SolutionsDatabase.update("DELETE FROM SAS_GROUP_ACTION WHERE GROUP_CD = ? AND OBJ_ID = ?",
							((GroupActionDTO) actions[i]).getGroup(), actions[i].getObjId());
				}
			} catch (SQLException e) {
				throw failure("Cannot remove the action on " + actions[i].getObjId(), e);
			}
		}
	}

	/**
	 * SecurityDataException is built from a message only, so the SQL cause is attached with
	 * initCause.
	 */
	static SecurityDataException failure(String message, SQLException cause) {
		SecurityDataException failure = new SecurityDataException(message);
		failure.initCause(cause);
		return failure;
	}
}
