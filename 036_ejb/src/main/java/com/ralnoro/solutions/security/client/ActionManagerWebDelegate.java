/*
 * Implements the action service on top of ActionManagerDelegate, which supplies removeAction.
 * Reads go by object id alone. Creates and updates write each action's principal, object id and
 * permissions, and principal picks the user or group code for them. Each SQLException becomes a
 * ClientException, the type the service methods declare, with the SQL error as its cause.
 */
package com.ralnoro.solutions.security.client;

import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;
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
 * The action service of a client: the actions of users (SAS_USER_ACTION) and groups
 * (SAS_GROUP_ACTION) on objects in the solutions database.
 */
public class ActionManagerWebDelegate extends ActionManagerDelegate implements ActionManagerService {

	public Collection[] getActionsByObjTypeAndObjId(ActionDTO[] actions, SecurityContext security)
			throws ClientException, RemoteException {
		// The result array runs parallel to the input: found[i] holds the actions on the object of
		// actions[i]. An empty input gives an empty array.
		Collection[] found = new Collection[actions.length];
		for (int i = 0; i < actions.length; i++) {
			found[i] = getActionsByObjTypeAndObjId(actions[i], security);
		}
		return found;
	}

	public Collection getActionsByObjTypeAndObjId(ActionDTO action, SecurityContext security)
			throws ClientException, RemoteException {
		boolean user = action instanceof UserActionDTO;
		try {
			Collection found = new ArrayList();
			// The object type is not part of the query. Each result copies type and object id from
			// the given action, and takes its principal and permissions from columns 0 and 1.
			for (Iterator it = SolutionsDatabase.query(user ? "SELECT USER_CD, PERMISSIONS FROM SAS_USER_ACTION WHERE OBJ_ID = ?"
					: "SELECT GROUP_CD, PERMISSIONS FROM SAS_GROUP_ACTION WHERE OBJ_ID = ?", action.getObjId()).iterator(); it.hasNext();) {
				String[] row = (String[]) it.next();
				ActionDTO dto;
				if (user) {
					dto = new UserActionDTO();
					((UserActionDTO) dto).setUser(row[0]);
				} else {
					dto = new GroupActionDTO();
					((GroupActionDTO) dto).setGroup(row[0]);
				}
				dto.setObjType(action.getObjType());
				dto.setObjId(action.getObjId());
				dto.setPermissions(row[1]);
				found.add(dto);
			}
			return found;
		} catch (SQLException e) {
			throw clientFailure("Cannot read the actions on " + action.getObjId(), e);
		}
	}

	public ActionDTO[] createAction(ActionDTO[] actions, SecurityContext security) throws ClientException, RemoteException {
		for (int i = 0; i < actions.length; i++) {
			try {
				// Parameters follow the column list: principal, object id, permissions. A failure
				// on one action throws before any later action is inserted.
				SolutionsDatabase.update(actions[i] instanceof UserActionDTO
						? "INSERT INTO SAS_USER_ACTION (USER_CD, OBJ_ID, PERMISSIONS) VALUES (?, ?, ?)"
						: "INSERT INTO SAS_GROUP_ACTION (GROUP_CD, OBJ_ID, PERMISSIONS) VALUES (?, ?, ?)",
						principal(actions[i]), actions[i].getObjId(), actions[i].getPermissions());
			} catch (SQLException e) {
				throw clientFailure("Cannot create the action on " + actions[i].getObjId(), e);
			}
		}
		// The same array and objects come back; nothing read from the database is added to them.
		return actions;
	}

	public ActionDTO[] updateAction(ActionDTO[] actions, SecurityContext security) throws ClientException, RemoteException {
		for (int i = 0; i < actions.length; i++) {
			try {
				// Permissions bind first because they fill the SET clause. The update count is not
				// checked, so an action with no matching row changes nothing and raises no error.
				SolutionsDatabase.update(actions[i] instanceof UserActionDTO
						? "UPDATE SAS_USER_ACTION SET PERMISSIONS = ? WHERE USER_CD = ? AND OBJ_ID = ?"
						: "UPDATE SAS_GROUP_ACTION SET PERMISSIONS = ? WHERE GROUP_CD = ? AND OBJ_ID = ?",
						actions[i].getPermissions(), principal(actions[i]), actions[i].getObjId());
			} catch (SQLException e) {
				throw clientFailure("Cannot update the action on " + actions[i].getObjId(), e);
			}
		}
		return actions;
	}

	/**
	 * Any action that is not a UserActionDTO is read as a GroupActionDTO.
	 */
	private static String principal(ActionDTO action) {
		return action instanceof UserActionDTO ? ((UserActionDTO) action).getUser() : ((GroupActionDTO) action).getGroup();
	}

	private static ClientException clientFailure(String message, SQLException cause) {
		ClientException failure = new ClientException(message);
		failure.initCause(cause);
		return failure;
	}
}
