/*
 * Carries what is known about one dataset: where it lives (server, libname, tablename, sbipurl),
 * its column names, row data, unique rows and worksheet names, along with counts and include
 * flags. The constructor sets only the flags and counts; the lists and strings stay null until a
 * setter runs. No method ties a count to its list, so a caller that sets rowdata must also set
 * rowNumber if the two are to agree.
 */
package com.ralnoro.solutions.spm.core.persistence.batch.bean;

import java.util.ArrayList;

/**
 * Bean that stores dataset information
 */
public class BatchDatasetInfoBean {

	/**
	 * These fields have no access modifier, so classes in this package can read and change them
	 * directly without the setters.
	 */
	ArrayList<String> columnNames;
	ArrayList<String> uniqueRows;
	ArrayList<String> workSheets;
	ArrayList<String[]> rowdata;
	String server;
	String libname;
	String tablename;
	String sbipurl;
	int columnNumber;
	int rowNumber;
	int sheetNumber;
	int uniqueRowNumber;
	/**
	 * The three include flags start false and the four counts start at 0 in the constructor.
	 */
	boolean includeRows;
	boolean includeUniqueRows;
	boolean includeSheets;
	
	public BatchDatasetInfoBean() {
		includeSheets = false;
		includeUniqueRows = false;
		includeRows = false;
		columnNumber = 0;
		rowNumber = 0;
		sheetNumber = 0;
		uniqueRowNumber = 0;
	}

	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getLibname() {
		return libname;
	}

	public void setLibname(String libname) {
		this.libname = libname;
	}

	public String getTablename() {
		return tablename;
	}

	public void setTablename(String tablename) {
		this.tablename = tablename;
	}

	public String getSbipurl() {
		return sbipurl;
	}

	public void setSbipurl(String sbipurl) {
		this.sbipurl = sbipurl;
	}

	public ArrayList<String> getColumnNames() {
		return columnNames;
	}

	public void setColumnNames(ArrayList<String> columnNames) {
		this.columnNames = columnNames;
	}

	public int getColumnNumber() {
		return columnNumber;
	}

	public void setColumnNumber(int columnNumber) {
		this.columnNumber = columnNumber;
	}

	public int getRowNumber() {
		return rowNumber;
	}

	public void setRowNumber(int rowNumber) {
		this.rowNumber = rowNumber;
	}

	/**
	 * Returns the stored list itself, so a caller that adds rows through it changes this bean's
	 * data.
	 */
	public ArrayList<String[]> getRowdata() {
		return rowdata;
	}

	public void setRowdata(ArrayList<String[]> rowdata) {
		this.rowdata = rowdata;
	}

	public boolean isIncludeRows() {
		return includeRows;
	}

	public void setIncludeRows(boolean includeRows) {
		this.includeRows = includeRows;
	}

	public ArrayList<String> getUniqueRows() {
		return uniqueRows;
	}

	public void setUniqueRows(ArrayList<String> uniqueRows) {
		this.uniqueRows = uniqueRows;
	}

	public boolean isIncludeUniqueRows() {
		return includeUniqueRows;
	}

	public void setIncludeUniqueRows(boolean includeUniqueRows) {
		this.includeUniqueRows = includeUniqueRows;
	}

	public ArrayList<String> getWorkSheets() {
		return workSheets;
	}

	public void setWorkSheets(ArrayList<String> workSheets) {
		this.workSheets = workSheets;
	}

	public int getSheetNumber() {
		return sheetNumber;
	}

	public void setSheetNumber(int sheetNumber) {
		this.sheetNumber = sheetNumber;
	}

	public boolean isIncludeSheets() {
		return includeSheets;
	}

	public void setIncludeSheets(boolean includeSheets) {
		this.includeSheets = includeSheets;
	}

	public int getUniqueRowNumber() {
		return uniqueRowNumber;
	}

	public void setUniqueRowNumber(int uniqueRowNumber) {
		this.uniqueRowNumber = uniqueRowNumber;
	}
	
	

}
