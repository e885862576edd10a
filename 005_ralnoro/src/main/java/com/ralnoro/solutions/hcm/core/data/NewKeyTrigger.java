/*
 * An H2 trigger that builds one query per table at init and runs it whenever a row arrives with
 * key 0, replacing that key with the table's largest key plus one. The key column is always the
 * table's first column, whose name is read from result metadata.
 */
package com.ralnoro.solutions.hcm.core.data;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import org.h2.api.Trigger;

/**
 * The HCM database's key of a new row (H2 trigger, hcm/schema.sql): the operations store a new template,
 * external action, action parameter or metric with the key 0 (its table's first column), and the
 * database gives it the next key of its table.
 */
public class NewKeyTrigger implements Trigger {

	private String nextKey;

	public void init(Connection conn, String schemaName, String triggerName, String tableName, boolean before, int type)
			throws SQLException {
		String table = schemaName + "." + tableName;
		// WHERE FALSE returns no rows but still carries the column metadata, so the first column's
		// name is read without touching any data.
		try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery("SELECT * FROM " + table + " WHERE FALSE")) {
			// COALESCE makes an empty table start at 1: MAX gives null, null becomes 0, and 0 plus
			// one is 1. With keys 1, 2 and 5 the next key is 6.
			nextKey = "SELECT COALESCE(MAX(" + rs.getMetaData().getColumnName(1) + "), 0) + 1 FROM " + table;
		}
	}

	public void fire(Connection conn, Object[] oldRow, Object[] newRow) throws SQLException {
		// Only an Integer equal to zero matches; any other key, including null, is stored as
		// given.
		if (Integer.valueOf(0).equals(newRow[0])) {
			try (Statement st = conn.createStatement(); ResultSet rs = st.executeQuery(nextKey)) {
				// An aggregate without GROUP BY always yields exactly one row, so the result of
				// next() is not checked.
				rs.next();
				newRow[0] = rs.getInt(1);
			}
		}
	}
}
