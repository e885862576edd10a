/*
 * A Container subtype naming one default search column by table and column, with a flag, false
 * until set, that tells whether it is stored in the database.
 */
package com.ralnoro.solutions.hcm.core.admin.beans;

import com.ralnoro.solutions.hcm.core.persistence.domain.Container;

/**
 * A column shown by default in search results.
 */
public class DefaultSearchColumns extends Container {
	private String tableName;
	private String columnName;
	private boolean storedInDb;

	public String getTableName() {
		return tableName;
	}

	public void setTableName(String tableName) {
		this.tableName = tableName;
	}

	public String getColumnName() {
		return columnName;
	}

	public void setColumnName(String columnName) {
		this.columnName = columnName;
	}

	public boolean isStoredInDb() {
		return storedInDb;
	}

	public void setStoredInDb(boolean storedInDb) {
		this.storedInDb = storedInDb;
	}
}
