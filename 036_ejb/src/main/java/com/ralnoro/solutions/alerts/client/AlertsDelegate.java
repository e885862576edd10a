/*
 * Removes rows of SAS_ALERT through SolutionsDatabase.update, either all alerts of one object or a
 * single alert by id. Any SQLException becomes an AlertDataException that keeps it as its cause.
 */
package com.ralnoro.solutions.alerts.client;

import com.ralnoro.solutions.alerts.AlertDataException;
import com.ralnoro.solutions.j2ee.jdbc.SolutionsDatabase;

import java.sql.SQLException;

/**
 * Client of the alerts kept in the solutions database.
 */
public class AlertsDelegate {

	/** Removes the alerts on the object of that type and id; true when there were any. */
	public boolean deleteAlertsWithObjectValue(String type, String id) throws AlertDataException {
		try {
			// The update count tells whether anything matched, so removing zero rows gives false
			// rather than an error.
			return SolutionsDatabase.update("DELETE FROM SAS_ALERT WHERE OBJECT_TYPE = ? AND OBJECT_ID = ?", type, id) > 0;
		} catch (SQLException e) {
			throw new AlertDataException("Cannot remove the alerts of " + type + " " + id, e);
		}
	}

	/** Removes the alert with that id; true when there was one. */
	public boolean deleteAlert(String alertId) throws AlertDataException {
		try {
			// The same rule applies here: an unknown alert id gives false.
			return SolutionsDatabase.update("DELETE FROM SAS_ALERT WHERE ALERT_ID = ?", alertId) > 0;
		} catch (SQLException e) {
			throw new AlertDataException("Cannot remove the alert " + alertId, e);
		}
	}
}
