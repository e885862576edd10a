/*
 * Client-side audit access that works along two paths. Action names and an object's audit history
 * are read directly from the finance database through FinanceDatabase connections. getActions,
 * getAuditRecords and getAuditEntries are forwarded to an AuditService that getService obtains on
 * first use. A subclass changes how that service is reached by overriding getService; the direct
 * database methods don't depend on that choice.
 */
package com.ralnoro.solutions.audit.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.AuditID;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.finance.models.FinanceClientException;
import com.ralnoro.solutions.finance.models.util.server.FinanceDatabase;
import com.ralnoro.solutions.odcs.client.util.ServicesUtils;
import com.ralnoro.solutions.security.dto.SecurityDTO;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

/** Client of the audit trail: the actions recorded on an object, oldest first; the audit service's EJB. */
public class AuditDelegate implements AuditService {

	/**
	 * The cached service; it is null until the first forwarded call and is then reused by this
	 * instance.
	 */
	private AuditService service;

	/** The names of a solution's audited actions by their codes. */
	public Map<Integer, String> getCodeToActionsName(String solution) throws FinanceClientException {
		// Rows are filtered by the SOLUTION column. getInt reads a SQL NULL code as 0, and a code
		// that repeats keeps the last name read.
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT CODE, NAME FROM AUDIT_ACTION WHERE SOLUTION = ?")) {
			select.setString(1, solution);
			Map<Integer, String> names = new HashMap<Integer, String>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					names.put(rows.getInt(1), rows.getString(2));
				}
			}
			return names;
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot read the audited actions of " + solution, e);
		}
	}

	/** The names of the finance planning solution's audited actions by their codes. */
	public Map<Integer, String> getCodeToActionsName() throws FinanceClientException {
		// Passes the fixed solution name to the one-argument form.
		return getCodeToActionsName("Financial Management Solutions");
	}

	public Collection<AuditDTO> getAuditByObjectIdAndClass(Integer objectTypeId, String objectId, SecurityContext security)
			throws AuditException {
		try {
			// The cast to SecurityDTO selects the other overload, so this calls that method
			// instead of itself. Its FinanceClientException is rewrapped as an AuditException that
			// keeps the message.
			return getAuditByObjectIdAndClass(objectTypeId, objectId, (SecurityDTO) null);
		} catch (FinanceClientException e) {
			throw new AuditException(e.getMessage(), e);
		}
	}

	public Collection<AuditDTO> getAuditByObjectIdAndClass(Integer objectTypeId, String objectId, SecurityDTO security)
			throws FinanceClientException {
		// This reads the AUDIT table. ID breaks ties between equal time stamps, so the order is
		// stable.
		try (Connection connection = FinanceDatabase.getConnection();
				PreparedStatement select = connection.prepareStatement("SELECT ACTION_CODE, USER_NAME, TIME_STAMP, COMMENT_ID, ID FROM AUDIT "
						+ "WHERE OBJECT_TYPE_ID = ? AND OBJECT_ID = ? ORDER BY TIME_STAMP, ID")) {
			// objectTypeId is unboxed here, so a null type throws NullPointerException before any
			// query runs.
			select.setInt(1, objectTypeId.intValue());
			select.setString(2, objectId);
			Collection<AuditDTO> records = new ArrayList<AuditDTO>();
			try (ResultSet rows = select.executeQuery()) {
				while (rows.next()) {
					AuditDTO audit = new AuditDTO();
					audit.setActionTypeId(rows.getInt(1));
					audit.setUser(rows.getString(2));
					audit.setTimeStamp(rows.getTimestamp(3));
					// getObject keeps a SQL NULL comment id as null instead of the 0 that getInt
					// would give.
					audit.setCommentId((Integer) rows.getObject(4));
					// Only these five fields are filled. The object id, class id, solution and
					// entries flag keep their defaults.
					audit.setAuditId(new AuditID(rows.getInt(5)));
					records.add(audit);
				}
			}
			return records;
		} catch (SQLException e) {
			throw new FinanceClientException("Cannot read the audit trail of " + objectId, e);
		}
	}

	public Map getActions(String solutionName) throws SASSolutionsException {
		return getService().getActions(solutionName);
	}

	public Collection getAuditRecords(int[] objectTypes, Date since, SecurityContext security) throws AuditException {
		return getService().getAuditRecords(objectTypes, since, security);
	}

	public Collection getAuditEntries(AuditID[] auditIds, SecurityContext security) throws AuditException {
		return getService().getAuditEntries(auditIds, security);
	}

	/**
	 * Looked up through ServicesUtils.getEJB on first use. The result is cached in this class's
	 * own field, which a subclass field of the same name does not share.
	 */
	protected AuditService getService() {
		if (service == null) {
			service = (AuditService) ServicesUtils.getEJB(AuditService.class);
		}
		return service;
	}
}
