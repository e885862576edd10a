/*
 * Holds one search setup: a table name, the columns to search, the columns to display and separate
 * active and inactive flags. Search columns are read and written through getColumnName and
 * setColumnName, and both arrays are stored as the caller's own objects. toString prints each
 * group in turn, with a fallback line when an array is null.
 */
package com.ralnoro.solutions.hcm.core.geoanalysis.models;

public class GeoSearchModel {

	private String tableName;
	private String[] searchcolumns;
	private String[] displayColumns;
	/**
	 * Two independent flags, both false by default; both may be true or both false, since nothing
	 * here keeps them exclusive.
	 */
	private boolean isActive;
	private boolean isInActive;
	
	
	
	
	public String getTableName() {
		return tableName;
	}
	public void setTableName(String tableName) {
		this.tableName = tableName;
	}
	
	public String[] getDisplayColumns() {
		return displayColumns;
	}
	public void setDisplayColumns(String[] displayColumns) {
		this.displayColumns = displayColumns;
	}
	public String[] getColumnName() {
		return searchcolumns;
	}
	/**
	 * Stores the caller's array itself, so later edits to that array change this model's search
	 * columns.
	 */
	public void setColumnName(String[] columnName) {
		this.searchcolumns = columnName;
	}


	/**
	 * Output uses the platform line separator; each column is framed by a row of asterisks, and
	 * the groups are separated by dash lines.
	 */
	public String toString(){
		
		String line_separator = System.getProperty("line.separator");
		StringBuilder sb = new StringBuilder();
		sb.append("------------------------------");
		sb.append(line_separator).append("GeoSearchModel Object has these values set.....");
		sb.append(line_separator).append("map Table Name : ").append(tableName);		
		sb.append(line_separator).append("Searchcolumns columnNames == ");
		// A null array prints the fallback message, while an empty array prints only the heading
		// with no fields.
		if ( searchcolumns != null ){
			for ( String col : searchcolumns ){
				sb.append(line_separator).append("*******************").append(line_separator).append(" Field= ").append(col).append(line_separator);
			}
		} else{
			sb.append("No searach column configured").append(line_separator);
		}

		sb.append("------------------------------").append(line_separator);
		
		sb.append(line_separator).append("Display columns columnNames == ");
		// Same rule as the search columns: null prints a fallback message, while empty prints
		// nothing below the heading.
		if ( displayColumns != null ){
			for ( String col : displayColumns ){
				sb.append(line_separator).append("*******************").append(line_separator).append(" Field= ").append(col).append(line_separator);
			}
		}else{
			sb.append("No display column configured").append(line_separator);
		}
		sb.append("------------------------------").append(line_separator);
		
		sb.append(line_separator).append("isActive : ").append(isActive);
		sb.append(line_separator).append("isInActive : ").append(isInActive);
		return sb.toString();
	}
	public boolean isActive() {
		return isActive;
	}
	public void setActive(boolean isActive) {
		this.isActive = isActive;
	}
	public boolean isInActive() {
		return isInActive;
	}
	public void setInActive(boolean isInActive) {
		this.isInActive = isInActive;
	}
	
	
}
