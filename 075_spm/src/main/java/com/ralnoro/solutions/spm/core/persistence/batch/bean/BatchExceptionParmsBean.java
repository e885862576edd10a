/*
 * Adds a data file type and a column name, both plain strings, to what BatchBaseBean carries.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

public class BatchExceptionParmsBean extends BatchBaseBean {

	private String dataFileType;
	private String column;

	public String getDataFileType() {
		return dataFileType;
	}

	public void setDataFileType(String dataFileType) {
		this.dataFileType = dataFileType;
	}

	public String getColumn() {
		return column;
	}

	public void setColumn(String column) {
		this.column = column;
	}
}
