/*
 * Reads the audit trail back out of the AUDIT_ACTION, AUDIT_RECORD and AUDIT_ENTRY tables. Every
 * public method sends its SQL through query, which opens a fresh connection for each call, binds
 * the given values in order and returns each row as an Object array in column order. Callers then
 * index those arrays by position. Record rows become AuditDTOs in toAuditDTO, which depends on the
 * column order of the RECORD prefix. getAuditRecords attaches each record's property changes by
 * calling getAuditEntries once per matching record.
 */
package com.ralnoro.solutions.audit;

import com.ralnoro.solutions.audit.client.AuditService;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.svcs.authentication.client.SecurityContext;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The audit service behind the clients' audit delegates (home audit.client.ejb.AuditServiceHome): the audit
 * trail that {@link com.ralnoro.solutions.audit.client.AuditWriter} records in the ODCS database (AUDIT_ACTION,
 * AUDIT_RECORD, AUDIT_ENTRY). The audited actions are shared by the solutions.
 */
public class AuditServiceBean implements AuditService {

	/**
	 * Shared select prefix; callers append the WHERE condition and the ordering. The ninth column
	 * counts the record's AUDIT_ENTRY rows and becomes the has-entries flag, so the column
	 * positions must stay in step with toAuditDTO's indexes 0 to 8.
	 */
	private static final String RECORD = "SELECT ID, SOLUTION_ID, OBJECT_TYPE_ID, OBJECT_ID, ACTION_CODE, USER_NAME, TIME_STAMP, AUDIT_INFO, "
			+ "(SELECT COUNT(*) FROM AUDIT_ENTRY WHERE RECORD_ID = ID) FROM AUDIT_RECORD WHERE ";

	/** The action codes by name. */
	public Map getActions(String solutionName) throws AuditException {
		Map actions = new HashMap();
		// Each row maps NAME to CODE; if a name appears in two rows, the later row's code replaces
		// the earlier one in the map.
		for (Object[] row : query("SELECT NAME, CODE FROM AUDIT_ACTION")) {
			actions.put(row[0], row[1]);
		}
		return actions;
	}

	public Map getCodeToActionsName() throws AuditException {
		Map names = new HashMap();
		// The reverse of getActions, mapping CODE to NAME, with the same rule for repeated keys.
		for (Object[] row : query("SELECT CODE, NAME FROM AUDIT_ACTION")) {
			names.put(row[0], row[1]);
		}
		return names;
	}

	/** The records, with their entries, of objects of the types, written after since (all when null), oldest first. */
	public Collection getAuditRecords(int[] objectTypes, Date since, SecurityContext security) throws AuditException {
		List records = new ArrayList();
		// A null since becomes a Timestamp of 0, so every record stamped after that instant is
		// read; the filter on object types runs in Java on each returned row, not in SQL.
		for (Object[] row : query(RECORD + "TIME_STAMP > ? ORDER BY ID", new Timestamp(since == null ? 0 : since.getTime()))) {
			AuditDTO audit = toAuditDTO(row);
			// A record is added once for every position of objectTypes that holds its type, so a
			// type listed twice yields the record twice, and an empty array gives an empty result.
			for (int type : objectTypes) {
				if (type == audit.getObjectClassId()) {
					// This issues one entry query per matching record, each on its own connection.
					records.add(new AuditRecordDTO(audit, getAuditEntries(new AuditID[] { audit.getAuditId() }, security)));
				}
			}
		}
		return records;
	}

	public Collection getAuditByObjectIdAndClass(Integer objectTypeId, String objectId, SecurityContext security) throws AuditException {
		List audits = new ArrayList();
		for (Object[] row : query(RECORD + "OBJECT_TYPE_ID = ? AND OBJECT_ID = ? ORDER BY ID", objectTypeId, objectId)) {
			audits.add(toAuditDTO(row));
		}
		return audits;
	}

	public Collection getAuditEntries(AuditID[] auditIds, SecurityContext security) throws AuditException {
		List entries = new ArrayList();
		for (AuditID id : auditIds) {
			// Entries come record by record in the order of auditIds; within one record the order
			// is whatever the database returns, because this select has no ORDER BY.
			for (Object[] row : query("SELECT PROPERTY_NAME, OLD_VALUE, NEW_VALUE FROM AUDIT_ENTRY WHERE RECORD_ID = ?", id.getId())) {
				entries.add(new AuditEntryDTO((String) row[0], (String) row[1], (String) row[2]));
			}
		}
		return entries;
	}

	private static AuditDTO toAuditDTO(Object[] row) {
		AuditDTO audit = new AuditDTO();
		// The indexes follow the RECORD column list. ID and the count column are unboxed without a
		// null check, while the other numeric columns map null to 0.
		audit.setAuditId(new AuditID(((Number) row[0]).intValue()));
		audit.setSolutionId(row[1] == null ? 0 : ((Number) row[1]).intValue());
		audit.setObjectClassId(row[2] == null ? 0 : ((Number) row[2]).intValue());
		audit.setObjectId((String) row[3]);
		audit.setActionTypeId(row[4] == null ? 0 : ((Number) row[4]).intValue());
		audit.setUser((String) row[5]);
		audit.setTimeStamp((Date) row[6]);
		// timeStampLong mirrors TIME_STAMP in milliseconds and is null when the column is null.
		audit.setTimeStampLong(row[6] == null ? null : ((Date) row[6]).getTime());
		audit.setAuditInfo((String) row[7]);
		audit.setHasAuditEntries(((Number) row[8]).intValue() > 0);
		return audit;
	}

	/**
	 * Values are bound 1-based in the order given, so values[0] fills the first placeholder. The
	 * whole result is read into memory before try-with-resources closes the result set, the
	 * statement and the connection, which happens on failure too. Any SQLException becomes an
	 * AuditException.
	 */
	private static List<Object[]> query(String sql, Object... values) throws AuditException {
		try (Connection conn = ConnectionLocator.getInstance().getConnection("AUDIT_RECORD", true);
				PreparedStatement select = conn.prepareStatement(sql)) {
			for (int i = 0; i < values.length; i++) {
				select.setObject(i + 1, values[i]);
			}
			List<Object[]> rows = new ArrayList<Object[]>();
			try (ResultSet found = select.executeQuery()) {
				// The column count is read once from the metadata, so this collects rows of any
				// select shape.
				int columns = found.getMetaData().getColumnCount();
				while (found.next()) {
					Object[] row = new Object[columns];
					for (int i = 0; i < columns; i++) {
						row[i] = found.getObject(i + 1);
					}
					rows.add(row);
				}
			}
			return rows;
		} catch (SQLException e) {
			throw new AuditException("Cannot read the audit trail", e);
		}
	}
}
