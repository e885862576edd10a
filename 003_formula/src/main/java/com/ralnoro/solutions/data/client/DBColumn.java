/*
 * Describes one column and renders it as a fragment of CREATE TABLE: the name, the type, an
 * optional DEFAULT clause, and NOT NULL when required.
 */
package com.ralnoro.solutions.data.client;

/**
 * A column of a table that DBTableFactory creates: its SQL type (java.sql.Types), length (0 for
 * none), name, whether it is NOT NULL, and its default value.
 */
public class DBColumn {
	private final int sqlType;
	private final int length;
	private final String name;
	private final boolean notNull;
	private boolean unsigned;
	private String defaultValue;
	private boolean quoteDefaultValue = true;

	public DBColumn(int sqlType, int length, String name, boolean notNull) {
		this.sqlType = sqlType;
		this.length = length;
		this.name = name;
		this.notNull = notNull;
	}

	/** Unsigned integers take the next wider type where the database has no unsigned types. */
	public void setUnsigned(boolean unsigned) {
		this.unsigned = unsigned;
	}

	public void setDefaultValue(String defaultValue) {
		this.defaultValue = defaultValue;
	}

	/** False for a default that is an SQL expression, such as CURRENT_TIMESTAMP. */
	public void setQuoteDefaultValue(boolean quoteDefaultValue) {
		this.quoteDefaultValue = quoteDefaultValue;
	}

	/** The column's definition in CREATE TABLE. */
	String toSQL() {
		StringBuffer b = new StringBuffer(name).append(' ');
		// Only INTEGER, DOUBLE and TIMESTAMP map to their own types. Every other SQL type becomes
		// VARCHAR, with a length of 255 when the given length is 0 or less.
		switch (sqlType) {
		case java.sql.Types.INTEGER:
			b.append(unsigned ? "BIGINT" : "INTEGER");
			break;
		case java.sql.Types.DOUBLE:
			b.append("DOUBLE");
			break;
		case java.sql.Types.TIMESTAMP:
			b.append("TIMESTAMP");
			break;
		default:
			b.append("VARCHAR(").append(length > 0 ? length : 255).append(')');
		}
		if (defaultValue != null) {
			b.append(" DEFAULT ");
			// A quoted default has each ' doubled. For example, the column (VARCHAR, 0, NOTE,
			// true) with default it's renders as NOTE VARCHAR(255) DEFAULT 'it''s' NOT NULL. An
			// unquoted default is written as given.
			b.append(quoteDefaultValue ? "'" + defaultValue.replace("'", "''") + "'" : defaultValue);
		}
		if (notNull)
			b.append(" NOT NULL");
		return b.toString();
	}
}
