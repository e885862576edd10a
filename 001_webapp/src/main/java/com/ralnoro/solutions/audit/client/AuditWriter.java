/*
 * Builds audit records and writes them to the audit tables. A caller first asks
 * createAuditRecordDTO to turn two states of an object into an AuditRecordDTO. That method
 * resolves the action and solution names to ids through id, resolves the object type through
 * ObjectManager, and compares the field values position by position. The caller then passes a list
 * of such records to audit. audit inserts each record and uses its generated key to insert that
 * record's entries. Every lookup and every write opens its own connection.
 */
package com.ralnoro.solutions.audit.client;

import com.ralnoro.solutions.SASSolutionsException;
import com.ralnoro.solutions.audit.AuditException;
import com.ralnoro.solutions.audit.Auditable;
import com.ralnoro.solutions.audit.DirectlyAuditable;
import com.ralnoro.solutions.audit.dto.AuditDTO;
import com.ralnoro.solutions.audit.dto.AuditEntryDTO;
import com.ralnoro.solutions.audit.dto.AuditRecordDTO;
import com.ralnoro.solutions.data.locator.ConnectionLocator;
import com.ralnoro.solutions.object.client.ObjectManager;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The audit writer service over the solution's database: actions (AUDIT_ACTION) and solutions
 * (AUDIT_SOLUTION) by name, and the records (AUDIT_RECORD) with their property changes
 * (AUDIT_ENTRY).
 */
public class AuditWriter implements AuditWriterInterfaceRemote {
	/**
	 * Resolves object type names to ids; this writer creates it once and keeps it.
	 */
	private final ObjectManager objects = new ObjectManager();

	public int getAction(String actionName) throws SASSolutionsException {
		// id throws SASSolutionsException with the text "unknown " plus the name when no row
		// matches, and takes the first row when several rows match.
		return id("SELECT CODE FROM AUDIT_ACTION WHERE NAME = ?", actionName);
	}

	public int getSolutionId(String solution) throws SASSolutionsException {
		return id("SELECT ID FROM AUDIT_SOLUTION WHERE NAME = ?", solution);
	}

	/**
	 * A record of the change from prev to next; the entries are the fields whose values differ,
	 * for objects that give their fields (DirectlyAuditable).
	 */
	public AuditRecordDTO createAuditRecordDTO(Auditable prev, Auditable next, String actionName, String solution,
			String auditInfo) throws AuditException {
		// The later state describes the object unless it was deleted, in which case the earlier
		// one does. The type and id come from it, so passing two nulls leaves nothing to describe.
		Auditable object = next != null ? next : prev;
		try {
			AuditDTO dto = new AuditDTO();
			dto.setActionTypeId(getAction(actionName));
			dto.setSolutionId(getSolutionId(solution));
			dto.setObjectClassId(objects.getObjectType(object.getObjectTypeName()));
			dto.setObjectId(object.getObjectId());
			dto.setAuditInfo(auditInfo);
			List entries = new ArrayList();
			if (object instanceof DirectlyAuditable) {
				// A missing side, as in a create or a delete, stays null and is then compared as
				// if every value were null.
				Object[] before = prev == null ? null : ((DirectlyAuditable) prev).getAuditableValues();
				Object[] after = next == null ? null : ((DirectlyAuditable) next).getAuditableValues();
				// The two arrays are paired by index, so both states must list their values in the
				// same order, and the length is taken from the earlier state when there is one.
				// Example: before {"a", 3} and after {"a", 4} give one entry for field 1, with old
				// "3" and new "4".
				int count = (before != null ? before : after).length;
				for (int i = 0; i < count; i++) {
					// Values are compared as their toString text, so the number 3 and the string
					// "3" count as equal.
					String oldValue = before == null || before[i] == null ? null : before[i].toString();
					String newValue = after == null || after[i] == null ? null : after[i].toString();
					// An entry is added when exactly one side is null or when the two texts
					// differ; two nulls give no entry.
					if (oldValue == null ? newValue != null : !oldValue.equals(newValue))
						entries.add(new AuditEntryDTO(((DirectlyAuditable) object).getAuditableFieldName(i), oldValue, newValue));
				}
			}
			// For an object that is not DirectlyAuditable, the record has no entries and the flag
			// is false. The user and the time are not set here, and audit falls back to the
			// current time.
			dto.setHasAuditEntries(!entries.isEmpty());
			return new AuditRecordDTO(dto, entries);
		} catch (SASSolutionsException x) {
			throw new AuditException(x.getMessage(), x);
		}
	}

	public void audit(List auditRecords) throws AuditException {
		// One connection and two prepared statements serve every record in the list.
		// RETURN_GENERATED_KEYS lets each new record's key be read back for its entries.
		try (Connection conn = ConnectionLocator.getInstance().getConnection("AUDIT_RECORD", true);
				PreparedStatement record = conn.prepareStatement("INSERT INTO AUDIT_RECORD (SOLUTION_ID, OBJECT_TYPE_ID, "
						+ "OBJECT_ID, ACTION_CODE, USER_NAME, TIME_STAMP, AUDIT_INFO) VALUES (?, ?, ?, ?, ?, ?, ?)",
						Statement.RETURN_GENERATED_KEYS);
				PreparedStatement entry = conn.prepareStatement(
						"INSERT INTO AUDIT_ENTRY (RECORD_ID, PROPERTY_NAME, OLD_VALUE, NEW_VALUE) VALUES (?, ?, ?, ?)")) {
			// Records are inserted in list order. If a later one fails, the earlier inserts have
			// already run, and whether they remain depends on the connection's commit mode.
			for (Iterator it = auditRecords.iterator(); it.hasNext();) {
				AuditRecordDTO dto = (AuditRecordDTO) it.next();
				AuditDTO audit = dto.getAuditDTO();
				record.setInt(1, audit.getSolutionId());
				record.setInt(2, audit.getObjectClassId());
				record.setString(3, audit.getObjectId());
				record.setInt(4, audit.getActionTypeId());
				record.setString(5, audit.getUser());
				// A record with no timeStampLong gets the time of writing; the Date field
				// timeStamp is not consulted.
				long time = audit.getTimeStampLong() != null ? audit.getTimeStampLong().longValue() : System.currentTimeMillis();
				record.setTimestamp(6, new Timestamp(time));
				record.setString(7, audit.getAuditInfo());
				record.executeUpdate();
				try (ResultSet keys = record.getGeneratedKeys()) {
					// Moves to the generated-key row, so that getInt(1) returns the new record's
					// key for each of its entries.
					keys.next();
					for (Iterator e = dto.getEntries().iterator(); e.hasNext();) {
						AuditEntryDTO change = (AuditEntryDTO) e.next();
						entry.setInt(1, keys.getInt(1));
						entry.setString(2, change.getPropertyName());
						entry.setString(3, change.getOldValue());
						entry.setString(4, change.getNewValue());
						entry.executeUpdate();
					}
				}
			}
		} catch (SQLException x) {
			throw new AuditException(x.getMessage(), x);
		}
	}

	/**
	 * Runs a lookup by name that returns a single value on a connection named "AUDIT_ACTION". It
	 * returns the first column of the first row and throws when there is no row.
	 */
	private static int id(String sql, String name) throws SASSolutionsException {
		try (Connection conn = ConnectionLocator.getInstance().getConnection("AUDIT_ACTION", true);
				PreparedStatement select = conn.prepareStatement(sql)) {
			select.setString(1, name);
			try (ResultSet rs = select.executeQuery()) {
				if (!rs.next())
					throw new SASSolutionsException("unknown " + name);
				return rs.getInt(1);
			}
		} catch (SQLException x) {
			throw new SASSolutionsException(x.getMessage(), x);
		}
	}
}
